/*
 * Two static helpers: one reports whether the app is debuggable, the other reads an InputStream
 * fully into a String.
 */
package com.telneria.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {
    public static boolean syncIsDebug(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit in the application flags. If getApplicationInfo
            // throws, the method returns false.
            debuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
            return debuggable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debuggable;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, and always closes the input in
     * finally. On an IOException it returns whatever was read so far. toString decodes with the
     * platform default charset.
     */
    public static String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte buf[] = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outputStream.toString();
    }
}
