package com.telneria.module_training.maue.ui.h5.jcamera.util;

import java.io.File;

public class FileUtil {

    /** Deletes the file at path; false when there was none to delete. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
