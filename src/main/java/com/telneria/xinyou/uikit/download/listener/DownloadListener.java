package com.telneria.xinyou.uikit.download.listener;

/** Told, on the main thread, how one download goes: its progress in percent, then the file's path or the error. */
public interface DownloadListener {
    void success(String path);

    void progress(int progress);

    void failed(String error);
}
