package com.platform.h5.pulgin.cameralibrary.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.platform.h5.pulgin.cameralibrary.CameraActivity;
import com.platform.h5.pulgin.cameralibrary.config.MediaPickerConfig;
import com.platform.h5.pulgin.utils.permissions.ZtRxPermissions;

/**
 * Starts the capture screen for a result (request code {@link #REQUEST_CAMERA}; the captured
 * files' paths come back as the "CAMERA_PATH" string list), once the camera and microphone are
 * allowed.
 */
public class CameraUtils {

    public static final int REQUEST_CAMERA = 101;

    public interface CameraPermissionsCallback {
        void refuse();

        void grant();
    }

    /** mediaMode: 1 photo, 2 video, else either. */
    public static void startCamera(Activity activity, int mediaMode) {
        MediaPickerConfig config = new MediaPickerConfig();
        config.setMediaMode(mediaMode);
        startCamera(activity, config, null);
    }

    public static void startCamera(Activity activity, MediaPickerConfig config, CameraPermissionsCallback callback) {
        new ZtRxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (!granted) {
                        if (callback != null) callback.refuse();
                        return;
                    }
                    if (callback != null) callback.grant();
                    activity.startActivityForResult(new Intent(activity, CameraActivity.class)
                            .putExtra(CameraActivity.EXTRA_CONFIG, config), REQUEST_CAMERA);
                });
    }
}
