/*
 * Callback that only signals success or error, with no image passed.
 */
package com.obrenex.slbase.imageloader;

/**
 * @description 图片加载回调
 */
public interface LoadListener {
    void onSuccess();

    void onError();
}
