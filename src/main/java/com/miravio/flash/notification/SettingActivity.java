/*
 * Settings hub whose four buttons open other screens. onReady wires them to onClick, and getResId
 * supplies the layout. General settings and the LED torch show an interstitial ad first and pass
 * the navigation as the callback to run after it. On Marshmallow and later the torch needs the
 * camera permission: without it, a dialog asks for it through TedPermission. onActivityResult
 * opens the torch whenever it finds the permission granted.
 */
package com.miravio.flash.notification;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.util.List;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onReady() {
        findViewById(R.id.general_Setting).setOnClickListener(this);
        findViewById(R.id.advance_setting).setOnClickListener(this);
        findViewById(R.id.other_notification).setOnClickListener(this);
        findViewById(R.id.led).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.general_Setting:
                InterstitialHelper.showAd(() -> startActivity(new Intent(context, MainActivity.class)));
                break;
            case R.id.advance_setting:
                startActivity(new Intent(context, AdvanceSettings.class));
                break;
            case R.id.other_notification:
                startActivity(new Intent(context, ListViewCheckboxesActivity.class));
                break;
            case R.id.led:
                // From API 23 on, the camera permission is checked at runtime. Below that, the
                // install-time grant applies, so the torch opens directly.
                InterstitialHelper.showAd(() -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Without the permission the torch is not opened here, and only the
                        // explaining dialog is shown.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            try {
                                displayalert();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            startActivity(new Intent(context, TorchActivity.class));
                        }

                    } else {
                        startActivity(new Intent(context, TorchActivity.class));
                    }
                }
                );
                break;

        }
    }

    /**
     * Shows a full-screen, untitled dialog on a transparent background using camera_layout.
     * Because it is not cancelable, the ok button is its only way out, and that button requests
     * the permission and then dismisses the dialog. The dialog is shown only while the activity is
     * not finishing, because showing a window for a finishing activity can fail.
     */
    public void displayalert() throws Exception {
        final Dialog dialog = new Dialog(context, R.style.MyAlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.camera_layout);
        Button start = dialog.findViewById(R.id.ok);
        start.setOnClickListener(v -> {
            getRuntimePermission();
            dialog.dismiss();
        });
        dialog.setCancelable(false);


        if (!SettingActivity.this.isFinishing()) {
            dialog.show();

        }
    }


    /**
     * Both listener callbacks are empty, so this only asks for the permission, and the grant alone
     * does not open the torch.
     */
    void getRuntimePermission() {

        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };

        TedPermission.with(context)
                .setPermissions(Manifest.permission.CAMERA)
                .setPermissionListener(permissionlistener)
                .check();
    }


    /**
     * requestCode and resultCode are ignored, and only the current camera permission decides
     * whether TorchActivity opens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(context, TorchActivity.class));
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_setting;
    }
}
