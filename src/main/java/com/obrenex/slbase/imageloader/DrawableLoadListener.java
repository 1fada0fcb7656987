/*
 * Callback that gets a loaded Drawable; it has no failure method.
 */
package com.obrenex.slbase.imageloader;

import android.graphics.drawable.Drawable;

/**
 * 图片回调外层接口
 */
public interface DrawableLoadListener {
    void onSuccess(Drawable drawable);
}
