package com.miravio.flash.notification;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen light opened from TorchActivity: a light screen at full window brightness while it
 * shows. The brightness belongs to this window only, so leaving the screen gives the user's
 * brightness back.
 */
public class ScreenLightActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_light);
        // Edits to the returned params take effect only through setAttributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 1f is the top of the 0..1 scale. A negative value would mean the user's own brightness
        // setting.
        params.screenBrightness = 1f;
        getWindow().setAttributes(params);
        // The light stays on as long as the screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
