/*
 * The shadow replaces OSSClient.asyncPutObject so uploadToOss runs without reaching the store: the
 * request it builds is kept in a static field and the test reads its callback parameters. The
 * callback body is parsed as JSON and checked against the object key and the size and play time
 * passed in.
 */
package com.obrenex.slvideo.aliyun.upload;

import static org.junit.Assert.assertEquals;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;

/**
 * A video's upload to the object store: the request asks the store to tell the video server of
 * the new file, with a body of the type the request names. The store is an outside service: its
 * client keeps the request it is handed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AliyunUploadFileTest.ShadowOSSClient.class, instrumentedPackages = "com.alibaba.sdk.android.oss")
public class AliyunUploadFileTest {

    @Implements(OSSClient.class)
    public static class ShadowOSSClient {
        /**
         * Static and overwritten on each put, so it holds the latest request of the run.
         */
        static PutObjectRequest put;

        @Implementation
        protected OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
                OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
            put = request;
            // No task is returned and the completion callback is not invoked.
            return null;
        }
    }

    @Test
    public void theStoreTellsTheVideoServerInTheJsonItNames() throws Exception {
        File video = File.createTempFile("clip", ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
        // 2048 zero bytes; the .mp4 suffix is what the body's mimeType reports.
        Files.write(video.toPath(), new byte[2048]);
        AliyunBean bean = new AliyunBean();
        bean.AccessKeyId = "id";
        bean.AccessKeySecret = "secret";
        bean.SecurityToken = "token";
        AliyunUploadFile.uploadToOss(bean, video.getPath(), RuntimeEnvironment.getApplication(), "1280.0*720.0", "15.3", null);

        assertEquals("application/json", ShadowOSSClient.put.getCallbackParam().get("callbackBodyType"));
        JSONObject body = new JSONObject(ShadowOSSClient.put.getCallbackParam().get("callbackBody"));
        // The object key is the store folder followed by the filename the body gives.
        assertEquals(ShadowOSSClient.put.getObjectKey(), "shanglike/" + body.getString("filename"));
        assertEquals("mp4", body.getString("mimeType"));
        // The key name is used exactly as uploadToOss writes it.
        assertEquals("1280.0*720.0", body.getString("x:meassure"));
        assertEquals("15.3", body.getString("x:playTime"));
    }
}
