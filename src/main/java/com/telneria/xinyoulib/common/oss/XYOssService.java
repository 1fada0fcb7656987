/*
 * Keeps one shared set of temporary upload credentials and refreshes them on the main thread as
 * they expire. monitorStsExpiration cancels any pending refresh, then either fetches at once (no
 * credentials, or expired ones) or posts the refresh to run when they expire. fetch asks the
 * server on an io thread and takes the answer on the main thread. There it stores the answer and,
 * if it expires later than now, posts the same refresh again, so each fetch schedules the next.
 */
package com.telneria.xinyoulib.common.oss;

import android.os.Handler;
import android.os.Looper;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The file server's temporary upload credentials (STS) for chat files. Once monitoring starts they
 * are fetched, and fetched again each time they expire.
 */
public class XYOssService {

    private static final XYOssService INSTANCE = new XYOssService();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks can cancel a refresh posted by either method.
     */
    private final Runnable refresh = this::fetch;
    private Sts sts;

    public static XYOssService share() {
        return INSTANCE;
    }

    public void monitorStsExpiration() {
        // Dropping the pending refresh first keeps repeated calls from queuing more than one
        // timer.
        handler.removeCallbacks(refresh);
        // Example: an expiration 10000 ms after now gives left = 10000 and a refresh in ten
        // seconds. Null credentials give 0, and a past expiration gives a negative value; both
        // fetch at once.
        long left = sts == null ? 0 : sts.expiration - System.currentTimeMillis();
        if (left <= 0) {
            fetch();
        } else {
            handler.postDelayed(refresh, left);
        }
    }

    private void fetch() {
        XYRetrofitApi.getXYApiService().getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Sts>() {
                    @Override
                    public void doSuccess(Sts data) {
                        sts = data;
                        // A null answer, or one already expired, posts nothing, so refreshing
                        // stops until monitorStsExpiration is called again.
                        if (data != null && data.expiration > System.currentTimeMillis()) {
                            handler.postDelayed(refresh, data.expiration - System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                    }
                });
    }

    /** Upload credentials and when (epoch milliseconds) they expire. */
    public static class Sts {
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
        /**
         * Compared with System.currentTimeMillis, so it is in epoch milliseconds.
         */
        public long expiration;
    }
}
