package com.telneria.commonHrm.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /** Deletes the file at the path; false when there is none. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
