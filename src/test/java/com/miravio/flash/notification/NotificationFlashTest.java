package com.miravio.flash.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * Notification flash: NotificationReceiver, created as the system binds it, blinks the flash
 * sms_flashes times for a notification of a package checked in habitsDatabase, and not otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationFlashTest {

    private static final String CHECKED = "com.example.chat";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    private CameraManager cameras;
    private NotificationReceiver listener;
    private volatile int blinks;
    private volatile boolean lit;
    private volatile long lastChange;

    @Before
    public void setUp() {
        cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("0", back);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public synchronized void onTorchModeChanged(String cameraId, boolean enabled) {
                if (enabled && !lit) blinks++;
                lit = enabled;
                lastChange = System.nanoTime();
            }
        }, null);
        battery(80);
        habitsDatabase db = new habitsDatabase(app);
        habit(db, CHECKED, true);
        habit(db, "com.example.other", false);
        habit(db, app.getPackageName(), true);
        prefs.edit().putInt("sms_flashes", 2).putInt("sms_interval", 20).commit();
        listener = Robolectric.buildService(NotificationReceiver.class).create().get();
    }

    @Test
    public void checkedPackageBlinksSmsFlashesTimes() throws Exception {
        assertEquals(2, flashes(CHECKED, 0));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void overlappingNotificationsBlinkOneBurstAfterTheOther() throws Exception {
        int before = blinks;
        long start = System.nanoTime();
        post(CHECKED, 0);
        flashes(CHECKED, 0);
        assertEquals(4, blinks - before);
        // The second burst's last toggle comes 4 + 3 intervals of 20 ms after the first starts.
        assertTrue((lastChange - start) / 1_000_000 >= 7 * 20);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void eachGateKeepsTheNotificationFlashOff() throws Exception {
        assertEquals("unchecked package", 0, flashes("com.example.other", 0));
        assertEquals("older than 3 s", 0, flashes(CHECKED, 3500));
        assertEquals("own notification", 0, flashes(app.getPackageName(), 0));

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("call in progress", 0, flashes(CHECKED, 0));
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("call ended", 2, flashes(CHECKED, 0));

        battery(4);
        assertEquals("battery below battery_interval", 0, flashes(CHECKED, 0));
        battery(80);

        prefs.edit().putString("on_off", "OFF").commit();
        assertEquals("on_off OFF", 0, flashes(CHECKED, 0));
        prefs.edit().putString("on_off", "ON").putInt("Fscreen", 1).commit();
        assertEquals("screen on without Flock", 0, flashes(CHECKED, 0));
        prefs.edit().putBoolean(Apps_details.FLASHONLOCK, true).commit();
        assertEquals("screen on with Flock", 2, flashes(CHECKED, 0));

        prefs.edit().putString("sms_mode", "V").commit();
        assertEquals("normal ringer left out of V", 0, flashes(CHECKED, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertEquals("vibrate with V", 2, flashes(CHECKED, 0));
        prefs.edit().putString("sms_mode", "null").commit();
        assertEquals("sms_mode null", 0, flashes(CHECKED, 0));
    }

    /** Posts a notification aged ageMs and counts the blinks once the torch has been still 400 ms. */
    private int flashes(String pkg, long ageMs) throws InterruptedException {
        int before = blinks;
        long start = System.nanoTime();
        lastChange = start;
        post(pkg, ageMs);
        while (System.nanoTime() - lastChange < 400_000_000L && System.nanoTime() - start < 3_000_000_000L) {
            Thread.sleep(20);
        }
        return blinks - before;
    }

    private void post(String pkg, long ageMs) {
        long now = System.currentTimeMillis();
        Notification n = new Notification.Builder(app).setWhen(now - ageMs).build();
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0,
                n, Process.myUserHandle(), null, now));
    }

    private static void habit(habitsDatabase db, String pkg, boolean checked) {
        ListViewCheckboxesActivity row = new ListViewCheckboxesActivity();
        row.setAppname(pkg);
        row.setPackagename(pkg);
        row.setChecks(checked);
        row.setIconsapp(new ColorDrawable());
        db.addHabit(row);
    }

    private void battery(int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }
}
