/*
 * Holds one interstitial ad for the whole app, created lazily on the application context and
 * reloaded after each display. The enum has no constants, so it serves only as a container for
 * static state. init must run first; until then showAd skips the ad and calls the callback at
 * once.
 */
package com.lw.internalmarkiting.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.BuildConfig;
import com.lw.internalmarkiting.OnAdCloseListener;

public enum InterstitialHelper {
    ;

    private static InterstitialAd interstitialAd;

    public static void init() {
        if (AdsApp.enableAds) {
            // The null check makes repeated init calls reuse the same ad object and only ask for a
            // new load.
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(AdsApp.getContext());
                interstitialAd.setAdUnitId(BuildConfig.INTERSTITIAL_AD_ID);
            }
            loadAd();
        }
    }

    /**
     * Does nothing when ads are disabled, before init, or when an ad is already loaded, so a ready
     * ad is never replaced.
     */
    private static void loadAd() {
        if (AdsApp.enableAds)
            if (interstitialAd != null && !interstitialAd.isLoaded()) {
                interstitialAd.loadAd(AdHelper.getAdRequest());
            }
    }


    public static void showAd(final OnAdCloseListener adCloseListener) {
        if (AdsApp.enableAds)
            if (interstitialAd != null && interstitialAd.isLoaded()) {

                // The listener is replaced on every show, so only the latest caller is told when
                // the ad closes. Closing also starts loading the next ad.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadAd();
                        if (adCloseListener != null) adCloseListener.onAdClosed();
                    }

                });
                interstitialAd.show();
                return;
            }
        // Fallback used when ads are disabled, not initialised or not loaded yet. It retries
        // loading and calls the callback at once, so the caller's flow continues without an ad.
        loadAd();
        if (adCloseListener != null) adCloseListener.onAdClosed();
    }

    public static void showAd() {
        showAd(null);
    }
}
