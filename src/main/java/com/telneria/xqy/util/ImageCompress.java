/*
 * Shrinks image files by power-of-two sampling and writes them out as PNG. The two synchronous
 * methods return the written file's absolute path, or null after posting a toast with the error.
 * compressImage also re-encodes at falling quality until a size limit is met. The Callback
 * overloads run these on an AsyncTask and, back on the main thread, report onSucceed with the path
 * or onFailed when it is empty. saveFile writes an in-memory bitmap instead.
 */
package com.telneria.xqy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.telneria.xqy.SignSDK;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompress {

    /**
     * 保存bitmap到file目录
     */
    public static String saveBitmapToFile(File file, String newPath) {
        // 处理图片
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions into outWidth and outHeight; no pixels are
            // decoded.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;

            FileInputStream is = new FileInputStream(file);
            BitmapFactory.decodeStream(is, null, options);
            is.close();

            int be = 1;
            // Doubles the sample size until one more halving would drop either reported side below
            // 75. For 1200x800, be goes 1, 2, 4, 8 and stops because 800/8/2 = 50, so the decode
            // is about 150x100. Unreadable bounds (-1) stop at be = 1.
            while (true) {
                if (((options.outWidth / be / 2) < 75) || ((options.outHeight / be / 2) < 75)) {
                    break;
                }
                be *= 2;
            }

            // Fresh options are needed because the bounds-only flag must be off for the second
            // stream to yield pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = be;

            is = new FileInputStream(file);

            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();

            File f = new File(newPath);
            if (!f.exists()) {
                f.createNewFile();
            }
            // 写入
            FileOutputStream fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            return f.getAbsolutePath();
        } catch (Exception e) {
            // Every failure, including an undecodable image, shows the exception text (on the main
            // thread, as the async overloads run this on a worker) and returns null.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(SignSDK.getProvider().getApplication(), e.getMessage(), Toast.LENGTH_LONG).show());
            return null;
        }
    }

    /**
     * 保存bitmap到file目录
     */
    public static String compressImage(File file, String newPath, int maxImgSize) {
        // 处理图片
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;

            FileInputStream is = new FileInputStream(file);
            BitmapFactory.decodeStream(is, null, options);
            is.close();

            int be = 1;
            while (true) {
                if (((options.outWidth / be / 2) < 75) || ((options.outHeight / be / 2) < 75)) {
                    break;
                }
                be *= 2;
            }

            options = new BitmapFactory.Options();
            options.inSampleSize = be;

            is = new FileInputStream(file);

            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();

            File f = new File(newPath);
            if (!f.exists()) {
                f.createNewFile();
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // maxImgSize is in KB, and 0 or less turns the limit off. Size is compared in whole
            // KB, so a 2047-byte result counts as 1 KB.
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            //压缩图片
            while (maxImgSize > 0 && out.toByteArray().length / 1024 > maxImgSize) {
                // Each pass clears the buffer and re-encodes the whole bitmap 10 quality points
                // lower.
                out.reset();
                quality -= 10;
                //压缩后图片仍大于maxImgSize kb时继续压缩
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            }

            // 写入
            FileOutputStream fos = new FileOutputStream(f);
            // The file is written once, from the last encoding kept in the buffer.
            fos.write(out.toByteArray());
            fos.flush();
            fos.close();

            return f.getAbsolutePath();
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(SignSDK.getProvider().getApplication(), e.getMessage(), Toast.LENGTH_LONG).show());
            return null;
        }
    }

    /**
     * 保存bitmap到file目录
     */
    public static void saveBitmapToFile(File file, String newpath, Callback callback) {
        AsyncTask<File, Void, String> task = new AsyncTask<File, Void, String>() {
            @Override
            protected String doInBackground(File... files) {
                // Runs on the AsyncTask worker. The files parameter is not read; the captured file
                // is used instead.
                return saveBitmapToFile(file, newpath);
            }

            @Override
            protected void onPostExecute(String path) {
                // onPostExecute runs on the main thread, and with a null callback the result is
                // dropped.
                if (callback != null) {
                    if (TextUtils.isEmpty(path)) {
                        callback.onFailed();
                    } else {
                        callback.onSucceed(path);
                    }
                }
            }
        };
        task.execute(file);
    }

    /**
     * 保存bitmap到file目录
     */
    public static void saveBitmapToFile(File file, String newpath, int maxImgSize, Callback callback) {
        AsyncTask<File, Void, String> task = new AsyncTask<File, Void, String>() {
            @Override
            protected String doInBackground(File... files) {
                // Same flow as the overload above, with the size limit added.
                return compressImage(file, newpath, maxImgSize);
            }

            @Override
            protected void onPostExecute(String path) {
                if (callback != null) {
                    if (TextUtils.isEmpty(path)) {
                        callback.onFailed();
                    } else {
                        callback.onSucceed(path);
                    }
                }
            }
        };
        task.execute(file);
    }


    /**
     * 保存bitmp到文件中
     */
    public static File saveFile(Bitmap bm, String path, String fileName) {
        File oldFile = new File(path);
        if (!oldFile.exists()) {
            // mkdir creates only the last folder, so the parent of path must already exist.
            oldFile.mkdir();
        }

        File myCaptureFile = new File(path, fileName);
        BufferedOutputStream bos;
        try {

            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            // Writes a PNG. An IOException returns null; otherwise the target file is returned.
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);

            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return myCaptureFile;
    }

    /**
     * Receives the async results on the main thread: either a non-empty path or a failure.
     */
    public interface Callback {
        void onSucceed(String path);

        void onFailed();
    }
}
