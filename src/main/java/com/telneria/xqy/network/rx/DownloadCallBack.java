/*
 * Download callback: error and success handlers are required; start, completion and progress hooks
 * do nothing by default.
 */
package com.telneria.xqy.network.rx;

/**
 * 文件下载
 */
public abstract class DownloadCallBack {

    public abstract void  onError(Throwable e);

    public void onStart() {

    }

    public void onCompleted() {
    }

    public void onProgress(long pro) {

    }

    public abstract void onSucess(String path,String title,long size);
}
