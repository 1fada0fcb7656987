/*
 * Keeps an in-memory copy of the user's custom emoji from one lazily created instance. Each fetch
 * replaces the copy with the server's latest answer, and destroy drops the instance so the next
 * getInstance starts with an empty list.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** The user's custom emoji, fetched from the chat server; created at chat start, dropped at logout. */
public class XYEmojiRepository {

    private static XYEmojiRepository instance;

    private final List<Object> customEmoji = new ArrayList<>();

    /**
     * Synchronized, so two threads calling this at the same time cannot create two instances.
     */
    public static synchronized XYEmojiRepository getInstance() {
        if (instance == null) {
            instance = new XYEmojiRepository();
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    /**
     * The request runs on an RxJava io thread and its answer is delivered on the main thread, so
     * the list is changed only there.
     */
    public void obtainCustomEmoji(String userId) {
        XYRetrofitApi.getXYApiService().getCustomEmoji(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<Object>>() {
                    @Override
                    public void doSuccess(List<Object> data) {
                        // The list is cleared before the new items are added, so it mirrors the
                        // newest answer. A null answer leaves it empty.
                        customEmoji.clear();
                        if (data != null) {
                            customEmoji.addAll(data);
                        }
                    }

                    // A failed fetch is ignored and leaves the previous list as it was.
                    @Override
                    public void doError(ApiException e) {
                    }
                });
    }
}
