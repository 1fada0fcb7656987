// Stand-in for IDCardCamera (com.github.wildma:IDCardCamera, not served; a camera): saving bitmaps and decoding camera preview frames.
package com.wildma.idcardcamera.utils;

import android.graphics.Bitmap;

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

    /**
     * A bitmap from an NV21 camera preview frame of the given size: the Y plane, then V and U
     * interleaved at half resolution, turned into RGB (BT.601); null for a frame too short.
     */
    public static Bitmap getBitmapFromByte(byte[] bytes, int width, int height) {
        int frame = width * height;
        if (bytes == null || bytes.length < frame + frame / 2) return null;
        int[] argb = new int[frame];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = Math.max((bytes[j * width + i] & 0xff) - 16, 0) * 1192;
                int uv = frame + (j >> 1) * width + (i & ~1);
                int v = (bytes[uv] & 0xff) - 128;
                int u = (bytes[uv + 1] & 0xff) - 128;
                int r = clamp((y + 1634 * v) >> 10);
                int g = clamp((y - 833 * v - 400 * u) >> 10);
                int b = clamp((y + 2066 * u) >> 10);
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : Math.min(c, 255);
    }
}
