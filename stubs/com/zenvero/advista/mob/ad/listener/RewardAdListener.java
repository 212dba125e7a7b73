// Stand-in for the Advista ad SDK's reward-video listener.
package com.zenvero.advista.mob.ad.listener;

public interface RewardAdListener extends AdListener {
    void onRewardVerify(RewardInfo rewardInfo);

    void onVideoPlayEnd();
}
