/*
 * Measures and empties the app's internal and external cache directories: size and delete walk
 * each tree recursively, getTotalCacheSize sums both trees and formats the total, and
 * clearAllCache deletes their contents.
 */
package com.telneria.xxf.utils;

import com.draredex.baselibrary.UIUtils;

import java.io.File;
import java.util.Locale;

/** The size of the app's cache directories, and clearing them. */
public class CRMCacheDataManager {

    private static File[] dirs() {
        // getExternalCacheDir can return null when external storage is unavailable; size and
        // delete both skip a null entry.
        return new File[]{UIUtils.getContext().getCacheDir(), UIUtils.getContext().getExternalCacheDir()};
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable directory, which then counts as empty.
        if (children != null) for (File child : children) total += size(child);
        return total;
    }

    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child, true);
        // The roots are passed with self false, so the cache directories themselves stay and only
        // their contents are removed.
        if (self) file.delete();
    }

    /** E.g. "0K", "12.5KB", "3.20MB". */
    public static String getTotalCacheSize() {
        long bytes = 0;
        for (File dir : dirs()) bytes += size(dir);
        double kb = bytes / 1024.0;
        if (kb < 1) return "0K";
        // Locale.ROOT keeps '.' as the decimal point whatever the device language; 2048 bytes
        // gives "2.0KB".
        if (kb < 1024) return String.format(Locale.ROOT, "%.1fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.ROOT, "%.2fMB", mb);
        return String.format(Locale.ROOT, "%.2fGB", mb / 1024);
    }

    public static void clearAllCache() {
        for (File dir : dirs()) delete(dir, false);
    }
}
