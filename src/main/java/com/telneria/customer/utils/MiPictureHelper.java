package com.telneria.customer.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 通过内容 Uri 查询图片文件路径
 */

public class MiPictureHelper {


    /**
     * Parses path as a content Uri and returns the DATA column of the first row, passed through
     * File and Uri.fromFile so a plain file path comes back. Without a cursor, a row or a DATA
     * value, path itself comes back.
     */
    public static String getAbPath(Context context, String path) {
        Uri uri = Uri.parse(path);
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (actualimagecursor == null) {
            return path;
        }
        try {
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!actualimagecursor.moveToFirst() || actualimagecursor.isNull(actual_image_column_index)) {
                return path;
            }
            String img_path = actualimagecursor.getString(actual_image_column_index);
            File file = new File(img_path);
            Uri file_uri = Uri.fromFile(file);
            return file_uri.getPath();
        } finally {
            actualimagecursor.close();
        }
    }


    /**
     * Returns the DATA column of the first matching row, or null when there is no cursor or no
     * row; the cursor is closed either way.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection,
                    selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


}
