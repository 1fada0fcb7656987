package com.platform.h5.pulgin.ui.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.wildma.idcardcamera.camera.CameraUtils;

import java.io.IOException;

/**
 * Live preview of the shared camera (CameraUtils.getCamera()) for photographing invoices: tap to
 * focus, torch on or off, and preview started and stopped with the screen. Shows nothing where
 * the device has no camera.
 */
public class InvoiceCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public InvoiceCameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public InvoiceCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera camera = CameraUtils.getCamera();
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        onStop();
    }

    public void focus() {
        Camera camera = CameraUtils.getCamera();
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    /** Turns the torch on when it was off and off when it was on; true when it is now on. */
    public boolean switchFlashLight() {
        Camera camera = CameraUtils.getCamera();
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        return on;
    }

    public void onStart() {
        Camera camera = CameraUtils.getCamera();
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void onStop() {
        Camera camera = CameraUtils.getCamera();
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
