package com.miravio.flash.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Back on the home screen opens Quitactivity for result; cancel
 * leaves without RESULT_OK and home stays, quit answers RESULT_OK and home closes.
 * ScreenLightActivity shows at full window brightness and keeps the screen on.
 */
@RunWith(RobolectricTestRunner.class)
public class QuitAndLightTest {

    private static Quitactivity quitScreenFor(Main2Activity home) {
        home.onBackPressed();
        IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Quitactivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(Main2Activity.CODE_EXIT, asked.requestCode);
        return Robolectric.buildActivity(Quitactivity.class, asked.intent).setup().get();
    }

    @Test
    public void backAsksQuitactivityAndOnlyQuitClosesHome() {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();

        Quitactivity quit = quitScreenFor(home);
        quit.findViewById(R.id.cancel).performClick();
        assertTrue(quit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(quit).getResultCode());
        shadowOf(home).receiveResult(quit.getIntent(), shadowOf(quit).getResultCode(), null);
        assertFalse(home.isFinishing());

        quit = quitScreenFor(home);
        quit.findViewById(R.id.quit).performClick();
        assertTrue(quit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(quit).getResultCode());
        shadowOf(home).receiveResult(quit.getIntent(), shadowOf(quit).getResultCode(), null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void screenLightShowsAtFullBrightness() {
        ScreenLightActivity light = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
        WindowManager.LayoutParams params = light.getWindow().getAttributes();
        assertEquals(1f, params.screenBrightness, 0f);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
