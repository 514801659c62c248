// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: told by RewardedAd.show when the
// user earns the reward.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(@NonNull RewardItem rewardItem);
}
