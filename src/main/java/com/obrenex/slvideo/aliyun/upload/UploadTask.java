/*
 * Combines the credentials from the token reply with the path, context and callback held by
 * VideoInfoHandler, and passes them, with resolution and duration, to uploadWithCredentials.
 */
package com.obrenex.slvideo.aliyun.upload;

public class UploadTask implements Runnable {
    public final AliyunBean bean;
    public final TokenResponseCallback tokenCallback;

    public UploadTask(TokenResponseCallback callback,AliyunBean bean){
        this.tokenCallback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {
        VideoInfoHandler handler = tokenCallback.handler;
        AliyunUploadFile.uploadWithCredentials(bean, handler.path, handler.context, tokenCallback.resolution, tokenCallback.duration, handler.callback);
    }
}
