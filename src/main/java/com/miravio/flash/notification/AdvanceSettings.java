/*
 * Screen for tuning the SMS flash alert: three seek bars set how many times the flash blinks, the
 * gap between blinks in milliseconds, and a battery interval, and every move is written at once to
 * the "Settings" preferences that BlinkFlashServices also reads. The test button first makes sure
 * the camera permission is granted, then reads the saved values back together with the phone's
 * ringer mode. If the saved mode string allows the current ringer mode, a worker thread blinks the
 * flash. The field on tracks whether the flash is lit, so that each toggle flips it, and the
 * camera is released in onStop.
 */
package com.miravio.flash.notification;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.List;

public class AdvanceSettings extends AppCompatActivity {
    SeekBar smsFlashSb, smsIntervalSb, batterySb;
    TextView smsFlashTxt, smsIntervalTxt, batteryText, batteryInterval;
    /**
     * These starting values are replaced in settings() by the stored ones, or by the defaults
     * passed to getInt there.
     */
    int smsProgress = 0, smsIntervalProgress = 0, batteryprogress = 15;
    SharedPreferences mpref;
    CameraSupport cameraSupport;
    Typeface tf;
    int ringerMode;
    /**
     * Flash state that toggleFlashLight reads to choose its next call; only turnOn and turnOff
     * change it.
     */
    private boolean on = false;
    String mode;
    /**
     * times counts toggles rather than flashes, and delay is the sleep in milliseconds between two
     * toggles.
     */
    private int times,delay;
   private SharedPreferences.Editor mSharedEditor;
   private  Camera.Parameters mParams;
    /**
     * Preference key that BlinkFlashServices reads from the same "Settings" file, with 1 as its
     * default.
     */
    public static String CAMERA_OPTION = "CameraOption";






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_settings);
        // Same file name and keys as BlinkFlashServices, so a value saved here changes how the
        // service blinks.
        mpref = getSharedPreferences("Settings", MODE_PRIVATE);
        cameraSupport = CameraSupport.getCamera(this);
        settings();
    }

    void settings() {

        tf = Typeface.createFromAsset(getAssets(), "fonts/gothic.ttf");
        // With no stored values the screen shows 3 flashes, a 50 ms interval and a battery
        // interval of 5.
        smsProgress = mpref.getInt("sms_flashes", 3);
        smsIntervalProgress = mpref.getInt("sms_interval", 50);
        batteryprogress = mpref.getInt("battery_interval", 5);

        smsFlashSb = findViewById(R.id.sms_flash_sb);
        batteryInterval = findViewById(R.id.textView28);
        batteryText = findViewById(R.id.textView27);
        batteryText.setTypeface(tf);
        batteryInterval.setTypeface(tf);
        smsIntervalSb = findViewById(R.id.sms_interval_sb);
        smsFlashTxt = findViewById(R.id.sms_flash_txt);
        smsIntervalTxt = findViewById(R.id.sms_flashes_interval);
        batterySb = findViewById(R.id.seekBar);



        smsFlashTxt.setTypeface(tf);
        smsIntervalTxt.setTypeface(tf);

        // The max is set before setProgress, so a stored value above the default max of 100 (for
        // example an interval of 200) is not clamped to 100.
        smsFlashSb.setMax(10);

        // The interval bar allows 0 to 250 ms between toggles.
        smsIntervalSb.setMax(250);

        // Both branches set the same progress and text. No max is set for the battery bar in this
        // method.
        if (batteryprogress == 15) {

            batterySb.setProgress(batteryprogress);
            batteryInterval.setText(String.valueOf(15));

        } else {
            batterySb.setProgress(batteryprogress);
            batteryInterval.setText(String.valueOf(batteryprogress));
        }
        if (smsProgress == 10) {

            smsFlashSb.setProgress(smsProgress);
            smsFlashTxt.setText(String.valueOf(10));
        } else {
            smsFlashSb.setProgress(smsProgress);
            smsFlashTxt.setText(String.valueOf(smsProgress));
        }

        if (smsIntervalProgress == 250) {
            smsIntervalSb.setProgress(250);
            smsIntervalTxt.setText(String.valueOf(smsIntervalProgress));
        } else {
            smsIntervalSb.setProgress(smsIntervalProgress);
            smsIntervalTxt.setText(String.valueOf(smsIntervalProgress));
        }

        // Each change, whether from the user or from setProgress, is saved at once with apply, so
        // leaving the screen needs no extra save step.
        smsFlashSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                smsProgress = progresValue;

                smsFlashTxt.setText(String.valueOf(smsProgress));

                mSharedEditor=mpref.edit();
                mSharedEditor.putInt("sms_flashes",smsProgress);
                mSharedEditor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                smsFlashTxt.setText(String.valueOf(smsProgress));

            }
        });

        smsIntervalSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                smsIntervalProgress = progresValue;
                smsIntervalTxt.setText(String.valueOf(smsIntervalProgress));

                mSharedEditor=mpref.edit();
                mSharedEditor.putInt("sms_interval", smsIntervalProgress);
                mSharedEditor.apply();


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                smsIntervalTxt.setText(String.valueOf(smsIntervalProgress));

            }
        });

        batterySb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                batteryprogress = progresValue;

                batteryInterval.setText(String.valueOf(batteryprogress));

                mSharedEditor=mpref.edit();
                mSharedEditor.putInt("battery_interval",batteryprogress);
                // commit writes to disk before it returns, on the UI thread, while the other two
                // bars use the asynchronous apply.
                mSharedEditor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                batteryInterval.setText(String.valueOf(batteryprogress));

            }
        });
    }

    public void test(final View V) {


        // Runtime permission requests only exist from Android 6.0 (API 23). Older versions grant
        // the camera at install time and go straight to the test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CheckPermission(Manifest.permission.CAMERA)){
                testSetings(V);
            }else {
                TedPermission.with(this)

                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                testSetings(V);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {

                            }
                        })
                        .setPermissions(Manifest.permission.CAMERA)
                        .check();
            }

        }else {
            testSetings(V);
        }
    }
    /**
     * Returns true only when both the given permission and the camera permission are granted.
     */
    boolean CheckPermission(String Permission){
        return ContextCompat.checkSelfPermission(this,
                Permission) == PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void testSetings(View view) {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Get the ringer mode

        ringerMode = am.getRingerMode();
        // The values are read from preferences, not from the seek bar fields, so the test uses
        // what was last saved.
        mpref = getSharedPreferences("Settings", MODE_PRIVATE);
        // One flash is an on toggle plus an off toggle, so 3 stored flashes give 6 toggles.
        times = 2 * mpref.getInt("sms_flashes", 3);
        delay = mpref.getInt("sms_interval", 50);
        mode = mpref.getString("sms_mode", "NVS");
        // The mode string holds the letters N, V and S for the normal, vibrate and silent ringer
        // modes. The flash runs only if the current mode's letter is in it. For example, "NS" in
        // vibrate mode does nothing, and the stored string "null" skips every branch.
        if (!mode.equals("null"))
            if ((mode.equals("N")) & (ringerMode == AudioManager.RINGER_MODE_NORMAL)) {
                startThread(view);
            } else if (mode.equals("V") & (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
                startThread(view);
            } else if (mode.equals("S") & (ringerMode == AudioManager.RINGER_MODE_SILENT)) {
                startThread(view);
            } else if (mode.equals("NV")) {
                if ((ringerMode == AudioManager.RINGER_MODE_NORMAL) | (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
                    startThread(view);
                }
            } else if (mode.equals("NS")) {
                if ((ringerMode == AudioManager.RINGER_MODE_NORMAL) | (ringerMode == AudioManager.RINGER_MODE_SILENT)) {
                    startThread(view);
                }
            } else if (mode.equals("VS")) {
                if ((ringerMode == AudioManager.RINGER_MODE_VIBRATE) | (ringerMode == AudioManager.RINGER_MODE_SILENT)) {
                    startThread(view);
                }
            } else if (mode.equals("NVS")) {
                if ((ringerMode == AudioManager.RINGER_MODE_NORMAL) | (ringerMode == AudioManager.RINGER_MODE_VIBRATE) | (ringerMode == AudioManager.RINGER_MODE_SILENT)) {
                    startThread(view);
                }
            }


    }

    /**
     * The button passed in is the one whose label the thread changes, to show that a test is
     * running and then to restore it.
     */
    void startThread(final View v) {
        final Button test = (Button) v;
        final boolean click= test.getText().equals(R.string.stop_setting);

        if (getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH)) {

            // The loop sleeps between toggles, so it runs on its own thread to keep the UI
            // responsive. Label changes go through runOnUiThread because views may only be touched
            // on the UI thread.
            new Thread(){
                @Override
                public void run() {
                    try {
                        // Errors from opening or lighting the camera are ignored, so the toggle
                        // loop still runs afterwards.
                        cameraSupport.open();
                        cameraSupport.startFlash();
                    } catch (Throwable e) {
                    }
                    runOnUiThread(() -> test.setText(R.string.stop_setting));
                    // times and delay are fields, so the loop uses whatever testSetings last
                    // stored in them.
                    for (int i = 0; times > i; i++) {

                        if (click)
                            break;
                        else {
                            toggleFlashLight();

                            try {
                                sleep(delay);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    try {
                        // The flash is switched off at the end whatever state the last toggle left
                        // it in.
                        cameraSupport.stopFlash();
                    } catch (Throwable e) {
                    }
                    runOnUiThread(() -> test.setText(R.string.btnTest));
                }
            }.start();


        } else {
            // Devices without a camera flash get this toast instead of a test.
            showCustomAlert("Flash not available!!");

        }
    }

    // Switch the flash to the opposite state
    public void toggleFlashLight() {
        // Every call flips the flash, so an even number of calls returns it to where it started.
        if (!on) {
            turnOn();
        } else {
            turnOff();

        }
    }

    // Turn flash on
    public void turnOn() {

        try {
            cameraSupport.startFlash();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // on is set even when startFlash throws, so the next toggle still calls turnOff.
        on = true;
    }

    // Turn flash off
    public void turnOff() {
        try {
            cameraSupport.stopFlash();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        on = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // The camera is released whenever the screen is no longer visible, and any error from
            // release is ignored.
            cameraSupport.release();
        } catch (Throwable e) {
        }
    }

    /**
     * Toast.getView() can return null on newer platform levels; the toast then shows unstyled.
     */
    public void showCustomAlert(String msg) {
        // The text colour and background are applied only when the toast has a view to style.
        Toast toast = Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_SHORT);
        View toastView = toast.getView();
        if (toastView != null) {
            TextView txtView = toastView.findViewById(
                    android.R.id.message);
            txtView.setTextColor(Color.parseColor("#25456d"));
            toastView.setBackgroundResource(R.drawable.toastdrawable);
        }
        toast.show();
    }


}
