/*
 * Handles the reply to the credential request made by VideoInfoHandler, carrying the resolution
 * and duration strings along for the upload. A body with status 200 starts UploadTask on a new
 * thread. Any other reply, or an HTTP failure, reports "鉴权失败" through the handler's upload
 * callback, so the upload never starts.
 */
package com.obrenex.slvideo.aliyun.upload;

import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;

public class TokenResponseCallback extends ResponseCallbackOnUiThread<AliyunBean> {
    public final VideoInfoHandler handler;
    public final String resolution;
    public final String duration;

    public TokenResponseCallback(VideoInfoHandler handler, LifecycleOwner owner, String resolution, String duration){
        super(owner);
        this.handler = handler;
        this.resolution = resolution;
        this.duration = duration;
    }

    @Override
    public void onFailure(HttpResponse response) {
        handler.callback.uploadFailure("鉴权失败");
    }

    @Override
    public void onSuccess(Object callTag, HttpResponse<AliyunBean> response) {
        AliyunBean bean = response.body;
        // A missing body or a status other than 200 is reported to the caller through
        // uploadFailure.
        if (bean!=null&&bean.StatusCode==200){
            // Each accepted reply gets its own thread, so the client setup and file-size read in
            // uploadToOss run off this callback's thread.
            new Thread(new UploadTask(this,bean)).start();
        } else {
            handler.callback.uploadFailure("鉴权失败");
        }
    }

}
