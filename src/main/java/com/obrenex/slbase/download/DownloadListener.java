/*
 * Callbacks for the download task's progress and final state; every method has an empty default,
 * so implementers override only the ones they need.
 */
package com.obrenex.slbase.download;

import java.io.File;

public interface DownloadListener {
    /**
     * 定义下载状态回调
     */
    public default void onProgress(int progress){}

    public default void onSuccess(File targetFile){}

    public default void onFailed(){}

    public default void onPause(){}

    public default void onCanceled(){}
}
