package com.miravio.flash.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings hub SettingActivity. Its four entries open their screens (general after
 * the interstitial, which closes at once offline); LED without CAMERA shows the camera dialog,
 * whose button asks for CAMERA through TedPermission.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String openedBy(SettingActivity hub, int id) {
        hub.findViewById(id).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), openedBy(hub, R.id.general_Setting));
        assertEquals(AdvanceSettings.class.getName(), openedBy(hub, R.id.advance_setting));
        assertEquals(ListViewCheckboxesActivity.class.getName(), openedBy(hub, R.id.other_notification));
        assertEquals(TorchActivity.class.getName(), openedBy(hub, R.id.led));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ledWithoutCameraShowsTheCameraDialogFirst() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNull(openedBy(hub, R.id.led));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        Button ok = dialog.findViewById(R.id.ok);
        assertEquals(app.getString(R.string.camera_permission_button), ok.getText().toString());

        ok.performClick();
        assertFalse(dialog.isShowing());
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, ask.getStringArrayExtra("permissions"));
    }
}
