/*
 * Launch screen that counts a progress bar up to 100, records in preferences when no flash is
 * detected, and starts MyService. After two seconds it shows an interstitial ad and opens
 * Main2Activity when the ad closes. The count runs on a background thread that posts each value to
 * a main-thread handler. The two-second timer runs on its own, so the screen can leave before the
 * bar reaches 100.
 */
package com.miravio.flash.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lw.internalmarkiting.OnAdCloseListener;
import com.lw.internalmarkiting.ads.InterstitialHelper;

public class SplashScreen extends Activity {
    private int progressStatus = 0;
    private Handler handler = new Handler();
    private ProgressBar progressBar;
    private TextView progressValue;
    SharedPreferences.Editor mSharedEditor;
    SharedPreferences mpref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        progressBar = findViewById(R.id.progress);
        progressValue = findViewById(R.id.progress_value);

        mpref = getSharedPreferences("Settings", Context.MODE_PRIVATE);

        // Only a false result writes anything: CAMERA_OPTION becomes 0. A true result leaves any
        // stored value as it is.
        if (!hasFlash()) {
            SharedPreferences.Editor editor = mpref.edit();
            editor.putInt(AdvanceSettings.CAMERA_OPTION, 0);
            editor.commit();

        }
        final Intent mainIntent = new Intent(this, Main2Activity.class);

        // Any failure to start MyService is ignored, and the splash continues.
        try {

            Intent startServiceIntent = new Intent(SplashScreen.this, MyService.class);
            startService(startServiceIntent);
        } catch (Exception ignored) {
        }

        // There are 100 steps with a 30 ms sleep each, so the count takes roughly 3 seconds,
        // longer than the 2-second timer below.
        new Thread(new Runnable() {
            public void run() {
                while (progressStatus < 100) {
                    progressStatus += 1;

                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Views may only be touched on the main thread, so each update is posted to
                    // the handler created there. The runnable reads progressStatus when it runs,
                    // so the value shown can be ahead of the step that posted it.
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progressStatus);

                            progressValue.setText(progressStatus + " %");
                            Log.i("TAG", "progress : " + progressStatus);
                        }
                    });
                }
            }
        }).start();

        // The timer fires 2000 ms after onCreate. Because finish() runs only in onAdClosed, the
        // splash stays on screen until the ad callback arrives.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                InterstitialHelper.showAd(new OnAdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(mainIntent);

                        finish();
                    }
                });


            }
        }, 2000);
    }

    private boolean hasFlash() {
        boolean isflashSupported = false;
        // Uses camera2 above Marshmallow only; on Marshmallow and below this always returns false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                CameraManager cManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                // Index 1 is the second camera id. On a device with a single camera this throws,
                // and the result stays false. A null FLASH_INFO_AVAILABLE also throws on unboxing
                // and is caught the same way.
                String cameraId = cManager.getCameraIdList()[1];
                CameraCharacteristics characteristics = cManager.getCameraCharacteristics(cameraId);
                isflashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return isflashSupported;
    }

}
