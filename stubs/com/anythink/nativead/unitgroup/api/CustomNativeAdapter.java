// Stand-in for the AnyThink (Taku) mediation SDK's custom native adapter: the loaded ad reaches the host
// as a CustomNativeAd through the load or bidding listener.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
