package com.telneria.xxf.mainFunctionModule.clock.camera;

import android.hardware.Camera;

/** The clock-in screen's one open camera: opened by facing, released when the preview stops. */
@SuppressWarnings("deprecation")
public class CameraUtils {
    private static Camera camera;

    /** The open camera, the back one when none is open yet (null where the device has none). */
    public static Camera getCamera() {
        if (camera == null) {
            openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        return camera;
    }

    /** Opens the first camera with the given facing, closing the one open before. */
    public static Camera openCamera(int facing) {
        releaseCamera();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    camera = Camera.open(i);
                } catch (RuntimeException e) {
                    camera = null;
                }
                break;
            }
        }
        return camera;
    }

    public static void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
