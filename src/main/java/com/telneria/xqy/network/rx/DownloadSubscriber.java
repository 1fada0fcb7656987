/*
 * Writes downloaded response bodies from an RxJava Flowable to disk through DownLoadManager, and
 * forwards start, error and completion to the callback when one is set.
 */
package com.telneria.xqy.network.rx;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import com.telneria.gwyc.sdk.net.DownLoadManager;
import com.telneria.gwyc.sdk.net.DownloadCallBack;

import io.reactivex.subscribers.DisposableSubscriber;

import java.lang.ref.WeakReference;

/**
 * The type parameter is named ResponseBody, so it hides okhttp3.ResponseBody; onNext therefore
 * casts to the OkHttp type.
 */
public class DownloadSubscriber<ResponseBody> extends DisposableSubscriber<ResponseBody> {

    DownloadCallBack downloadCallBack;
    public String filePath;
    /**
     * Static, so every instance shares it, and each constructor given a non-null context replaces
     * it with that context's application context.
     */
    public static WeakReference<Context> mContextReference;

    public DownloadSubscriber(DownloadCallBack callBack, Context context) {
        this.downloadCallBack = callBack;
        if (context != null) {
            mContextReference = new WeakReference<Context>(context.getApplicationContext());
        }
    }

    public DownloadSubscriber(DownloadCallBack callBack, Context context, String path) {
        this.downloadCallBack = callBack;
        this.filePath = path;
        if (context != null) {
            mContextReference = new WeakReference<Context>(context.getApplicationContext());
        }
    }

    @Override
    public void onStart() {
        // DisposableSubscriber.onStart requests unbounded items from upstream; without this call
        // no body would be delivered.
        super.onStart();
        if (downloadCallBack != null) downloadCallBack.onStart();
    }

    @Override public void onError(Throwable e) {
        if (downloadCallBack != null) {
            downloadCallBack.onError(e);
        }
    }

    @Override public void onComplete() {
        if (downloadCallBack != null) {
            downloadCallBack.onCompleted();
        }
    }


    @Override public void onNext(ResponseBody body) {
        // Falls back to Utils.getApp() only when no context was ever stored.
        DownLoadManager.getInstance(downloadCallBack).writeResponseBodyToDisk(
            mContextReference != null ? mContextReference.get() : Utils.getApp(),
            (okhttp3.ResponseBody) body, filePath);
    }
}
