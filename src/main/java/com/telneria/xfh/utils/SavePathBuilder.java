package com.telneria.xfh.utils;

import com.telneria.xfh.ui.main.XfhSdkManager;

import java.io.File;

/** A folder of the app's files for saved pictures: the kind (e.g. "pictures") and an optional sub-folder. */
public class SavePathBuilder {
    private final File dir;

    public SavePathBuilder(String kind, String child) {
        File base = new File(XfhSdkManager.getInstance().getApplication().getFilesDir(), kind);
        dir = child == null ? base : new File(base, child);
        dir.mkdirs();
    }

    /** The folder's path, ending with the separator. */
    public String getSavePath() {
        return dir.getPath() + File.separator;
    }
}
