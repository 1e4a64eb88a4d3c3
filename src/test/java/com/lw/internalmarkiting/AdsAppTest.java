/*
 * Checks under Robolectric that the library's application class is the one the test runtime
 * starts, that it wires up its shared singletons and the Prefs store, and how both ad helpers
 * behave with no ad loaded. The two tests share static state through AdsApp.enableAds, so the
 * second test puts it back in a finally block.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.ads.VideoAdHelper;
import com.lw.internalmarkiting.data.DataManagerImpl;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AdsApp.onCreate runs as the manifest's application and sets up Prefs (on the default
 * preferences), the data manager and the helpers. With no ad loaded (offline), both ad
 * helpers close at once and never reward, with ads enabled or disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAppTest {

    @Test
    public void applicationSetsUpTheLibrary() {
        // RuntimeEnvironment returns the application Robolectric built from the manifest, so the
        // instanceof check proves AdsApp is the one declared there.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AdsApp);
        assertSame(app, AdsApp.getContext());
        assertSame(DataManagerImpl.getInstance(app), AdsApp.getDataManager());
        // The write goes through Prefs and the read through the platform's default preferences,
        // and they agree only if AdsApp set Prefs up on that same file; the port has no listener,
        // so nothing is reached.
        Prefs.putString(DataManagerImpl.PREF_BASE_URL, "http://127.0.0.1:1/");
        assertEquals("http://127.0.0.1:1/", PreferenceManager.getDefaultSharedPreferences(app)
                .getString(DataManagerImpl.PREF_BASE_URL, null));
    }

    @Test
    public void helpersCloseAtOnceWithoutRewardWhenNoAdIsLoaded() {
        // One-element arrays let the anonymous listener bump counts, since captured locals must be
        // effectively final.
        int[] closed = new int[1], rewarded = new int[1];
        OnAdCloseListener listener = new OnAdCloseListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }

            @Override
            public void onRewarded() {
                rewarded[0]++;
            }
        };
        try {
            // Two passes of four calls each; only the two listener-taking calls can count, so
            // closed ends at 2 × 2 = 4, and the no-argument overloads need only return without
            // throwing.
            for (boolean enabled : new boolean[]{true, false}) {
                AdsApp.enableAds = enabled;
                InterstitialHelper.showAd(listener);
                VideoAdHelper.showAd(listener);
                InterstitialHelper.showAd();
                VideoAdHelper.showAd();
            }
        } finally {
            // enableAds is static and outlives this test, so it is reset even if a helper throws.
            AdsApp.enableAds = true;
        }
        assertEquals(4, closed[0]);
        assertEquals(0, rewarded[0]);
    }
}
