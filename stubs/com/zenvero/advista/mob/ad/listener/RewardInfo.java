// Stand-in for the Advista ad SDK's reward info: whether the reward is valid, and its trans id.
package com.zenvero.advista.mob.ad.listener;

public class RewardInfo {
    private final boolean rewardValid;
    private final String transId;

    public RewardInfo(boolean rewardValid, String transId) {
        this.rewardValid = rewardValid;
        this.transId = transId;
    }

    public boolean isRewardValid() {
        return rewardValid;
    }

    public String getTransId() {
        return transId;
    }
}
