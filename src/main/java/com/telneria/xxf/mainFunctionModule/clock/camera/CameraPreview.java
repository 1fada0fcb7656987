/*
 * Connects the one camera held statically by CameraUtils to this view's surface, driven by the
 * onStart and onStop calls and by the surface callbacks that addCallback registers. startPreview
 * does nothing until surfaceCreated marks the surface ready, so a camera opened in onStart may
 * wait; surfaceCreated then reopens it, since openCamera first closes any open camera, and starts
 * the preview. onStop, surfaceDestroyed and any failure while starting each release the camera.
 */
package com.telneria.xxf.mainFunctionModule.clock.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The clock-in photo preview: shows the camera on its surface, focuses on a tap, and flips between
 * the back and front cameras. cameraPosition is the facing shown, displayOrientation the rotation
 * the preview is shown at.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private int cameraPosition = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int displayOrientation = 90;
    /**
     * True only between surfaceCreated and surfaceDestroyed, so setPreviewDisplay is never handed
     * a surface that does not exist.
     */
    private boolean surfaceReady;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCameraPosition() {
        return cameraPosition;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public void addCallback() {
        getHolder().addCallback(this);
    }

    public void startPreview() {
        // getCamera opens the back camera when none is open, so callers that need a given facing
        // open it first, as onStart, flipPhoto and surfaceCreated do.
        Camera camera = CameraUtils.getCamera();
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.setDisplayOrientation(displayOrientation);
            camera.startPreview();
        } catch (Exception e) {
            // Releasing on failure leaves no half-configured camera; the next getCamera call opens
            // the back camera afresh.
            CameraUtils.releaseCamera();
        }
    }

    public void focus() {
        Camera camera = CameraUtils.getCamera();
        if (camera == null) {
            return;
        }
        try {
            // Starts one focus pass with no callback, so nothing reports when it ends.
            camera.autoFocus(null);
        } catch (RuntimeException ignored) {
            // Some cameras have no auto focus.
        }
    }

    /** Switches between the back and the front camera. */
    public void flipPhoto() {
        cameraPosition = cameraPosition == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        CameraUtils.openCamera(cameraPosition);
        startPreview();
    }

    public void onStart() {
        addCallback();
        CameraUtils.openCamera(cameraPosition);
        startPreview();
    }

    public void onStop() {
        CameraUtils.releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        CameraUtils.openCamera(cameraPosition);
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        CameraUtils.releaseCamera();
    }
}
