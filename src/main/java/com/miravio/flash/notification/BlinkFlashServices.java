package com.miravio.flash.notification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.widget.Toast;

/**
 * Service that blinks the camera flash using the SMS flash count and interval from the "Settings"
 * preferences. The blinking starts from onCreate, not from onStartCommand, and runs on its own
 * thread.
 */
public class BlinkFlashServices extends Service {
    Context context;
    CameraSupport cameraSupport;
    private SharedPreferences mpref;
    private boolean hasFlash, isFlashOn;
    private Camera.Parameters params;
    static int flashCount;
    static int flashSleep;
    private boolean call_on;
    private SharedPreferences sharedPreferences;
    private int cameraOption = 0;

    private Handler handler;
    Runnable blinkFlashRunnable;

    public BlinkFlashServices() {

        // call_on is still false while the constructor runs, since it is loaded only in onCreate.
        if (call_on ) {
            Thread.currentThread().interrupt();
        }
        blinkFlashRunnable = new FlashThread();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences("FlashOnCall", MODE_PRIVATE);
        mpref = getSharedPreferences("Settings", MODE_PRIVATE);

        flashCount = mpref.getInt("sms_flashes", 3);
        flashSleep = mpref.getInt("sms_interval", 50);

        call_on = sharedPreferences.getBoolean("CALL_ON", false);
        // Read again on every toggle in flashOnOff, but the value is not used there.
        cameraOption = mpref.getInt(AdvanceSettings.CAMERA_OPTION, 1);

        cameraSupport = CameraSupport.getCamera(this);
        // The bursts sleep between toggles, so they run on their own thread, not the main one.
        HandlerThread blinkThread = new HandlerThread("BlinkFlash");
        blinkThread.start();
        handler = new Handler(blinkThread.getLooper());
        startBlinkingFlash();
    }

    private void flashOnOff() {
        cameraOption = mpref.getInt(AdvanceSettings.CAMERA_OPTION, 1);
        if (isFlashOn) {
            try {
                cameraSupport.stopFlash();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            isFlashOn = false;
        } else {
            try {
                cameraSupport.startFlash();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            isFlashOn = true;
        }

    }

    public void startBlinkingFlash() {
        handler.post(blinkFlashRunnable);

    }

    private void stopCamera() {
        try {
            cameraSupport.stopFlash();
            cameraSupport.release();

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void stopBlinkingFlash() {
        // removeCallbacksAndMessages matches by token, and posted Runnables carry no token, so
        // this call does not remove the pending reposts; removeCallbacks in onDestroy does.
        handler.removeCallbacksAndMessages(blinkFlashRunnable);
        // The camera is released on the blink thread after the burst under way, and quitSafely
        // refuses that burst's repost, so the loop ends there.
        handler.post(this::stopCamera);
        handler.getLooper().quitSafely();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(blinkFlashRunnable);

        stopBlinkingFlash();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    class FlashThread implements Runnable {

        public void run() {
            try {
                // A camera that cannot be opened ends the loop with the warning below.
                cameraSupport.open();
                cameraSupport.startFlash();
                // Each pass is one on/off pair, so 3 flashes at 50 ms take about 300 ms.
                for (int i = 0; i < flashCount; i++) {
                    flashOnOff();
                    try {
                        Thread.sleep(flashSleep);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    flashOnOff();
                    try {
                        Thread.sleep(flashSleep);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    cameraSupport.stopFlash();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // Reposts itself to the handler, so bursts repeat until onDestroy stops the thread.
                handler.post(blinkFlashRunnable);
            } catch (Exception e) {

                    try {
                        Toast.makeText(BlinkFlashServices.this,"Flash on Call and SMS did not work because camera is being used by other app." , Toast.LENGTH_LONG).
                                show();
                    }catch (Exception a){

                    }
                }

            }

        }

    }
