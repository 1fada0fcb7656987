/*
 * Coordinates the chat library's start-up flow: it opens the database, decides whether a
 * history-package download is due, opens the long-lived socket connection and, after the socket
 * login succeeds, pulls offline single and group chat messages into the local store.
 * startInitializeProcess either starts XYGetHistoryChatPackageService or posts the sticky "获取7天数据"
 * event, and the observer of that event starts the connection. Later socket callbacks
 * (onLoginSuccess) drive the paged offline requests. These end in notifyInitializeProcessSuccess
 * and the sticky "初始化结束" bus event. Counters, the shared request bean and the CompositeDisposable
 * are mutated from Retrofit callbacks observed on the main thread. Network and
 * foreground/background callbacks trigger reconnects, and release tears everything down.
 */
package com.telneria.xinyoulib.chat.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.WeekMessage;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.callback.MessageProcessingCallback;
import com.telneria.xinyoulib.chat.bean.OfflineMessageRequestBean;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.bean.HistoryChatMonthPackage;
import com.telneria.xinyoulib.common.oss.XYOssService;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.common.utils.XYLogUtils;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.network.http.HttpRetrofitClient;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYAutoGenerateRepository;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYEmojiRepository;
import com.telneria.xinyoulib.repository.XYInitializeProcessRepository;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.telneria.xinyoulib.repository.XYRecordOperationRepository;
import com.telneria.xinyoulib.repository.XYSearchHistoryRepository;
import com.telneria.xinyoulib.repository.XYUserAvatarRepository;
import com.telneria.xinyoulib.service.XYGetHistoryChatPackageService;
import com.telneria.xinyoulib.service.bean.Triple;
import com.telneria.xinyoulib.tcp.OnDispatchSocketStatusListener;
import com.telneria.xinyoulib.tcp.XYWsManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName XYInitializeProcessManager
 * @Description 整个初始化流程的管理类
 */
public class XYInitializeProcessManager implements OnDispatchSocketStatusListener, Utils.OnAppStatusChangedListener {

    /**
     * Log tag shared by every XYLogUtils call here.
     */
    public static final String TAG = XYInitializeProcessManager.class.getSimpleName();
    /**
     * Step codes handed to the listener's error callback; error() and
     * getIncrementalOfflineMessage2 send STEP_4 or STEP_4_1, and STEP_4_1 has the value 6 despite
     * its name.
     */
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int STEP_4_1 = 6;
    private static final int FOOT_SIZE = 1000;
    private List<HistoryChatMonthPackage> mHistoryChatMonthPackageList = new ArrayList<>();
    /**
     * First argument to the listener's onSubscribe: HISTORY_DATA_TYPE is used by
     * notifySubscribeTips, TCP_TYPE by every connection-state message.
     */
    public static final int HISTORY_DATA_TYPE = 1; //历史包
    public static final int TCP_TYPE = 2; //TCP
    /**
     * Single UI listener; every use checks it for null, so callbacks are simply dropped while none
     * is set.
     */
    private XYInitializeProcessListener onResponseCallback;
    /**
     * Shared state for one round of single and group offline requests: reply counters, the latest
     * replies and the cursors for the next page, created lazily by getOfflineMessageBean.
     */
    private OfflineMessageRequestBean offlineMessageBean; //请求单聊，群聊数据
    /**
     * 是否显示 链接中...
     */
    private boolean isShowTcpLoading = true;
    /**
     * 是否网络未连接
     */
    private boolean isNetworkDisconnected;
    /**
     * 是否App处于后台
     */
    private boolean isAppOnBackground;

    /**
     * Runs whenever "获取7天数据" is posted; because initLiveEvent registers it as a sticky observer, a
     * post made before registration is still delivered once it is registered.
     */
    Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            // When the socket reports status 1 or 0 it is released first, so startConnect below,
            // which only connects on status -1 or 2, gets a chance to reconnect.
            if (XYWsManager.getInstance().getCurrentStatus() == 1
                    || XYWsManager.getInstance().getCurrentStatus() == 0) {
                XYWsManager.getInstance().release();
            }
            startConnect();
            // Posts a Triple with false and an empty string on the package-progress event after
            // the connect attempt.
            LiveEventBus
                    .get("通知下载数据包的进度", Triple.class)
                    .post(new Triple(false, ""));
        }
    };
    /**
     * Pending delayed task from startInitializeProcess, kept so a repeated call can cancel it.
     */
    private Disposable initDisposable = null;
    /**
     * Total number of replies batchRequestWeekMessageData waits for on later pages; set from the
     * first page's pagecount, and reset to 1 by getWeekMessage.
     */
    private int requestSize = 1;
    /**
     * Replies, successful or failed, counted in the current batch; requestMessage completes a
     * batch when it reaches 5, and batchRequestWeekMessageData when it equals requestSize.
     */
    private int requestCount = 0; //请求几次
    /**
     * Cleared when the last page of a batch comes back short or fails, which stops requestMessage
     * from starting another batch.
     */
    private boolean isRequestAgain = true; //是否批量请求
    /**
     * 1-based batch number; batchRequestMessage derives the page range from it.
     */
    private int batchCount = 1;
    /**
     * Last page of the current five-page batch, compared with each reply's page number.
     */
    private int endPage = 5; //分批次请求最后一页
    /**
     * Accumulates the pages of one batch across separate callbacks; wrapped in a synchronized list
     * and replaced when a batch starts.
     */
    private List<XYChatMessage> messageData;

    private boolean first = true;
    /**
     * Set by onLoginSuccess and cleared by onLoginFail.
     */
    private boolean isLogin = false;

    private boolean isFetchHistoryChatPackage = false;
    /**
     * Holds every in-flight offline request so cancelRequestApi and requestOfflineMessage can
     * cancel them together.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Runs once per process, on first access to getInstance, so the socket-listener and BusUtils
     * registrations here happen only then.
     */
    private XYInitializeProcessManager() {
        mCompositeDisposable = new CompositeDisposable();
        XYWsManager.getInstance().setOnDispatchSocketStatusListener(this);
        BusUtils.register(this);
    }

    /**
     * Holder class: the JVM creates INSTANCE lazily and thread-safely when the holder is first
     * touched.
     */
    private static class SingletonHolder {
        public static XYInitializeProcessManager INSTANCE = new XYInitializeProcessManager();
    }

    /**
     * INSTANCE is non-null after class init, so this returns the same object every time, including
     * after release.
     */
    public static XYInitializeProcessManager getInstance() {
        if (SingletonHolder.INSTANCE == null) {
            SingletonHolder.INSTANCE = new XYInitializeProcessManager();
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * Sticky and forever: the observer is not tied to a lifecycle and stays until release removes
     * it.
     */
    private void initLiveEvent() {
        LiveEventBus
                .get("获取7天数据", String.class)
                .observeStickyForever(observer);
    }

    /**
     * Null checks guard against a missing container; the container itself is created in the
     * constructor.
     */
    private void addDisposable(Disposable d) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(d);
        }
    }

    private void removeDisposable(Disposable d) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.remove(d);
        }
    }

    /**
     * clear() disposes every tracked request but keeps the container usable for new ones.
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Must run before startInitializeProcess so the "获取7天数据" observer exists.
     */
    public void init() {
        //初始化数据库
        XinYouDatabase.getInstance();
        //注册粘性事件
        initLiveEvent();
    }

    /**
     * 初始化相关仓库类
     */
    public void initRepository() {
        //初始化流程
        XYInitializeProcessRepository.getInstance();
        //初始化消息控制器
        XYIMMessageManager.getInstance();
        //初始化会话控制器
        XYIMConversationManager.getInstance();
        //app某些服务管理类
        XYWorkManager.getInstance();
        //初始化长链接
        XYWsManager.getInstance();
        //初始化群成员10条头像数据
        XYUserAvatarRepository.getInstance();
        //小悠自动生成消息
        XYAutoGenerateRepository.share();
        //初始化记录操作仓库类
        XYRecordOperationRepository.getInstance();
        //初始化搜索历史操作仓库类
        XYSearchHistoryRepository.getInstance();
        //监听oss授权信息是否过期
        XYOssService.share().monitorStsExpiration();
        //表情仓库类
        XYEmojiRepository.getInstance();
        //监听app前后台状态
        AppUtils.registerAppStatusChangedListener(this);
    }

    /**
     * 销毁相关类
     */
    public void release() {
        // Returns early without a logged-in user id; since this method later saves null user info,
        // a second call does nothing.
        if (XYGlobalVariables.share().obtainUserInfo() == null
                || TextUtils.isEmpty(XYGlobalVariables.share().obtainUserInfo().getUserId())) {
            return;
        }
        //链接中可能消失
        isShowTcpLoading = true;
        //1.清除请求
        cancelRequestApi();
        //2.销毁数据库
        XinYouDatabase.releaseDatabase();
        //3.销毁初始化仓库类
        XYInitializeProcessRepository.releaseRepository();
        //4.销毁长链接
        XYWsManager.getInstance().release();
        //5.清除相关缓存数据
        //token置空
        XYGlobalVariables.share().saveAccessToken("");
        //用户信息置空
        XYGlobalVariables.share().saveUserInfo(null);
        //notifyToLogin
        XYGlobalVariables.share().setNotifyLogout(false);
        //清除xwl相关用户数据
        XYGlobalVariables.share().clearXwlUser();
        //清除工作消息未读数
        XYGlobalVariables.share().saveWorkMessageUnread(0);
        //清空表情仓库类
        XYEmojiRepository.destroy();
        //清空消息控制器
        XYIMMessageManager.release();
        //清空会话控制器
        XYIMConversationManager.release();
        //清空相关服务
        XYWorkManager.release();
        //销毁监听器
        AppUtils.unregisterAppStatusChangedListener(this);
        //销毁liveEventBus
        LiveEventBus
                .get("获取7天数据", String.class)
                .removeObserver(observer);
        // Undoes the constructor's BusUtils registration; the constructor does not run again for
        // the reused instance.
        BusUtils.unregister(this);
    }

    /**
     * Cancels at three levels: this class's subscriptions, the repositories' subscriptions and
     * every call in the shared HTTP client.
     */
    private void cancelRequestApi() {
        clearDisposable();

        XYMessageRepository.clearDisposable();

        XYConversationRepository.clearDisposable();

        // A failure while cancelling the HTTP calls is only printed, so release continues with its
        // remaining steps.
        try {
            HttpRetrofitClient.getInstance().httpRetrofitClientCancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否应该下载离线消息包
     * <p>
     *
     * @return boolean
     */
    private boolean isFetchHistoryMessage() {
        // Stored time of the last message fetch; 0 is treated as never fetched.
        long lastFetchMessageTime = XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime();
        // Whole days between now and that time; the span is truncated, so 6 days 23 hours counts
        // as 6.
        long pastDaysOfTime = TimeUtils.getTimeSpan(System.currentTimeMillis(), lastFetchMessageTime, TimeConstants.DAY);
        // Example: a fetch stored 8 days ago gives 8, so true; one 3 days ago gives false.
        return (lastFetchMessageTime == 0 || pastDaysOfTime >= 7);
    }

    /**
     * 检查是否需要下载离线消息包
     */
    public void startInitializeProcess() {
        // Cancels a still-pending earlier schedule so two quick calls run the check only once.
        unInitDispose();
        // Runs the check on the main thread after 200 ms, repeating the day arithmetic of
        // isFetchHistoryMessage with extra logging.
        initDisposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                long lastFetchMessageTime = XYRecordOperationRepository.getInstance()
                        .obtainLastFetchMessageUpdateTime();
                long pastDaysOfTime = TimeUtils.getTimeSpan(System.currentTimeMillis(), lastFetchMessageTime, TimeConstants.DAY);
                XYLogUtils.d(TAG, "lastFetchMessageTime: " + lastFetchMessageTime);
                if (lastFetchMessageTime == 0 || pastDaysOfTime >= 7) {
                    // The history package is only downloaded when both storage permissions are
                    // granted.
                    if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Intent intent = new Intent(XinFriend.getApplicationContext(), XYGetHistoryChatPackageService.class);
                        intent.setAction("com.telneria.xinyoulib.xyGetHistoryChatPackageService");
                        // From Android 8.0 (API 26) the service is started with
                        // startForegroundService; older versions use startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            XinFriend.getApplicationContext().startForegroundService(intent);
                        } else {
                            XinFriend.getApplicationContext().startService(intent);
                        }
                    } else {
                        // Without storage permission no package is fetched, but "获取7天数据" is
                        // still posted so the observer's connect step runs from this call.
                        ToastUtils.showShort("您关闭了读写sd卡权限，暂不支持下载离线消息包功能！");
                        LiveEventBus.get("获取7天数据").post(null);
                    }
                } else {
                    // No package is due, so the event is posted at once and the observer goes
                    // straight to connecting.
                    XYLogUtils.d(TAG, "不需要获取离线数据");
                    LiveEventBus.get("获取7天数据").post(null);
                }
            }
        }, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * Disposes and forgets the delayed task only if it has not already run or been disposed.
     */
    private void unInitDispose() {
        if (initDisposable != null && !initDisposable.isDisposed()) {
            initDisposable.dispose();
            initDisposable = null;
        }
    }

    /**
     * 进行校验，需要时发起tcp连接
     * <p>
     *
     */
    private void startConnectWithCheck() {
        // Used by network-reconnect and foreground callbacks: it connects only when no history
        // package is due, the socket status is -1 or 2 and the device has a network.
        boolean fetchHistoryMessage = isFetchHistoryMessage();

        boolean isConnectN = (XYWsManager.getInstance().getCurrentStatus() == -1)
                || (XYWsManager.getInstance().getCurrentStatus() == 2);
        boolean connectStatus = NetworkUtils.isConnected();

        // When a package fetch is due nothing happens here, leaving the connection to the "获取7天数据"
        // observer path.
        if (!fetchHistoryMessage
                && (isConnectN)
                && connectStatus) {
            // Listener calls are made directly on the main thread, otherwise posted to it, so UI
            // updates always run on the UI thread.
            if (ThreadUtils.isMainThread()) {
                if (onResponseCallback != null) {
                    onResponseCallback.onSubscribe(TCP_TYPE, "连接中...");
                    onResponseCallback.showLoadingHeaderView();
                }
            } else {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onResponseCallback != null) {
                            onResponseCallback.onSubscribe(TCP_TYPE, "连接中...");
                            onResponseCallback.showLoadingHeaderView();
                        }
                    }
                });
            }
            XYWsManager.getInstance().startConnect();
        }
    }

    /**
     * 进行校验，需要连接时，返回连接提示
     * <p>
     */
    private void startConnect() {
        // Same status test and UI notice as startConnectWithCheck, without the history and network
        // checks; called from the "获取7天数据" observer.
        boolean isConnectN = (XYWsManager.getInstance().getCurrentStatus() == -1)
                || (XYWsManager.getInstance().getCurrentStatus() == 2);
        if (isConnectN) {
            if (ThreadUtils.isMainThread()) {
                if (onResponseCallback != null) {
                    onResponseCallback.onSubscribe(TCP_TYPE, "连接中...");
                    onResponseCallback.showLoadingHeaderView();
                }
            } else {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onResponseCallback != null) {
                            onResponseCallback.onSubscribe(TCP_TYPE, "连接中...");
                            onResponseCallback.showLoadingHeaderView();
                        }
                    }
                });
            }
            XYWsManager.getInstance().startConnect();
        }
    }

    /**
     * Entry point of the offline sync after socket login: the stored last-fetch time becomes the
     * cursor and the batch counters are reset.
     */
    private void getWeekMessage() {
        long updateTime = XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime();
        XYLogUtils.d(TAG, "请求-> " + "获取近7天单群聊数据请求开始,请求时间戳:" + updateTime);
        this.requestSize = STEP_1;
        this.requestCount = 0;
        this.batchCount = 1;
        this.endPage = 5;
        requestOfflineMessage(updateTime);
    }

    /**
     * Issues five page requests at once for batch number batchCount. Example: batchCount 2 gives
     * endPage 10 and pages 6 to 10.
     */
    private void batchRequestMessage(long updateTime) {
        // Counters are reset before any request goes out, because each reply increments
        // requestCount.
        requestCount = 0;
        isRequestAgain = true;
        endPage = batchCount * 5;
        XYLogUtils.d(TAG, "请求获取增量历史数据（7天内的数据）接口, 本次批量请求的最后一页:" + endPage);
        // The pre-increment in the call makes the loop send pages endPage-4 through endPage rather
        // than endPage-5 through endPage-1.
        for (int i = (endPage - 5); i < endPage; ) {
            requestMessage(updateTime, ++i);
        }
    }

    /**
     * 获取离线消息
     */
    private void requestOfflineMessage(long updateTime) {
        // Requests still pending from an earlier round are disposed so their replies do not count
        // toward this one.
        clearDisposable();
        //重置requestBean
        getOfflineMessageBean().reset();
        //单聊
        requestOfflineMessageBySingle(updateTime);
        //群聊
        requestOfflineMessageByGroup(updateTime);
    }

    /**
     * Lazily created and then reused; requestOfflineMessage resets it at the start of each round.
     */
    private OfflineMessageRequestBean getOfflineMessageBean() {
        if (offlineMessageBean == null) {
            offlineMessageBean = new OfflineMessageRequestBean();
        }
        return offlineMessageBean;
    }

    /**
     * Asks for up to 500 single-chat messages newer than updateTime; handleOfflineMessage treats
     * exactly 500 as a sign that more pages remain.
     */
    private void requestOfflineMessageBySingle(long updateTime) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("updateTime", updateTime);
        map.put("footSize", 500);
        String json = GsonUtils.toJson(map);
        // The request runs on the io scheduler and the reply is delivered on the main thread, so
        // the counters in handleOfflineMessage are only touched from one thread.
        XYRetrofitApi.getXYApiService()
                .getOfflineMessageBySingle(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<XYChatMessage>>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                        // Tracked so the request can be cancelled by clearDisposable, and removed
                        // again once a reply or error arrives.
                        addDisposable(d);
                    }

                    @Override
                    public void doSuccess(List<XYChatMessage> data) {
                        removeDisposable(disposable);
                        //处理单聊数据
                        handleOfflineMessage(data, "single");
                    }

                    @Override
                    public void doError(ApiException e) {
                        // A failure is passed on as null data so the reply still counts toward
                        // needRequestCount and the round can finish.
                        removeDisposable(disposable);
                        //处理单聊数据异常
                        handleOfflineMessage(null, "single");
                    }
                });
    }

    /**
     * Group-chat counterpart of requestOfflineMessageBySingle, with the same 500 limit and the
     * same handling of replies and failures.
     */
    private void requestOfflineMessageByGroup(long updateTime) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("updateTime", updateTime);
        map.put("footSize", 500);
        String json = GsonUtils.toJson(map);
        XYRetrofitApi.getXYApiService()
                .getOfflineMessageByGroup(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<XYChatMessage>>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void doSuccess(List<XYChatMessage> data) {
                        removeDisposable(disposable);
                        //处理群聊数据
                        handleOfflineMessage(data, "group");
                    }

                    @Override
                    public void doError(ApiException e) {
                        removeDisposable(disposable);
                        //处理群聊数据异常
                        handleOfflineMessage(null, "group");
                    }
                });
    }

    /**
     * Collects the single and group replies of one round; once requestCount reaches
     * needRequestCount it saves what arrived and either requests the full side again or ends the
     * flow.
     */
    private void handleOfflineMessage(List<XYChatMessage> singleData, String type) {
        OfflineMessageRequestBean offlineMessageBean = getOfflineMessageBean();
        //记录请求返回次数
        offlineMessageBean.requestCount++;
        // Null or empty data clears that side, which later counts as size 0, meaning that side is
        // done.
        if (singleData == null || singleData.isEmpty()) {
            if ("single".equals(type)) {
                offlineMessageBean.singleData = null;
                XYLogUtils.d(TAG, "响应-> " + "单聊无数据返回");
            } else {
                offlineMessageBean.groupData = null;
                XYLogUtils.d(TAG, "响应-> " + "群聊无数据返回");
            }
        } else {
            if ("single".equals(type)) {
                offlineMessageBean.singleData = singleData;
                XYLogUtils.d(TAG, String.format("响应-> 单聊返回数据量:%s", singleData.size()));
                //如果返回500条，记下最大的时间戳
                if (singleData.size() == 500) {
                    // Only a full page of 500 sets the next cursor, taken as the largest update
                    // time in the page.
                    offlineMessageBean.singleUpdateTime = getMaxUpdateTime(singleData);
                }
            } else {
                offlineMessageBean.groupData = singleData;
                XYLogUtils.d(TAG, String.format("响应-> 群聊返回数据量:%s", singleData.size()));
                //如果返回500条，记下最大的时间戳
                if (singleData.size() == 500) {
                    offlineMessageBean.groupUpdateTime = getMaxUpdateTime(singleData);
                }
            }
        }

        // Nothing is decided until every expected reply for this round has arrived.
        if (offlineMessageBean.requestCount == offlineMessageBean.needRequestCount) {
            //任一请求有数据
            if ((offlineMessageBean.groupData != null && !offlineMessageBean.groupData.isEmpty()) ||
                    (offlineMessageBean.singleData != null && !offlineMessageBean.singleData.isEmpty())) {
                // Single and group messages are merged into one list so the repository saves them
                // in a single pass.
                List<XYChatMessage> allData = new ArrayList<>();
                if (offlineMessageBean.singleData != null && !offlineMessageBean.singleData.isEmpty()) {
                    allData.addAll(offlineMessageBean.singleData);
                }
                if (offlineMessageBean.groupData != null && !offlineMessageBean.groupData.isEmpty()) {
                    allData.addAll(offlineMessageBean.groupData);
                }
                //开始处理消息数据入库操作
                saveWeekMessage(allData, new MessageProcessingCallback() {
                    @Override
                    public void onComplete() {
                        // Sizes are read before the references are dropped; a side that was not
                        // requested this round is null and counts as 0.
                        int singleSize = (offlineMessageBean.singleData == null
                                ? 0 : offlineMessageBean.singleData.size());
                        int groupSize = (offlineMessageBean.groupData == null
                                ? 0 : offlineMessageBean.groupData.size());
                        //清空单聊，群聊的数据引用
                        offlineMessageBean.singleData = null;
                        // Dropping the lists releases up to 1000 messages before the next round
                        // starts.
                        offlineMessageBean.groupData = null;
                        //单聊群聊都满500条。需要再次请求
                        if (singleSize == 500 && groupSize == 500) {
                            // Both sides came back full, so two replies are expected next and each
                            // side resumes from its own cursor.
                            offlineMessageBean.needRequestCount = 2;
                            offlineMessageBean.requestCount = 0;
                            XYLogUtils.d(TAG, String.format("请求-> 再次请求单聊,群聊接口," +
                                            "单聊入参:%s ," + "群聊入参:%s",
                                    offlineMessageBean.singleUpdateTime, offlineMessageBean.groupUpdateTime));
                            // Both requests are re-issued directly rather than through
                            // requestOfflineMessage, so the bean keeps its cursors instead of
                            // being reset.
                            requestOfflineMessageByGroup(offlineMessageBean.groupUpdateTime);
                            requestOfflineMessageBySingle(offlineMessageBean.singleUpdateTime);
                        } else if (singleSize < 500 && groupSize < 500) {
                            //单聊，群聊都不满500条。请求结束了
                            XYLogUtils.d(TAG, "没有数据不再请求");
                            // Neither side was full: the sync is complete, the listener is told
                            // and the start/end sticky bus events are switched.
                            notifyInitializeProcessSuccess();
                            BusUtils.postSticky("初始化结束");
                            BusUtils.removeSticky("初始化开始");
                        } else if (singleSize == 500) {
                            //单聊满500条。需要再次请求单聊
                            offlineMessageBean.needRequestCount = 1;
                            // Only one side was full. Example: single 500 and group 120 expect one
                            // reply next, and only single is requested again from
                            // singleUpdateTime.
                            offlineMessageBean.requestCount = 0;
                            XYLogUtils.d(TAG, "请求-> " + "再次请求单聊接口 时间:" + offlineMessageBean.singleUpdateTime);
                            requestOfflineMessageBySingle(offlineMessageBean.singleUpdateTime);
                        } else if (groupSize == 500) {
                            //群聊满500条，需要再次请求群聊
                            offlineMessageBean.needRequestCount = 1;
                            offlineMessageBean.requestCount = 0;
                            XYLogUtils.d(TAG, "请求-> " + "再次请求群聊接口 时间:" + offlineMessageBean.groupUpdateTime);
                            requestOfflineMessageByGroup(offlineMessageBean.groupUpdateTime);
                        }
                    }
                });
            } else {
                //空
                empty();
            }
        }
    }

    /**
     * 取消息列表时间戳的最大值
     * <p>
     *
     * @param data
     * @return Long
     */

    private Long getMaxUpdateTime(List<XYChatMessage> data) {
        // Duplicate update times collapse in the set; Collections.max then returns the largest. It
        // would throw on an empty list, but callers pass exactly 500 items.
        Set<Long> timeList = new HashSet<>();
        for (XYChatMessage message : data) {
            timeList.add(message.getUpdateTime());
        }
        //取集合中数据的最大值
        Long maxTime = Collections.max(timeList);
        XYLogUtils.d(TAG, "数据处理-> " + "返回数据为500时,根据时间戳取最大的一条数据的做下次请求参数:" + maxTime);
        return maxTime;
    }

    /**
     * 分批次请求获取增量历史数据（7天内的数据）接口
     * <p>
     *
     * @param updateTime
     */

    private void requestMessage(long updateTime, int pageNo) {
        // Requests one 200-message page of the incremental history; batchRequestMessage sends five
        // of these in parallel.
        Map<String, Object> map = new HashMap<>(2);
        map.put("updateTime", updateTime);
        map.put("pageNum", pageNo);
        map.put("footSize", 200);
        String json = GsonUtils.toJson(map);
        XYLogUtils.d(TAG, "请求获取增量历史数据（7天内的数据）接口, 当前页码:" + pageNo);

        XYRetrofitApi.getXYApiService().getIncrementalOfflineMessageNew(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<WeekMessage>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void doSuccess(WeekMessage data) {
                        // Every reply is counted whatever its page number, because the five pages
                        // can return in any order.
                        requestCount++;
                        removeDisposable(disposable);

                        // A null reply or missing list counts as 0 messages.
                        int localSize = data == null || data.data == null ? 0 : data.data.size();

                        XYLogUtils.d(TAG, String.format("获取增量历史数据成功,当前页码:%s,当前数据量:%s ", pageNo, localSize));

                        // A short last page in the batch means the server has nothing beyond it,
                        // so no further batch is started. Example: page 5 returning 150 ends
                        // paging after this batch.
                        if (pageNo == endPage && localSize < 200) {
                            isRequestAgain = false;
                        }

                        // The first reply to arrive, whichever page it is, starts a fresh
                        // accumulator for the batch.
                        if (requestCount == 1) {
                            messageData = Collections.synchronizedList(new ArrayList<>());
                            if (data != null && data.data != null) {
                                messageData.addAll(data.data);
                            }
                        } else {
                            if (data != null && data.data != null) {
                                messageData.addAll(data.data);
                            }
                            // The fifth reply closes the batch: an empty batch ends the flow,
                            // otherwise the messages are saved first.
                            if (requestCount == 5) {
                                if (messageData.isEmpty()) {
                                    empty();
                                } else {
                                    saveWeekMessage(messageData, () -> {
                                        // After saving, either batch number batchCount+1 is
                                        // requested from the same updateTime or the finish steps
                                        // run.
                                        if (isRequestAgain) {
                                            XYLogUtils.d(TAG, "再次批量请求");
                                            batchCount++;
                                            batchRequestMessage(updateTime);
                                        } else {
                                            XYLogUtils.d(TAG, "没有数据不再请求");
                                            notifyInitializeProcessSuccess();
                                            BusUtils.postSticky("初始化结束");
                                            BusUtils.removeSticky("初始化开始");
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        // Failed pages also count toward the five replies of the batch.
                        requestCount++;
                        removeDisposable(disposable);

                        // A failure on page 1 reports an error to the listener and runs the finish
                        // steps, while the remaining pages still complete the batch.
                        if (pageNo == 1) {
                            error(e);
                        }

                        // A failed last page stops further batches just as a short one does.
                        if (pageNo == endPage) {
                            isRequestAgain = false;
                        }

                        // After a failed fifth reply the batch is saved without a callback, so
                        // saveWeekMessage runs the finish steps and no further batch is requested.
                        if (requestCount == 5) {
                            if (messageData.isEmpty()) {
                                empty();
                            } else {
                                saveWeekMessage(messageData);
                            }
                        }
                    }
                });
    }

    /**
     * Page-count variant of the incremental fetch: page 1's reply tells how many pages exist, then
     * the rest are requested at once. requestCount must be 0 before page 1 is sent, since page 1's
     * reply is counted too.
     */
    private void batchRequestWeekMessageData(long updateTime, int pageNo) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("updateTime", updateTime);
        map.put("pageNum", pageNo);
        String json = GsonUtils.toJson(map);
        XYLogUtils.d(TAG, "请求获取增量历史数据（7天内的数据）接口, 当前页码:" + pageNo);

        XYRetrofitApi.getXYApiService().getIncrementalOfflineMessageNew(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<WeekMessage>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                        addDisposable(disposable);
                    }

                    @Override
                    public void doSuccess(WeekMessage data) {
                        requestCount++;
                        removeDisposable(disposable);

                        int localSize = data == null || data.data == null ? 0 : data.data.size();

                        XYLogUtils.d(TAG,
                                String.format("获取增量历史数据成功,当前页码:%s, 总页数:%s,当前数据量:%s ", pageNo, requestSize, localSize));

                        // Only page 1 decides how the round proceeds; later pages only accumulate.
                        if (pageNo == 1) {
                            if (data == null) {
                                empty();
                            } else if (data.pagecount > 1) {
                                // Example: pagecount 3 sets requestSize to 3 and requests pages 2
                                // and 3; after both replies requestCount is 3 and everything is
                                // saved.
                                requestSize = data.pagecount;
                                messageData = Collections.synchronizedList(new ArrayList<>());
                                messageData.addAll(data.data);
                                // The pre-increment makes i run from 2 to pagecount, since page 1
                                // is already in hand.
                                for (int i = 1; i < data.pagecount; ) {
                                    batchRequestWeekMessageData(updateTime, ++i);
                                }
                            } else {
                                // A single page is saved directly without the accumulator, or ends
                                // the flow when it holds no messages.
                                if (data.data == null || data.data.isEmpty()) {
                                    empty();
                                } else {
                                    saveWeekMessage(data.data);
                                }
                            }
                        } else {
                            if (data != null && data.data != null) {
                                messageData.addAll(data.data);
                            }

                            // Saves once every page has replied, whether each one succeeded or
                            // failed.
                            if (requestCount == requestSize) {
                                saveWeekMessage(messageData);
                            }
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        requestCount++;
                        removeDisposable(disposable);

                        // Page 1 failing reports an error and sends no further pages; a later
                        // failure only counts toward requestSize.
                        if (pageNo == 1) {
                            error(e);
                        } else {
                            if (requestCount == requestSize) {
                                saveWeekMessage(messageData);
                            }
                        }
                    }
                });
    }

    /**
     * Finish steps for a sync with no messages: listener success, conversation and read-state
     * refresh, and the start/end bus events switched.
     */
    private void empty() {
        XYLogUtils.d(TAG, "获取增量历史数据（7天内的数据）成功，没有消息数据");
        notifyInitializeProcessSuccess();
        BusUtils.postSticky("初始化结束");
        BusUtils.removeSticky("初始化开始");
    }

    /**
     * The finish steps run even on failure, so the flow is closed for the UI before the error is
     * reported.
     */
    private void error(ApiException e) {
        notifyInitializeProcessSuccess();
        XYLogUtils.d(TAG, "获取增量历史数据（7天内的数据）失败:" + e.message);

        BusUtils.postSticky("初始化结束");
        BusUtils.removeSticky("初始化开始");

        if (onResponseCallback != null) {
            // errorCode 20002 is reported as STEP_4_1 and any other code as STEP_4, together with
            // the server's message.
            onResponseCallback.error((e.errorCode == 20002 ? STEP_4_1 : STEP_4), e.message);
        }
    }

    /**
     * Without a callback, saving ends the flow with the default finish steps.
     */
    private void saveWeekMessage(List<XYChatMessage> data) {
        saveWeekMessage(data, null);
    }

    /**
     * A non-null callback replaces the finish steps, letting paging callers decide whether to
     * request more after the save.
     */
    private void saveWeekMessage(List<XYChatMessage> data, MessageProcessingCallback callback) {
        XYLogUtils.d(TAG, "数据处理-> " + "保存本次请求返回数据 :" + (data == null ? " is null" : data.size()));
        XYMessageRepository.getInstance().saveMessageData(data,
                new MessageProcessingCallback() {
                    @Override
                    public void onComplete() {
                        if (callback == null) {
                            notifyInitializeProcessSuccess();
                            BusUtils.postSticky("初始化结束");
                            BusUtils.removeSticky("初始化开始");
                        } else {
                            callback.onComplete();
                        }
                    }
                });
    }

    /**
     * 获取增量历史数据（7天内的数据）
     * 没有完成时，再次执行该方法
     * <p>
     */
    private void getIncrementalOfflineMessage2() {
        // Each call re-reads the stored last-fetch time as its cursor rather than taking one from
        // the previous reply.
        long updateTime = XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime();
        XYLogUtils.d(TAG, "获取增量历史数据（7天内的数据）开始 updateTime:" + updateTime);
        Map<String, Object> map = new HashMap<>(2);
        map.put("updateTime", updateTime);
        // FOOT_SIZE (1000) is both the request limit and the threshold for asking again.
        map.put("footSize", FOOT_SIZE);
        String json = GsonUtils.toJson(map);
        XYRetrofitApi.getXYApiService().getIncrementalOfflineMessage(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<XYChatMessage>>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        addDisposable(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<XYChatMessage> data) {
                        XYLogUtils.d(TAG, "获取增量历史数据 成功 数据量:" + (data == null ? " is null" : data.size()));
                        removeDisposable(mDisposable);
                        // An empty or null reply ends the flow at once without touching the
                        // repository.
                        if (data == null || data.isEmpty()) {
                            XYLogUtils.d(TAG, "获取增量历史数据（7天内的数据）成功，没有消息数据");
                            notifyInitializeProcessSuccess();
                            BusUtils.postSticky("初始化结束");
                            BusUtils.removeSticky("初始化开始");
                        } else {
                            XYMessageRepository.getInstance().saveMessageData(data,
                                    new MessageProcessingCallback() {
                                        @Override
                                        public void onComplete() {

                                            int size = data.size();
                                            XYLogUtils.d(TAG, "getIncrementalOfflineMessage2 onComplete() size :" + size);
                                            //如果返回的数据条数达到1000条，继续请求
                                            if (size >= FOOT_SIZE) {
                                                // A reply of 1000 or more messages triggers another
                                                // request after the save has completed.
                                                XYLogUtils.d(TAG, "继续获取增量历史数据（7天内的数据）");
                                                getIncrementalOfflineMessage2();
                                            } else {
                                                notifyInitializeProcessSuccess();
                                            }

                                            // The end event is posted after every save, including
                                            // the ones followed by another request.
                                            BusUtils.postSticky("初始化结束");
                                            BusUtils.removeSticky("初始化开始");
                                        }
                                    });
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        removeDisposable(mDisposable);
                        // On failure the finish steps run first, then the listener gets STEP_4_1
                        // for errorCode 20002 or STEP_4 otherwise.
                        notifyInitializeProcessSuccess();
                        XYLogUtils.d(TAG, "获取增量历史数据（7天内的数据）失败:" + e.message);
                        BusUtils.postSticky("初始化结束");
                        BusUtils.removeSticky("初始化开始");

                        if (onResponseCallback != null) {
                            onResponseCallback.error((e.errorCode == 20002 ? STEP_4_1 : STEP_4), e.message);
                        }
                    }
                });
    }

    /**
     * Picks the messages that belong to the currently open conversation and posts them, converted,
     * on "获取会话增量消息内容"; nothing happens when no conversation is open.
     */
    private void dispatchConversationIncrementalMsg(List<XYChatMessage> data) {
        if (XYIMConversationManager.getInstance().getCurConversation() != null) {
            // Assumes user info is present whenever a conversation is open.
            String curUserId = XYGlobalVariables.share().obtainUserInfo().getUserId();
            String curChatId = XYIMConversationManager.getInstance().getCurConversation().getToId();
            List<XYChatMessage> tmpList = new ArrayList<>();
            List result = new ArrayList<>();
            for (XYChatMessage message : data) {
                //会话的朋友ID
                String chatId = message.getToId();
                //消息发送人
                String msgFid = message.getFid();
                //消息类型：1.单人会话 2.群组会话
                int scene = message.getScene();
                // Messages whose scene is neither 1 nor 2 are skipped.
                switch (scene) {
                    case 1:
                        // A single-chat message belongs to the open chat in either direction: sent
                        // by the user to the peer, or by the peer to the user.
                        boolean flag = (msgFid.equals(curUserId) && chatId.equals(curChatId))
                                || (msgFid.equals(curChatId) && chatId.equals(curUserId));
                        if (flag) {
                            tmpList.add(message);
                        }
                        break;
                    // A group message matches when its target id equals the open group's id,
                    // whoever sent it.
                    case 2:
                        //当前在群内 分发本次接收消息
                        if (chatId.equals(curChatId)) {
                            tmpList.add(message);
                        }
                        break;
                }
            }
            // Only matching messages are converted; an empty result posts nothing.
            result.addAll(XYMessageRepository.getInstance().convertMessageDatas(tmpList, null));
            //分发消息
            if (!result.isEmpty()) {
                BusUtils.post("获取会话增量消息内容", result);
            }
        }
    }

    /**
     * Shared finish steps: tells the listener on the UI thread, then refreshes the conversation
     * list and the group read state.
     */
    private void notifyInitializeProcessSuccess() {
        // The success notice goes to the UI thread even when called from a background thread.
        if (onResponseCallback != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onResponseCallback.success("加载历史数据成功");
                }
            });
        }
        //拉取所有会话列表
        XYConversationRepository.getInstance()
                .incrementalFetchConversationList(new OnResponseCallback<List<XYConversation>>() {
                    @Override
                    public void success(List<XYConversation> conversations) {
                        if (onResponseCallback != null) {
                            onResponseCallback.onConversationListSuccess(conversations);
                        }
                    }

                    // A failed conversation-list refresh is ignored, so the listener just receives
                    // no new list.
                    @Override
                    public void error(int code, String errMsg) {

                    }
                });
        //拉取一次群聊消息，别人读过自己的
        XYMessageRepository.getInstance().getGroupMsgRead(new OnResponseCallback() {
            @Override
            public void success(Object data) {
                XYLogUtils.d(TAG, "获取群聊（别人读过自己的消息数）已读信息（历史数据）成功");
            }

            @Override
            public void error(int code, String errMsg) {
                XYLogUtils.d(TAG, "获取群聊已读信息（历史数据）失败");
            }
        });
    }

    /**
     * Sends a history-data tip to the listener, always posted to the UI thread.
     */
    private void notifySubscribeTips(String tips) {
        ThreadUtils.runOnUiThread(() -> {
            if (onResponseCallback != null) {
                onResponseCallback.onSubscribe(HISTORY_DATA_TYPE, tips);
            }
        });
    }

    /**
     * Replaces any earlier listener; null is allowed because every use checks for it.
     */
    public void setXYInitializeProcessListener(XYInitializeProcessListener listener) {
        this.onResponseCallback = listener;
    }

    /**
     * Set to true on release and on network loss; other code switches it off through the setter.
     */
    public boolean isShowTcpLoading() {
        return isShowTcpLoading;
    }

    public void setShowTcpLoading(boolean showTcpLoading) {
        isShowTcpLoading = showTcpLoading;
    }

    /**
     * 网络未连接时回调
     */
    @Override
    public void onNetworkDisconnected() {
        //链接中显示
        isShowTcpLoading = true;
        // Remembered so onReconnect shows "未连线" instead of "连接中..." while the network is down.
        isNetworkDisconnected = true;
        if (ThreadUtils.isMainThread()) {
            if (onResponseCallback != null) {
                onResponseCallback.onNetworkDisconnected();
                onResponseCallback.onSubscribe(TCP_TYPE, "未连线");
            }
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (onResponseCallback != null) {
                        onResponseCallback.onNetworkDisconnected();
                        onResponseCallback.onSubscribe(TCP_TYPE, "未连线");
                    }
                }
            });
        }
    }

    /**
     * 监听网络重新连上时回调
     */
    @Override
    public void onNetworkConnected(NetworkUtils.NetworkType networkType) {
        // Clears the offline flag before deciding whether to reconnect.
        isNetworkDisconnected = false;
        // While in the background no reconnect is tried; onForeground runs the same check when the
        // app comes back.
        if (!isAppOnBackground) {
            //需要校验
            startConnectWithCheck();
            XYLogUtils.d(TAG, "监听网络重新连上时回调~执行startConnect()");
        }
    }

    @Override
    public void onLoginSuccess(XYChatMessage message) {
        // Every successful socket login also starts a new offline sync via getWeekMessage.
        isLogin = true;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onResponseCallback != null) {
                    onResponseCallback.onConnectSuccess();
                }
            }
        });
        // Runs after the UI notice is queued; the sync requests themselves go out on the io
        // scheduler.
        getWeekMessage();
    }

    @Override
    public void onLoginFail(XYChatMessage message) {
        // Only the UI is told of the failure; no sync or retry is started here.
        isLogin = false;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onResponseCallback != null) {
                    onResponseCallback.onSubscribe(TCP_TYPE, "长链接登录指令失败");
                    onResponseCallback.onConnectLoginFail("长链接登录指令失败");
                }
            }
        });
    }

    @Override
    public void onAlreadyFail(XYChatMessage message) {
        // Reports the failed ready step to the listener on the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onResponseCallback != null) {
                    onResponseCallback.onSubscribe(TCP_TYPE, "长链接就绪指令失败");
                    onResponseCallback.onConnectAlreadyFail("长链接就绪指令失败");
                }
            }
        });
    }

    /**
     * A successful ready step needs no action here.
     */
    @Override
    public void onAlreadySuccess(XYChatMessage message) {

    }

    @Override
    public void onReconnect() {
        // Only updates the UI label and header; the reconnect itself is carried out by the socket
        // manager.
        if (ThreadUtils.isMainThread()) {
            if (onResponseCallback != null) {
                onResponseCallback.onSubscribe(TCP_TYPE, isNetworkDisconnected ? "未连线" : "连接中...");
                onResponseCallback.showLoadingHeaderView();
            }
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (onResponseCallback != null) {
                        onResponseCallback.onSubscribe(TCP_TYPE, isNetworkDisconnected ? "未连线" : "连接中...");
                        onResponseCallback.showLoadingHeaderView();
                    }
                }
            });
        }
        XYLogUtils.d(TAG, "尝试长链接重新连接~执行startConnect()");
    }

    /**
     * Passes an error text to XYCollectLogsManager; any exception is printed and swallowed so the
     * caller is not interrupted.
     */
    private void collectErrorLogs(String errorMsg) {
        try {
            XYCollectLogsManager.collectErrorLogs(errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onForeground(Activity activity) {
        // Coming to the foreground reconnects only when the same checks as on network return pass.
        isAppOnBackground = false;
        //需要校验
        startConnectWithCheck();
        XYLogUtils.d(TAG, "onForeground()");
    }

    @Override
    public void onBackground(Activity activity) {
        // Only the flag is set; nothing is disconnected when the app goes to the background.
        isAppOnBackground = true;
        XYLogUtils.d(TAG, "onBackground()");
    }

    /**
     * Stops the history-package service with the same explicit intent and action used to start it,
     * then deletes the downloaded and unzipped package folders.
     */
    public void unregisterService() {
        Intent intent = new Intent(XinFriend.getApplicationContext(), XYGetHistoryChatPackageService.class);
        intent.setAction("com.telneria.xinyoulib.xyGetHistoryChatPackageService");
        XinFriend.getApplicationContext().stopService(intent);
        File appChatPackageDir = XYFileUtils.getAppChatPackageDir();
        File unZipChatPackageDir = XYFileUtils.getAppUnZipChatPackageDir();
        // The result of each deletion is only logged; a folder that could not be deleted is left
        // as it is.
        boolean zipDirDeleted = FileUtils.delete(appChatPackageDir);
        boolean unZipDirDeleted = FileUtils.delete(unZipChatPackageDir);
        XYLogUtils.d(TAG, "删除zip包目录状态：" + zipDirDeleted + "删除unzip包目录状态：" + unZipDirDeleted);
    }
}
