package com.telneria.module_training.util.cusview.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the device's camera app into a file of the screen's cache, and hands the
 * file to the listener when the camera comes back (the screen passes its onActivityResult on).
 * The photo being taken survives the screen being recreated (onSave/onRestoreInstanceState).
 */
public class UploadPhotoHelper {
    public static final int REQUEST_TAKE_PHOTO = 0x7101;
    private static final String KEY_PHOTO = "UploadPhotoHelper.photo";

    public interface GetUploadFileSuccessListener {
        void getUploadFileSuccess(File file, int type);
    }

    private final Activity activity;
    private boolean cutEnable;
    private final String dir;
    private final int type;
    private File photo;
    private GetUploadFileSuccessListener listener;

    /**
     * @param cutEnable whether the photo is to be cropped
     * @param dir       folder under the cache for the photos ("" for the cache itself)
     * @param type      handed back with each file
     */
    public UploadPhotoHelper(Activity activity, boolean cutEnable, String dir, int type) {
        this.activity = activity;
        this.cutEnable = cutEnable;
        this.dir = dir;
        this.type = type;
    }

    public boolean isCutEnable() {
        return cutEnable;
    }

    public void setCutEnable(boolean cutEnable) {
        this.cutEnable = cutEnable;
    }

    public void setGetUploadFileSuccessListener(GetUploadFileSuccessListener listener) {
        this.listener = listener;
    }

    /** Opens the camera app; false when the device has none. */
    public boolean getPhotoByTakePhotos() {
        File cache = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File folder = dir == null || dir.isEmpty() ? cache : new File(cache, dir);
        folder.mkdirs();
        photo = new File(folder, "photo_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_TAKE_PHOTO || resultCode != Activity.RESULT_OK || listener == null) {
            return;
        }
        listener.getUploadFileSuccess(photo, type);
    }

    public void onSaveInstanceState(Bundle outState) {
        if (photo != null) {
            outState.putString(KEY_PHOTO, photo.getAbsolutePath());
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        String path = savedInstanceState.getString(KEY_PHOTO);
        if (path != null) {
            photo = new File(path);
        }
    }
}
