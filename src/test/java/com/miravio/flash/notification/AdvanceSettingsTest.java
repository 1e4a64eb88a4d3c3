/*
 * Opens AdvanceSettings under Robolectric and reads the "Settings" shared preferences it writes to
 * check its three seek bars, the bar's range when a stored value is large, and the Test button.
 * The flash test registers a back camera with a flash in the shadow CameraManager and records
 * torch changes through a TorchCallback, so each blink shows up as an on/off pair. Blinking takes
 * real time, so the test sleeps and idles the main looper until the button text comes back.
 */
package com.miravio.flash.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * AdvanceSettings stores its seek bars; Test asks for CAMERA when it is missing, then
 * blinks the flash sms_flashes times, sms_interval apart, only while the ringer mode is in
 * sms_mode, and its text goes to stop and back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceSettingsTest {

    /**
     * Same file and mode the activity uses, read directly to check what it stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("Settings", Context.MODE_PRIVATE);

    private AdvanceSettings open() {
        // setup runs create, start and resume, so the listeners are attached and the stored values
        // are shown when this returns.
        return Robolectric.buildActivity(AdvanceSettings.class, new Intent(app, AdvanceSettings.class))
                .setup().get();
    }

    @Test
    public void seekBarsStoreTheirValues() {
        AdvanceSettings a = open();
        SeekBar flashes = a.findViewById(R.id.sms_flash_sb);
        assertEquals(3, flashes.getProgress()); // the default shown
        // setProgress fires the change listener as a drag would, so the value is stored and echoed
        // to the label at once.
        flashes.setProgress(7);
        assertEquals(7, prefs.getInt("sms_flashes", -1));
        assertEquals("7", ((TextView) a.findViewById(R.id.sms_flash_txt)).getText().toString());
        // SeekBar clamps to its max, so 15 becomes 10 before the listener sees it.
        flashes.setProgress(15); // past the end of the bar: 10 is the most
        assertEquals(10, prefs.getInt("sms_flashes", -1));

        ((SeekBar) a.findViewById(R.id.sms_interval_sb)).setProgress(180);
        assertEquals(180, prefs.getInt("sms_interval", -1));
        assertEquals("180", ((TextView) a.findViewById(R.id.sms_flashes_interval)).getText().toString());

        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(20);
        assertEquals(20, prefs.getInt("battery_interval", -1));
        assertEquals("20", ((TextView) a.findViewById(R.id.textView28)).getText().toString());
    }

    @Test
    public void reopenedBarShowsAStoredIntervalAboveOneHundred() {
        // commit writes synchronously, so the value is in place before the activity reads it.
        prefs.edit().putInt("sms_interval", 240).commit();
        AdvanceSettings a = open();
        SeekBar interval = a.findViewById(R.id.sms_interval_sb);
        // The max here is 250, above the stored 240, so the bar shows 240 unclamped and reopening
        // leaves the stored value as it was.
        assertEquals(250, interval.getMax());
        assertEquals(240, interval.getProgress());
        assertEquals(240, prefs.getInt("sms_interval", -1));
    }

    @Test
    public void testWithoutAFlashSaysSo() {
        // Granting CAMERA lets the tap get past the permission check to the flash-feature check,
        // which is switched off here.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        open().findViewById(R.id.button11).performClick();
        assertEquals("Flash not available!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testAsksForCameraThenBlinksPerSettingsInRingerMode() throws Exception {
        CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // One back-facing camera with a flash under id 0, the id that getTorchMode checks at the
        // end.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cm).addCamera("0", back);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        List<Boolean> torch = Collections.synchronizedList(new ArrayList<>());
        cm.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                // Only changes are kept, so repeated reports of one state collapse and the list
                // reads as alternating on and off.
                if (torch.isEmpty() || torch.get(torch.size() - 1) != enabled) torch.add(enabled);
            }
        }, null);
        // Two blinks with a short interval keep the run brief; the ringer is switched to vibrate
        // further down so that it matches sms_mode.
        prefs.edit().putInt("sms_flashes", 2).putInt("sms_interval", 20).putString("sms_mode", "V").commit();

        AdvanceSettings a = open();
        Button test = a.findViewById(R.id.button11);
        List<String> texts = new ArrayList<>();
        // Records every label the button takes during the run.
        test.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int st, int c, int af) { }
            public void onTextChanged(CharSequence s, int st, int b, int c) { }
            public void afterTextChanged(Editable s) { texts.add(s.toString()); }
        });

        // Without CAMERA the tap asks for it; once granted, the test runs, but the ringer is
        // normal and sms_mode holds only V, so the flash stays dark.
        test.performClick();
        // TedPermission starts its own activity, which carries the requested permissions as a
        // string-array extra.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, ask.getStringArrayExtra("permissions"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Building the permission activity with CAMERA now granted lets it report the grant back
        // to the settings screen.
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        // The sleep gives any background work time, and the idle then runs whatever it posted to
        // the main thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(torch.isEmpty());
        assertTrue(texts.isEmpty());

        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        test.performClick();
        // Polls up to 100 × 50 ms = 5 s for the label to return to Test.
        for (int i = 0; i < 100 && !texts.contains("Test"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One change to Stop at the start and one back to Test at the end, with nothing in
        // between.
        assertEquals(List.of("Stop", "Test"), texts);
        assertEquals(List.of(true, false, true, false), torch); // 2 blinks, dark at the end
        // The shadow's own torch state is off too, not just the last callback.
        assertFalse(shadowOf(cm).getTorchMode("0"));
    }
}
