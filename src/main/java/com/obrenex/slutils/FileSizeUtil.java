/*
 * Measures a file, or a folder summed over everything inside it, then scales the byte count into
 * the requested unit. A SIZETYPE value it doesn't know gives plain bytes.
 */
package com.obrenex.slutils;

import java.io.File;

/** The size of a file or a folder, in bytes, KB, MB or GB. */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        // Folders are measured through FileUtils.getFolderSize. A missing plain file has length 0.
        long size = file.isDirectory() ? FileUtils.getFolderSize(file) : file.length();
        switch (sizeType) {
            case SIZETYPE_KB:
                // Each unit is 1024 of the one below. For example, 1536 bytes with SIZETYPE_KB
                // gives 1.5.
                return size / 1024d;
            case SIZETYPE_MB:
                return size / 1048576d;
            case SIZETYPE_GB:
                return size / 1073741824d;
            default:
                return size;
        }
    }
}
