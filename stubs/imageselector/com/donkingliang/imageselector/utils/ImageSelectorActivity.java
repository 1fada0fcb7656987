// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector, not served): the screen between the
// caller and the system picker or camera; copies what was picked to cache files and returns their paths.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The library shows its own grid of the device's images and its own camera screen; this stub
 * instead hands the choice to the system picker or to a camera app through their intents, and
 * returns paths of files it wrote or copied.
 */
public class ImageSelectorActivity extends Activity {
    private static final int PICK = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent request;
        try {
            if (getIntent().getBooleanExtra(ImageSelector.EXTRA_ONLY_TAKE_PHOTO, false)) {
                // The camera app writes to a content address of the app's file provider (its external cache).
                photo = new File(getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                request = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photo));
            } else {
                request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(ImageSelector.EXTRA_SINGLE, false));
            }
            startActivityForResult(request, PICK);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (photo != null && photo.exists()) {
                paths.add(photo.getAbsolutePath());
            } else if (data != null) { // a picker, or a camera app that answers with its picture's address
                int max = getIntent().getIntExtra(ImageSelector.EXTRA_MAX, 0);
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && (max <= 0 || paths.size() < max); i++) copy(clip.getItemAt(i).getUri(), paths);
                } else if (data.getData() != null) {
                    copy(data.getData(), paths);
                }
            }
        }
        if (paths.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        finish();
    }

    private void copy(Uri uri, ArrayList<String> paths) {
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        File out = new File(getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            paths.add(out.getAbsolutePath());
        } catch (Exception ignored) {
        }
    }
}
