// Stand-in for the cssky ad adapter SDK's ad listener.
package com.cssky.adadapter;

import com.cssky.adadapter.model.AdEcpmInfo;

public interface AdListener {
    void onAdShow(AdEcpmInfo info);

    void onAdClick(AdEcpmInfo info);

    void onReward(AdEcpmInfo info, String transId);

    void onAdClose(AdEcpmInfo info);
}
