package com.telneria.xinyou.uikit.ui.im.scan.camera;

import android.hardware.Camera;

import java.util.List;

/** Camera settings of the scanner. */
public final class CameraConfigurationUtils {

    private CameraConfigurationUtils() {
    }

    /** Torch on or off, where the camera offers the flash mode. */
    public static void setTorch(Camera.Parameters parameters, boolean on) {
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
        }
    }
}
