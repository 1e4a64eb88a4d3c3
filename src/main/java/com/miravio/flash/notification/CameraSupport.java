package com.miravio.flash.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Switches the camera flash LED on and off through the camera2 torch mode
 * (CameraManager.setTorchMode; the manifest's minSdk is 23, so no legacy Camera path is needed).
 * Each getCamera call gives a separate handle: open() picks the camera, startFlash()/stopFlash()
 * switch its torch, release() switches it off and forgets the camera, and a later open() may pick
 * again; startFlash() on a handle that is not open throws, so a blink loop that outlives
 * release() cannot light the flash again. Failures surface as exceptions; every caller catches
 * Throwable.
 */
public class CameraSupport {

    private final Context context;
    /**
     * Id of the camera chosen by open(); null before open() and after release().
     */
    private String cameraId;
    private boolean torchOn = false;

    private CameraSupport(Context context) {
        // The handle can outlive the screen that asked for it, so it keeps the application context.
        Context app = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        this.context = app != null ? app : context;
    }

    /**
     * Returns a new handle; it touches no camera until open() is called, so it never throws.
     */
    public static CameraSupport getCamera(Context context) {
        return new CameraSupport(context);
    }

    /**
     * Picks the camera by "CameraOption" in the "Settings" preferences (default 1): 1 uses the
     * front camera's flash when it has one, else the back camera's; 0 uses the back camera's.
     * Calling it again while open keeps the camera already chosen.
     */
    public synchronized void open() throws CameraAccessException {
        // Keeps the first choice even if CameraOption changed since then. release() must run
        // before a new pick can happen.
        if (cameraId != null) {
            return;
        }
        SharedPreferences mpref = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Any stored value other than 1 means the back camera, so 0 and 2 both do.
        boolean useFront = mpref.getInt(AdvanceSettings.CAMERA_OPTION, 1) == 1;
        CameraManager manager = getCameraManager();
        String frontId = null, backId = null, otherId = null;
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            // Cameras without a flash unit are skipped. A missing FLASH_INFO_AVAILABLE counts as
            // no flash.
            if (!Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                continue;
            }
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                // The first match wins: with two front flash cameras, the one listed first is
                // used.
                if (frontId == null) frontId = id;
            } else if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                if (backId == null) backId = id;
            } else if (otherId == null) {
                // A flash camera that does not face front (external, or facing unknown) stands in
                // for the back one when no back camera has a flash.
                otherId = id;
            }
        }
        // Back, else other; front overrides only when preferred. With option 0, a device whose
        // only flash faces front gets null here and open throws.
        String chosen = backId != null ? backId : otherId;
        if (useFront && frontId != null) {
            chosen = frontId;
        }
        if (chosen == null) {
            throw new IllegalStateException("No camera with a flash to use");
        }
        cameraId = chosen;
        // A fresh pick starts with the torch recorded as off.
        torchOn = false;
    }

    /**
     * Switches the torch of the opened camera on; throws when open() has not picked a camera.
     */
    public synchronized void startFlash() throws CameraAccessException {
        // torchOn is set only after setTorchMode returns. If the call throws, torchOn stays false
        // and release() does not switch anything off.
        getCameraManager().setTorchMode(openedId(), true);
        torchOn = true;
    }

    /**
     * Switches the torch of the opened camera off. A handle that is not open has nothing lit
     * (release() already switched its torch off), so then this does nothing.
     */
    public synchronized void stopFlash() throws CameraAccessException {
        if (cameraId == null) {
            return;
        }
        getCameraManager().setTorchMode(cameraId, false);
        torchOn = false;
    }

    /**
     * Switches the torch off if this handle left it on, and forgets the camera, so startFlash()
     * throws until the next open(). Releasing a handle that is not open does nothing.
     */
    public synchronized void release() throws CameraAccessException {
        // The state is cleared before the camera call, so the handle ends released even when
        // setTorchMode throws. The method is synchronized, so a blink thread cannot interleave
        // with it.
        String id = cameraId;
        boolean wasOn = torchOn;
        cameraId = null;
        torchOn = false;
        // After stopFlash, torchOn is false and no camera call is made.
        if (id != null && wasOn) {
            getCameraManager().setTorchMode(id, false);
        }
    }

    /**
     * Whether any camera of the device has a flash unit; false when there is no camera service.
     */
    public boolean hasFlash() throws CameraAccessException {
        // Unlike getCameraManager, a missing camera service gives false here instead of throwing.
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return false;
        }
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            if (Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                return true;
            }
        }
        return false;
    }

    private String openedId() {
        if (cameraId == null) {
            throw new IllegalStateException("Camera is not open");
        }
        return cameraId;
    }

    private CameraManager getCameraManager() {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            throw new IllegalStateException("No camera service");
        }
        return manager;
    }
}
