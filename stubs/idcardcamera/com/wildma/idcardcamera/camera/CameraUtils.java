// Stand-in for IDCardCamera (com.github.wildma:IDCardCamera, not served; a camera): the shared camera, opened on first use (null where the device has none).
package com.wildma.idcardcamera.camera;

import android.hardware.Camera;

public class CameraUtils {
    private static Camera camera;

    @SuppressWarnings("deprecation")
    public static Camera getCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        return camera;
    }
}
