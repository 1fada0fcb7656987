package com.obrenex.slbase.http.progress;

/**
 * <p>描述：通用进度回调</p>
 */
public interface Progress {

    /**
     * 进度
     *
     * @param currentSize 当前大小
     * @param totalSize   总大小
     * @param progress    进度
     */
    void onProgress(long currentSize, long totalSize, int progress);

}
