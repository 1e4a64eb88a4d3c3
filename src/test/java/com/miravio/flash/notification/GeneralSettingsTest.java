/*
 * Opens a fresh MainActivity for each check and asserts on three outputs: the "Settings"
 * preferences, the habitsDatabase rows and the drawable each toggle shows. art() returns the
 * resource id a view's background was inflated from, so check and uncheck images compare as
 * R.drawable ids. Permissions are granted through the application shadow before open(), and a test
 * reopens the screen when it needs new grants to be read.
 */
package com.miravio.flash.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;

import java.util.Arrays;

/**
 * MainActivity (general settings) stores each toggle in the "Settings" preferences and
 * flips its art; flash on SMS needs notification access and flips the default SMS app's row in
 * habitsDatabase; the ringer boxes store their combination in sms_mode.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("Settings", Context.MODE_PRIVATE);

    private MainActivity open() {
        // setup() runs the activity through create, start and resume, so its views can be clicked
        // at once.
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))
                .setup().get();
    }

    private static int art(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void togglesStoreTheirKeysAndArt() {
        // A lock value stored with the wrong type is dropped instead of crashing the screen.
        prefs.edit().putInt(Apps_details.FLASHONLOCK, 1).commit();
        // Only CAMERA is granted, leaving READ_PHONE_STATE missing.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity a = open();
        assertFalse(prefs.contains(Apps_details.FLASHONLOCK));
        View call = a.findViewById(R.id.flashcall);
        assertEquals(R.drawable.uncheck, art(call)); // Fcall defaults to 1, but a permission is missing

        // Without READ_PHONE_STATE a tap asks for both permissions and changes nothing.
        call.performClick();
        // The tap starts TedPermissionActivity with a "permissions" string array; containsAll
        // accepts them in any order.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(Arrays.asList(ask.getStringArrayExtra("permissions"))
                .containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)));
        assertFalse(prefs.contains("Fcall"));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A new screen is opened so it starts with both permissions granted.
        a = open();
        call = a.findViewById(R.id.flashcall);
        assertEquals(R.drawable.check, art(call));
        // Taps alternate Fcall between 0 and 1, starting from the default 1, and the art follows
        // each change.
        call.performClick();
        assertEquals(0, prefs.getInt("Fcall", -1));
        assertEquals(R.drawable.uncheck, art(call));
        call.performClick();
        assertEquals(1, prefs.getInt("Fcall", -1));
        assertEquals(R.drawable.check, art(call));

        View not = a.findViewById(R.id.flashnot);
        // Fnot starts unchecked; taps store 1, then 0.
        assertEquals(R.drawable.uncheck, art(not));
        not.performClick();
        assertEquals(1, prefs.getInt("Fnot", -1));
        assertEquals(R.drawable.check, art(not));
        not.performClick();
        assertEquals(0, prefs.getInt("Fnot", -1));
        assertEquals(R.drawable.uncheck, art(not));

        View lock = a.findViewById(R.id.flashlock);
        // FLASHONLOCK is a boolean key: taps store true, then false.
        assertEquals(R.drawable.uncheck, art(lock));
        lock.performClick();
        assertTrue(prefs.getBoolean(Apps_details.FLASHONLOCK, false));
        assertEquals(R.drawable.check, art(lock));
        lock.performClick();
        assertFalse(prefs.getBoolean(Apps_details.FLASHONLOCK, true));
        assertEquals(R.drawable.uncheck, art(lock));

        View camera = a.findViewById(R.id.cameraSettings);
        // The first tap stores CAMERA_OPTION 0 and the second stores 1.
        camera.performClick();
        assertEquals(0, prefs.getInt(AdvanceSettings.CAMERA_OPTION, -1));
        camera.performClick();
        assertEquals(1, prefs.getInt(AdvanceSettings.CAMERA_OPTION, -1));
    }

    @Test
    public void flashSmsAsksForAccessThenFlipsSmsAppRow() {
        // A fake SMS app is installed with a label and made the default SMS package, so the screen
        // has a row to write for it.
        String sms = "com.example.sms";
        PackageInfo info = new PackageInfo();
        info.packageName = sms;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = sms;
        info.applicationInfo.nonLocalizedLabel = "Messages";
        shadowOf(app.getPackageManager()).installPackage(info);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(sms);
        // The database is opened on the same application context, so it reads the rows the screen
        // writes.
        habitsDatabase db = new habitsDatabase(app);

        MainActivity a = open();
        View smsBtn = a.findViewById(R.id.flashsms);
        assertEquals(R.drawable.uncheck, art(smsBtn));
        smsBtn.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Without notification access the tap only prompts, and no row exists yet.
        assertFalse(db.alreadyExist(sms));

        // YES opens the listener settings; coming back with access stores the SMS app checked.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        // Listing this app's NotificationReceiver, as package/class, in the enabled listeners
        // setting grants access before the result comes back.
        Settings.Secure.putString(app.getContentResolver(), MainActivity.ENABLED_NOTIFICATION_LISTENERS,
                app.getPackageName() + "/" + NotificationReceiver.class.getName());
        // Returning RESULT_OK from that settings screen makes the activity check access again and
        // store the row as checked.
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(db.isChecked(sms));
        assertEquals(R.drawable.check, art(smsBtn));

        // Once access is held, taps flip the row's checked flag without prompting again.
        smsBtn.performClick();
        assertFalse(db.isChecked(sms));
        assertEquals(R.drawable.uncheck, art(smsBtn));
        smsBtn.performClick();
        assertTrue(db.isChecked(sms));
        assertEquals(R.drawable.check, art(smsBtn));
    }

    @Test
    public void ringerBoxesStoreEveryCombination() {
        MainActivity a = open();
        // Opening with no stored mode writes the default "NVS".
        assertEquals("NVS", prefs.getString("sms_mode", null));
        View n = a.findViewById(R.id.layout_normal);
        View v = a.findViewById(R.id.layout_vibrate);
        View s = a.findViewById(R.id.layout_silent);
        // Toggle one box at a time through all eight combinations.
        View[] taps = {v, s, n, s, v, s, n};
        String[] modes = {"NS", "N", "", "S", "VS", "V", "NV"};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            assertEquals(modes[i], prefs.getString("sms_mode", null));
        }
        // Reopening shows the stored mode and writes nothing.
        prefs.edit().putString("sms_mode", "").commit();
        a = open();
        // An empty mode is a valid stored value and is not replaced by the NVS default.
        assertEquals("", prefs.getString("sms_mode", null));
        prefs.edit().putString("sms_mode", "VS").commit();
        a = open();
        // Each box's checked state mirrors whether its letter is in the stored mode.
        assertFalse(((android.widget.CheckBox) a.findViewById(R.id.cb_normal)).isChecked());
        assertTrue(((android.widget.CheckBox) a.findViewById(R.id.cb_vibrate)).isChecked());
        assertTrue(((android.widget.CheckBox) a.findViewById(R.id.cb_silent)).isChecked());
        assertEquals("VS", prefs.getString("sms_mode", null));
    }
}
