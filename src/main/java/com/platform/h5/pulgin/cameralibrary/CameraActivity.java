/*
 * Hands the capture to the device's camera app and returns the result as a local file. onCreate
 * picks a photo intent, a video intent or a chooser from the config's mode and starts it for a
 * result. onActivityResult passes the returned data to save, which writes it into the cache
 * directory. It then returns the path as a one-element list, or cancels, and finishes in both
 * cases.
 */
package com.platform.h5.pulgin.cameralibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.platform.h5.pulgin.cameralibrary.config.MediaPickerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The capture screen: the device's camera app takes the photo or video (a video no longer than
 * the configured length); the file is kept in the app's cache and its path handed back in
 * "CAMERA_PATH". Cancelled when nothing was captured.
 */
public class CameraActivity extends AppCompatActivity {

    public static final String EXTRA_CONFIG = "media_picker_config";
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation such as a rotation, the capture request is already out, so starting
        // it again would open the camera twice; its result still reaches onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        MediaPickerConfig config = (MediaPickerConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // A missing config falls back to the defaults: either photo or video, with a 10000 ms
        // limit.
        if (config == null) {
            config = new MediaPickerConfig();
        }
        Intent photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, Math.max(1, config.getMaxVideoLength() / 1000));
        Intent capture;
        if (config.getMediaMode() == MediaPickerConfig.MEDIA_MODE_PHOTO) {
            capture = photo;
        } else if (config.getMediaMode() == MediaPickerConfig.MEDIA_MODE_VIDEO) {
            capture = video;
        } else {
            // Any mode other than photo or video shows a chooser listing the photo targets, with
            // the video intent added as an extra choice.
            capture = Intent.createChooser(photo, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{video});
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result, or a save that returns null, all end as RESULT_CANCELED.
        String path = resultCode == RESULT_OK && data != null ? save(data) : null;
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("CAMERA_PATH", paths));
        }
        finish();
    }

    /** A photo comes back as a bitmap in "data", a video as a content address. */
    private String save(Intent data) {
        long now = System.currentTimeMillis();
        // Without EXTRA_OUTPUT, the photo app returns only a small bitmap under "data"; when it is
        // absent, the result is treated as a video address.
        Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        try {
            if (bitmap != null) {
                File file = new File(getCacheDir(), "capture_" + now + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    // Written as JPEG at quality 90 under a name built from the current time in
                    // milliseconds.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return file.getAbsolutePath();
            }
            Uri uri = data.getData();
            if (uri == null) {
                return null;
            }
            File file = new File(getCacheDir(), "capture_" + now + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                // Copies 8 KB at a time until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
