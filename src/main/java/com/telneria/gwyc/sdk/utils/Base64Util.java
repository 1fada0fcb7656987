/*
 * Reads a whole file into memory and returns it as Base64 text.
 */
package com.telneria.gwyc.sdk.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Util {

    /** The file's bytes as Base64 text (no line breaks); null when it cannot be read. */
    public static String fileToBase64(String path) {
        File file = new File(path);
        // Sized to the file's length at call time. A missing file gives length 0, and opening it
        // then throws, so the method returns null.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            // read can return fewer bytes than asked for, so this loops until the buffer is full.
            // If the stream ends early, the remaining bytes stay zero.
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
