/*
 * Application subclass that prepares shared app state and the ad stack when the process starts.
 * onCreate stores the application as a static context, sets the mobile ads request configuration,
 * logs the ad unit ids, sets up preferences and builds the data manager. It then starts the
 * interstitial, video, analytics and install-referrer helpers. The static getters return null
 * until onCreate has run.
 */
package com.lw.internalmarkiting;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.lw.internalmarkiting.ads.AdHelper;
import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.ads.LwInterstitialHelper;
import com.lw.internalmarkiting.ads.VideoAdHelper;
import com.lw.internalmarkiting.data.DataManager;
import com.lw.internalmarkiting.data.DataManagerImpl;
import com.lw.internalmarkiting.ui.utils.Analytics;
import com.lw.internalmarkiting.ui.utils.InstallReferrerHelper;
import com.pixplicity.easyprefs.library.Prefs;

import timber.log.Timber;

public class AdsApp extends MultiDexApplication {
    private static Context context;
    private static DataManager dataManager;
    /**
     * Volatile, so a change made on any thread is seen by the ad helpers, which check it before
     * creating, loading or showing ads.
     */
    public static volatile boolean enableAds = true;


    public static Context getContext() {
        return context;
    }

    public static DataManager getDataManager() {
        return dataManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before the helper init calls below, because InterstitialHelper and
        // VideoAdHelper read AdsApp.getContext() to build their ads.
        context = this;
        // Set before any helper starts loading, so that the first ad requests already use this
        // configuration.
        MobileAds.setRequestConfiguration(AdHelper.getConfiguration());
        Timber.i("Banner ad id : %s", BuildConfig.BANNER_AD_ID);
        Timber.i("Native ad id : %s", BuildConfig.NATIVE_AD_ID);
        Timber.i("Video ad id : %s", BuildConfig.VIDEO_AD_ID);
        Timber.i("Interstitial ad id : %s", BuildConfig.INTERSTITIAL_AD_ID);
        initPrefs();
        dataManager = DataManagerImpl.getInstance(context);
        InterstitialHelper.init();
        VideoAdHelper.init();
        Analytics.init();
        LwInterstitialHelper.init();
        InstallReferrerHelper.logInstallReferrer(context);
    }

    private void initPrefs() {
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }
}
