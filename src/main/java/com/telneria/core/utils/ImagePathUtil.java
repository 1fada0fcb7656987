/*
 * Helpers for image paths: keeping only strings that start with "http", resolving a content Uri to
 * a file path through the MediaStore DATA column, and computing a display height from an aspect
 * ratio.
 */
package com.telneria.core.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class ImagePathUtil {

    public static final String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA};

    /**
     * Anything not starting with "http" becomes "", including relative paths; "https" passes
     * because it starts with "http".
     */
    public static String getWholeImagePath(String path) {
        if (path == null || !path.startsWith("http"))
            return "";

        return path;
    }

    /**
     * 获取绝对地址的方法
     *
     * @return 绝对地址 path
     */
    public static String getAbsoluteImagePath(Context context, Uri uri) {
        CursorLoader loader = new CursorLoader(context, uri, IMAGE_PROJECTION,
                null, null, null);
        @SuppressWarnings("deprecation")
        Cursor cursor = loader.loadInBackground();

        // A null cursor, an empty cursor (moveToFirst fails, so getString throws) or a missing
        // column all end up in the catch, and the method then falls back to uri.getPath().
        try {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(index);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * 根据显示框的宽度及相应的ratio(宽高比)计算出需要显示的高度
     */
    public static int getRatioHeight(double w, double h, int outW) {
        // Example: w=1080, h=720 gives a ratio of 1.5, so outW=300 yields 200. Fractions are
        // truncated by the int cast.
        return (int) (outW / (w / h));
    }

}
