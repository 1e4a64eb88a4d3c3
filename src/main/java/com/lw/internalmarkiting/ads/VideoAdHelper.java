/*
 * Holds one rewarded video ad instance obtained from MobileAds, loaded lazily and reloaded after
 * each viewing. init must run before showAd can show anything. Callers get onRewarded when a
 * reward is earned and onAdClosed when the ad is dismissed. If no ad is ready, they get onAdClosed
 * right away and never get onRewarded.
 */
package com.lw.internalmarkiting.ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.BuildConfig;
import com.lw.internalmarkiting.OnAdCloseListener;

public enum VideoAdHelper {
    ;

    private static RewardedVideoAd videoAd;

    public static void init() {
        if (AdsApp.enableAds) {
            // Reuses the existing instance on repeated init calls, so only a new load is started.
            if (videoAd == null)
                videoAd = MobileAds.getRewardedVideoAdInstance(AdsApp.getContext());
            loadAd();
        }
    }

    /**
     * The ad unit id is passed on each load request here, unlike the interstitial, which sets its
     * id once at creation.
     */
    private static void loadAd() {
        if (AdsApp.enableAds) {
            if (videoAd != null && !videoAd.isLoaded()) {
                videoAd.loadAd(BuildConfig.VIDEO_AD_ID, AdHelper.getAdRequest());
            }
        }
    }


    public static void showAd(final OnAdCloseListener adCloseListener) {
        if (AdsApp.enableAds) {
            if (videoAd != null && videoAd.isLoaded()) {
                // A new listener is set on each show, so the reward and close callbacks go only to
                // the most recent caller.
                videoAd.setRewardedVideoAdListener(new VideoAdListener() {
                    @Override
                    public void onRewardedVideoAdClosed() {
                        loadAd();
                        if (adCloseListener != null) adCloseListener.onAdClosed();
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        if (adCloseListener != null) adCloseListener.onRewarded();
                    }
                });
                videoAd.show();
                return;
            }
        }
        // No ad is shown on this path, so no reward is given. The callback is told the ad closed
        // right away, and a new load is tried.
        loadAd();
        if (adCloseListener != null)
            adCloseListener.onAdClosed();
    }

    public static void showAd() {
        showAd(null);
    }
}
