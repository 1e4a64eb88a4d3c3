/*
 * Drives the exit screen through the static entry point a caller uses, then checks the result it
 * sets for each button and for back. The splash tests run on Robolectric's paused main looper,
 * whose idleFor advances a virtual clock. SystemClock.uptimeMillis is therefore exact, and the gap
 * from onResume to the action can be asserted to the millisecond.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.databinding.ViewDataBinding;

import com.lw.internalmarkiting.ui.activities.AbsSplashActivity;
import com.lw.internalmarkiting.ui.activities.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * ExitActivity, started for result by its caller: quit gives RESULT_OK, cancel and back
 * RESULT_CANCELED, rate us opens this app's store page and stays. AbsSplashActivity, with
 * this test's subclass as the library's caller, runs its action after its delay while resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitAndSplashTest {

    /**
     * Counts how often the action ran and stamps the clock at resume and at each run, so the tests
     * can measure the delay.
     */
    public static class Splash extends AbsSplashActivity<ViewDataBinding> {
        int runs;
        long resumedAt, ranAt;
        /**
         * Held in a field so getAction hands back the same Runnable every time.
         */
        private final Runnable action = () -> {
            runs++;
            ranAt = SystemClock.uptimeMillis();
        };

        @Override
        public Runnable getAction() {
            return action;
        }

        @Override
        public long getDelay() {
            return 1000;
        }

        @Override
        protected void onResume() {
            // Stamped before the base class resumes, so resumedAt is the moment the delay is
            // measured from.
            resumedAt = SystemClock.uptimeMillis();
            super.onResume();
        }
    }

    /**
     * Starts ExitActivity from a throwaway caller, checks the request code, then builds the
     * activity from the recorded intent, because Robolectric only records a start and does not
     * launch it.
     */
    private static ExitActivity exitScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExitActivity.startActivityForResult(caller);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(ExitActivity.CODE_EXIT, started.requestCode);
        return Robolectric.buildActivity(ExitActivity.class, started.intent).setup().get();
    }

    @Test
    public void exitScreenQuitGivesOk() {
        ExitActivity exit = exitScreen();
        exit.findViewById(R.id.viewQuit).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
    }

    @Test
    public void exitScreenCancelAndBackGiveCanceledRateUsStays() {
        ExitActivity exit = exitScreen();
        exit.findViewById(R.id.viewRateUs).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.miravio.flash.notification", store.getDataString());
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.viewCancel).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(exit).getResultCode());

        ExitActivity back = exitScreen();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void splashRunsItsActionAfterTheDelay() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(0, splash.runs);
        // idleFor moves the virtual clock 3000 ms and runs all that falls due, so a 1000 ms action
        // fires exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, splash.runs);
        // Resume at t and run at t + 1000 shows the delay counts from onResume.
        assertEquals(1000, splash.ranAt - splash.resumedAt);
    }

    @Test
    public void splashPauseCancelsAndResumeRestartsTheFullDelay() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // At 600 ms the 1000 ms delay has not passed, so the pause must cancel the pending run for
        // runs to stay 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, controller.get().runs);
        controller.resume();
        // The run lands 1000 ms after the second resume, not 400 ms, so the 600 ms already waited
        // is not carried over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, controller.get().runs);
        assertEquals(1000, controller.get().ranAt - controller.get().resumedAt);
    }
}
