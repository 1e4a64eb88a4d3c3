package com.miravio.flash.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * TorchActivity's torch lights the flash and locks SOS out, SOS blinks the flash in groups
 * of 6 until tapped again, and screen light opens ScreenLightActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TorchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);

    private void addCamera(String id, int facing, boolean flash) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(cm).addCamera(id, c);
    }

    private TorchActivity open() {
        return Robolectric.buildActivity(TorchActivity.class, new Intent(app, TorchActivity.class))
                .setup().get();
    }

    @Test
    public void torchLightsFlashAndScreenOpensScreenLight() {
        // CameraOption defaults to the front flash; the front camera here has none, so the back one lights.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, false);
        TorchActivity a = open();
        View torch = a.findViewById(R.id.torch);
        View sos = a.findViewById(R.id.sos);

        torch.performClick();
        assertTrue(shadowOf(cm).getTorchMode("0"));
        assertFalse(sos.isEnabled());
        torch.performClick();
        assertFalse(shadowOf(cm).getTorchMode("0"));
        assertTrue(sos.isEnabled());

        a.findViewById(R.id.screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenLightActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sosBlinksInGroupsOfSixUntilTappedAgain() {
        TorchActivity a = open();
        View torch = a.findViewById(R.id.torch);
        View sos = a.findViewById(R.id.sos);

        // No camera with a flash yet: SOS says the camera is busy and nothing blinks on.
        sos.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("camera is being used"));
        sos.performClick();

        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        List<Boolean> states = new ArrayList<>();
        cm.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                if (states.isEmpty() || states.get(states.size() - 1) != enabled) states.add(enabled);
            }
        }, null);

        sos.performClick();
        assertFalse(torch.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(12, states.size()); // 6 blinks, then dark
        assertFalse(shadowOf(cm).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(12, states.size()); // the pause between groups
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(13, states.size()); // the next group begins
        assertTrue(shadowOf(cm).getTorchMode("0"));

        sos.performClick();
        assertTrue(torch.isEnabled());
        assertFalse(shadowOf(cm).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(14, states.size()); // put out, and it stays out
        assertFalse(shadowOf(cm).getTorchMode("0"));

        // SOS again after a stop: a full group of 6 again.
        sos.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        assertEquals(26, states.size());
        assertFalse(shadowOf(cm).getTorchMode("0"));
        sos.performClick();
    }
}
