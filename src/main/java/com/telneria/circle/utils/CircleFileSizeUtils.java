package com.telneria.circle.utils;

import com.platform.h5.pulgin.utils.FileSizeUtil;

import java.text.DecimalFormat;

/** Sizes of the files the circle pages send. */
public class CircleFileSizeUtils {

    /** The size of a file or folder in bytes, KB, MB or GB (sizeType 1 to 4). */
    public static double getFileOrFilesSize(String path, int sizeType) {
        return FileSizeUtil.getFileOrFilesSize(path, sizeType);
    }

    /** The size of a file or folder in the largest unit under which it is at least 1, e.g. "1.50MB". */
    public static String getAutoFileOrFilesSize(String path) {
        double bytes = FileSizeUtil.getFileOrFilesSize(path, FileSizeUtil.SIZETYPE_B);
        DecimalFormat df = new DecimalFormat("#.00");
        if (bytes < 1024) {
            return df.format(bytes) + "B";
        } else if (bytes < 1024 * 1024) {
            return df.format(bytes / 1024) + "KB";
        } else if (bytes < 1024 * 1024 * 1024) {
            return df.format(bytes / (1024 * 1024)) + "MB";
        }
        return df.format(bytes / (1024 * 1024 * 1024)) + "GB";
    }
}
