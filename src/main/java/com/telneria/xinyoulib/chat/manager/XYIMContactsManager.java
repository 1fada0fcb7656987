/*
 * Client-side access to the chat server's friend and contact endpoints for the logged-in user,
 * plus a local recent-contact lookup. Each network method builds a JSON body from the current
 * user's id in XYGlobalVariables and its own arguments, runs the Retrofit Single on the io
 * scheduler and reports to an optional OnResponseCallback on the Android main thread through a
 * BusinessSingleObserver's doSuccess/doError. The two paged friend methods and getContactsList
 * chain a second call to XYUserAvatarRepository so each returned Contact carries an avatar. Three
 * methods register their subscription in the shared CompositeDisposable and remove it when the
 * request ends. obtainRecentContactList reads local conversations and avatars on a CPU worker
 * thread instead of the network.
 */
package com.telneria.xinyoulib.chat.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.bean.RecentConversation;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYUserAvatarRepository;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Used only through getInstance; the private constructor stops other code from creating a second
 * instance.
 */
public class XYIMContactsManager {

    /**
     * Holds the in-flight subscriptions of getFriendshipRelation, getMyFriendDatas and
     * getNewFriendDatas; this class only adds to it on subscribe and removes from it on success or
     * error, and never clears or disposes it as a whole.
     */
    private CompositeDisposable mCompositeDisposable;

    private XYIMContactsManager() {
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Holder idiom: INSTANCE is built the first time SingletonHolder is touched, which happens
     * inside getInstance, and JVM class initialization makes that one-time construction
     * thread-safe without locks.
     */
    private static class SingletonHolder {
        public static XYIMContactsManager INSTANCE = new XYIMContactsManager();
    }

    public static XYIMContactsManager getInstance() {
        return XYIMContactsManager.SingletonHolder.INSTANCE;
    }

    /**
     * Asks the server whether friendUid and the current user are friends, sending {"uid":
     * currentUserId, "friendUid": friendUid}; the Contact the server returns goes to
     * onResponseCallback on the main thread, and with a null callback the result is dropped.
     */
    public void getFriendshipRelation(String friendUid, OnResponseCallback<Contact> onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        map.put("friendUid", friendUid);
        JSONObject jsonObject = new JSONObject(map);
        XYRetrofitApi.getXYApiService().isFriendship(OkHttpHelper.getJsonRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Contact>() {

                    // Kept per observer so that doSuccess and doError remove exactly this
                    // request's subscription from the shared composite.
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        // Registering here means the request is tracked from the moment it starts
                        // until one of the two terminal callbacks below runs.
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(Contact contact) {
                        // CompositeDisposable.remove also disposes what it removes; after the
                        // Single has finished this only drops the reference so the composite does
                        // not keep growing.
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            onResponseCallback.success(contact);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        // Same removal on the failure path, so a failed request does not stay in
                        // the composite either.
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * Loads one page of the user's friends, sending uid, footNum and footSize, then fills in
     * avatars in a second step. The first flatMap keeps the page in friendList and asks
     * XYUserAvatarRepository for those contacts' heads; the second copies each avatar onto its
     * contact and wraps friendList in a BaseRes marked SUCCESS. When the first response is null or
     * not successful, that response is passed through unchanged instead, so the observer gets the
     * server's own result rather than a success.
     */
    public void getMyFriendDatas(int footNum, int footSize, final OnResponseCallback<List<Contact>> onResponseCallback) {
        final String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("footNum", footNum);
        map.put("footSize", footSize);
        // friendList and failedRes are created fresh on each call and shared by the two flatMap
        // lambdas; the second lambda only receives the avatar result, so failedRes is how it
        // learns that the first stage failed.
        final List<Contact> friendList = new ArrayList<>();
        final List<BaseRes<List<Contact>>> failedRes = new ArrayList<>();
        XYRetrofitApi.getXYApiService().getMyFriendDatas(OkHttpHelper.getJsonRequestBody(new JSONObject(map).toString()))
                .flatMap(res -> {
                    if (res != null && res.isSuccess()) {
                        List<Contact> data = res.getData();
                        // If a successful response has null data, addAll throws a
                        // NullPointerException and the Single ends in error instead of reaching
                        // the avatar step.
                        friendList.addAll(data);
                        Set<String> memberIdSet = new HashSet<>();
                        for (Contact i : data) {
                            memberIdSet.add(i.getContactId());
                        }
                        // Avatars are requested for the whole page at once; the result arrives as
                        // res in the next flatMap.
                        return XYUserAvatarRepository.getInstance().obtainGroupMemberAvatarResultSingle(data);
                    }
                    failedRes.add(res);
                    // An empty placeholder only keeps the chain's types lined up; the next stage
                    // ignores it because failedRes is no longer empty.
                    return Single.just(new BaseRes<List<GroupChatHeadsData.ChatHead>>());
                })
                .flatMap(res -> {
                    // failedRes holds at most one entry per call, so index 0 is always the
                    // first-stage response, already typed as BaseRes<List<Contact>> to match the
                    // chain's output.
                    if (!failedRes.isEmpty()) {
                        return Single.just(failedRes.get(0));
                    }
                    // A failed or null avatar result skips the merge but still returns the
                    // friends, whose avatars are then whatever the first response gave them.
                    if (res != null && res.isSuccess()) {
                        List<GroupChatHeadsData.ChatHead> chatHeads = res.getData();
                        // Compares every contact with every chat head, friends × heads
                        // comparisons; each head whose id equals the contact id overwrites the
                        // avatar, so for duplicate ids the last head wins. Example: friends [A, B]
                        // and heads [B→u1] give B avatar u1 while A stays unchanged.
                        for (int x = 0; x < friendList.size(); x++) {
                            Contact contact = friendList.get(x);
                            for (int y = 0; y < chatHeads.size(); y++) {
                                GroupChatHeadsData.ChatHead chatHead = chatHeads.get(y);
                                if (chatHead.getId().equals(contact.getContactId())) {
                                    contact.setAvatar(chatHead.getAvatar());
                                }
                            }
                        }
                    }
                    // Emits once, synchronously on each subscription, a new BaseRes with code
                    // BaseRes.SUCCESS whose data is the same friendList instance that the loop
                    // above updated.
                    return new Single<BaseRes<List<Contact>>>() {
                        @Override
                        protected void subscribeActual(SingleObserver<? super BaseRes<List<Contact>>> observer) {
                            BaseRes<List<Contact>> baseRes = new BaseRes<>();
                            baseRes.setCode(BaseRes.SUCCESS);
                            baseRes.setData(friendList);
                            observer.onSuccess(baseRes);
                        }
                    };
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<Contact>>() {

                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<Contact> contacts) {
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            // An empty or null result is replaced by a new empty list, so the
                            // callback never gets null.
                            List<Contact> data = contacts == null || contacts.isEmpty() ? new ArrayList<Contact>() : contacts;
                            onResponseCallback.success(data);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * Same two-stage pipeline as getMyFriendDatas, with the same body fields, but the first
     * request goes to the getNewFriendDatas endpoint; failure passthrough, avatar matching and
     * empty-list handling behave the same way.
     */
    public void getNewFriendDatas(int footNum, int footSize, final OnResponseCallback<List<Contact>> onResponseCallback) {
        final String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        final Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("footNum", footNum);
        map.put("footSize", footSize);
        final List<Contact> friendList = new ArrayList<>();
        // Per-call state again; failedRes carries a failed first response across the avatar step.
        final List<BaseRes<List<Contact>>> failedRes = new ArrayList<>();
        XYRetrofitApi.getXYApiService().getNewFriendDatas(OkHttpHelper.getJsonRequestBody(new JSONObject(map).toString()))
                .flatMap(res -> {
                    if (res != null && res.isSuccess()) {
                        List<Contact> data = res.getData();
                        // A successful response with null data throws here, so the Single errors
                        // before the avatar lookup.
                        friendList.addAll(data);
                        Set<String> memberIdSet = new HashSet<>();
                        for (Contact i : data) {
                            memberIdSet.add(i.getContactId());
                        }
                        return XYUserAvatarRepository.getInstance().obtainGroupMemberAvatarResultSingle(data);
                    }
                    // The failed response is recorded, and the empty BaseRes below exists only to
                    // satisfy the flatMap type.
                    failedRes.add(res);
                    return Single.just(new BaseRes<List<GroupChatHeadsData.ChatHead>>());
                })
                .flatMap(res -> {
                    // Returns the recorded failed response rather than the empty friend list.
                    if (!failedRes.isEmpty()) {
                        return Single.just(failedRes.get(0));
                    }
                    if (res != null && res.isSuccess()) {
                        List<GroupChatHeadsData.ChatHead> chatHeads = res.getData();
                        for (int x = 0; x < friendList.size(); x++) {
                            Contact contact = friendList.get(x);
                            for (int y = 0; y < chatHeads.size(); y++) {
                                GroupChatHeadsData.ChatHead chatHead = chatHeads.get(y);
                                // The last matching head wins when ids repeat; a null head id
                                // throws and fails the whole call.
                                if (chatHead.getId().equals(contact.getContactId())) {
                                    contact.setAvatar(chatHead.getAvatar());
                                }
                            }
                        }
                    }
                    // Wraps the updated friendList in a success BaseRes, exactly as
                    // getMyFriendDatas does.
                    return new Single<BaseRes<List<Contact>>>() {
                        @Override
                        protected void subscribeActual(SingleObserver<? super BaseRes<List<Contact>>> observer) {
                            BaseRes<List<Contact>> baseRes = new BaseRes<>();
                            baseRes.setCode(BaseRes.SUCCESS);
                            baseRes.setData(friendList);
                            observer.onSuccess(baseRes);
                        }
                    };
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<Contact>>() {

                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<Contact> contacts) {
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            List<Contact> data = contacts == null || contacts.isEmpty() ? new ArrayList<Contact>() : contacts;
                            onResponseCallback.success(data);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        mCompositeDisposable.remove(mDisposable);
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * Builds the contact list from the server's recent conversations for the current user: each
     * conversation becomes a Contact with id toId and name toName, then avatars are fetched and
     * merged. A failed first response is passed through unchanged, as in getMyFriendDatas.
     */
    public void getContactsList(final OnResponseCallback<List<Contact>> onResponseCallback) {
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // oriContacts collects the same Contact objects that go to the avatar request, so avatars
        // set in the second stage appear in the list that is returned.
        final List<Contact> oriContacts = new ArrayList<>();
        // Holds a raw BaseRes because the failed response is typed as a RecentConversation list,
        // not a Contact list.
        final List<BaseRes> failedRes = new ArrayList<>();
        // This request sends only userId to the service method; the map built above is not part of
        // it.
        XYRetrofitApi.getXYApiService().getRecenntConversations(userId)
                .flatMap(new Function<BaseRes<List<RecentConversation>>, Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>>() {
                    @Override
                    public Single<BaseRes<List<GroupChatHeadsData.ChatHead>>>
                    apply(BaseRes<List<RecentConversation>> listBaseRes) throws Exception {
                        if (listBaseRes != null && listBaseRes.isSuccess()) {
                            List<RecentConversation> result = listBaseRes.getData();
                            List<Contact> contacts = new ArrayList<>();
                            // Null or empty data produces an empty contact list, and the avatar
                            // lookup is still made with that empty list.
                            if (result != null && result.size() > 0) {
                                for (RecentConversation conversation : result) {
                                    Contact contact = new Contact();
                                    contact.setContactId(conversation.toId);
                                    contact.setName(conversation.toName);
                                    contacts.add(contact);
                                    oriContacts.add(contact);
                                }
                            }
                            // The avatar repository receives a List of Contact, the same argument
                            // type the friend-list methods pass.
                            return XYUserAvatarRepository.getInstance().obtainGroupMemberAvatarResultSingle(contacts);
                        }
                        // Recording the failed response lets the second stage pass it on in place
                        // of the placeholder below.
                        failedRes.add(listBaseRes);
                        return Single.just(new BaseRes<List<GroupChatHeadsData.ChatHead>>());
                    }
                }).flatMap(new Function<BaseRes<List<GroupChatHeadsData.ChatHead>>, Single<BaseRes<List<Contact>>>>() {
            @Override
            public Single<BaseRes<List<Contact>>> apply(BaseRes<List<GroupChatHeadsData.ChatHead>> listBaseRes) throws Exception {
                if (!failedRes.isEmpty()) {
                    // The cast is unchecked and compiles because generics are erased, so no
                    // runtime type check happens on the list inside the response.
                    return Single.just((BaseRes<List<Contact>>) failedRes.get(0));
                }
                // A failed or null avatar result leaves the contacts with no avatar set and still
                // returns them.
                if (listBaseRes != null && listBaseRes.isSuccess()) {
                    List<GroupChatHeadsData.ChatHead> chatHeads = listBaseRes.getData();
                    // Outer loop over heads, inner over contacts; a contact with a null toId
                    // throws a NullPointerException in the comparison and fails the call.
                    for (GroupChatHeadsData.ChatHead chatHead : chatHeads) {
                        for (Contact contact : oriContacts) {
                            if (contact.getContactId().equals(chatHead.getId())) {
                                contact.setAvatar(chatHead.getAvatar());
                            }

                        }
                    }
                }
                // Emits a success BaseRes wrapping oriContacts, now carrying the merged avatars.
                return new Single<BaseRes<List<Contact>>>() {
                    @Override
                    protected void subscribeActual(SingleObserver<? super BaseRes<List<Contact>>> observer) {
                        BaseRes<List<Contact>> baseRes = new BaseRes<>();
                        baseRes.setCode(BaseRes.SUCCESS);
                        baseRes.setData(oriContacts);
                        observer.onSuccess(baseRes);
                    }
                };
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<Contact>>() {
                    // This observer is not registered in mCompositeDisposable, and the contacts
                    // are passed on as received, possibly empty.
                    @Override
                    public void doSuccess(List<Contact> contacts) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(contacts);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * Accepts a friend request. The body carries uid, userName, id taken from the email argument,
     * and relation 2; it is serialized with GsonUtils rather than JSONObject.
     */
    public void acceptFriends(String email, final OnResponseCallback onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        map.put("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
        // The string is parsed as a whole number: empty or null gives -1, and text that is not a
        // number makes Integer.valueOf throw NumberFormatException on the caller's thread before
        // any request is sent. Example: "42" becomes 42.
        map.put("id", TextUtils.isEmpty(email) ? -1 : Integer.valueOf(email));
        map.put("relation", 2);
        String body = GsonUtils.toJson(map);
        XYRetrofitApi.getXYApiService().acceptFriends(OkHttpHelper.getJsonRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object object) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * Sends a friend request from the current user to friendUid with verifyInfo attached; the
     * server's reply is passed to the callback as a plain Object.
     */
    public void addFriends(String friendUid, String verifyInfo, final OnResponseCallback onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        map.put("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
        map.put("friendUid", friendUid);
        map.put("verifyInfo", verifyInfo);
        String body = GsonUtils.toJson(map);
        XYRetrofitApi.getXYApiService().addFriends(OkHttpHelper.getJsonRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object object) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * Sends only {"id": parsed email} to deleteFriends4FriendList; the parsing rules are the same
     * as in acceptFriends, so "" gives -1 and non-numeric text throws.
     */
    public void deleteFriends4FriendList(String email, final OnResponseCallback onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", TextUtils.isEmpty(email) ? -1 : Integer.valueOf(email));
        String body = GsonUtils.toJson(map);
        XYRetrofitApi.getXYApiService().deleteFriends4FriendList(OkHttpHelper.getJsonRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object object) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * Same body and parsing as deleteFriends4FriendList, but the request goes to the deleteFriends
     * endpoint.
     */
    public void deleteFriends(String email, final OnResponseCallback onResponseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", TextUtils.isEmpty(email) ? -1 : Integer.valueOf(email));
        String body = GsonUtils.toJson(map);
        XYRetrofitApi.getXYApiService().deleteFriends(OkHttpHelper.getJsonRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object object) {
                        if (onResponseCallback != null) {
                            onResponseCallback.success(object);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (onResponseCallback != null) {
                            onResponseCallback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * Builds contacts from local conversations of the last seven days, entirely off the network.
     * doInBackground runs on a ThreadUtils CPU pool thread and onSuccess delivers the result to
     * the main thread; failure is not overridden, so an exception in the background step never
     * reaches onResponseCallback.
     */
    public void obtainRecentContactList(OnResponseCallback<List<Contact>> onResponseCallback) {
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<List<Contact>>() {
            @Override
            public List<Contact> doInBackground() {
                long endTime = System.currentTimeMillis();
                // 一周的毫秒数
                long startTime = endTime - 604800000L;
                // 获取最近一周的会话列表
                List<XYConversation> conversations =
                        XYConversationRepository.getInstance().obtainRecentContactList(startTime);
                List<Contact> contacts = new ArrayList<>();
                for (XYConversation conversation : conversations) {
                    String uid = conversation.getToId();
                    Contact contact = new Contact();
                    contact.setContactId(uid);
                    contact.setName(conversation.getToName());
                    // getMsgTimeStr is passed to millis2String, so it holds epoch milliseconds,
                    // which are turned into text in the pattern given here.
                    contact.setUpdateTime(TimeUtils.millis2String(conversation.getMsgTimeStr(),
                            "yyyy-MM-dd HH:mm:ss"));
                    // One synchronous repository lookup per conversation on the worker thread; a
                    // missing avatar becomes an empty string, never null.
                    XYUserAvatar userAvatar = XYUserAvatarRepository.getInstance().obtainXYUserAvatar(uid);
                    contact.setAvatar(userAvatar != null ? userAvatar.getAvatar() : "");
                    contacts.add(contact);
                }
                return contacts;
            }

            // A null callback simply drops the list.
            @Override
            public void onSuccess(List<Contact> result) {
                if (onResponseCallback != null) {
                    onResponseCallback.success(result);
                }
            }
        });
    }
}
