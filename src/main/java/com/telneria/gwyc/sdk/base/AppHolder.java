/*
 * Provides process-wide static setup and state for the SDK, driven by init(Application), which
 * must run first because the other members read mContext and config. init builds the Config,
 * creates main and background Handlers, fills the DisplayUtil screen metrics, and sets up logging,
 * notification channels and the payment SDK. It then hooks activity lifecycle callbacks into
 * AppManager. A static block installs default SmartRefreshLayout header and footer factories when
 * the class loads. initUser exchanges a ticket for an access token, stores it, and then starts the
 * UserHelper lease and user-info requests, reporting failures through the listener.
 */
package com.telneria.gwyc.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.DataLoginToken;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.TicketLogin;
import com.telneria.gwyc.sdk.config.Config;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.newbase.utils.AppManager;
import com.telneria.gwyc.sdk.opensdk.OnUserInitListener;
import com.telneria.gwyc.sdk.ui.AppNotificationChannel;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.AllTrack;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.zxing.DisplayUtil;
import com.telneria.gwyc.zxing.activity.ZXingLibrary;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.drasafen.android.PayApi;
import com.drasafen.android.SDKInitConfig;

import java.util.ArrayList;
import java.util.List;

public class AppHolder {

    private static final String TAG = AppHolder.class.getSimpleName();

    static {
        // Runs once at class load, before init. Any SmartRefreshLayout that gets the default
        // header afterwards uses a ClassicsHeader with white and dark primary colors.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.gwycsdk_color_333333);
                return new ClassicsHeader(context);
            }
        });

        // The default footer is a ClassicsFooter with its drawable size set to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    private static Context mContext;


    /**
     * These handlers are public and mutable, and stay null until init assigns them.
     */
    public static Handler mMainThreadHandler;
    public static Handler mThreadHandler;
    private static AllTrack track;
    private static int mScreenWidth;
    private static int mScreenHeight;
    private static String mDpi;
    private static String mProvider;

    private static List<Activity> activityAllList;

    private static Config config;

    public static void init(Application application) {
        // Only the application context is stored, so this static field does not hold on to an
        // Activity.
        mContext = application.getApplicationContext();

        // config is built only here, so getConfig returns null until init has run.
        config = new Config.ConfigBuild()
                .setAppType(2)
                .setAppProduct(2)
                .build();

        //初始化
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        // A background-priority thread named after the class; it is started before getLooper so
        // that its looper exists.
        HandlerThread handlerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        mThreadHandler = new Handler(handlerThread.getLooper());

        //初始化显示工具
        initDisplayOpinion();

        ZXingLibrary.initDisplayOpinion(mContext);
        //初始化
        Utils.init(application);
        //LogUtils设置
        LogUtils.getConfig().setLogSwitch(AppSetting.DEBUG);

        //初始化参数
        initBaseParams();

        //初始化推送通知对象
        AppNotificationChannel.init(mContext);

        //初始化聚合支付
        initJuhePayApi(application);

        // Each created activity is added to AppManager and removed again on destroy; the other
        // callbacks do nothing. This tracking is separate from activityAllList, which is filled
        // only through addActivity.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }

    //初始化需要的参数
    private static void initBaseParams() {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;

        // For example, a 1080 by 2340 pixel display yields "1080x2340".
        mDpi = mScreenWidth + "x" + mScreenHeight;

        //获取SIM卡运营商名称
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            mProvider = telephonyManager.getSimOperatorName();
        }
    }

    public static String getDpi() {
        return mDpi;
    }

    //初始化显示工具
    private static void initDisplayOpinion() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        // The dip sizes are derived from the pixel sizes through DisplayUtil.px2dip.
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(mContext, dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(mContext, dm.heightPixels);
    }

    //创建轨迹绘制对象
    public static AllTrack createTrack(Activity activity, DataNaviBegin.DataBean beginBean) {
        // Replaces any previous track; removeTrack clears it again.
        track = new AllTrack(activity, beginBean);
        return track;
    }

    //获取轨迹绘制对象
    public static AllTrack getTrack() {
        return track;
    }

    //清空轨迹绘制对象
    public static void removeTrack() {
        track = null;
    }

    public static void addActivity(Activity activity) {
        if (null == activityAllList) {
            activityAllList = new ArrayList<>();
        }
        activityAllList.add(activity);
    }

    /**
     * Finishes each activity not already finishing, then drops the list so that the next
     * addActivity starts a fresh one. Activities finished here still leave AppManager through
     * onActivityDestroyed.
     */
    public static void finishAllActivity() {
        if (null == activityAllList) {
            return;
        }
        for (Activity activity : activityAllList) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityAllList.clear();
        activityAllList = null;
    }

    private static void initJuhePayApi(Application application) {

        SDKInitConfig initConfig = new SDKInitConfig.Builder()
                .Application(application)
                //是否打印日志
                .printLog(false)
                //切换系统深浅色是否关闭sdk页面
                .isChangeDarkModeFinishSDK(true)
                //切换环境
                .setRuntimeEnv(3)
                .packageName(application.getPackageName())
                .showNetworkmonitorDialog(false)
                .build();

        PayApi.init(initConfig);
    }

    public static Context getContext() {
        return mContext;
    }

    public static Config getConfig() {
        // When init has not run, this logs an error but still returns null, so callers such as
        // BaseActivity.onCreate must run after init.
        if (config == null) {
            LogUtil.e(TAG, "activity cannot be null");
        }
        return config;
    }

    /**
     * 初始化用户基本信息
     *
     * @param context      上下文
     * @param ticket       票据
     * @param initListener 用户初始化
     */
    public static void initUser(Context context, String ticket, final OnUserInitListener initListener) {
        // A null context logs and returns without calling the listener. Otherwise the context is
        // only checked and not passed on.
        if (context == null) {
            LogUtil.e(TAG, "context cannot be null");
            return;
        }
        final TicketLogin login = new TicketLogin();
        login.ticketLogin(ticket, new RxCallBack<DataLoginToken>() {
            @Override
            public void onSuccess(DataLoginToken dataLoginToken) {
                // A successful response with a null or empty token is still reported as failure
                // code 1000.
                if (dataLoginToken.isSucc()) {
                    String accessToken = dataLoginToken.getData().getAccess_token();
                    if (accessToken == null || accessToken.isEmpty()) {
                        if (initListener != null) initListener.onFailure(1000, "票据错误,获取token为空");
                        LogUtil.d(TAG, "票据错误,请检查");
                        return;
                    }

                    //存储token
                    AccessTokenSP.getInstance().saveAccessToken(accessToken);
                    //获取是否开放个人租赁
                    UserHelper.getInstance().getLeaseH5Url();

                    //获取用户信息
                    UserHelper.getInstance().updateUserInfo(true, initListener);
                } else {
                    // Every failure path reports code 1000, carrying either the server message or
                    // the throwable's message.
                    if (initListener != null) initListener.onFailure(1000, String.format("票据错误,获取token失败，原因:%s", dataLoginToken.getMessage()));
                    LogUtil.d(TAG, String.format("票据错误,获取token失败，原因:%s", dataLoginToken.getMessage()));
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (initListener != null) initListener.onFailure(1000, String.format("票据错误,获取token失败，原因:%s", responseThrowable.getMessage()));
                LogUtil.d(TAG, String.format("获取token失败，原因:%s", responseThrowable.getMessage()));
            }
        });
    }

    /**
     * Stores the given token directly and runs the same two UserHelper calls as initUser, but with
     * no ticket exchange and no listener; context is not used.
     */
    public static void test(Context context, String token){
        AccessTokenSP.getInstance().saveAccessToken(token);
        //获取是否开放个人租赁
        UserHelper.getInstance().getLeaseH5Url();
        //获取用户信息
        UserHelper.getInstance().updateUserInfo(true);
    }
}
