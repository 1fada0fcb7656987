/*
 * Static entry point through which a host app configures the SDK, logs a user in with a ticket and
 * opens the SDK's screens. init stores the Application and settings and must run first, because
 * getApplication and the permission toast read the stored Application. Most start methods follow
 * one path: an empty ticket falls back to the access token already saved in AccessTokenSP and
 * fails with 1000 when none exists, while a non-empty ticket goes through refreshUserInfo(ticket,
 * …), which exchanges it for a token, saves it, reloads the user and posts a GwycMessageEvent
 * before the screen opens. Route and order screens add a network lookup, and those lookups share
 * the static mHttpUtils slot.
 */
package com.telneria.gwyc.sdk.opensdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.DataLoginToken;
import com.telneria.gwyc.sdk.GwycAppDefine;
import com.telneria.gwyc.sdk.TicketLogin;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.DBHolder;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.base.GwycMessageEvent;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.HotelOrderBody;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.module.home.GwycUseCarFragment;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.pup.CheckApply;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.telneria.gwyc.sdk.utils.ticket.TicketUtils;
import com.google.gson.Gson;
import com.pelbetec.dialog.v3.MessageDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 管理类
 **/
public final class GWYCManager {
    /**
     * 标记是否需要重新调用TicketLogin.ticketLogin方法
     */
    private static boolean isNeedTicket = true;
    private static final String TAG = "GWYCSDK";
    /**
     * Set only by init when it receives a non-null Application, so it stays null until then and
     * getApplication returns null before a successful init.
     */
    private static Application mApplication;
    /**
     * Holds the helper of the latest route or order lookup; each new lookup destroys and replaces
     * the previous one, so this slot keeps at most one helper at a time.
     */
    private static GwycHttpUtils mHttpUtils;

    /**
     * 退出登录，清除本地token和用户信息
     */
    public static void logout() {
        // Resetting the flag makes the next isNeedTicket call check the token store again, and
        // because the token is cleared on the next line, that check then yields true.
        isNeedTicket = true;
        AccessTokenSP.getInstance().logout2Clean();
        // Both the stored token and the cached user are dropped, so later start calls without a
        // ticket fail with 1000 until a ticket login succeeds again.
        UserHelper.getInstance().clear();
    }

    /**
     * 当函数返回true时候，表示需要重新调用TicketLogin.ticketLogin方法
     * 当函数返回false时候，表示不需要调用TicketLogin.ticketLogin方法
     *
     * @return boolean flag
     */
    public static boolean isNeedTicket() {
        // The flag only moves from true to false here. For example, with token "abc" saved, the
        // first call stores false, and later calls skip the token check and return false until
        // logout sets the flag back to true.
        if (isNeedTicket) {
            isNeedTicket = AccessTokenSP.getInstance().getAccessToken() == null
                    || AccessTokenSP.getInstance().getAccessToken().isEmpty();
        }
        // Logs the final value on every call, whether or not the token was checked this time.
        LogUtil.d(TAG, "GWYC isNeedTicket :" + isNeedTicket);
        return isNeedTicket;
    }

    /**
     * 初始化SDK
     *
     * @param application Application
     * @param environment int
     */

    public static void init(Application application, int environment, String businessCode, final boolean debug) {
        // A null Application is only logged, and nothing else is stored, so AppSetting keeps its
        // earlier values and getApplication keeps returning null.
        if (application == null) {
            LogUtil.e(TAG, "application cannot be null");
            return;
        }
        mApplication = application;
        // The debug flag, environment and business code are copied into the global AppSetting
        // fields as given, with no range or null check.
        AppSetting.DEBUG = debug;
        AppSetting.environment = environment;
        AppSetting.businessCode = businessCode;
        // The package name comes from the host Application, so APPLICATION_ID names the host app.
        AppSetting.APPLICATION_ID = mApplication.getPackageName();

        // The holders are set up only after AppSetting has been filled in. The value returned by
        // DataHolder.getInstance is discarded, so that call matters only for what obtaining the
        // instance sets up.
        AppHolder.init(application);
        DataHolder.getInstance();
        DBHolder.init();
    }

    /**
     * 设置百度语音识别的Key
     */
    public static void setBaiDuArsKey(String appId, String appKey, String appSecretKey) {
        // The three values are written straight into the shared AppSetting.BAI_DU_ASR holder, and
        // null or empty keys are stored unchanged.
        AppSetting.BAI_DU_ASR.asr_app_id = appId;
        AppSetting.BAI_DU_ASR.asr_app_key = appKey;
        AppSetting.BAI_DU_ASR.asr_app_secret_key = appSecretKey;
    }

    public static Fragment getHomeFragment(String ticket) {
        // Builds a new fragment on every call and passes the ticket on unchecked; the second
        // argument is always false here.
        return GwycUseCarFragment.newInstance(ticket, false);
    }

    /**
     * 跳转到公务出行首页
     *
     * @param context          Context
     * @param ticket           String
     * @param onGwycCallback 回调接口
     */
    public static void startOfficeCarActivity(Context context, String ticket, OnGwycCallback onGwycCallback) {
        // The callback reaches the screen through a static field on GwycSdkHomeActivity rather
        // than through the Intent, so a later call replaces the callback left by an earlier one.
        GwycSdkHomeActivity.callback = onGwycCallback;
        Intent intent = new Intent(context, GwycSdkHomeActivity.class);
        intent.putExtra("ticket", ticket);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a non-Activity
        // Context such as the Application; without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 申请定位和存储读写权限
     */
    public static void requestPermission(Context mContext) {
        // The request is made only when location and external-storage read permission are missing.
        // A grant does nothing further.
        if (!PermissionsRequest.hasPermission_LOCATION_READEXTERNALSTORAGE(mContext)) {
            PermissionsRequest.requestPermission_LOCATION_READEXTERNALSTORAGE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onCancel() {
                    // A refusal shows a toast built on the Application stored by init, so this
                    // path expects init to have run.
                    ToastUtils.showLocalToast(mApplication, "使用地图功能，需确认开启定位权限");
                }
            });
        }
    }

    /**
     * 刷新用户信息，用于已登录的用户刷新userInfo等用户相关信息
     *
     */
    public static void refreshUserInfo(final OnUserRefreshListener listener) {
        // Uses the token already stored, without a ticket. updateUserInfo(true, …) reports back
        // through this inner listener, which forwards the result to the caller.
        UserHelper.getInstance().updateUserInfo(true, new OnUserInitListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
                // Event 4096 is posted only on success and only after the caller's listener has
                // returned; failures post no event.
                EventBus.getDefault().post(new GwycMessageEvent(4096));
            }

            @Override
            public void onFailure(int i, String s) {
                if (listener != null) {
                    listener.onFailure(i, s);
                }
            }
        });
    }

    /**
     * 通过票据登录并刷新用户信息
     *
     * @param ticket   票据
     * @param listener 回调接口
     */
    public static void refreshUserInfo(String ticket, final OnUserRefreshListener listener) {
        // Gives the same outcome codes and event as the token-only overload, but the ticket is
        // first exchanged for a new access token, so a bad ticket fails with 1000 before any user
        // data is requested.
        requestUserInfoByTicket(ticket, new OnUserInitListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
                // Subscribers receive the same 4096 event as after a plain user refresh, so they
                // cannot tell which overload ran.
                EventBus.getDefault().post(new GwycMessageEvent(4096));
            }

            @Override
            public void onFailure(int i, String s) {
                if (listener != null) {
                    listener.onFailure(i, s);
                }
            }
        });

    }

    /**
     * 通过票据刷新token和用户信息
     *
     */
    public static void refreshTicket(String ticket, final OnUserRefreshListener listener) {
        // Follows the same login path as refreshUserInfo(ticket, …). The only difference is that
        // success posts event 4097 instead of 4096, which lets subscribers tell this entry apart.
        requestUserInfoByTicket(ticket, new OnUserInitListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
                EventBus.getDefault().post(new GwycMessageEvent(4097));
            }

            @Override
            public void onFailure(int i, String s) {
                if (listener != null) {
                    listener.onFailure(i, s);
                }
            }
        });
    }

    /**
     * Shared by both ticket overloads. The steps run as login, then save the token, then request
     * the lease H5 URL, then reload user info, and the final user-info result goes straight to the
     * listener.
     */
    private static void requestUserInfoByTicket(String ticket, final OnUserInitListener listener) {
        new TicketLogin().ticketLogin(ticket, new RxCallBack<DataLoginToken>() {
            @Override
            public void onSuccess(DataLoginToken dataLoginToken) {
                // Three failure cases all map to code 1000: a response not marked successful, a
                // successful response with a null or empty token, and a failed request. Each case
                // also logs its reason.
                if (dataLoginToken.isSucc()) {
                    String accessToken;
                    accessToken = dataLoginToken.getData().getAccess_token();
                    if (accessToken == null || accessToken.isEmpty()) {
                        if (listener != null) {
                            listener.onFailure(1000, "票据错误,获取token为空");
                        }
                        LogUtil.d(TAG, "票据错误,请检查");
                    } else {
                        // The token is saved before the two user calls that follow. getLeaseH5Url
                        // runs without a callback, so only updateUserInfo decides whether the
                        // listener sees success or failure.
                        AccessTokenSP.getInstance().saveAccessToken(accessToken);
                        UserHelper.getInstance().getLeaseH5Url();
                        UserHelper.getInstance().updateUserInfo(true, listener);
                    }
                } else {
                    if (listener != null) {
                        // The server's own message is embedded in the failure text, so the caller
                        // sees the reason the login was refused.
                        listener.onFailure(1000, String.format("票据错误,获取token失败，原因:%s", dataLoginToken.getMessage()));
                    }
                    LogUtil.d(TAG, String.format("票据错误,获取token失败，原因:%s", dataLoginToken.getMessage()));
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (listener != null) {
                    listener.onFailure(1000, String.format("票据错误,获取token失败，原因:%s", e.getMessage()));
                }
                LogUtil.d(TAG, String.format("获取token失败，原因:%s", e.getMessage()));
            }
        });
    }

    /**
     * 打开地图搜索组件
     *
     * @param activity    Activity
     * @param ticket      String
     * @param keyword     String
     * @param ticketCbkBus 回调接口
     */
    public static void startAddressSearchActivity(Context activity, String ticket, String keyword, final OnTicketListener ticketCbkBus) {
        String accessToken;
        // Without a ticket, a token that is already saved is enough: onSuccess is sent at once, no
        // onBefore is sent, and the screen opens synchronously. With a ticket, onBefore comes
        // first and then the asynchronous login, and the stored token is not consulted on that
        // path.
        if (ticket == null || ticket.isEmpty()) {
            accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) {
                if (ticketCbkBus != null) {
                    ticketCbkBus.onFailure(1000, "ticket不能为空");
                }
                return;
            }
            if (ticketCbkBus != null) {
                ticketCbkBus.onSuccess();
            }
            // The keyword is passed through unchecked, and the second argument is always null on
            // both branches.
            ActivityLauncher.viewSearchAddressActivity(activity, null, keyword);
        } else {
            if (ticketCbkBus != null) {
                ticketCbkBus.onBefore();
            }
            // onSuccess and the launch happen only after login and the user refresh finish. Any
            // failure from that chain, either 1000 or a code from updateUserInfo, is forwarded
            // unchanged and no screen opens.
            refreshUserInfo(ticket, new OnUserRefreshListener() {
                @Override
                public void onSuccess() {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onSuccess();
                    }
                    ActivityLauncher.viewSearchAddressActivity(activity, null, keyword);
                }

                @Override
                public void onFailure(int i, String s) {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onFailure(i, s);
                    }
                }
            });
        }
    }

    /**
     * 打开重新预定功能组件
     *
     * @param activity    Activity
     * @param ticket      String
     * @param mEndAddress String
     * @param mEndLatLong 终点纬度 double
     * @param mStartLong  终点经度 double
     * @param ticketCbkBus 回调接口
     */
    public static void startRoutePlanActivity(Context activity, String ticket, String mEndAddress, double mEndLatLong, double mStartLong, final OnTicketListener ticketCbkBus) {
        String accessToken = "";
        if (ticket == null || ticket.isEmpty()) {
            accessToken = AccessTokenSP.getInstance().getAccessToken();
            // The same token fallback as the other launchers applies: a missing token means 1000
            // and an early return, so the global flag below is not touched.
            if (accessToken == null || accessToken.isEmpty()) {
                if (ticketCbkBus != null) {
                    ticketCbkBus.onFailure(1000, "ticket不能为空");
                }
                return;
            }
            if (ticketCbkBus != null) {
                ticketCbkBus.onSuccess();
            }
            // GwycAppDefine.MANAGER_START_ROUTE_PLAN_FLAG is set to true before each launch on
            // both branches, and this class never sets it back to false.
            GwycAppDefine.MANAGER_START_ROUTE_PLAN_FLAG = true;
            // mEndLatLong is used as the latitude and mStartLong as the longitude of the end
            // point, following LatLng(latitude, longitude). For example, 39.9 and 116.4 give
            // LatLng(39.9, 116.4). The route status passed is the fixed string "1".
            Poi poi = new Poi(mEndAddress, new LatLng(mEndLatLong, mStartLong), null);
            ActivityLauncher.viewRestRouteShowActivity(activity, null, poi, "1", null, null);
        } else {
            if (ticketCbkBus != null) {
                ticketCbkBus.onBefore();
            }
            // With a ticket, the Poi is built only after login succeeds, from the same two
            // coordinates captured by the lambda.
            refreshUserInfo(ticket, new OnUserRefreshListener() {
                @Override
                public void onSuccess() {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onSuccess();
                    }
                    GwycAppDefine.MANAGER_START_ROUTE_PLAN_FLAG = true;
                    Poi poi = new Poi(mEndAddress, new LatLng(mEndLatLong, mStartLong), null);
                    ActivityLauncher.viewRestRouteShowActivity(activity, null, poi, "1", null, null);
                }

                @Override
                public void onFailure(int i, String s) {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onFailure(i, s);
                    }
                }
            });
        }

    }


    /**
     * 跳转到行程信息
     *
     * @param activity    Activity
     * @param ticket      String
     * @param mRouteCode  String
     * @param ticketCbkBus 回调接口
     */
    public static void startRouteInfoActivity(Context activity, String ticket, String mRouteCode, final OnTicketListener ticketCbkBus) {
        String accessToken;
        if (ticket == null || ticket.isEmpty()) {
            accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) {
                if (ticketCbkBus != null) {
                    ticketCbkBus.onFailure(1000, "ticket不能为空");
                }
                return;
            }
            if (ticketCbkBus != null) {
                ticketCbkBus.onSuccess();
            }
            // On both branches, the second argument is always empty and the last is the fixed
            // string "1". The route code is passed through without a check.
            ActivityLauncher.viewRouteInfoActivity(activity, mRouteCode, "", "1");

        } else {
            if (ticketCbkBus != null) {
                ticketCbkBus.onBefore();
            }
            // A login failure opens no screen and forwards the failure code unchanged.
            refreshUserInfo(ticket, new OnUserRefreshListener() {
                @Override
                public void onSuccess() {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onSuccess();
                    }
                    ActivityLauncher.viewRouteInfoActivity(activity, mRouteCode, "", "1");
                }

                @Override
                public void onFailure(int i, String s) {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onFailure(i, s);
                    }
                }
            });
        }

    }


    /**
     * 进入行程单列表
     *
     * @param activity    Activity
     * @param ticket      String
     * @param ticketCbkBus 回调接口
     */
    public static void startRouteListActivity(Context activity, String ticket, final OnTicketListener ticketCbkBus) {
        String accessToken;
        if (ticket == null || ticket.isEmpty()) {
            accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) {
                if (ticketCbkBus != null) {
                    ticketCbkBus.onFailure(1000, "ticket不能为空");
                }
                return;
            }
            if (ticketCbkBus != null) {
                ticketCbkBus.onSuccess();
            }
            // Both branches open viewApprovalActivity, and this launcher takes no route code.
            ActivityLauncher.viewApprovalActivity(activity);
        } else {
            if (ticketCbkBus != null) {
                ticketCbkBus.onBefore();
            }
            refreshUserInfo(ticket, new OnUserRefreshListener() {
                @Override
                public void onSuccess() {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onSuccess();
                    }
                    ActivityLauncher.viewApprovalActivity(activity);
                }

                @Override
                public void onFailure(int i, String s) {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onFailure(i, s);
                    }
                }
            });
        }
    }

    /**
     * 报销
     *
     * @param activity    activity
     * @param ticket      String
     * @param mRouteCode  String
     * @param ticketCbkBus 回调接口
     */
    public static void startRouteReimbursementActivity(Context activity, String ticket, String mRouteCode, final OnTicketListener ticketCbkBus) {
        String accessToken;
        if (ticket == null || ticket.isEmpty()) {
            accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) {
                if (ticketCbkBus != null) {
                    ticketCbkBus.onFailure(1000, "ticket不能为空");
                }
                return;
            }
            if (ticketCbkBus != null) {
                ticketCbkBus.onSuccess();
            }
            // HttpConfig.H5Url.reimbursement turns the route code into a page address, which is
            // shown in the generic H5 screen. A null or empty code is not checked here.
            ActivityLauncher.viewH5WebActivity(activity, HttpConfig.H5Url.reimbursement(mRouteCode));
        } else {
            if (ticketCbkBus != null) {
                ticketCbkBus.onBefore();
            }
            // The page address is built only after login succeeds, from the route code captured at
            // call time.
            refreshUserInfo(ticket, new OnUserRefreshListener() {
                @Override
                public void onSuccess() {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onSuccess();
                    }
                    ActivityLauncher.viewH5WebActivity(activity, HttpConfig.H5Url.reimbursement(mRouteCode));
                }

                @Override
                public void onFailure(int i, String s) {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onFailure(i, s);
                    }
                }
            });
        }
    }

    /**
     * 行程审批
     *
     * @param activity    activity
     * @param ticket      String
     * @param mRouteCode  String
     * @param ticketCbkBus 回调接口
     */
    public static void startRouteApprovalActivity(Context activity, String ticket, String mRouteCode, final OnTicketListener ticketCbkBus) {
        String accessToken;
        if (ticket == null || ticket.isEmpty()) {
            accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) {
                if (ticketCbkBus != null) {
                    ticketCbkBus.onFailure(1000, "ticket不能为空");
                }
                return;
            }
            // Unlike the plain launchers, the token-only branch sends onBefore because a route
            // lookup follows, and onSuccess waits until that lookup returns data.
            if (ticketCbkBus != null) {
                ticketCbkBus.onBefore();
            }
            // Lookup failures, including the not-found case, arrive as 1004 and open nothing.
            requestRouteDetail(mRouteCode, new OnRequestRouteDetailCallback() {
                @Override
                public void onSuccess(ApprovalRouteBean.ApprovalBean data) {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onSuccess();
                    }
                    // requestRouteDetail reports success only for a non-empty list, so get(0)
                    // always has an element. Only the first route is used, even when several are
                    // returned.
                    ApprovalRouteBean.ApprovalBean.RouteData route = data.getData().get(0);
                    CheckApply.getInstance().checkApply(activity, route.getId(), route.hasRoute(), route);
                }

                @Override
                public void onFailure(int errorCode, String errorStr) {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onFailure(errorCode, errorStr);
                    }
                }
            });
        } else {
            if (ticketCbkBus != null) {
                ticketCbkBus.onBefore();
            }
            refreshUserInfo(ticket, new OnUserRefreshListener() {
                @Override
                public void onSuccess() {
                    // With a ticket, the route lookup starts only after login succeeds. Login
                    // failures keep their own code, while lookup failures arrive as 1004.
                    requestRouteDetail(mRouteCode, new OnRequestRouteDetailCallback() {
                        @Override
                        public void onSuccess(ApprovalRouteBean.ApprovalBean data) {
                            if (ticketCbkBus != null) {
                                ticketCbkBus.onSuccess();
                            }
                            ApprovalRouteBean.ApprovalBean.RouteData route = data.getData().get(0);
                            CheckApply.getInstance().checkApply(activity, route.getId(), route.hasRoute(), route);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorStr) {
                            if (ticketCbkBus != null) {
                                ticketCbkBus.onFailure(errorCode, errorStr);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(int i, String s) {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onFailure(i, s);
                    }
                }
            });
        }
    }

    /**
     * 重新预定
     *
     * @param context     活动的句柄
     * @param ticket      入口处的票据
     * @param mRouteCode  String
     * @param ticketCbkBus 回调
     */
    public static void startRoutePlanActivity(Context context, String ticket, String mRouteCode, final OnTicketListener ticketCbkBus) {
        String accessToken;
        if (ticket == null || ticket.isEmpty()) {
            accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) {
                if (ticketCbkBus != null) {
                    ticketCbkBus.onFailure(1000, "ticket不能为空");
                }
                return;
            }
            // No onBefore is sent on this branch before the lookup. onSuccess is sent as soon as
            // route data arrives, before the end point is parsed.
            requestRouteDetail(mRouteCode, new OnRequestRouteDetailCallback() {
                @Override
                public void onSuccess(ApprovalRouteBean.ApprovalBean data) {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onSuccess();
                    }
                    ApprovalRouteBean.ApprovalBean.RouteData routeData = data.getData().get(0);
                    String endAddress = routeData.getExpectEndAddress();
                    // A null value, a missing comma or a non-numeric part throws here. No screen
                    // opens, and onFailure with 1004 follows the onSuccess already delivered.
                    try {
                        String local = routeData.getExpectEndLocal();
                        String[] locationArray = local.split(",");
                        // expectEndLocal is read as latitude then longitude. For example,
                        // "31.23,121.47" splits into "31.23" and "121.47" and gives LatLng(31.23,
                        // 121.47). Any comma-separated parts after the second are ignored.
                        LatLng endLatLong = new LatLng(Double.parseDouble(locationArray[0]), Double.parseDouble(locationArray[1]));
                        GwycAppDefine.MANAGER_START_ROUTE_PLAN_FLAG = true;
                        Poi poi = new Poi(endAddress, endLatLong, null);
                        // Unlike the coordinate overload, the route status comes from the fetched
                        // route instead of the fixed "1".
                        ActivityLauncher.viewRestRouteShowActivity(context, null, poi, routeData.getRouteStatus(), null, null);
                    } catch (Exception ignore) {
                        if (ticketCbkBus != null) {
                            ticketCbkBus.onFailure(1004, "行程终点数据异常");
                        }
                    }

                }

                @Override
                public void onFailure(int errorCode, String errorStr) {
                    if (ticketCbkBus != null) {
                        // Every lookup failure is passed on as 1004 with the lookup's message,
                        // whatever code the lookup reported.
                        ticketCbkBus.onFailure(1004, errorStr);
                    }
                }
            });
        } else {
            if (ticketCbkBus != null) {
                ticketCbkBus.onBefore();
            }
            // The ticket branch sends onBefore, waits for login, and only then starts the same
            // lookup and parse as the token-only branch.
            refreshUserInfo(ticket, new OnUserRefreshListener() {
                @Override
                public void onSuccess() {
                    requestRouteDetail(mRouteCode, new OnRequestRouteDetailCallback() {
                        @Override
                        public void onSuccess(ApprovalRouteBean.ApprovalBean data) {
                            if (ticketCbkBus != null) {
                                ticketCbkBus.onSuccess();
                            }
                            ApprovalRouteBean.ApprovalBean.RouteData routeData = data.getData().get(0);
                            String endAddress = routeData.getExpectEndAddress();
                            // Same parsing rule as the branch without a ticket. A malformed end
                            // point opens nothing and reports 1004 after onSuccess has been sent.
                            try {
                                String local = routeData.getExpectEndLocal();
                                String[] locationArray = local.split(",");
                                LatLng endLatLong = new LatLng(Double.parseDouble(locationArray[0]), Double.parseDouble(locationArray[1]));
                                GwycAppDefine.MANAGER_START_ROUTE_PLAN_FLAG = true;
                                Poi poi = new Poi(endAddress, endLatLong, null);
                                ActivityLauncher.viewRestRouteShowActivity(context, null, poi, routeData.getRouteStatus(), null, null);
                            } catch (Exception ignore) {
                                if (ticketCbkBus != null) {
                                    ticketCbkBus.onFailure(1004, "行程终点数据异常");
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorStr) {
                            // Lookup failures after a successful login are reported as 1004, while
                            // login failures keep the code passed to the outer onFailure.
                            if (ticketCbkBus != null) {
                                ticketCbkBus.onFailure(1004, errorStr);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(int i, String s) {
                    if (ticketCbkBus != null) {
                        ticketCbkBus.onFailure(i, s);
                    }
                }
            });
        }

    }

    /**
     * 进入订单主列表
     *
     * @param activity    Activity
     * @param ticket      String
     * @param callback 回调接口
     */
    public static void startOrderActivity(Context activity, String ticket, final OnTicketListener callback) {
        String accessToken;
        if (ticket == null || ticket.isEmpty()) {
            accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) {
                if (callback != null) {
                    callback.onFailure(1000, "ticket不能为空");
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess();
            }
            ActivityLauncher.viewOrderFormListActivity(activity);
        } else {
            if (callback != null) {
                callback.onBefore();
            }
            // With a ticket, the order list opens only after login and the user refresh succeed.
            // Failures forward their code and open nothing.
            refreshUserInfo(ticket, new OnUserRefreshListener() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    ActivityLauncher.viewOrderFormListActivity(activity);
                }

                @Override
                public void onFailure(int i, String s) {
                    if (callback != null) {
                        callback.onFailure(i, s);
                    }
                }
            });
        }
    }

    /**
     * 进入订单详情
     *
     * @param activity    Activity
     * @param ticket      String
     * @param orderNo     订单号 String
     * @param callback 回调接口
     */
    public static void startOrderDetailActivity(Context activity, String ticket, String orderNo, OnTicketListener callback) {
        String accessToken;
        if (ticket == null || ticket.isEmpty()) {
            accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) {
                if (callback != null) {
                    callback.onFailure(1000, "ticket不能为空");
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess();
            }
            // The caller's onSuccess is sent before the order lookup, so a 1005 failure from
            // getOrderDetail can follow an onSuccess already delivered.
            getOrderDetail(activity, orderNo, callback);

        } else {
            if (callback != null) {
                callback.onBefore();
            }
            // On the ticket path, the order lookup starts only after login, and it reuses the same
            // callback for any later 1005 failure.
            refreshUserInfo(ticket, new OnUserRefreshListener() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    getOrderDetail(activity, orderNo, callback);
                }

                @Override
                public void onFailure(int i, String s) {
                    if (callback != null) {
                        callback.onFailure(i, s);
                    }
                }
            });
        }
    }

    /**
     * 进入租车服务
     *
     * @param activity    AppCompatActivity
     * @param ticket      String
     * @param callback 回调接口
     */
    public static void startCarRentalActivity(AppCompatActivity activity, String ticket, final OnTicketListener callback) {
        String accessToken;
        if (ticket == null || ticket.isEmpty()) {
            accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (accessToken == null || accessToken.isEmpty()) {
                if (callback != null) {
                    callback.onFailure(1000, "ticket不能为空");
                }
                return;
            }
            // On this branch, the outcome reaches the user through a dialog or the H5 page, and
            // the callback is used only for the missing-token failure. A verified user without a
            // company gets a notice, and a verified user with a company gets the rental page.
            if (GwycUserUtils.isAuth()) {
                if (GwycUserUtils.isCompanyEmpty()) {
                    MessageDialog.show(activity, "提示", "您还未加入主体企业，请联系企业管理员加入", "知道了")
                            .setCancelable(false);
                } else {
                    // The rental page address is the mixed H5 URL already stored in AccessTokenSP;
                    // it is not fetched here.
                    String mixUrl = AccessTokenSP.getInstance().getCarH5UrlMix();
                    ActivityLauncher.viewH5WebActivity(activity, mixUrl);
                }
            } else {
                // The unverified case offers a button that opens the real-name screen. The phone
                // number is read from UserHelper when the button is tapped, not when the dialog is
                // built.
                MessageDialog.show(activity, "提示", "您还未进行实名认证，无法使用该服务", "去实名", "取消")
                        .setOnOkButtonClickListener((dialog, v) -> {
                            ActivityLauncher.viewAttestationActivity(activity, UserHelper.getInstance().getUserInfo().getPhoneNumber());
                            return false;
                        })
                        .setCancelable(false);
            }
        } else {
            if (callback != null) {
                callback.onBefore();
            }
            refreshUserInfo(ticket, new OnUserRefreshListener() {
                @Override
                public void onSuccess() {
                    // With a ticket, onSuccess is sent after login whichever of the three outcomes
                    // follows, so the dialogs appear after the caller has already seen success.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    if (GwycUserUtils.isAuth()) {
                        if (GwycUserUtils.isCompanyEmpty()) {
                            MessageDialog.show(activity, "提示", "您还未加入主体企业，请联系企业管理员加入", "知道了")
                                    .setCancelable(false);
                        } else {
                            String mixUrl = AccessTokenSP.getInstance().getCarH5UrlMix();
                            ActivityLauncher.viewH5WebActivity(activity, mixUrl);
                        }
                    } else {
                        MessageDialog.show(activity, "提示", "您还未进行实名认证，无法使用该服务", "去实名", "取消")
                                .setOnOkButtonClickListener((dialog, v) -> {
                                    // The user info read here is the one just refreshed by the
                                    // ticket login.
                                    ActivityLauncher.viewAttestationActivity(activity, UserHelper.getInstance().getUserInfo().getPhoneNumber());
                                    return false;
                                })
                                .setCancelable(false);
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    if (callback != null) {
                        callback.onFailure(i, s);
                    }
                }
            });
        }
    }

    /**
     * 网络请求获得行程详情
     *
     * @param routeCode 行程编码
     */
    private static void requestRouteDetail(String routeCode, OnRequestRouteDetailCallback callback) {
        // Destroying and dropping the previous helper first means a new route or order lookup
        // replaces whichever earlier lookup is held in mHttpUtils. getInstance then supplies the
        // helper for this call.
        if (mHttpUtils != null) {
            mHttpUtils.destroy();
            mHttpUtils = null;
        }
        mHttpUtils = GwycHttpUtils.getInstance();
        mHttpUtils.getRouteData(routeCode, new BaseObserver<ApprovalRouteBean.ApprovalBean>() {
            @Override
            public void onSuccess(ApprovalRouteBean.ApprovalBean data) {
                // A null body, a null list or an empty list counts as not found (1004), so callers
                // can rely on data.getData() having at least one element.
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(1004, "未查询到行程数据");
                    }
                }
            }

            @Override
            public void onFailure(String error, int code, boolean forceLogout) {
                // Server failures are passed on as 1004 with the server message. The server code
                // and the forceLogout flag are not forwarded.
                if (callback != null) {
                    callback.onFailure(1004, error);
                }
            }
        });
    }

    /**
     * 请求订单详情，处理跳转逻辑
     *
     * @param mOrderNo String
     */
    private static void getOrderDetail(Context context, String mOrderNo, final OnTicketListener callback) {
        // This lookup shares the mHttpUtils slot with requestRouteDetail, so starting it destroys
        // the helper of any route lookup still held there.
        if (mHttpUtils != null) {
            mHttpUtils.destroy();
            mHttpUtils = null;
        }
        mHttpUtils = GwycHttpUtils.getInstance();
        mHttpUtils.getOrderDetail(mOrderNo, new BaseObserver<OrderFormBean.DataBean>() {
            @Override
            public void onFailure(String error, int code, boolean forceLogout) {
                // Every server failure maps to the same fixed 1005 message, and the server's error
                // text and code are discarded.
                if (callback != null) {
                    callback.onFailure(1005, "未查询到该订单");
                }
            }

            @Override
            public void onSuccess(OrderFormBean.DataBean data) {
                // A null body, a missing record list or an empty list is treated as order not
                // found (1005). Only the first record is used after that.
                if (data == null || data.getRecords() == null || data.getRecords().isEmpty()) {
                    if (callback != null) {
                        callback.onFailure(1005, "未查询到该订单");
                    }
                    return;
                }
                OrderFormBean.DataBean.RecordsBean order = data.getRecords().get(0);
                // A null or empty bizType also ends with 1005, since the screen choice below
                // depends on it.
                if (order.getBizType() == null || order.getBizType().isEmpty()) {
                    if (callback != null) {
                        callback.onFailure(1005, "未查询到该订单");
                    }
                    return;
                }

                // bizType picks the screen. unrules, annually and oil share the oil order screen,
                // which also receives the bizType. oneWay opens the rescue order form, and
                // recharge and cashBack/orderFetch open two different bright-oil screens. hotel,
                // invite and carproduct first fetch a ticket and then open an H5 page. Any other
                // value opens nothing and sends no callback.
                if ("unrules".equals(order.getBizType())
                        || "annually".equals(order.getBizType())
                        || "oil".equals(order.getBizType())) {
                    ActivityLauncher.viewOilOrderInfoActivity(context, order.getOrderNo(), order.getBizType());
                } else if ("oneWay".equals(order.getBizType())) {
                    ActivityLauncher.viewRescueOrderFormActivity(context, order.getOrderNo());
                } else if ("recharge".equals(order.getBizType())) {
                    ActivityLauncher.viewBrightOilRechargeOrderInfoActivity(context, order.getOrderNo());
                } else if ("cashBack".equals(order.getBizType()) || "orderFetch".equals(order.getBizType())) {
                    ActivityLauncher.viewBrightOilOilingOrderInfoActivity(context, order.getOrderNo());
                } else if ("hotel".equals(order.getBizType())) {
                    // The hotel branch is the only one that sends a real request body: the order
                    // number wrapped in HotelOrderBody and serialised to JSON with Gson. The scope
                    // string passed to getTickets differs for each of the three ticket branches.
                    HotelOrderBody body = new HotelOrderBody(order.getOrderNo());
                    String hotelBody = new Gson().toJson(body);
                    TicketUtils.getTickets(context, "xsl", hotelBody, new TicketUtils.OnCallBackData() {
                        @Override
                        public void SuccessData(boolean isSuccess, String ticket) {
                            // Ticket failures appear only as toasts, and the caller's
                            // OnTicketListener is not told, because its onSuccess was sent before
                            // the order lookup began.
                            if (!isSuccess) {
                                ToastUtils.showLocalToast("获取ticket异常");
                                return;
                            }
                            // getHotelOrder takes the ticket first, while getSLOder and
                            // getGoodsOrder take the order number first.
                            String url = HttpConfig.H5Url.getHotelOrder(ticket, order.getOrderNo());
                            PlatformToCustomizeWebview paramsBase = new PlatformToCustomizeWebview();
                            paramsBase.setUrl(url);
                            paramsBase.setTitle(order.getTitle());
                            // All three H5 order branches use the same page settings: style 1,
                            // isOst "0", the fetched ticket and the order's title.
                            paramsBase.setStyle(1);
                            paramsBase.setIsOst("0");
                            paramsBase.setTicket(ticket);

                            ActivityLauncher.viewScH5WebActivity(context, paramsBase);
                        }

                        @Override
                        public void FailureData(String error) {
                            // The error text from TicketUtils is shown as it arrives, with no code
                            // and no callback.
                            ToastUtils.showLocalToast(error);
                        }
                    });
                } else if ("invite".equals(order.getBizType())) {
                    // The invite and carproduct branches send an empty JSON object as the ticket
                    // request body.
                    String body = "{}";
                    TicketUtils.getTickets(context, "xyq", body, new TicketUtils.OnCallBackData() {
                        @Override
                        public void SuccessData(boolean isSuccess, String ticket) {
                            if (!isSuccess) {
                                ToastUtils.showLocalToast("获取ticket异常");
                                return;
                            }
                            // The web address is built from the fetched ticket, so the page opens
                            // only after getTickets reports success.
                            String url = HttpConfig.H5Url.getSLOder(order.getOrderNo(), ticket);
                            PlatformToCustomizeWebview paramsBase = new PlatformToCustomizeWebview();
                            paramsBase.setUrl(url);
                            paramsBase.setTitle(order.getTitle());
                            paramsBase.setStyle(1);
                            paramsBase.setIsOst("0");
                            paramsBase.setTicket(ticket);
                            ActivityLauncher.viewScH5WebActivity(context, paramsBase);
                        }

                        @Override
                        public void FailureData(String error) {
                            ToastUtils.showLocalToast(error);
                        }
                    });
                } else if ("carproduct".equals(order.getBizType())) {
                    String body = "{}";
                    TicketUtils.getTickets(context, "xsc", body, new TicketUtils.OnCallBackData() {
                        @Override
                        public void SuccessData(boolean isSuccess, String ticket) {
                            if (!isSuccess) {
                                ToastUtils.showLocalToast("获取ticket异常");
                                return;
                            }
                            // The page address is built from the order number and the fetched
                            // ticket. The rest of the setup matches the hotel and invite branches.
                            String url = HttpConfig.H5Url.getGoodsOrder(order.getOrderNo(), ticket);
                            PlatformToCustomizeWebview paramsBase = new PlatformToCustomizeWebview();
                            paramsBase.setUrl(url);
                            paramsBase.setTitle(order.getTitle());
                            paramsBase.setStyle(1);
                            paramsBase.setIsOst("0");
                            paramsBase.setTicket(ticket);
                            ActivityLauncher.viewScH5WebActivity(context, paramsBase);
                        }

                        @Override
                        public void FailureData(String error) {
                            ToastUtils.showLocalToast(error);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获得init时传入的application对象
     *
     * @return application
     */
    public static Application getApplication() {
        // Returns null until init has been called with a non-null Application.
        return mApplication;
    }

}
