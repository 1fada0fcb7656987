/*
 * Receives the video's width, height and duration, formats them as strings, and requests temporary
 * credentials. TokenResponseCallback takes over when the reply arrives. The bitmap is not used.
 */
package com.obrenex.slvideo.aliyun.upload;

import android.content.Context;
import android.graphics.Bitmap;

import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slutils.VideoUtils;

public final class VideoInfoHandler implements VideoUtils.VideoInfoCallback {

    public final AliyunUploadFile.AliyunUploadCallback callback;
    public final String path;
    public final Context context;

    public VideoInfoHandler(AliyunUploadFile.AliyunUploadCallback callback,String path,Context context){
        this.callback = callback;
        this.path = path;
        this.context = context;
    }

    @Override
    public void onResult(float wSize, float hSize, float duration, Bitmap bitmap) {
        // Floats keep their decimal part, so 1920 by 1080 gives "1920.0*1080.0", and a duration of
        // 15000 gives "15.0".
        String resolution = wSize+"*"+hSize;
        String time = String.valueOf(duration/1000.0f);

        HttpManager.getInstance().get("/bnd-video/oss/token")
                .execute(new TokenResponseCallback(this, null,
                        resolution, time));
    }
}
