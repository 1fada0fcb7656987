package com.telneria.lib.common.module_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

/** A file cache in the app's cache folder (ACache/), one file per key. */
public class ACache {

    private final Context context;
    private final File dir;

    private ACache(Context context) {
        this.context = context.getApplicationContext();
        this.dir = new File(context.getCacheDir(), "ACache");
    }

    public static ACache get(Context context) {
        return new ACache(context);
    }

    /** The picture kept under the key, or null when there is none. */
    public Drawable getAsDrawable(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
