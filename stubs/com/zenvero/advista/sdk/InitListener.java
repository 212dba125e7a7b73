// Stand-in for the Advista ad SDK's init listener.
package com.zenvero.advista.sdk;

public interface InitListener {
    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMsg);
}
