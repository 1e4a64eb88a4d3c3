/*
 * Lets a caller pass a rewarded-video listener as an anonymous subclass that overrides only the
 * callbacks it handles, while the others, including a failed load, are ignored.
 */
package com.lw.internalmarkiting.ads;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * A RewardedVideoAdListener whose callbacks do nothing, so a user overrides only the ones it needs.
 */
public abstract class VideoAdListener implements RewardedVideoAdListener {

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    /**
     * A subclass that grants rewards must override this, or a watched video earns nothing.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
