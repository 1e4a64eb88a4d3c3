package com.miravio.flash.notification;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Quit screen that Main2Activity opens for result (CODE_EXIT) on back: quit answers RESULT_OK so
 * the home screen closes too; cancel, or back here, leaves with the default canceled result and
 * the home screen stays.
 */
public class Quitactivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quitactivity);
        // Both buttons share this listener, and onClick tells them apart by id.
        findViewById(R.id.quit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quit:
                // The result must be set before finish, or the caller gets the canceled result.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }
}
