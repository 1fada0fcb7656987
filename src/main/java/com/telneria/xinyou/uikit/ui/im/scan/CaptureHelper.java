package com.telneria.xinyou.uikit.ui.im.scan;

import android.app.Activity;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceView;

/**
 * The camera scanner behind the scan screen. The camera is a device that the JVM host does not
 * have: a plain stand-in that opens no camera and reads nothing, so codes come only from pictures
 * (CodeUtils.parseCode) and are handed on by the screen itself.
 */
public class CaptureHelper {

    private final CameraManager cameraManager = new CameraManager();
    private OnCaptureCallback callback;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** The camera the scanner opened; none here. */
    public static class CameraManager {
        public OpenCamera getOpenCamera() {
            return null;
        }
    }

    /** An opened camera. */
    public static class OpenCamera {
        private final Camera camera;

        public OpenCamera(Camera camera) {
            this.camera = camera;
        }

        public Camera getCamera() {
            return camera;
        }
    }
}
