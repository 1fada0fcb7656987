/*
 * Closes a cursor, skipping null and already closed ones.
 */
package com.telneria.gwyc.sdk.utils;

import android.database.Cursor;

public class SqlUtils {

    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
