package com.telneria.xinyoulib.repository;

import com.blankj.utilcode.util.BusUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's conversation list (one-to-one and groups). Each fetch asks the server for the
 * conversations changed since the previous one and merges them, by id, into those already held.
 * A message sent or received and a conversation opened (read) update the held list too.
 */
public class XYConversationRepository {

    private static XYConversationRepository instance;
    private static final CompositeDisposable DISPOSABLES = new CompositeDisposable();

    private final Map<String, XYConversation> conversations = new LinkedHashMap<>();
    private final MutableLiveData<List<XYConversation>> newConversations = new MutableLiveData<>();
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
        XYRetrofitApi.getXYApiService().getSessions(OkHttpHelper.getJsonRequestBody(json))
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
                        if (data != null && !data.isEmpty()) {
                            for (XYConversation conversation : data) {
                                conversations.put(conversation.getId(), conversation);
                            }
                            newConversations.setValue(data);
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

    /** The conversations held, as the last fetches left them. */
    public List<XYConversation> obtainLocalConversationList() {
        return new ArrayList<>(conversations.values());
    }

    /** The one-to-one conversations with a message since the given time (epoch milliseconds). */
    public List<XYConversation> obtainRecentContactList(long startTime) {
        List<XYConversation> result = new ArrayList<>();
        for (XYConversation conversation : obtainLocalConversationList()) {
            if (conversation.isC2CConversation() && conversation.getMsgTimeStr() >= startTime) {
                result.add(conversation);
            }
        }
        return result;
    }

    /** The conversations each fetch brought or changed. */
    public MutableLiveData<List<XYConversation>> obtainNewConversationLiveData() {
        return newConversations;
    }

    /** Tells the server the conversation is read; its unread count drops to 0. */
    public void markRead(XYConversation conversation, OnResponseCallback<XYConversation> callback) {
        call(XYRetrofitApi.getXYApiService().signConversationRead(body(conversation)), new OnResponseCallback<Object>() {
            @Override
            public void success(Object data) {
                conversation.setUnreadCount(0);
                callback.success(conversation);
            }

            @Override
            public void error(int code, String msg) {
                callback.error(code, msg);
            }
        });
    }

    /**
     * A message sent or received: its conversation takes it as the last message, one unread more
     * when received into a conversation that is not open; a conversation not held yet is the open
     * one, or else fetched. The change is posted to the list and to the bus (the tab's unread count).
     */
    public void onMessage(XYChatMessage message) {
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        boolean sent = userId != null && userId.equals(message.getFid());
        String id = message.getScene() == XYConversation.SCENE_GROUP || sent ? message.getToId() : message.getFid();
        XYConversation open = XYIMConversationManager.getInstance().getCurConversation();
        boolean isOpen = open != null && id != null && id.equals(open.getId());
        XYConversation held = conversations.get(id);
        if (held == null && !isOpen) {
            incrementalFetchConversationList(new OnResponseCallback<List<XYConversation>>() {
                @Override
                public void success(List<XYConversation> data) {
                    if (conversations.get(id) != null) {
                        BusUtils.post("会话列表局部刷新", conversations.get(id));
                    }
                }

                @Override
                public void error(int code, String msg) {
                }
            });
            return;
        }
        if (held == null) {
            held = open;
            conversations.put(id, held);
        }
        held.setContent(XYIMMessageManager.digest(message));
        held.setMsgTimeStr(message.getUpdateTime());
        held.setLastMsid(message.getMsid());
        if (!sent && !isOpen) {
            held.setUnreadCount(held.getUnreadCount() + 1);
        }
        newConversations.setValue(Collections.singletonList(held));
        BusUtils.post("会话列表局部刷新", held);
    }

    /** The user opened the conversation: nothing in it is unread, here and at the server. */
    public void read(XYConversation conversation) {
        XYConversation held = conversations.get(conversation.getId());
        if (held != null) {
            held.setUnreadCount(0);
        }
        conversation.setUnreadCount(0);
        BusUtils.post("会话列表局部刷新", held != null ? held : conversation);
        call(XYRetrofitApi.getXYApiService().signConversationRead(body(conversation)), null);
    }

    /** Saves the conversation's pinned state (its top flag) at the server. */
    public void saveTop(XYConversation conversation) {
        Map<String, Object> map = new HashMap<>();
        map.put("toId", conversation.getToId());
        map.put("scene", conversation.getScene());
        map.put("top", conversation.getTop());
        call(XYRetrofitApi.getXYApiService().topConversation(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(map))), null);
    }

    /** Removes the conversation from the user's list, here and at the server. */
    public void delete(XYConversation conversation) {
        conversations.remove(conversation.getId());
        call(XYRetrofitApi.getXYApiService().deleteConversation(body(conversation)), null);
    }

    private static okhttp3.RequestBody body(XYConversation conversation) {
        Map<String, Object> map = new HashMap<>();
        map.put("toId", conversation.getToId());
        map.put("scene", conversation.getScene());
        return OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(map));
    }

    private static void call(Single<com.telneria.xinyoulib.api.bean.BaseRes<Object>> single, OnResponseCallback<Object> callback) {
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        DISPOSABLES.add(d);
                    }

                    @Override
                    public void doSuccess(Object data) {
                        DISPOSABLES.delete(disposable);
                        if (callback != null) callback.success(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        DISPOSABLES.delete(disposable);
                        if (callback != null) callback.error(e.errorCode, e.message);
                    }
                });
    }
}
