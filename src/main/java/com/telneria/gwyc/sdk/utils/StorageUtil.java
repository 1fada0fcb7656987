/*
 * True only when external storage is mounted writable; a read-only mount gives false.
 */
package com.telneria.gwyc.sdk.utils;

import android.os.Environment;

public class StorageUtil {

    public static boolean isSDCardPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
