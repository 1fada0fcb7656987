package com.platform.h5.pulgin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Photos handed to H5 pages: as Base64, and JPEG-compressed to a size. */
public class ImageUtil {

    /** A file's bytes as Base64, or null when it can't be read. */
    public static String imageToBase64(String path) {
        byte[] bytes = FileUtils.Path2Bytes(path);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The bitmap re-encoded as JPEG at falling quality until it fits in maxKb kilobytes (quality 10 at least). */
    public static Bitmap compressImage(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The bitmap as a JPEG in Base64. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
