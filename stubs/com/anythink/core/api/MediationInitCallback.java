// Stand-in for the AnyThink (Taku) mediation SDK's init callback.
package com.anythink.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String errorMsg);
}
