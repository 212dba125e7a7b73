// Stand-in for the AnyThink (Taku) mediation SDK's bid notice: the host tells the network how its bid ended.
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {
    ATAdConst.CURRENCY getNoticePriceCurrency();

    void notifyBidWin(double costPrice, double secondPrice, Map<String, Object> extra);

    void notifyBidDisplay(boolean isWinner, double displayPrice);

    void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra);
}
