/*
 * Runs AdsTask, ExitPromoView and LwInterstitialHelper against a local PromoServer, started for
 * each test from a tab-separated data file, with the base-URL preference pointing at it. Loads run
 * on background threads and their callbacks need Robolectric's paused main looper idled, so await
 * alternates idling with short sleeps. The server counts clicks per counter and app id, which lets
 * tests check where each click was sent.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lw.internalmarkiting.ads.LwInterstitialHelper;
import com.lw.internalmarkiting.data.DataManagerImpl;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.AdsTask;
import com.lw.internalmarkiting.task.SingleValueCallback;
import com.lw.internalmarkiting.ui.view.ExitPromoView;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import promoserver.PromoServer;

/**
 * Promo apps from the promo server stand-in (reached through the base-URL setting):
 * AdsTask's loaders and counts, the hot/exit vs all-apps click paths, a failed load, the exit
 * promos that ExitPromoView shows and opens, and the inter promos LwInterstitialHelper keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    private PromoServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; baseUrl reports it, and the library reads the
        // preference.
        server = PromoServer.start(Paths.get("stubs/promo-server/promo-apps.tsv"), 0);
        Prefs.putString(DataManagerImpl.PREF_BASE_URL, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Stopped after each test so the next test starts a new server with its own click counts.
        server.stop();
    }

    /** Runs the main looper until done holds or 10 s have passed; the loads run on I/O threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // done is checked before each idle and the deadline bounds the wait; on timeout it returns
        // quietly and the caller's assertion reports the failure.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The app names a loader delivers, then "done" once it completes (waits at most 1 s for that). */
    private static List<String> load(Consumer<SingleValueCallback<PromoApp>> loader) throws InterruptedException {
        List<String> got = new ArrayList<>();
        loader.accept(new SingleValueCallback<PromoApp>() {
            @Override
            public void onValue(PromoApp value) {
                got.add(value.getAppName());
            }

            @Override
            public void onComplete() {
                got.add("done");
            }
        });
        // The extra deadline makes await stop after 1 s even if onComplete never comes, so a
        // failed load returns whatever values arrived, possibly none.
        long end = System.currentTimeMillis() + 1000;
        await(() -> got.contains("done") || System.currentTimeMillis() > end);
        return got;
    }

    @Test
    public void exitPromoViewShowsThreeExitPromosAndATapOpensTheStore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExitPromoView view = new ExitPromoView(activity);
        activity.setContentView(view);
        View[] ads = {view.findViewById(R.id.ad1), view.findViewById(R.id.ad2), view.findViewById(R.id.ad3)};
        // The three slots turn visible as their promos arrive; the loop then asserts each one, so
        // a timeout fails on a slot that stayed hidden.
        await(() -> Arrays.stream(ads).allMatch(v -> v.getVisibility() == View.VISIBLE));
        for (View ad : ads) assertEquals(View.VISIBLE, ad.getVisibility());

        ads[0].performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.LashPashApps.DontTouchMyPhone.AntiTheftAlarm", store.getDataString());
        // The click is reported asynchronously, so the test waits for the server; it must land on
        // the hot/exit counter for app 8 and not on all-apps.
        await(() -> server.clicks(PromoServer.HOT_EXIT, 8) > 0);
        assertEquals(1, server.clicks(PromoServer.HOT_EXIT, 8));
        assertEquals(0, server.clicks(PromoServer.ALL, 8));
    }

    @Test
    public void loadersDeliverTheirTypeInOrderThenCompleteAndCountsAreRight() throws Exception {
        // Each loader yields only its own promo type, in file order, and then calls onComplete.
        assertEquals(Arrays.asList("Photo Collage Maker", "Sound Meter", "done"), load(AdsTask::loadInterstitialPromoApps));
        assertEquals(Arrays.asList("Lie Detector", "done"), load(AdsTask::loadStartAd));
        assertEquals(Arrays.asList("Barcode Reader", "done"), load(AdsTask::loadNavAd));
        assertEquals(Arrays.asList("Net Speed Test", "done"), load(AdsTask::loadCornerAd));
        assertEquals(Arrays.asList("Secure Call", "Caller Name Announcer", "done"), load(AdsTask::loadHotApps));
        // Only the size is pinned for exit apps: five entries, which is four names plus done.
        assertEquals(5, load(AdsTask::loadExitApps).size());

        int[] counts = {-1, -1};
        AdsTask.getHotPromoCount(count -> counts[0] = count);
        AdsTask.getExitPromoCount(count -> counts[1] = count);
        await(() -> counts[0] >= 0 && counts[1] >= 0);
        // Two matches the two hot apps loaded above, and four matches the exit loader's four
        // values.
        assertEquals(2, counts[0]);
        assertEquals(4, counts[1]);
    }

    @Test
    public void hotAndExitClicksGoToTheirCounterOthersToAllApps() throws Exception {
        // Types hot and exit go to the hot/exit counter and any other type to all-apps; app 4 is
        // clicked twice to show that repeats add up.
        AdsTask.promoAppClick("hot", 6);
        AdsTask.promoAppClick("exit", 9);
        AdsTask.promoAppClick("inter", 1);
        AdsTask.promoAppClick("nav", 4);
        AdsTask.promoAppClick("nav", 4);
        await(() -> server.clicks(PromoServer.ALL, 4) == 2 && server.clicks(PromoServer.HOT_EXIT, 9) == 1
                && server.clicks(PromoServer.HOT_EXIT, 6) == 1 && server.clicks(PromoServer.ALL, 1) == 1);
        assertEquals(1, server.clicks(PromoServer.HOT_EXIT, 6));
        assertEquals(1, server.clicks(PromoServer.HOT_EXIT, 9));
        assertEquals(1, server.clicks(PromoServer.ALL, 1));
        assertEquals(2, server.clicks(PromoServer.ALL, 4));
        // No click leaks to the other counter for the same ids.
        assertEquals(0, server.clicks(PromoServer.ALL, 6) + server.clicks(PromoServer.HOT_EXIT, 1));
    }

    @Test
    public void interPromosAreKeptAndAFailedLoadCompletesNothingAndKeepsThem() throws Exception {
        // init loads the inter promos in the background and keeps them in a list that getPromoApps
        // reads.
        LwInterstitialHelper.init();
        await(() -> LwInterstitialHelper.getPromoApps().size() == 2);
        assertEquals("Sound Meter", LwInterstitialHelper.getPromoApps().get(1).getAppName());

        // Repointing the base URL at a port with no listener makes every later request fail.
        Prefs.putString(DataManagerImpl.PREF_BASE_URL, "http://127.0.0.1:1/");
        int[] count = {-1};
        AdsTask.getHotPromoCount(c -> count[0] = c);
        LwInterstitialHelper.init();
        // A failed load calls neither onValue nor onComplete, so load times out with an empty
        // list.
        assertTrue(load(AdsTask::loadExitApps).isEmpty());
        // The count callback never fires on failure, so the -1 sentinel stays.
        assertEquals(-1, count[0]);
        // The failed second init leaves the two promos from the first load in place.
        assertEquals(2, LwInterstitialHelper.getPromoApps().size());
    }
}
