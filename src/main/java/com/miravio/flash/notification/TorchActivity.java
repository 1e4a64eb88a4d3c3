/*
 * Torch screen with a steady-light button and an SOS blink button, each disabling the other while
 * it is on, plus a link to a screen-light activity shown after an ad. The steady light gets a new
 * CameraSupport on each press and releases it when turned off. SOS uses the one from onCreate,
 * which FlashThread opens and stopBlinkingFlash releases. Blinking runs on the main-thread
 * handler: a runnable toggles the flash every flashSleep ms and pauses after each flashCount
 * blinks, until isSOS turns true again.
 */
package com.miravio.flash.notification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.internalmarkiting.ads.InterstitialHelper;

public class TorchActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * A group has 6 blinks at 200 ms per toggle, about 2.4 seconds. After the sixth off step, one
     * tick skips toggling and waits 400 ms, so the light stays dark about 600 ms between groups.
     */
    public static int flashCount = 6;
    public static int flashSleep = 200;
    private boolean isFlashOn;
    private TextView torch;
    private TextView sos;
    boolean stopFlash = false;
    /**
     * Counts the on-to-off steps in the current group. FlashThread resets it, and so does the end
     * of each group.
     */
    int count = 0;
    private Handler handler = new Handler();
    /**
     * Static, so it is shared by all TorchActivity instances. It holds the pending blink runnable
     * so that stopBlinkingFlash can remove it.
     */
    private static Runnable blinkFlashRunnable;
    /**
     * True means SOS is off. Each pending tick checks this flag, and isTorch works the same way
     * for the steady light.
     */
    private boolean isSOS = true;
    CameraSupport cameraSupport, cameraSupportTorch;
    private boolean isTorch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torch);

        Thread.currentThread().interrupt();
        blinkFlashRunnable = new FlashThread();
        // This instance serves only SOS and is reopened by each FlashThread run.
        cameraSupport = CameraSupport.getCamera(this);
        torch = findViewById(R.id.torch);
        sos = findViewById(R.id.sos);
        findViewById(R.id.screen).setOnClickListener(this);
        torch.setOnClickListener(this);
        sos.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.screen:
                InterstitialHelper.showAd(() -> startActivity(new Intent(this, ScreenLightActivity.class)));
                break;

            case R.id.torch:
                // Turning the torch on disables the SOS button, so only one mode drives the flash
                // at a time.
                if (isTorch) {

                    isTorch = false;
                    torch.setBackgroundResource(R.drawable.button_on);
                    torch.setTextColor(Color.RED);
                    sos.setEnabled(false);
                    // A fresh CameraSupport is created on every press, and offFlash releases it
                    // when the torch is turned off.
                    cameraSupportTorch = CameraSupport.getCamera(this);
                    onFlash();

                } else {
                    isTorch = true;
                    torch.setBackgroundResource(R.drawable.bg_button_ad);
                    torch.setTextColor(Color.WHITE);
                    sos.setEnabled(true);
                    offFlash();

                }
                break;
            case R.id.sos:
                if (isSOS) {

                    isSOS = false;
                    sos.setBackgroundResource(R.drawable.button_on);
                    sos.setTextColor(Color.RED);
                    Log.i("TAG", "sos on");
                    torch.setEnabled(false);
                    startBlinkingFlash();
                } else {
                    isSOS = true;
                    sos.setBackgroundResource(R.drawable.bg_button_ad);
                    sos.setTextColor(Color.WHITE);
                    Log.i("TAG", "sos off");
                    torch.setEnabled(true);
                    stopBlinkingFlash();
                }
                break;

        }
    }

    /**
     * cameraSupportTorch is still null if the torch was never turned on, as in onDestroy. The
     * resulting exception is caught and logged, like any other camera failure.
     */
    private void offFlash() {
        try {
            cameraSupportTorch.stopFlash();
            cameraSupportTorch.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onFlash() {
        try {
            cameraSupportTorch.open();
            cameraSupportTorch.startFlash();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        try {
            isFlashOn = false;
            stopBlinkingFlash();
            offFlash();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void startBlinkingFlash() {
        // A new FlashThread each time: it opens the camera that stopBlinkingFlash released.
        blinkFlashRunnable = new FlashThread();
        handler.post(blinkFlashRunnable);
    }

    public void stopBlinkingFlash() {
        // Removes only the runnable stored in blinkFlashRunnable; the delayed runnable below is
        // stored in that field when first posted and each time it fires, so the removal finds it.
        handler.removeCallbacks(blinkFlashRunnable);
        // The flash is off after stopping, so the next group starts with an on step.
        isFlashOn = false;
        try {
            cameraSupport.stopFlash();
            cameraSupport.release();
            Log.i("TAG", "camera release");
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Camera failures are logged, but isFlashOn still flips. count rises only on the on-to-off
     * step, so it counts complete blinks.
     */
    private void flashOnOff() throws Exception {
        if (isFlashOn) {
            try {
                cameraSupport.stopFlash();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            count++;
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

    /**
     * Despite its name, this is a Runnable posted to the main-thread handler, so its camera calls
     * run on the main thread.
     */
    class FlashThread implements Runnable {

        public FlashThread() {
        }

        @Override
        public void run() {
            Log.i("TAG", "flash thread");
            count = 0;

            try {
                // isFlashOn is false here after a stop, so flashOnOff calls startFlash again and
                // marks the flash on, and the first tick then turns it off.
                cameraSupport.open();
                cameraSupport.startFlash();
                flashOnOff();
                // re-posts itself to toggle the flash until SOS is turned off
                blinkFlashRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // With count below flashCount and SOS still on, the runnable re-posts
                        // itself and toggles. For example, count 5 toggles off and becomes 6, and
                        // the next tick takes the pause branch.
                        if (count < flashCount) {
                            if (!isSOS) {
                                handler.postDelayed(this, flashSleep);
                                blinkFlashRunnable = this;
                            } else {
                                stopBlinkingFlash();
                                blinkFlashRunnable = this;
                                handler.removeCallbacks(this);
                            }

                            try {
                                flashOnOff();

                            } catch (Exception e) {
                                handler.removeCallbacks(this);
                            }
                        } else {
                            // The pause branch does not toggle and waits flashSleep + 200, which
                            // is 400 ms with the defaults, before the next group.
                            if (!isSOS) {
                                blinkFlashRunnable = this;
                                handler.postDelayed(this, flashSleep + 200);
                            } else {
                                blinkFlashRunnable = this;
                                stopBlinkingFlash();
                                handler.removeCallbacks(this);
                            }
                            count = 0;

                        }
                    }
                };
                // The first toggle happens flashSleep ms after the flash turns on.
                handler.postDelayed(blinkFlashRunnable, flashSleep);
            } catch (Throwable e) {
                // If opening or lighting the camera fails, a long toast appears and no tick is
                // scheduled.
                try {
                    e.printStackTrace();
                    Toast.makeText(
                            TorchActivity.this,
                            "Flash on Call and SMS did not work because camera is being used by other app.",
                            Toast.LENGTH_LONG).show();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

}
