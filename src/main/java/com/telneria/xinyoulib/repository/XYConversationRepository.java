package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's conversation list (one-to-one and groups). Each fetch asks the server for the
 * conversations changed since the previous one and merges them, by id, into those already held.
 */
public class XYConversationRepository {

    private static XYConversationRepository instance;
    private static final CompositeDisposable DISPOSABLES = new CompositeDisposable();

    private final Map<String, XYConversation> conversations = new LinkedHashMap<>();
    private long lastFetchTime;

    public static synchronized XYConversationRepository getInstance() {
        if (instance == null) {
            instance = new XYConversationRepository();
        }
        return instance;
    }

    /** Cancels the calls in flight and forgets the list, as at logout. */
    public static synchronized void clearDisposable() {
        DISPOSABLES.clear();
        instance = null;
    }

    public void incrementalFetchConversationList(OnResponseCallback<List<XYConversation>> callback) {
        final long fetchTime = System.currentTimeMillis();
        String json = GsonUtils.toJson(Collections.singletonMap("updateTime", lastFetchTime));
        XYRetrofitApi.getXYApiService().getRecentConversations(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<XYConversation>>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        DISPOSABLES.add(d);
                    }

                    @Override
                    public void doSuccess(List<XYConversation> data) {
                        DISPOSABLES.delete(disposable);
                        if (data != null) {
                            for (XYConversation conversation : data) {
                                conversations.put(conversation.getId(), conversation);
                            }
                        }
                        lastFetchTime = fetchTime;
                        callback.success(new ArrayList<>(conversations.values()));
                    }

                    @Override
                    public void doError(ApiException e) {
                        DISPOSABLES.delete(disposable);
                        callback.error(e.errorCode, e.message);
                    }
                });
    }

    /** The unread messages of all the given conversations together. */
    public int calculateAllMessageConversationUnreadCount(List<XYConversation> conversationList) {
        int sum = 0;
        for (XYConversation conversation : conversationList) {
            sum += conversation.getUnreadCount();
        }
        return sum;
    }
}
