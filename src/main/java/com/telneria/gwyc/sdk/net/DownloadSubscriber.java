/*
 * Subscriber for a download stream that relays start, error and completion to a DownloadCallBack
 * and hands each response body to DownLoadManager to write to disk.
 */
package com.telneria.gwyc.sdk.net;

import android.content.Context;

import com.telneria.gwyc.sdk.opensdk.GWYCManager;

import io.reactivex.subscribers.DisposableSubscriber;

import java.lang.ref.WeakReference;

/**
 * The type parameter is named ResponseBody, which hides okhttp3.ResponseBody, so onNext casts to
 * the fully qualified type; any other element type fails that cast.
 */
public class DownloadSubscriber<ResponseBody> extends DisposableSubscriber<ResponseBody> {
    /**
     * Target path for the written file; null when built with the two-argument constructor.
     */
    public String filePath;
    DownloadCallBack downloadCallBack;


    /**
     * Static, so all instances share it and each constructor given a non-null context replaces it
     * with that context's application context.
     */
    public static WeakReference<Context> mContextReference;




    public DownloadSubscriber(DownloadCallBack downloadCallBack, Context context) {
        this.downloadCallBack = downloadCallBack;
        if (context != null) {
            mContextReference = new WeakReference<>(context.getApplicationContext());
        }
    }

    public DownloadSubscriber(DownloadCallBack downloadCallBack, Context context, String filePath) {
        this.downloadCallBack = downloadCallBack;
        this.filePath = filePath;
        if (context != null) {
            mContextReference = new WeakReference<>(context.getApplicationContext());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (downloadCallBack != null) {
            downloadCallBack.onStart();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (downloadCallBack != null) {
            downloadCallBack.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (downloadCallBack != null) {
            downloadCallBack.onCompleted();
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        // Falls back to the application only when no context has ever been stored.
        DownLoadManager.getInstance(downloadCallBack).writeResponseBodyToDisk(mContextReference != null ? mContextReference.get() : GWYCManager.getApplication(), (okhttp3.ResponseBody) responseBody, filePath);
    }




}
