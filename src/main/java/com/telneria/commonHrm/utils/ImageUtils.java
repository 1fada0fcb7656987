package com.telneria.commonHrm.utils;

import android.graphics.Bitmap;

import com.telneria.commonHrm.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /** Saves the bitmap as name.png in the app's cache; null when it cannot be written. */
    public static File getFile(Bitmap bitmap, String name) {
        File file = new File(BaseApplication.application.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
