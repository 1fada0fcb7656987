/*
 * Download listener: start, progress and completion hooks default to no-ops, while error and
 * success must be handled.
 */
package com.telneria.gwyc.sdk.net;

public abstract class DownloadCallBack {


    public void onStart() {
    }

    public void onProgress(long progress) {
    }

    public abstract void onError(Throwable e);

    public void onCompleted() {

    }

    public abstract void onSucess(String contentPath, String filePath, long size);

}
