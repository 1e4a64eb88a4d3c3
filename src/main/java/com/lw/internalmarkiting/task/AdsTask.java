/*
 * Fetches promoted apps and their counts from AdsApp's data manager, keyed by a fixed placement
 * type string, and passes them to caller callbacks. Each public loader passes its own type key to
 * loadPromoApps. loadPromoApps wraps the data manager's callback in an observable and relays each
 * value and the completion back to the caller. promoAppClick routes click reports by type, and the
 * count methods relay counts the same way.
 */
package com.lw.internalmarkiting.task;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.data.model.PromoApp;

public class AdsTask {

    public static void loadInterstitialPromoApps(SingleValueCallback<PromoApp> callback) {
        loadPromoApps("inter", callback);
    }

    public static void loadStartAd(SingleValueCallback<PromoApp> callback) {
        loadPromoApps("dialog", callback);
    }

    public static void loadNavAd(SingleValueCallback<PromoApp> callback) {
        loadPromoApps("nav", callback);
    }

    public static void loadCornerAd(SingleValueCallback<PromoApp> callback) {
        loadPromoApps("corner", callback);
    }

    public static void loadHotApps(SingleValueCallback<PromoApp> callback) {
        loadPromoApps("hot", callback);
    }

    public static void loadExitApps(SingleValueCallback<PromoApp> callback) {
        loadPromoApps("exit", callback);
    }

    /**
     * Values reach the caller in the order the data manager emits them. The caller's onComplete
     * runs only after the data manager completes. On an error the stack trace is printed and the
     * caller's onComplete is never called.
     */
    private static void loadPromoApps(String promoType, SingleValueCallback<PromoApp> callback) {

        ObservableProvider.getSmartObservable(emitter -> {
            AdsApp.getDataManager().loadPromoApps(promoType, new SingleValueCallback<PromoApp>() {
                @Override
                public void onValue(PromoApp promoApp) {
                    emitter.onNext(promoApp);
                }

                @Override
                public void onComplete() {
                    emitter.onComplete();
                }
            });
        }).subscribe(new BaseObserver<PromoApp>() {
            @Override
            public void onNext(PromoApp promoApp) {
                callback.onValue(promoApp);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });


    }

    /**
     * "hot" and "exit" go to onHotExitAppsClick; every other type, such as "inter" or "nav", goes
     * to onAllAppsClick. A null type throws NullPointerException from the switch.
     */
    public static void promoAppClick(String promoAppType, int appId) {
        switch (promoAppType) {
            case "hot":
            case "exit":
                AdsApp.getDataManager().onHotExitAppsClick(appId);
                break;

            default:
                AdsApp.getDataManager().onAllAppsClick(appId);
        }
    }

    public static void getHotPromoCount(CountCallback callback) {
        getPromoCount("hot", callback);
    }

    public static void getExitPromoCount(CountCallback callback) {
        getPromoCount("exit", callback);
    }

    /**
     * Each count the data manager reports is emitted and handed to callback.onValue; nothing else
     * is forwarded to the callback.
     */
    private static void getPromoCount(String promoType, CountCallback callback) {
        ObservableProvider.getSmartObservable(emitter ->
                AdsApp.getDataManager().getPromoCount(promoType, emitter::onNext)).subscribe(new BaseObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                callback.onValue(count);
            }
        });
    }

}
