/*
 * Opens Main2Activity with Robolectric and checks the "Settings" keys it writes, the dialogs it
 * shows and the activities its buttons start. Each open() builds a new activity, so
 * num_of_app_open rises by one per call, and reopening shows how stored state is read back. art()
 * returns the resource id behind button7's background, telling stop from start. Dialogs are found
 * through ShadowDialog.getLatestDialog(), so a null or unchanged latest dialog means that open
 * showed none.
 */
package com.miravio.flash.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen Main2Activity. First-run defaults and the start/stop button with its
 * "alert" and battery "low" rules, the rate prompt on the 7th open, the permission explanation
 * and its TedPermission request, and the Settings, like and share buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE, the same file the other tests open.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("Settings", 0);

    private Main2Activity open() {
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private static int art(Main2Activity home) {
        return shadowOf(home.findViewById(R.id.button7).getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstRunSwitchesOnAndTheButtonFlipsStateAndArt() {
        // Both permissions are granted so the permission explanation does not open, which the null
        // dialog check below relies on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        Main2Activity home = open();
        assertEquals("ON", prefs.getString("on_off", null));
        assertEquals("ON", prefs.getString("changestatus", null));
        assertEquals(1, prefs.getInt("user_wants", -1));
        // Tests that need to skip the first-run defaults store onstart "2" before opening, as the
        // later tests do.
        assertEquals("2", prefs.getString("onstart", null));
        assertEquals(1, prefs.getInt("num_of_app_open", -1));
        assertEquals(R.drawable.stop, art(home));
        assertNull(ShadowDialog.getLatestDialog());

        View button = home.findViewById(R.id.button7);
        // Each tap flips on_off and user_wants together and swaps the art.
        button.performClick();
        assertEquals("OFF", prefs.getString("on_off", null));
        assertEquals(0, prefs.getInt("user_wants", -1));
        assertEquals(R.drawable.start, art(home));
        button.performClick();
        assertEquals("ON", prefs.getString("on_off", null));
        assertEquals(1, prefs.getInt("user_wants", -1));
        assertEquals(R.drawable.stop, art(home));

        // MyService raised "alert" (battery low, unplugged): a tap only forces OFF, keeping user_wants.
        prefs.edit().putString("alert", "ON").commit();
        button.performClick();
        // The second tap would otherwise turn the flash back on; with alert ON it stays OFF.
        button.performClick();
        assertEquals("OFF", prefs.getString("on_off", null));
        assertEquals(1, prefs.getInt("user_wants", -1));
        assertEquals(R.drawable.start, art(home));

        // A later open keeps the stored state: no first-run defaults again.
        Main2Activity again = open();
        assertEquals("OFF", prefs.getString("on_off", null));
        assertEquals(R.drawable.start, art(again));
        // The count is 2 because this is the second open in the test.
        assertEquals(2, prefs.getInt("num_of_app_open", -1));
    }

    @Test
    public void lowBatteryUnpluggedKeepsItOffAndTheSecondTapShowsTheAlert() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // low ON with charger_connect 0 is what MyService stores for a low, unplugged battery;
        // battery_interval 15 is the figure the alert quotes.
        prefs.edit().putString("onstart", "2").putString("on_off", "ON").putString("low", "ON")
                .putInt("charger_connect", 0).putInt("battery_interval", 15).commit();
        Main2Activity home = open();
        // Opening does not apply the low rule: on_off is still ON and the stop art shows.
        assertEquals(R.drawable.stop, art(home));

        // The first tap, turning the flash off, switches to OFF, writes changestatus OFF and shows
        // no dialog.
        home.findViewById(R.id.button7).performClick();
        assertEquals("OFF", prefs.getString("on_off", null));
        assertEquals("OFF", prefs.getString("changestatus", null));
        assertEquals(R.drawable.start, art(home));
        assertNull(ShadowDialog.getLatestDialog());

        // The second tap tries to turn the flash on; the low rule refuses, keeps it OFF and shows
        // an alert quoting 15%.
        home.findViewById(R.id.button7).performClick();
        assertEquals("OFF", prefs.getString("on_off", null));
        assertEquals(R.drawable.start, art(home));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("15%"));
    }

    @Test
    public void seventhOpenShowsTheRatePromptWithNowAndLater() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // With 6 stored, this open raises the count to 7 and shows no prompt; the next open,
        // starting from 7, does show it.
        prefs.edit().putString("onstart", "2").putInt("num_of_app_open", 6).commit();
        open();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(7, prefs.getInt("num_of_app_open", -1));

        open();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.button_later).performClick();
        assertFalse(prompt.isShowing());
        // Later resets the count to 0 and starts nothing.
        assertEquals(0, prefs.getInt("num_of_app_open", -1));
        assertNull(shadowOf(app).getNextStartedActivity());

        prefs.edit().putInt("num_of_app_open", 7).commit();
        open();
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.button_now).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());
        // The count reads 8, the value this open raised it to, so Now does not reset it as Later
        // did.
        assertEquals(8, prefs.getInt("num_of_app_open", -1));
        open();
        // The open from 8 shows no new prompt, so the latest dialog is still the dismissed one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void permissionExplanationShowsWhileEitherIsMissingAndAsksForBoth() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        open();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        // Only CAMERA is missing, yet the explanation opens and cannot be cancelled.
        assertFalse(shadowOf(explain).isCancelable());
        Button ok = explain.findViewById(R.id.ok);
        assertEquals(app.getString(R.string.call_permission_button), ok.getText().toString());
        ok.performClick();
        assertFalse(explain.isShowing());
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        // The request names both permissions in this exact order, READ_PHONE_STATE then CAMERA,
        // even though only one was missing.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA},
                ask.getStringArrayExtra("permissions"));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The other permission missing on its own also opens a new explanation dialog.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        open();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(explain, again);
        assertTrue(again.isShowing());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        open();
        // With both granted the open shows nothing, so the latest dialog is still the previous
        // one.
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsLikeAndShareButtons() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        Main2Activity home = open();
        home.findViewById(R.id.button8).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.button9).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // button10 shares plain text that ends with this package's Play Store web link.
        home.findViewById(R.id.button10).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("play.google.com/store/apps/details?id=" + app.getPackageName()));
    }
}
