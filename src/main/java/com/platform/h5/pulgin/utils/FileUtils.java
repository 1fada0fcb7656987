package com.platform.h5.pulgin.utils;

import android.content.Context;
import android.text.TextUtils;

import com.platform.h5.pulgin.open.H5PluginManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File names and folders of the H5 plug-in's downloads and captures. */
public class FileUtils {

    /**
     * The local name of a download: the given name when it has an extension, else the given name
     * with the URL's extension, else (no name given) the last segment of the URL's path.
     */
    public static String getFileName(String fileName, String url) {
        String fromUrl = url == null ? "" : url;
        int query = fromUrl.indexOf('?');
        if (query >= 0) {
            fromUrl = fromUrl.substring(0, query);
        }
        fromUrl = fromUrl.substring(fromUrl.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName)) {
            return fromUrl;
        }
        if (!getFileType(fileName).isEmpty()) {
            return fileName;
        }
        String type = getFileType(fromUrl);
        return type.isEmpty() ? fileName : fileName + "." + type;
    }

    /** The extension of a path's last segment, lower case and without the dot; "" when it has none. */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /**
     * The app's folder for captured photos and recordings, made when missing. Taken from the
     * application the plug-in was set up with when there is one, so that a screen may ask for it
     * before it is attached.
     */
    public static File getAppRecordDir(Context context) {
        Context app = H5PluginManager.getApplication() != null ? H5PluginManager.getApplication() : context;
        File root = app.getExternalFilesDir(null);
        File dir = new File(root != null ? root : app.getFilesDir(), "record");
        dir.mkdirs();
        return dir;
    }

    /** A file's bytes, or null when it can't be read. */
    public static byte[] Path2Bytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
