/*
 * Uploads a local video to OSS and can delete objects there, using temporary credentials for each
 * client. UploadFile only starts the chain: VideoUtils reads the video's size and duration into
 * VideoInfoHandler, which fetches credentials, and TokenResponseCallback then runs UploadTask on a
 * new thread, which reaches uploadToOss. uploadToOss builds a fresh OSSClient over the shared
 * static conf, attaches a server callback carrying file metadata, and reports progress, success
 * and failure to the given AliyunUploadCallback. deleteFile uses the same endpoint, bucket and
 * conf but reports outcomes only through printed stack traces.
 */
package com.obrenex.slvideo.aliyun.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obrenex.slutils.FileSizeUtil;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.VideoUtils;
import com.obrenex.slvideo.VideoEnv;

import org.json.JSONObject;

import java.util.HashMap;

public class AliyunUploadFile {
    public static final String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
    public static final String bucketName = "bnd-video-center";
    /**
     * One configuration shared by every client created here; the static block sets it once when
     * the class loads, before any method can build a client.
     */
    public static final ClientConfiguration conf = new ClientConfiguration();
    public AliyunUploadCallback callback;

    static {
        // 设置网络请求超时时间
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
    }

    public AliyunUploadFile(AliyunUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives upload events; uploadSuccess gets the body returned by the callback server, and
     * uploadFailure gets an exception message or the fixed text sent by the token step.
     */
    public interface AliyunUploadCallback {
        void uploadSuccess(String result);
        void uploadFailure(String message);
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
    }


    /**
     * Returns at once; the upload happens later through the callback chain, and every outcome
     * reaches callback, not the caller.
     */
    public static void UploadFile(Context context, String path, AliyunUploadCallback callback){
        //获取视频基本信息
        VideoUtils.getVideoInfo(path, new VideoInfoHandler(callback,path,context));
    }

    /**
     * 获取秘钥后上传
     */
    public static void uploadWithCredentials(AliyunBean bean, String path,
                                                     Context context, String resolution,
                                                     String playTime, AliyunUploadCallback callback){
        uploadToOss(bean, path, context, resolution, playTime, callback);
    }

    public static void uploadToOss(AliyunBean bean, String path, Context context,
                                           final String meassure, final String playTime,
                                           final AliyunUploadCallback listener){
        // Names the object by the current time in milliseconds, so a time of 1234567890123 gives
        // the key shanglike/1234567890123.mp4, and two uploads started in the same millisecond
        // share a key.
        final String videoName = System.currentTimeMillis()+".mp4";
        final String objectKey = "shanglike/" + videoName;

        // The credentials are taken from the bean as they are; Expiration is not read here.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                bean.AccessKeyId,
                bean.AccessKeySecret,
                bean.SecurityToken);

        OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, path);
        // 设置回调参数

        HashMap<String, String> map = new HashMap<String, String>(){
            {
                // Metadata posted to the callback server; keys beginning with x: are OSS custom
                // callback variables, here holding the resolution and playing time strings built
                // by VideoInfoHandler.
                put("filename", videoName);
                put("size", String.valueOf(FileSizeUtil.getFileOrFilesSize(path, 3)));
                put("mimeType", "mp4");
                put("x:meassure", meassure);
                put("x:playTime", playTime);

            }
        };

        HashMap<String, String> params = new HashMap<String, String>(){
            {
                // After storing the object, OSS posts callbackBody to this address under
                // VideoEnv.baseUrl, and that server's reply becomes the string passed to
                // uploadSuccess.
                put("callbackUrl", VideoEnv.baseUrl+"/bnd-video/fileHandler/receive/video");
                put("callbackBodyType", "application/json");
                // The body is the map as a JSON object, with no fixed key order.
                put("callbackBody", new JSONObject(map).toString());
            }
        };

        put.setCallbackParam(params);

        //设置上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is forwarded only when a listener was given, with the sizes exactly as
                // the SDK reports them.
                if (listener!=null)
                listener.onProgress(request, currentSize, totalSize);
            }
        });


        // 异步上传时可以设置回调
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>()
        {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result)
            {
                //请求回调接口的返回值
                String data = result.getServerCallbackReturnBody();
                if (listener!=null)
                    listener.uploadSuccess(data);
                LogUtils.i("aliyun", data);
                // 获取视频的直接访问路径
                LogUtils.i("aliyun", oss.presignPublicObjectURL(bucketName, objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException)
            {
                // The two checks are independent: if both exceptions are set, uploadFailure runs
                // twice, and if neither is set it does not run.
                if (clientExcepion != null)
                {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    if (listener!=null)
                        listener.uploadFailure(clientExcepion.getMessage());
                }

                if (serviceException != null)
                {
                    // 服务异常
                    if (listener!=null)
                        listener.uploadFailure(serviceException.getMessage());
                }
            }
        });
    }

    /**
     * Deletes the object whose key is filePath in the fixed bucket; the caller learns nothing of
     * the outcome, as success does nothing and failure only prints stack traces.
     */
    public void deleteFile(Context context,AliyunBean bean,String filePath) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.AccessKeyId, bean.AccessKeySecret, bean.SecurityToken);
        OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);
        // 创建指定删除的bucket和文件的删除请求
        DeleteObjectRequest delete = new DeleteObjectRequest(bucketName, filePath);

        // 异步删除
        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    serviceException.printStackTrace();
                }
            }
        });
    }


}
