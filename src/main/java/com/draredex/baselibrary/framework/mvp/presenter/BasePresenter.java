/*
 * Runs a view's network requests. The get, post, put and delete overloads all call commonRequest,
 * which builds an OkHttpUtils call keyed by a tag and runs it as an RxJava stream on an io thread.
 * It reports start, failure, retry, business result and completion to the attached view. In-flight
 * tags sit in mNormalRequest. A request that fails for a network reason parks its io thread in
 * mRetryRequest until retryRequest, a repeat call with the same tag, destroyRequest or
 * cancelAllRetryRequest unparks it. attachView must run before any request, because it creates
 * both tracking collections and the view every callback uses.
 */
package com.draredex.baselibrary.framework.mvp.presenter;

import android.text.TextUtils;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.framework.mvp.view.IBaseView;
import com.draredex.baselibrary.okhttp.OkHttpUtils;
import com.draredex.baselibrary.okhttp.builder.DeleteStringBuilder;
import com.draredex.baselibrary.okhttp.builder.GetBuilder;
import com.draredex.baselibrary.okhttp.builder.PostFormBuilder;
import com.draredex.baselibrary.okhttp.builder.PostListStringBuilder;
import com.draredex.baselibrary.okhttp.builder.PostStringBuilder;
import com.draredex.baselibrary.okhttp.builder.PutFormBuilder;
import com.draredex.baselibrary.okhttp.builder.PutStringBuilder;
import com.draredex.baselibrary.okhttp.callback.CommonCallback;
import com.draredex.baselibrary.okhttp.exception.CommonException;
import com.draredex.baselibrary.okhttp.request.call.RequestCall;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;

import okhttp3.Call;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 控制器基类
 *
 */
public class BasePresenter<V extends IBaseView > implements IPresenter<V> {
    /**
     * Key whose value getExtraParameter removes from the params map before sending; that value is
     * then attached to the result entity or the failure exception.
     */
    public static final String ExtraDataKey = "ExtraAppDataKey";
    /**
     * Target of every callback; it is null until attachView, so requests must come after it.
     */
    protected          V                  mView;
    /**
     * Set only by cancelAllRetryRequest and never reset in this class, so afterwards every new
     * request of this presenter completes without being sent.
     */
    protected volatile boolean            mIsDestroyRequest  = false; // 是否已经销毁
    /**
     * Optional lifecycle transformer, applied only to requests started after setTransformer.
     */
    protected          LifecycleTransformer mTransformer;
    /**
     * Tags currently in flight: added in commonRequest, removed in doFinally or on a build
     * failure. Used to reject a duplicate tag and to cancel by tag.
     */
    protected volatile List<String>       mNormalRequest;
    /**
     * Tag to the io thread parked waiting for a retry. It is concurrent because io threads add and
     * remove entries while UI calls iterate it.
     */
    protected          Map<String, Thread> mRetryRequest;
    /**
     * Tags passed to destroyRequest. A marked request completes without sending or retrying.
     */
    private final Set<String> mDestroyedTags = Collections.synchronizedSet(new HashSet<String>());

    private HashMap<String, String> map = new HashMap<>();

    /**
     * Each call replaces both collections, so requests started before a re-attach are no longer
     * tracked.
     */
    @Override
    public void attachView(V view) {
        this.mView = view;
        this.mNormalRequest = new ArrayList<>();
        this.mRetryRequest = new ConcurrentHashMap<>();
    }

    public void setTransformer(LifecycleTransformer transformer) {
        this.mTransformer = transformer;
    }

    public HashMap<String, Object> getNewMap() {
        return new HashMap<>();
    }
    /**
     * Seeds a params map with extra data. commonRequest strips that entry before sending and hands
     * it back on the BaseEntity or CommonException.
     */
    public <T> HashMap<String, Object> getNewExtraMap(T extraData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ExtraDataKey, extraData);
        return map;
    }
   
    /**
     * Forms without a url reuse the tag as the url, e.g. getRequest("user/info", params, X.class)
     * sends "user/info" under tag "user/info". Forms without isRetry pass true.
     */
    public <T> void getRequest(String requestUrl, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("GET", requestUrl, null, requestUrl, params, clazz, true);
    }

    public <T> void getRequest(String requestUrl, String url, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("GET", requestUrl, null, url, params, clazz, true);
    }

    public <T> void getRequest(String requestUrl, String baseUrl, String url, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("GET", requestUrl, baseUrl, url, params, clazz, true);
    }
    /**
     * With isRetry false, a network failure completes the request after onRequestFailed instead of
     * parking for a retry.
     */
    public <T> void getRequest(String requestUrl, String url, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("GET", requestUrl, null, url, params, clazz, isRetry);
    }
    /**
     * The same tag-as-url and default-retry rules apply here, using the PostString builder.
     */
    public <T> void postStirngRequest(String tag, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("PostString", tag, null, tag, params, clazz, true);
    }

    public <T> void postStirngRequest(String tag, String url, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("PostString", tag, null, url, params, clazz, true);
    }

    public <T> void postStirngRequest(String tag, String baseUrl, String url, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("PostString", tag, baseUrl, url, params, clazz, true);
    }

    public <T> void postStirngRequest(String tag, String url, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("PostString", tag, null, url, params, clazz, isRetry);
    }
    /**
     * Uses the PostListString builder under the same overload rules.
     */
    public <T> void postListStirngRequest(String tag, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("PostListString", tag, null, tag, params, clazz, true);
    }

    public <T> void postListStirngRequest(String tag, String url, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("PostListString", tag, null, url, params, clazz, true);
    }

    public <T> void postListStirngRequest(String tag, String baseUrl, String url, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("PostListString", tag, baseUrl, url, params, clazz, true);
    }

    public <T> void postListStirngRequest(String tag, String url, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("PostListString", tag, null, url, params, clazz, isRetry);
    }
    /**
     * Unlike the other groups, the url-taking form here requires isRetry.
     */
    public <T> void postFormRequest(String tag, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("FormPost", tag, null, tag, params, clazz, true);
    }
    public <T> void postFormRequest(String tag, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("FormPost", tag, null, tag, params, clazz, isRetry);
    }
    public <T> void postFormRequest(String tag, String url, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("FormPost", tag, null, url, params, clazz, isRetry);
    }
    public <T> void postFormRequest(String tag, String baseUrl, String url, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("FormPost", tag, baseUrl, url, params, clazz, isRetry);
    }
    /**
     * Uses the PUTString builder under the same overload rules.
     */
    public <T> void putStirngRequest(String tag, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("PUTString", tag, null, tag, params, clazz, true);
    }

    public <T> void putStirngRequest(String tag, String url, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("PUTString", tag, null, url, params, clazz, true);
    }

    public <T> void putStirngRequest(String tag, String baseUrl, String url, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("PUTString", tag, baseUrl, url, params, clazz, true);
    }

    public <T> void putStirngRequest(String tag, String url, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("PUTString", tag, null, url, params, clazz, isRetry);
    }
    public <T> void putFormRequest(String tag, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("PUTForm", tag, null, tag, params, clazz, true);
    }
    public <T> void putFormRequest(String tag, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("PUTForm", tag, null, tag, params, clazz, isRetry);
    }
    public <T> void putFormRequest(String tag, String url, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("PUTForm", tag, null, url, params, clazz, isRetry);
    }
    public <T> void putFormRequest(String tag, String baseUrl, String url, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("PUTForm", tag, baseUrl, url, params, clazz, isRetry);
    }
    /**
     * Uses the DeleteString builder under the same overload rules.
     */
    public <T> void deleteStirngRequest(String tag, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("DeleteString", tag, null, tag, params, clazz, true);
    }
    public <T> void deleteStirngRequest(String tag, String url, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("DeleteString", tag, null, url, params, clazz, true);
    }
    public <T> void deleteStirngRequest(String tag, String baseUrl, String url, Map<String, Object> params, Class<T> clazz) {
        this.commonRequest("DeleteString", tag, baseUrl, url, params, clazz, true);
    }
    public <T> void deleteStirngRequest(String tag, String url, Map<String, Object> params, Class<T> clazz, boolean isRetry) {
        this.commonRequest("DeleteString", tag, null, url, params, clazz, isRetry);
    }

    /**
     * 网络请求
     *
     * @param tagId   请求Tag
     * @param baseUrl 基础路径
     * @param url     请求url
     * @param params  请求参数
     * @param isRetry 是否自动重试
     */
    public <T> void commonRequest(String type, String tagId, String baseUrl, String url, Map<String, Object> params, Class<T> clazz, boolean isRetry) {

        // Taken out before the builder sees params, so the extra data is never sent as a
        // parameter.
        final Object extraParameter = getExtraParameter(params);
        try {
            // A tag already in flight or parked starts nothing new. The view gets onStartRequest
            // again, and a parked thread is woken to resend. Calling a request method again with
            // the same tag therefore acts as a retry.
            if (mRetryRequest != null && !TextUtils.isEmpty(tagId) && (mRetryRequest.containsKey(tagId) || mNormalRequest.contains(tagId))) {
                mView.onStartRequest(tagId);
                Thread thread = mRetryRequest.get(tagId);
                if(thread != null){
                    LockSupport.unpark(thread);
                }
                return;
            }

            // Clears a destroy mark left by an earlier destroyRequest, so a reused tag can run
            // again.
            mDestroyedTags.remove(tagId);
            mNormalRequest.add(tagId);
            RequestCall requestCall = null;

            // Types match exactly. An unknown type leaves requestCall null, and buildCall then
            // throws inside the try, so the catch reports onRequestFailed and frees the tag.
            switch (type) {
                case "GET":
                    // tagId is given as both id and tag; the tag is what cancelAllNormalRequest
                    // later passes to cancelTags.
                    requestCall = OkHttpUtils.get()
                            .id(tagId)
                            .tag(tagId)
                            .baseUrl(baseUrl)
                            .url(url)
                            .addParams(params)
                            .build();
                    break;
                case "PostString":
                    requestCall = OkHttpUtils.postString()
                            .id(tagId)
                            .tag(tagId)
                            .baseUrl(baseUrl)
                            .url(url)
                            .addParams(params)
                            .build();
                    break;
                case "PostListString":
                    requestCall = OkHttpUtils.postListString()
                            .id(tagId)
                            .tag(tagId)
                            .baseUrl(baseUrl)
                            .url(url)
                            .addParams(params)
                            .build();
                    break;
                case "FormPost":
                    requestCall = OkHttpUtils.postForm()
                            .id(tagId)
                            .tag(tagId)
                            .baseUrl(baseUrl)
                            .url(url)
                            .addParams(params)
                            .build();
                    break;
                case "PUTString":
                    requestCall = OkHttpUtils.putString()
                            .id(tagId)
                            .tag(tagId)
                            .baseUrl(baseUrl)
                            .url(url)
                            .addParams(params)
                            .build();
                    break;
                case "PUTForm":
                    requestCall = OkHttpUtils.PutForm()
                            .id(tagId)
                            .tag(tagId)
                            .baseUrl(baseUrl)
                            .url(url)
                            .addParams(params)
                            .build();
                    break;
                case "DeleteString":
                    requestCall = OkHttpUtils.deleteString()
                            .id(tagId)
                            .tag(tagId)
                            .baseUrl(baseUrl)
                            .url(url)
                            .addParams(params)
                            .build();
                    break;
            }

            // Reported only after the call is built, so a build failure yields onRequestFailed
            // without a preceding start.
            mView.onStartRequest(tagId);

            // Single-element array so the anonymous classes can swap in a clone: an OkHttp Call
            // runs only once, so each resend needs a fresh copy.
            final Call[] realCall = new Call[]{requestCall.buildCall(null)};
            final RequestCall finalRequestCall = requestCall;


            // The body runs on every subscription, including each resubscription triggered by
            // retryWhen.
            Observable<T> observable = Observable.create(new ObservableOnSubscribe<T>() {
                @Override
                public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                    // Checked before sending, so a destroyed presenter or tag finishes without a
                    // network call.
                    if (mIsDestroyRequest || mDestroyedTags.contains(tagId)) {
                        emitter.onComplete();
                        return;
                    }
                    // Covers a resubscription where the retry filter skipped parking and so did
                    // not clone the call.
                    if (realCall[0].isExecuted()) {
                        realCall[0] = realCall[0].clone();
                    }

                    finalRequestCall.callEnqueue(realCall[0], new CommonCallback<T>(clazz) {
                        @Override
                        public void onResponse(String requestId, T response) {
                            // A response arriving after destroy is dropped; completing still runs
                            // doFinally, which frees the tag.
                            if (mIsDestroyRequest || mDestroyedTags.contains(tagId)) {
                                emitter.onComplete();
                                return;
                            }
                            emitter.onNext(response);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(String requestId, CommonException e) {
                            if (mIsDestroyRequest || mDestroyedTags.contains(tagId)) {
                                emitter.onComplete();
                                return;
                            }
                            if (e != null) {
                                e.setExtraData(extraParameter);
                            }
                            // Reported on every live failure before the retry decision, so the
                            // view sees each failed attempt even when a retry follows.
                            mView.onRequestFailed(tagId, e);
                            if (isRetry && isNeedRetryRequest(e)) {
                                mView.onStartRetryRequest(tagId);
                                // onError is sent from an io worker because the retry filter parks
                                // whichever thread delivers the error; this keeps the network
                                // callback thread from being blocked.
                                Schedulers.io().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        emitter.onError(e);
                                    }
                                });

                            } else {
                                // Completes instead of erroring, so the view, already told via
                                // onRequestFailed, is not notified a second time by the error
                                // consumer.
                                emitter.onComplete();
                            }
                        }
                    });
                }
            });
            if (mTransformer != null) {
                observable = observable.compose(mTransformer);
            }
            observable.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                    return throwableObservable.filter(new Predicate<Throwable>() {
                        @Override
                        public boolean test(Throwable throwable) throws Exception {

                            // Parks only while neither the presenter nor the tag is destroyed and
                            // no thread is already parked for the tag. Otherwise it resubscribes
                            // at once, and subscribe then sees the destroy flags and completes.
                            if (!mIsDestroyRequest&&! mRetryRequest.containsKey(tagId) && !mDestroyedTags.contains(tagId)) {
                                // Registered before parking so unpark callers can find it.
                                // LockSupport keeps a permit, so an unpark landing between put and
                                // park still wakes the thread.
                                mRetryRequest.put(tagId, Thread.currentThread());
                                LockSupport.park(Thread.currentThread());
                                // Gives the resubscription a fresh Call. Removing the entry lets a
                                // later failure park again and keeps retryRequest from waking it
                                // twice.
                                realCall[0] = realCall[0].clone();
                                mRetryRequest.remove(tagId);
                            }
                            // Always true, so every upstream error resubscribes and retries are
                            // unbounded. For example, a SocketTimeoutException cause parks the
                            // thread, retryRequest wakes it, the call is cloned and sent again.
                            // The error consumer below therefore only sees errors raised after
                            // retryWhen, such as from applyMap.
                            return true;
                        }
                    });
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            // Subclass hook on the main thread; it can replace the parsed result
                            // before dispatch.
                            return applyMap(tagId, o);
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs on completion, error or disposal. Freeing the tag here is what
                            // lets the same tag start a new request.
                            mNormalRequest.remove(tagId);
                            mView.onFinallyRequest(tagId);
                        }
                    }).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    // A BaseEntity is split by its code: 10200, equal to RESULT_SUCCESS, goes to
                    // onBusinessSuccess, and any other code, e.g. 10500, goes to onBusinessFailed.
                    // Non-entity results always go to onBusinessSuccessed.
                    if (o instanceof BaseEntity) {
                        BaseEntity baseData = (BaseEntity) o;
                        baseData.setExtraData(extraParameter);
                        if (HttpCode.RESULT_SUCCESS == baseData.getCode()) {
                            mView.onBusinessSuccess(tagId, baseData);
                        } else {
                            mView.onBusinessFailed(tagId, baseData);
                        }
                    } else {
                        mView.onBusinessSuccessed(tagId, o);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Other throwables are wrapped so the view always receives a CommonException
                    // carrying the extra data.
                    if (throwable instanceof CommonException) {
                        if (throwable != null) {
                            ((CommonException) throwable).setExtraData(extraParameter);
                        }
                        mView.onRequestFailed(tagId, (CommonException) throwable);
                    } else {
                        mView.onRequestFailed(tagId, new CommonException(throwable, extraParameter));
                    }
                }
            });

        } catch (Exception e) {
            // mNormalRequest is null only before attachView. Removing the tag keeps a failed build
            // from blocking later requests with that tag.
            if(mNormalRequest != null){
                mNormalRequest.remove(tagId);
            }
            mView.onRequestFailed(tagId, new CommonException(e.getMessage(),extraParameter));
            e.printStackTrace();
        }
    }

    /**
     * Looks only at the direct cause, not deeper in the chain. Any of these five socket or host
     * failures counts as a network failure eligible for automatic retry.
     */
    public static boolean isConnectTimeoutException(CommonException e) {
        Throwable causeE = e.getCause();
        if (causeE instanceof UnknownHostException ||
                causeE instanceof ConnectException ||
                causeE instanceof ConnectTimeoutException ||
                causeE instanceof SocketException ||
                causeE instanceof SocketTimeoutException) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否需要重试
     */
    public boolean isNeedRetryRequest(CommonException e) {
        Throwable causeE = e.getCause();
        boolean result = false;
        // Network causes always retry. Anything else is left to isUserNeedRetryRequest with the
        // cause, which may be null.
        if (isConnectTimeoutException(e)) {
            result = true;
        } else {
            if (!result) {
                result = isUserNeedRetryRequest(causeE);
            }
        }
        return result;
    }

    /**
     * Hook for subclasses to retry on further causes; by default only network failures retry.
     */
    public boolean isUserNeedRetryRequest(Throwable e) {
        return false;
    }

    @Override
    public void retryRequest() {
        Collection<Thread> collection = mRetryRequest.values();
        for (Thread t : collection) {
            LockSupport.unpark(t);
        }
    }

    public void destroyRequest(String tagId) {
        // A null tag, as the screens pass on destroy, ends every request of this presenter.
        if (tagId == null) {
            cancelAllRetryRequest();
            return;
        }
        // Marked before unparking so the woken thread sees it and completes instead of parking again.
        mDestroyedTags.add(tagId);
        // Removed here so retryRequest can't wake it. The woken thread resubscribes, subscribe
        // sees the mark and completes, and doFinally frees the tag. The mark stays until the same
        // tag is requested again.
        Thread thread = mRetryRequest.remove(tagId);
        if (thread != null) {
            LockSupport.unpark(thread);
        }
    }

    @Override
    public void cancelAllRetryRequest() {
        // Set before unparking so each woken thread sees it, skips parking and completes instead
        // of resending.
        mIsDestroyRequest = true;
        Collection<Thread> collection = mRetryRequest.values();
        for (Thread t : collection) {
            LockSupport.unpark(t);
        }
        mRetryRequest.clear();
    }

    @Override
    public void cancelAllNormalRequest() {
        // Cancels by tag through OkHttpUtils. Parked retries are not woken here;
        // cancelAllRetryRequest handles those.
        OkHttpUtils.getInstance().cancelTags(mNormalRequest.toArray());//所有普通网络请求
    }


    /**
     * Removes the entry from the caller's own map. A null or empty map yields null.
     */
    public Object getExtraParameter(Map<String, Object> map) {
        Object obj = null;
        if (map != null && !map.isEmpty()) {
            obj = map.remove(ExtraDataKey);
        }
        return obj;
    }

    /**
     * Identity by default; subclasses override it to transform results before dispatch.
     */
    protected Object applyMap(String tagId, Object obj) {
        return obj;
    }
}
