package com.telneria.xfh.sdk.utils;

import android.content.Context;

import java.io.File;

/** Where the card scanner saves its pictures: a folder of the app's cache (cut pictures apart when cut). */
public class DefaultPicSavePath {
    private final File dir;

    public DefaultPicSavePath(Context context, boolean cut) {
        dir = new File(context.getCacheDir(), cut ? "card_cut" : "card");
        dir.mkdirs();
    }

    public String getPath() {
        return dir.getPath();
    }
}
