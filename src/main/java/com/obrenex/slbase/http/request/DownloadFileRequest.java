/*
 * GET request for downloading files. Params become query parameters, and the request runs on a
 * copy of the given client with a DownloadInterceptor added as a network interceptor. The request
 * itself acts as the Progress target and forwards each update to the listener set through
 * addProgress. The cache strategy is fixed to NET_ONLY.
 */
package com.obrenex.slbase.http.request;

import com.obrenex.slbase.http.interceptor.DownloadInterceptor;
import com.obrenex.slbase.http.progress.Progress;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 下载文件的Request
 */
public class DownloadFileRequest<T> extends AbsRequest<T, DownloadFileRequest> implements Progress {

    public Progress progressListener;

    public DownloadFileRequest(OkHttpClient okHttpClient, String url) {
        // The client is built below, because the interceptor needs this request.
        super(null, url);

        this.okHttpClient = okHttpClient.newBuilder()
                .addNetworkInterceptor(new DownloadInterceptor(this)).build();

        cacheStrategy(NET_ONLY);
    }

    @Override
    public Request buildRequest(Request.Builder builder) {

        // By now url must be an absolute http or https URL. If parse returns null, this line
        // throws.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();

        for (String key : params.keySet()) {
            urlBuilder.addEncodedQueryParameter(key, String.valueOf(params.get(key)));
        }

        return builder.get().url(urlBuilder.build()).build();
    }

    public DownloadFileRequest addProgress(Progress progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    @Override
    public final void onProgress(long currentSize, long totalSize, int progress) {

        if (progressListener != null) {
            progressListener.onProgress(currentSize, totalSize, progress);
        }
    }

    /**
     * The argument is ignored, so every call sets NET_ONLY.
     */
    @Override
    public DownloadFileRequest cacheStrategy(int cacheStrategy) {

        //下载文件，只允许网络方式
        return super.cacheStrategy(NET_ONLY);
    }

}
