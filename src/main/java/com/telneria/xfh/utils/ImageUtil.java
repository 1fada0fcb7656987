package com.telneria.xfh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures for upload: read, scale, crop to a frame, compress and encode. */
public final class ImageUtil {
    private ImageUtil() {
    }

    /** The picture file, or null when it can't be read. */
    public static Bitmap getImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The picture file, sampled down so that its longer side is about maxSide pixels. */
    public static Bitmap getimage(String path, int maxSide) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int side = Math.max(o.outWidth, o.outHeight);
        o.inSampleSize = 1;
        while (side / (o.inSampleSize * 2) >= maxSide) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, o);
    }

    /** The picture file at full quality (no sampling). */
    public static Bitmap highQCompress(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, o);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * The part of the picture under a frame of the preview: the frame's place and size are in
     * preview pixels and are scaled to the picture's.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int previewW, int previewH, int frameX, int frameY, int frameW, int frameH) {
        float sx = previewW == 0 ? 1 : bitmap.getWidth() / (float) previewW;
        float sy = previewH == 0 ? 1 : bitmap.getHeight() / (float) previewH;
        int x = clamp(Math.round(frameX * sx), bitmap.getWidth() - 1);
        int y = clamp(Math.round(frameY * sy), bitmap.getHeight() - 1);
        int w = Math.max(1, Math.min(Math.round(frameW * sx), bitmap.getWidth() - x));
        int h = Math.max(1, Math.min(Math.round(frameH * sy), bitmap.getHeight() - y));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, max));
    }

    /** JPEG bytes of the picture, the quality lowered until they fit in maxKb. */
    public static byte[] bitmapToByte(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static String bitmapToBase64(Bitmap bitmap, int maxKb) {
        return Base64.encodeToString(bitmapToByte(bitmap, maxKb), Base64.NO_WRAP);
    }

    /** The picture with a border of (dx, dy) pixels cut off, as Base64 JPEG. */
    public static String cropBitmap2FilePath(Context context, Bitmap bitmap, int dx, int dy) {
        Bitmap cut = Bitmap.createBitmap(bitmap, dx, dy, Math.max(1, bitmap.getWidth() - 2 * dx), Math.max(1, bitmap.getHeight() - 2 * dy));
        return bitmapToBase64(cut, 200);
    }

    /** The file's bytes as Base64, or "" when it can't be read. */
    public static String encodeBase64File(String path) {
        File file = new File(path);
        byte[] buf = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < buf.length) {
                int n = in.read(buf, off, buf.length - off);
                if (n < 0) break;
                off += n;
            }
            return Base64.encodeToString(buf, Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    /** The picture saved as a JPEG file at the path. */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            DebugLog.e("保存失败" + e.getMessage());
        }
        return file;
    }

    /** The picture saved as a new JPEG file in the app's cache (index tells files of one flow apart). */
    public static File saveBitmapFile(Bitmap bitmap, Context context, int index) {
        return saveBitmapFile(bitmap, new File(context.getCacheDir(), "xfh_" + System.currentTimeMillis() + "_" + index + ".jpg").getPath());
    }
}
