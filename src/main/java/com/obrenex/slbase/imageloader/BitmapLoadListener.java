/*
 * Callback that gets the loaded Bitmap, or a bare error signal.
 */
package com.obrenex.slbase.imageloader;

import android.graphics.Bitmap;

/**
 * @description 图片加载回调
 */
public interface BitmapLoadListener {
    void onSuccess(Bitmap bitmap);

    void onError();

}
