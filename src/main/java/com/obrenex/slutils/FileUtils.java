/*
 * File helpers used from code that may hold no Context. Folder getters build a named subfolder
 * under the app's files or cache directory, preferring external storage and falling back to
 * internal, and create it on demand. The remaining methods share copy and readAll: they delete or
 * size folder trees, save a stream to a file, read text from files or assets, and unzip archives
 * or asset zips into a folder.
 */
package com.obrenex.slutils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** App folders, and files saved, read and unzipped in them. */
public class FileUtils {

    public static File getFilesDir(String name) {
        return getFilesDir(AppGlobals.getApplication(), name, true);
    }

    /** A folder under the app's files dir (external one when asked and mounted), made if missing. */
    public static File getFilesDir(Context context, String name, boolean preferExternal) {
        // getExternalFilesDir returns null when external storage is not available, and the null
        // base then selects the internal files dir.
        File base = preferExternal ? context.getExternalFilesDir(null) : null;
        return mkdirs(new File(base != null ? base : context.getFilesDir(), name));
    }

    public static File getCacheDir(String name) {
        return getCacheDir(name, true);
    }

    public static File getCacheDir(String name, boolean preferExternal) {
        Context context = AppGlobals.getApplication();
        File base = preferExternal ? context.getExternalCacheDir() : null;
        return mkdirs(new File(base != null ? base : context.getCacheDir(), name));
    }

    private static File mkdirs(File dir) {
        // An existing folder is returned untouched. The result of mkdirs is not checked.
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Deletes a file or a folder with all it holds. */
    public static void deleteDir(File dir) {
        // A missing file or null argument is a no-op.
        if (dir == null || !dir.exists()) return;
        // Children are removed first because File.delete fails on a folder that still holds
        // entries; listFiles gives null for a plain file, which ends the recursion.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) deleteDir(child);
        }
        dir.delete();
    }

    public static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        // A plain file contributes its own length, so a single file passed in is measured too.
        if (dir.isFile()) return dir.length();
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    /** Writes the stream to the file, replacing it, and closes the stream. */
    public static void saveFile(File file, InputStream in) throws IOException {
        // Creates the parent folders so FileOutputStream can open a path in a folder not yet made.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // The caller's stream is taken into try-with-resources, so it is closed here even when the
        // copy fails. FileOutputStream truncates any earlier content.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            copy(input, out);
        }
    }

    /**
     * Copies in 8 KB chunks until end of stream and closes neither stream. The zip code relies on
     * this, because closing the ZipInputStream would end the whole archive, not one entry.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
    }

    public static String readText(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            // A missing or unreadable file gives "", the same as an empty file.
            return "";
        }
    }

    /**
     * The defValue is returned when the asset can't be opened or read.
     */
    public static String readAssertText(Context context, String path, String defValue) {
        try (InputStream in = context.getAssets().open(path)) {
            return readAll(in);
        } catch (IOException e) {
            return defValue;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        // Lines are rejoined with '\n' only between them, so "a\r\nb\n" becomes "a\nb": line
        // endings are normalised and a final newline is dropped.
        while ((line = reader.readLine()) != null) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(line);
        }
        return sb.toString();
    }

    /** Whether the assets folder (null: the root) holds the file. */
    public static boolean checkInAssert(Context context, String directory, String fileName) {
        try {
            // A null directory lists the assets root, given to AssetManager as "".
            String[] names = context.getAssets().list(directory == null ? "" : directory);
            return names != null && Arrays.asList(names).contains(fileName);
        } catch (IOException e) {
            return false;
        }
    }

    /** Whether dir/name exists; with needFiles, only when it holds something. */
    public static boolean checkInSdCard(File dir, String name, boolean needFiles) {
        File target = new File(dir, name);
        if (!target.exists()) return false;
        if (!needFiles) return true;
        // list returns null for a plain file, so with needFiles a file rather than a folder gives
        // false.
        String[] children = target.list();
        return children != null && children.length > 0;
    }

    /** Unzips a.zip into the folder a beside it; deleteZip removes the zip after success. */
    public static boolean unZip(File zipFile, boolean deleteZip) {
        String name = zipFile.getName();
        // For example, "res.zip" unpacks into the folder "res" next to it, while "data.bin"
        // unpacks into "data.bin_unzip".
        File target = new File(zipFile.getParentFile(),
                name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name + "_unzip");
        try (InputStream in = new FileInputStream(zipFile)) {
            unZip(in, target);
        } catch (IOException e) {
            // On failure the zip stays, and entries already written before the error remain in the
            // target folder.
            return false;
        }
        // The zip is deleted only after every entry was extracted; the result of delete is not
        // checked.
        if (deleteZip) zipFile.delete();
        return true;
    }

    /**
     * Unlike unZip(File, boolean), read and write errors reach the caller as IOException.
     */
    public static void unZipAssertFile(Context context, File targetDirectory, String assetPath) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            unZip(in, targetDirectory);
        }
    }

    private static void unZip(InputStream in, File target) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            // Canonical paths resolve ".." and links, so each entry is checked by where it would
            // really land.
            String base = target.getCanonicalPath();
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                String path = out.getCanonicalPath();
                // For example, an entry named "../x" resolves outside base, and the whole
                // extraction stops with an IOException. Entries processed before it stay written.
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Parent folders are made here because an archive may list a file without a
                    // separate entry for its folder.
                    if (out.getParentFile() != null) out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // ZipInputStream reads return -1 at the end of the current entry, so copy
                        // writes just this entry.
                        copy(zip, os);
                    }
                }
            }
        }
    }
}
