package com.telneria.xinyou.uikit.download.listener;

/** Told, on the main thread, how each download of a batch ends, then that the whole batch has. */
public interface MultiDownloadListener {
    void success(String url, String path);

    void failed(String url, String error);

    void complete();
}
