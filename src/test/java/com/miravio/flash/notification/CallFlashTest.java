/*
 * Gives Robolectric a back camera with a flash and a torch callback that counts blinks, then sends
 * PHONE_STATE broadcasts and checks which service the app starts or stops. rings() is the shared
 * probe for the gates: it drains older start records, rings once and reports whether
 * BlinkFlashServices was started, so each check sees only its own ring. A stop is asserted only
 * after listBlinkServiceAsRunning() has made the ActivityManager report the service. battery()
 * posts the sticky battery level that the gates are checked against.
 */
package com.miravio.flash.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * Call flash: PHONE_STATE RINGING reaches the manifest's PhoneStateReceiver, which starts
 * BlinkFlashServices; IDLE / OFFHOOK stop it. Screen state: the ScreenState receiver that
 * MyService registers stores Fscreen, which the call flash's lock option obeys.
 */
@RunWith(RobolectricTestRunner.class)
public class CallFlashTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private CameraManager cameras;
    /**
     * Volatile because the torch callback can run on the blink service's thread while the test
     * thread reads these fields. blinks counts off-to-on edges, lit holds the torch's last state,
     * toggledOnMain records any change made on the main looper, and toggler holds the last other
     * thread.
     */
    private volatile int blinks;
    private volatile boolean lit;
    private volatile boolean toggledOnMain;
    private volatile Thread toggler;

    @Before
    public void setUp() {
        cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // Camera "0" faces back and reports a flash, giving the app a torch to switch.
        shadowOf(cameras).addCamera("0", back);
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public synchronized void onTorchModeChanged(String cameraId, boolean enabled) {
                // Only an off-to-on edge counts, so the sequence on, on, off, on gives 2 blinks,
                // not 3.
                if (enabled && !lit) blinks++;
                lit = enabled;
                if (Looper.myLooper() == Looper.getMainLooper()) toggledOnMain = true;
                else toggler = Thread.currentThread();
            }
        }, null);
        // 80% keeps the battery gate open; the gate test shows 5% refused and 6% allowed when no
        // battery_interval is stored.
        battery(80);
    }

    @Test
    public void ringingBlinksTheFlashUntilIdleStopsIt() throws Exception {
        // The call flash takes its burst size and interval from these sms_ keys; bursts of 2 keep
        // the wait for two bursts short.
        prefs.edit().putInt("sms_flashes", 2).putInt("sms_interval", 40).commit();
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        looper.idle();
        // The receiver only requests the start; the test builds and runs the service itself from
        // the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BlinkFlashServices.class.getName(), started.getComponent().getClassName());
        assertTrue(prefs.getBoolean("CALL_STATUS", false));

        // Burst after burst of 2 blinks, on the service's own thread and never on the main one.
        ServiceController<BlinkFlashServices> blink =
                Robolectric.buildService(BlinkFlashServices.class, started);
        // onCreate is called on the instance directly, and the blinking it starts must come from
        // another thread, as toggledOnMain checks below.
        blink.get().onCreate();
        long w0 = System.nanoTime();
        while (blinks < 4 && System.nanoTime() - w0 < 3_000_000_000L) Thread.sleep(5);
        assertTrue(blinks >= 4);
        assertFalse(toggledOnMain);

        // The device lists the running service; IDLE stops it, and the blink thread ends dark.
        listBlinkServiceAsRunning();
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
        looper.idle();
        assertEquals(BlinkFlashServices.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("CALL_STATUS", true));

        blink.destroy();
        // toggler is set because every torch change came from a non-main thread; join waits up to
        // 3 s for that thread to finish.
        toggler.join(3000);
        assertFalse(toggler.isAlive());
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // The running list set earlier still names the service, so OFFHOOK can stop it too.
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK));
        looper.idle();
        assertEquals(BlinkFlashServices.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void idleStopsTheCallFlashOnALowBattery() {
        prefs.edit().putInt("battery_interval", 15).commit();
        // With battery_interval 15, 74% is above the cut-off and the call flash starts.
        battery(74);
        assertTrue(rings());
        assertTrue(prefs.getBoolean("CALL_STATUS", false));
        listBlinkServiceAsRunning();

        // Dropping to 14% before IDLE shows that stopping does not depend on the battery level.
        battery(14);
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
        looper.idle();
        assertEquals(BlinkFlashServices.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("CALL_STATUS", true));
    }

    @Test
    public void eachGateKeepsTheCallFlashOff() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(rings());

        prefs.edit().putInt("Fcall", 0).commit();
        assertFalse("Fcall 0", rings());
        // Each gate is restored before the next one is tried, so every refusal below has a single
        // cause.
        prefs.edit().putInt("Fcall", 1).putString("on_off", "OFF").commit();
        assertFalse("on_off OFF", rings());
        prefs.edit().putString("on_off", "ON").commit();

        battery(5);
        assertFalse("battery at battery_interval", rings());
        battery(6);
        assertTrue(rings());

        // The sms_mode letters name the allowed ringer modes: N normal, V vibrate, S silent. NV
        // leaves silent out, so a silent phone gets no flash.
        prefs.edit().putString("sms_mode", "NV").commit();
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertFalse("silent left out of NV", rings());
        prefs.edit().putString("sms_mode", "NS").commit();
        assertTrue(rings());
        // The ringer goes back to normal, so the "null" mode is refused for its own sake.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        prefs.edit().putString("sms_mode", "null").commit();
        assertFalse("sms_mode null", rings());
    }

    @Test
    public void screenStateFromMyServiceGatesTheLockedCallFlash() {
        // create registers the screen receiver without a start command; destroy at the end stops
        // the service.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        prefs.edit().putBoolean(Apps_details.FLASHONLOCK, true).commit();

        // SCREEN_OFF stores Fscreen 0 and the locked-screen call flash rings; SCREEN_ON stores 1,
        // and with FLASHONLOCK on the flash then does not ring.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        looper.idle();
        assertEquals(0, prefs.getInt("Fscreen", -1));
        assertTrue(rings());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        looper.idle();
        assertEquals(1, prefs.getInt("Fscreen", -1));
        assertFalse(rings());

        prefs.edit().putBoolean(Apps_details.FLASHONLOCK, false).commit();
        assertTrue(rings());
        service.destroy();
    }

    /** Rings once and says whether BlinkFlashServices was started. */
    private boolean rings() {
        // Drains start records left by earlier rings so the next read belongs to this ring only;
        // the condition does the draining and the body is empty.
        while (shadowOf(app).getNextStartedService() != null) { }
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        looper.idle();
        Intent started = shadowOf(app).getNextStartedService();
        return started != null
                && started.getComponent().getClassName().equals(BlinkFlashServices.class.getName());
    }

    /** The device lists BlinkFlashServices as running, which the receiver checks before a stop. */
    private void listBlinkServiceAsRunning() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, BlinkFlashServices.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
    }

    private static Intent phoneState(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state);
    }

    private void battery(int level) {
        // Only the level and a scale of 100 are sent, so the level reads as a percentage.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }
}
