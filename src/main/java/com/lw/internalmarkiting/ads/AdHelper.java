package com.lw.internalmarkiting.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;

/**
 * The request settings shared by every ad of the library: the configuration given to MobileAds
 * once, and the AdRequest each load uses.
 */
public enum AdHelper {
    /**
     * No constants: the enum only holds static methods and cannot be instantiated.
     */
    ;

    /**
     * Emulators get test ads, so a run on one never serves or counts real ads.
     */
    public static RequestConfiguration getConfiguration() {
        // Built anew on each call; the caller passes it to MobileAds.
        return new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList(AdRequest.DEVICE_ID_EMULATOR))
                .build();
    }

    public static AdRequest getAdRequest() {
        // A fresh request on every load, with no extras or keywords added.
        return new AdRequest.Builder().build();
    }
}
