package com.lw.internalmarkiting.ads;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.AdsTask;
import com.lw.internalmarkiting.task.SingleValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the in-house interstitial promos ("inter" type), loaded from the promo server by init.
 */
public enum LwInterstitialHelper {
    ;

    /**
     * Guarded by its own monitor and only ever replaced as a whole in onComplete.
     */
    private static final List<PromoApp> promoApps = new ArrayList<>();

    /**
     * Starts a fresh load; the apps are kept once the whole list has arrived, so a failed load
     * keeps the previous ones. Does nothing while ads are disabled.
     */
    public static void init() {
        if (!AdsApp.enableAds) return;
        // Filled without a lock because the load gives its apps one by one, before onComplete.
        final List<PromoApp> loaded = new ArrayList<>();
        AdsTask.loadInterstitialPromoApps(new SingleValueCallback<PromoApp>() {
            @Override
            public void onValue(PromoApp value) {
                loaded.add(value);
            }

            @Override
            public void onComplete() {
                synchronized (promoApps) {
                    // Clear and add under one lock, so getPromoApps never sees a half-replaced
                    // list.
                    promoApps.clear();
                    promoApps.addAll(loaded);
                }
            }
        });
    }

    public static List<PromoApp> getPromoApps() {
        // Returns a copy, so the caller can iterate it while a later load swaps the list.
        synchronized (promoApps) {
            return Collections.unmodifiableList(new ArrayList<>(promoApps));
        }
    }
}
