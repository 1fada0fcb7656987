// Stand-in for the Baidu OCR SDK (not served; a recognition service): image helpers.
package com.baidu.ocr.sdk.utils;

import android.graphics.BitmapFactory;

public class ImageUtil {
    /** The largest power of two that keeps the decoded image at least reqWidth x reqHeight. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight, width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2, halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
