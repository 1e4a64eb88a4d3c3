/*
 * Starts the blink service when a call rings and stops it when the phone goes idle or off-hook.
 * onReceive reads the "Settings" preferences for the battery threshold, the call-flash switch, the
 * lock option, the screen state that ScreenState writes, the on/off switch and the ringer-mode
 * filter, and calls flashes() only when all of them allow it. Start and stop both go through
 * isFlashBlinkRunning, which scans the running services by class name, so a repeated ring does not
 * start a second service and a stop is skipped when nothing runs. CALL_STATUS is set on ringing
 * and cleared on idle or off-hook.
 */
package com.miravio.flash.notification;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Starts or stops the flash blink service as the phone state changes.
 */
public class PhoneStateReceiver extends BroadcastReceiver {
    public int level = -1;
    String status = null;
    SharedPreferences.Editor mSharedEditor;
    SharedPreferences mpref;
    Context mContext;
    String numCheck = null;
    private int flashSleep;
    private int flashCount;
    private Camera.Parameters params;
    private boolean isFlashOn;
    AudioManager audioManager;
    private SharedPreferences.Editor prefEditor;
    private static Camera mCamera;
    private boolean ringing;
    String onOffStatus;
    BlinkFlashServices myblink;
    private List<ActivityManager.RunningServiceInfo> serviceInfos;
    Intent myIntent;

    /**
     * Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
     * subscribing to later ones. The percentage uses integer division: level 37 and scale 50 give
     * 37*100/50 = 74. Any exception, including a null intent, returns 0, and with the default
     * threshold of 5 a ring then starts no flashing.
     */
    public static int batteryLevel(Context context) {
        try {
            IntentFilter batteryFilter =
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = context.registerReceiver(null, batteryFilter);
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            return level * 100 / scale;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        mContext = context;

        myblink = new BlinkFlashServices();

        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        mpref = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        // Below or at the "battery_interval" threshold (default 5 percent) a ring starts no
        // flashing; idle and offhook always stop it.
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(state)
                || batteryLevel(mContext) > mpref.getInt("battery_interval", 5)) {

            // If EXTRA_STATE is missing, state.equals throws, and the outer catch logs the
            // exception, so nothing changes.
            if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
                try {
                    if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                        mSharedEditor = mpref.edit();
                        mSharedEditor.putBoolean("CALL_ON", true);
                        mSharedEditor.apply();
                        ringing = true;
                        // Marks the call in progress (NotificationReceiver stays dark during it);
                        // the idle or offhook branch clears it.
                        if (!getCallStatus(context)) {
                            setCallStatus(true, context);
                        }
                        // Fcall of 1, the default, enables flashing for calls, and any other value
                        // disables it.
                        int fcall = mpref.getInt("Fcall", 1);
                        int flashScreen = 0;
                        boolean flashOnLock = false;
                        // If FLASHONLOCK was stored with another type, getBoolean throws, so the
                        // entry is removed and read again, which yields the default false.
                        try {
                            flashOnLock = mpref.getBoolean(Apps_details.FLASHONLOCK, false);
                        } catch (Exception e) {
                            mpref.edit().remove(Apps_details.FLASHONLOCK).apply();
                            flashOnLock = mpref.getBoolean(Apps_details.FLASHONLOCK, false);
                        }

                        String onOffStatus = mpref.getString("on_off", "ON");
                        // Fscreen is 0 after a screen-off broadcast and 1 after screen-on, and the
                        // default of 1 applies when ScreenState has never written it.
                        flashScreen = mpref.getInt("Fscreen", 1);
                        // with the lock option set, flash only while the screen is off
                        if ((!flashOnLock || flashScreen == 0) && fcall == 1) {
                            if (onOffStatus.equals("ON")) {
                                // sms_mode lists the allowed ringer modes by letter: N for normal,
                                // V for vibrate and S for silent. The string "null" disables
                                // flashing. For example, "NV" flashes in vibrate mode but not in
                                // silent mode, and a string that matches no branch below never
                                // flashes.
                                String isAllowSms = mpref.getString("sms_mode", "NVS");
                                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                                int checkAllowByAudio = audioManager.getRingerMode();
                                if (!isAllowSms.equals("null")) {
                                    if (isAllowSms.equals("N") & checkAllowByAudio == AudioManager.RINGER_MODE_NORMAL) {
                                        flashes();
                                    } else if (isAllowSms.equals("V") & checkAllowByAudio == AudioManager.RINGER_MODE_VIBRATE) {
                                        flashes();
                                    } else if (isAllowSms.equals("S") & checkAllowByAudio == AudioManager.RINGER_MODE_SILENT) {
                                        flashes();
                                    } else if (isAllowSms.equals("NV") & (checkAllowByAudio == AudioManager.RINGER_MODE_NORMAL | checkAllowByAudio == AudioManager.RINGER_MODE_VIBRATE)) {
                                        flashes();
                                    } else if (isAllowSms.equals("NS") & (checkAllowByAudio == AudioManager.RINGER_MODE_NORMAL | checkAllowByAudio == AudioManager.RINGER_MODE_SILENT)) {
                                        flashes();
                                    } else if (isAllowSms.equals("VS") & (checkAllowByAudio == AudioManager.RINGER_MODE_VIBRATE | checkAllowByAudio == AudioManager.RINGER_MODE_SILENT)) {
                                        flashes();
                                    } else if ((checkAllowByAudio == AudioManager.RINGER_MODE_NORMAL | checkAllowByAudio == AudioManager.RINGER_MODE_SILENT | checkAllowByAudio == AudioManager.RINGER_MODE_VIBRATE) & isAllowSms.equals("NVS")) {
                                        flashes();
                                    }
                                }
                            }
                        }
                    } else if ((state.equals(TelephonyManager.EXTRA_STATE_IDLE))
                            || (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))) {

                        // This branch runs for both idle and off-hook, so answering a call stops
                        // the flashing just as hanging up does.
                        try {
                            BlinkFlashServices.flashCount = 0;
                            BlinkFlashServices.flashSleep = 0;
                            this.stopFlashBlinkService(context);
                            setCallStatus(false, context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void flashes() {
        startFlashBlinkService(mContext);
    }


    /**
     * The default is false when CALL_STATUS has never been written. This call also replaces the
     * mpref field with a freshly fetched instance.
     */
    public boolean getCallStatus(Context context) {

        mpref = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        return mpref.getBoolean("CALL_STATUS", false);
    }

    private void setCallStatus(boolean status, Context context) {

        SharedPreferences mPrefs = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);

        mSharedEditor = mPrefs.edit();
        mSharedEditor.putBoolean("CALL_STATUS", status);
        mSharedEditor.apply();
    }

    /**
     * Builds the expected class name from the package name plus ".BlinkFlashServices" and compares
     * it with the class name of each running service. Integer.MAX_VALUE asks for every entry. The
     * list is kept in serviceInfos, and any exception gives false, which makes a start attempt go
     * ahead and a stop attempt be skipped.
     */
    public boolean isFlashBlinkRunning(Context mContext) {
        try {
            String BlinkService = mContext.getPackageName()
                    + ".BlinkFlashServices";

            ActivityManager activityServices = (ActivityManager) mContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            serviceInfos = activityServices
                    .getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo info : serviceInfos) {
                if (BlinkService.equals(info.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The service is started only when no running service has the expected class name.
     */
    public void startFlashBlinkService(Context context) {
        if (!isFlashBlinkRunning(context)) {
            final Intent intent = new Intent(context, BlinkFlashServices.class);
            context.startService(intent);
        }
    }

    /**
     * The service is stopped only when a running service with the expected class name is found.
     */
    public void stopFlashBlinkService(Context context) {
        if (isFlashBlinkRunning(context)) {
            final Intent intent = new Intent(context, BlinkFlashServices.class);
            context.stopService(intent);
        }
    }
}
