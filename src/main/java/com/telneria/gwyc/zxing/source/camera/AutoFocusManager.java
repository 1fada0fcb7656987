/*
 * Starts a focus cycle in the constructor. Each autoFocus callback posts the next run two seconds
 * later on the main-thread handler, and a call that throws is retried after the same delay. stop
 * sets a flag that each step checks, removes any pending run and cancels a focus in progress.
 */
package com.telneria.gwyc.zxing.source.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/** Keeps an open camera focusing: a focus run every two seconds until stopped. */
@SuppressWarnings("deprecation")
public class AutoFocusManager implements Camera.AutoFocusCallback {

    private static final long INTERVAL_MS = 2000L;

    private final Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopped;
    /**
     * A single runnable instance, so removeCallbacks in stop matches the run that was posted.
     */
    private final Runnable focus = this::focus;

    public AutoFocusManager(Context context, Camera camera) {
        this.camera = camera;
        focus();
    }

    private void focus() {
        if (stopped) {
            return;
        }
        try {
            camera.autoFocus(this);
        } catch (RuntimeException e) {
            // When autoFocus throws, no callback will come, so the next attempt is scheduled here
            // to keep the cycle going.
            handler.postDelayed(focus, INTERVAL_MS);
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // A callback arriving after stop schedules nothing more.
        if (!stopped) {
            handler.postDelayed(focus, INTERVAL_MS);
        }
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacks(focus);
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            // the camera is already released
        }
    }
}
