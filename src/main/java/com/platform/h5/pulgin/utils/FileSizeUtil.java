package com.platform.h5.pulgin.utils;

import java.io.File;

/** Size of a file or folder in a chosen unit. */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /** The size of a file, or of everything in a folder, in bytes, KB, MB or GB (sizeType 1 to 4). */
    public static double getFileOrFilesSize(String path, int sizeType) {
        double bytes = size(new File(path));
        switch (sizeType) {
            case SIZETYPE_KB:
                return bytes / 1024;
            case SIZETYPE_MB:
                return bytes / (1024 * 1024);
            case SIZETYPE_GB:
                return bytes / (1024 * 1024 * 1024);
            default:
                return bytes;
        }
    }

    private static long size(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
