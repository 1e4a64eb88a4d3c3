/*
 * Listens to posted notifications and blinks the camera flash on a background thread when the
 * posting app is checked in habitsDatabase. onNotificationPosted filters on call status, the
 * battery percent against "battery_interval", the notification's age and the "on_off", FLASHONLOCK
 * and "Fscreen" settings, some of which MyService writes. flashFunction then reads the blink
 * count, interval and ringer-mode set from "Settings" and starts a thread that toggles the light
 * through flashLightMonitor, On and Off. Those methods share the cameraSupport handle and the on
 * flag under this object's lock.
 */
package com.miravio.flash.notification;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NotificationReceiver extends NotificationListenerService {
    AudioManager audioManager;
    int ringerMode;
    private habitsDatabase appsDataBase;
    CameraSupport cameraSupport;
    static String TAG = "Notification";
    String mode;
    SharedPreferences mpref;
    int delay, times,offs;
    /**
     * Whether the light was last switched on; flashLightMonitor reads it to choose the next step.
     */
    boolean on = false;
    Camera.Parameters mParams;
    int level = -1;
    List < ListViewCheckboxesActivity > apps_marked = new ArrayList < > ();
    /**
     * Static, so the threshold read for each notification is shared by all instances of this
     * class.
     */
    private static int batteryInterval;
    @Override
    public void onCreate() {
        // The database is opened before any notification arrives because onNotificationPosted
        // queries it for every post.
        appsDataBase = new habitsDatabase(this);
        apps_marked.clear();
        apps_marked = appsDataBase.getAllHabits();
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        mpref = getSharedPreferences("Settings", MODE_PRIVATE);
        batteryInterval = mpref.getInt("battery_interval", 5);
        boolean callStatus = new PhoneStateReceiver().getCallStatus(this);
        // All three conditions must hold: getCallStatus returns false, the battery percent is at
        // or above the threshold, and the posting package is checked in the database. With the
        // default threshold of 5, a level of 5 passes and a level of 4 does not.
        if (!callStatus && batteryInterval <= getBatteryStatus(this) && appsDataBase.isChecked(sbn.getPackageName())) {
            Log.i("TAG", "when : " + (System.currentTimeMillis() - sbn.getNotification().when));

            // The age of the notification since its "when" time, in milliseconds.
            long ageMillis = System.currentTimeMillis() - sbn.getNotification().when;
            // A notification stamped 5000 ms ago is ignored, and one stamped 2000 ms ago flashes.
            // A when time in the future gives a negative age, which also passes.
            if (ageMillis <= 3000) {

                SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);
                String flag = settings.getString("on_off", "ON");
                boolean flock = settings.getBoolean(Apps_details.FLASHONLOCK, false);
                int fscreen = settings.getInt("Fscreen", 0);


                // Any "on_off" value other than "OFF" passes here, but the FLASHONLOCK branch
                // below also requires exactly "ON".
                if (!flag.equals("OFF")) {

                    // With FLASHONLOCK set, "Fscreen" is not consulted; without it, flashing needs
                    // "Fscreen" at 0, which is also its default.
                    if (flock) {
                        if (flag.equals("ON")) {
                            // Notifications from this app itself, such as those MyService posts,
                            // never flash.
                            if (!sbn.getPackageName().equals(getPackageName()))

                                flashFunction();
                        }
                    } else {
                        if (fscreen == 0) {
                            if (!sbn.getPackageName().equals(getPackageName()))
                                flashFunction();
                        }
                    }
                }
            }

        }
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    /**
     * Returns the battery percent from the sticky battery intent, read through the application
     * context; for example, level 45 on scale 50 gives 90. A missing intent, or a scale of 0 whose
     * division throws ArithmeticException, returns 0, which is below the default threshold of 5,
     * so no flash happens.
     */
    public static int getBatteryStatus(Context context) {
        try {
            Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            if (intent != null) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                return (level * 100) / scale;
            }
        } catch (Exception e) {

        }
        return 0;
    }


    // Called when your app's notification listener has connected to the system.
    @Override
    public void onListenerConnected() {
        super.onListenerConnected();

    }

    // Called when your app's notification listener lost connection to the system.
    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();

    }

    /**
     * Picks which ringer modes allow flashing from "sms_mode" (N normal, V vibrate, S silent, and
     * combinations; default NVS). Each match starts a separate background thread.
     */
    public void flashFunction() {


        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        ringerMode = audioManager.getRingerMode();


        SharedPreferences mPref = getSharedPreferences("Settings", MODE_PRIVATE);
        // Defaults are 3 flashes, 50 ms between toggles and all ringer modes.
        times = mPref.getInt("sms_flashes", 3);
        delay = mPref.getInt("sms_interval", 50);
        mode = mPref.getString("sms_mode", "NVS");

        // One camera handle, made on the first call; threads from overlapping notifications share
        // it along with the on flag, so each burst holds this receiver's lock and they run one
        // after another.
        if (cameraSupport == null)
            cameraSupport = CameraSupport.getCamera(NotificationReceiver.this);

        if (mode.equals("null")) {
        }
        // Each mode string is compared exactly and the seven values differ, so at most one branch
        // starts a thread per call, and an unknown value starts none.
        if (mode.equals("N") & ringerMode == AudioManager.RINGER_MODE_NORMAL) {

            // Devices without the camera-flash feature skip the thread entirely.
            if ((getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))) {
                new Thread() {
                    public void run() {
                        // Holding this object's lock makes bursts from overlapping notifications
                        // run one after another; the lock is released when the block ends, even
                        // after an exception.
                        synchronized (NotificationReceiver.this) {
                            try {


                                cameraSupport.open();
                                cameraSupport.startFlash();
                                // Runs times * 2 toggles, each followed by a sleep of delay ms;
                                // with 3 and 50 that is 6 toggles over about 300 ms. An even
                                // toggle count leaves the on flag as it was before the loop.
                                for (int i = 0; i < times * 2; i++) {
                                    flashLightMonitor();
                                    sleep(delay);
                                }
                                // Stops and releases the camera again after the loop, whatever the
                                // last toggle did.
                                cameraSupport.stopFlash();
                                cameraSupport.release();

                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                // Errors are caught as well as exceptions, so a camera failure
                                // only ends this burst.
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
            }
        }
        // Same burst as the normal-mode branch, run only in vibrate mode.
        if (mode.equals("V") & ringerMode == AudioManager.RINGER_MODE_VIBRATE) {

            if ((getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))) {
                new Thread() {
                    public void run() {
                        synchronized (NotificationReceiver.this) {
                            try {

                                cameraSupport.open();
                                cameraSupport.startFlash();
                                for (int i = 0; i < times * 2; i++) {
                                    flashLightMonitor();
                                    sleep(delay);
                                }
                                cameraSupport.stopFlash();
                                cameraSupport.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
            }
        }
        // Same burst, run only in silent mode.
        if (mode.equals("S") & ringerMode == AudioManager.RINGER_MODE_SILENT) {

            if ((getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))) {
                new Thread() {
                    public void run() {
                        synchronized (NotificationReceiver.this) {
                            try {

                                cameraSupport.open();
                                cameraSupport.startFlash();
                                for (int i = 0; i < times * 2; i++) {
                                    flashLightMonitor();
                                    sleep(delay);
                                }
                                cameraSupport.stopFlash();
                                cameraSupport.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
            }
        }
        if (mode.equals("NV")) {

            // NV accepts vibrate or normal; the bitwise | evaluates both comparisons and gives the
            // same result as || here.
            if ((ringerMode == AudioManager.RINGER_MODE_VIBRATE | ringerMode == AudioManager.RINGER_MODE_NORMAL)) {
                if ((getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))) {
                    new Thread() {
                        public void run() {
                            synchronized (NotificationReceiver.this) {
                                try {


                                    cameraSupport.open();
                                    cameraSupport.startFlash();
                                    for (int i = 0; i < times * 2; i++) {
                                        flashLightMonitor();
                                        sleep(delay);
                                    }
                                    cameraSupport.stopFlash();
                                    cameraSupport.release();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();
                }
            }
        }

        if (mode.equals("NS")) {
            if ((ringerMode == AudioManager.RINGER_MODE_SILENT | ringerMode == AudioManager.RINGER_MODE_NORMAL)) {
                if ((getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))) {
                    new Thread() {
                        public void run() {
                            synchronized (NotificationReceiver.this) {
                                try {

                                    cameraSupport.open();
                                    cameraSupport.startFlash();
                                    for (int i = 0; i < times * 2; i++) {
                                        flashLightMonitor();
                                        sleep(delay);
                                    }
                                    cameraSupport.stopFlash();
                                    cameraSupport.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();
                }
            }
        }

        if (mode.equals("VS")) {

            if ((ringerMode == AudioManager.RINGER_MODE_SILENT | ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
                if ((getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))) {
                    new Thread() {
                        public void run() {
                            synchronized (NotificationReceiver.this) {
                                try {
                                    cameraSupport.open();
                                    cameraSupport.startFlash();
                                    for (int i = 0; i < times * 2; i++) {
                                        flashLightMonitor();
                                        sleep(delay);
                                    }
                                    cameraSupport.stopFlash();
                                    cameraSupport.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();
                }
            }
        }
        if (mode.equals("NVS")) {

            // NVS, the default, matches all three ringer modes the code checks.
            if ((ringerMode == AudioManager.RINGER_MODE_SILENT | ringerMode == AudioManager.RINGER_MODE_VIBRATE | ringerMode == AudioManager.RINGER_MODE_NORMAL)) {
                if ((getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))) {
                    new Thread() {
                        public void run() {
                            synchronized (NotificationReceiver.this) {
                                try {
                                    cameraSupport.open();
                                    cameraSupport.startFlash();
                                    for (int i = 0; i < times * 2; i++) {
                                        flashLightMonitor();
                                        sleep(delay);
                                    }
                                    cameraSupport.stopFlash();
                                    cameraSupport.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();
                }
            }
        }
    }

    /**
     * Switches the light on when on is false and off otherwise, so successive calls alternate.
     */
    public void flashLightMonitor() {

        if (!on) {
            On();
        } else {
            Off();
        }
    }

    /**
     * Opens the camera and starts the flash, and does nothing when cameraSupport is null. on
     * becomes true even if those calls throw, so the next toggle still calls Off.
     */
    public void On() {

        if (cameraSupport != null) {
            try {
                cameraSupport.open();
                cameraSupport.startFlash();
            } catch (Throwable e) {

                e.printStackTrace();
            }
            on = true;
        }
    }

    /**
     * Stops the flash and releases the camera; on is cleared even when cameraSupport is null or
     * the calls throw.
     */
    public void Off() {

        if (cameraSupport != null) {
            try {
                cameraSupport.stopFlash();
                cameraSupport.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        on = false;
    }
}
