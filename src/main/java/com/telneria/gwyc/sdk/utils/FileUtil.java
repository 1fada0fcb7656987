package com.telneria.gwyc.sdk.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /** The extension of a file name or URL (without query), e.g. "pdf"; "" when it has none. */
    public static String getFileType(String fileUrl) {
        if (fileUrl == null) {
            return "";
        }
        String path = fileUrl;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /** Writes the bitmap as JPEG to the path; false when it cannot be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
