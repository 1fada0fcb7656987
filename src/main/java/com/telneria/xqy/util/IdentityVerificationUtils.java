/*
 * Helpers for identity-card photos: fixed OCR file locations, Base64 encoding of a file and bitmap
 * rotation.
 */
package com.telneria.xqy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Description：身份证操作工具类
 * */
public class IdentityVerificationUtils {

    //图片上传ocr路径
    public static File getOcrFile(Context context) {
        // Both helpers use the "ocr" path, which createMediaFile appends to the cache folder's
        // path text, plus a fixed name, so every call returns the same location.
        return FileUtils.createMediaFile(context, "ocr", "ocrpic.jpg");
    }

    //正反其他图片
    public static File getIdOtherFile(Context context) {
        return FileUtils.createMediaFile(context, "ocr", "idotherpic.jpg");
    }

    /**
     * 将文件转成base64 字符串
     *
     * @param path 文件路径
     */
    public static String encodeBase64File(String path) {
        //返回base64字符串： imageString
        File file = new File(path);
        // A missing file and an IOException both return an empty string. Base64.DEFAULT inserts
        // line breaks into the output.
        if (!file.exists()) return "";

        try {
            FileInputStream in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            in.read(data);
            in.close();
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 图片旋转角度
     */
    public static Bitmap rotationBitmap(Bitmap bitmap, float degree) {

        Matrix mMatrix = new Matrix();
        mMatrix.postRotate(degree);
        // Returns a new filtered bitmap; turning a 400x300 bitmap by 90 degrees gives 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mMatrix, true);
    }


}
