// Stand-in for IDCardCamera (com.github.wildma:IDCardCamera, not served; a camera): saving bitmaps and decoding camera preview frames.
package com.wildma.idcardcamera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return save(src, new File(filePath), format);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) return false;
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            return src.compress(format, 100, os);
        } catch (Exception e) {
            return false;
        }
    }

    /** A bitmap from an NV21 camera preview frame of the given size. */
    public static Bitmap getBitmapFromByte(byte[] bytes, int width, int height) {
        YuvImage image = new YuvImage(bytes, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 100, out)) return null;
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
