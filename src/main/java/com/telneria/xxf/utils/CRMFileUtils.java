package com.telneria.xxf.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.draredex.baselibrary.framework.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/** Attachments and pictures of the CRM on the device. */
public class CRMFileUtils {

    /** The directory photos (e.g. clock-in pictures) are written to before upload. */
    public static String getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * A local path for a picked file: the file itself for file:// URIs, else a copy in the cache
     * under its display name. Null when it cannot be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String name = displayName(context, uri);
        if (name == null) return null;
        File dir = new File(context.getCacheDir(), "enclosure");
        dir.mkdirs();
        File copy = new File(dir, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        return uri.getLastPathSegment();
    }

    /** The size in bytes of the file behind the URI, 0 when unknown. */
    public static long length(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return new File(uri.getPath()).length();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getLong(0);
        } catch (Exception ignored) {
        }
        return 0;
    }

    /** Opens a downloaded attachment with an app that shows its type; the URL when it is not on the device. */
    public static void openEnclosureFile(Activity activity, String filePath, String fileType, String fileUrl) {
        if (activity == null) return;
        String type = fileType == null ? "" : fileType.toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (filePath != null && new File(filePath).exists()) {
            intent.setDataAndType(Uri.fromFile(new File(filePath)), mime == null ? "*/*" : mime);
        } else if (fileUrl != null) {
            intent.setData(Uri.parse(fileUrl));
        } else {
            return;
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可以打开此文件的应用");
        }
    }
}
