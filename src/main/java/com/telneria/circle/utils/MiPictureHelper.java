/*
 * Turns content URIs into file paths by querying the MediaStore DATA column. getAbPath falls back
 * to the input string when nothing is found. getDataColumn accepts a caller's selection and
 * returns null when no row matches. Both methods close their cursor in a finally block.
 */
package com.telneria.circle.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class MiPictureHelper {

    /**
     * Resolves a content URI string to a file path through the MediaStore DATA column.
     * getColumnIndexOrThrow throws if the provider has no such column. Without a cursor, a row or
     * a DATA value, uri itself comes back.
     */
    public static String getAbPath(Context context, String uri) {
        Uri ui = Uri.parse(uri);
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = context.getContentResolver().query(ui, proj, null, null, null);
        if (actualimagecursor == null) {
            return uri;
        }

        try {
            int actual_image_column_index = actualimagecursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!actualimagecursor.moveToFirst() || actualimagecursor.isNull(actual_image_column_index)) {
                return uri;
            }
            String img_path = actualimagecursor
                    .getString(actual_image_column_index);
            // Wrapping the path in a file Uri and taking getPath gives back a plain path
            // unchanged, e.g. "/sdcard/a.jpg" stays "/sdcard/a.jpg".
            Uri fileUri = Uri.fromFile(new File(img_path));
            return fileUri.getPath();
        } finally {
            // Runs on every exit after a successful query, including the early return and any
            // exception from getColumnIndexOrThrow.
            actualimagecursor.close();
        }
    }


    public static String getDataColumn(Context context, Uri uri, String selection,
                                        String[] selectionArgs) {

        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {
                column
        };

        try {
            // selection and selectionArgs go straight into the query, so "_id=?" with {"5"} reads
            // only that row.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // Only the first row is read, and a null cursor or zero rows fall through to return
            // null; getColumnIndexOrThrow throws IllegalArgumentException if DATA is absent.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

}
