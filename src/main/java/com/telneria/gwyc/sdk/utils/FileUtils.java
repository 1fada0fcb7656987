package com.telneria.gwyc.sdk.utils;

import android.content.Context;

import java.io.File;

/** Files of this app's own storage. */
public class FileUtils {

    /** A file of that name in the app's media folder dir (created if missing). */
    public static File createMediaFile(Context context, String dir, String name) {
        File folder = context.getExternalFilesDir(dir);
        if (folder == null) {
            folder = new File(context.getFilesDir(), dir);
        }
        folder.mkdirs();
        return new File(folder, name);
    }
}
