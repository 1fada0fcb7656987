package com.telneria.xinyou.uikit.ui.im.imagepreview.tool.image;

/** Told where the preview saved an original image, or why it could not. */
public interface DownloadCallback {

    void onSuccess(String path);

    void onError(String msg);
}
