/*
 * Lazily creates one shared manager with one OkHttp client. load runs the request and the
 * callback's saveFile together on the io scheduler, then hands the outcome to a DownLoadSubscriber
 * on the main thread.
 */
package com.telneria.download;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a file: fetched and saved on the io scheduler, the callback's events on the main thread. */
public class DownLoadManager {

    /**
     * volatile lets the double-checked creation below publish a fully built instance.
     */
    private static volatile DownLoadManager instance;
    private final OkHttpClient client = new OkHttpClient();

    public static DownLoadManager getInstance() {
        if (instance == null) {
            synchronized (DownLoadManager.class) {
                if (instance == null) instance = new DownLoadManager();
            }
        }
        return instance;
    }

    public void load(String url, final ProgressCallBack<ResponseBody> callBack) {
        Observable.fromCallable(() -> {
                    Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                    ResponseBody body = response.body();
                    // A failed status or a missing body closes the response and throws, e.g.
                    // "download failed: 404", which reaches the subscriber as an error.
                    if (!response.isSuccessful() || body == null) {
                        response.close();
                        throw new java.io.IOException("download failed: " + response.code());
                    }
                    try {
                        callBack.saveFile(body);
                    } finally {
                        body.close();
                    }
                    // The body itself is the item emitted to the subscriber.
                    return body;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownLoadSubscriber<>(callBack));
    }
}
