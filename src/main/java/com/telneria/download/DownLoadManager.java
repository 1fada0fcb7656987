package com.telneria.download;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file on an io thread into the callback's destination and reports to it on the main
 * thread (start, success with the body, error, completion).
 */
public class DownLoadManager {

    private static final DownLoadManager INSTANCE = new DownLoadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DownLoadManager getInstance() {
        return INSTANCE;
    }

    public void load(String downUrl, final ProgressCallBack<ResponseBody> callBack) {
        Observable.fromCallable(() -> {
            Response response = client.newCall(new Request.Builder().url(downUrl).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new java.io.IOException("download failed: HTTP " + response.code());
            }
            try {
                callBack.saveFile(body);
            } finally {
                response.close();
            }
            return body;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownLoadSubscriber<ResponseBody>(callBack));
    }
}
