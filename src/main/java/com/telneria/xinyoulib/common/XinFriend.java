/*
 * Sets up the library from the host Application and keeps a few process-wide values. init stores
 * the application context and host version, registers the bus index, and creates the video cache
 * proxy. It then configures LiveEventBus, PlatformManager (with an invalid-token callback), QMUI,
 * Glide and MMKV, and saves the environment and business index in XYGlobalVariables. It also
 * registers activity lifecycle callbacks that keep a foreground flag, read through
 * isForegroundMethod. init must run before getApplicationContext returns anything but null.
 */
package com.telneria.xinyoulib.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.BusUtils;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.common.utils.XYLogUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.platform.h5.pulgin.utils.PlatformPulginUtils;
import com.platform.http.code.IPlatformManagerCallback;
import com.platform.http.code.PlatformManager;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

public class XinFriend {

    /**
     * 标识符
     */
    public static final String TAG = "XinFriend";

    /**
     * Assigned only in init, so it stays null until then; newProxy and the QMUI, Glide and MMKV
     * setup all read it.
     */
    private static Context applicationContext;

    /**
     * Created lazily by getInstance; its only instance state is the proxy field.
     */
    private static XinFriend xinFriend;



    /**
     * 获取application Context
     *
     * @return
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * 在宿主App中 的application oncreate
     */
    public synchronized static void init(Application app, int environmentCode,
                                         int businessIndex, String hostVersionName,
                                         boolean openLog) {
        // Passes autoClose as false, so this overload always turns on LiveEventBus autoClear.
        init(app, environmentCode, businessIndex, hostVersionName,openLog, false);
    }

    /**
     * @Description:这里禁用 autoClear (自动清除)可以设置为 true, 作用是当 Activity.onDestroy() or Fragment.onDestroy() 时消除
     * 触发器的LiveEventBus, 根据实际使用看是否需要
     */
    public synchronized static void init(Application app, int environmentCode,
                                         int businessIndex, String hostVersionName,
                                         boolean openLog, boolean autoClose) {
        PlatformPulginUtils.init(app);

        XYLogUtils.OPEN_LOG = openLog;

        // Must come before getProxy below, because newProxy passes applicationContext to the cache
        // builder and would otherwise give it null.
        XinFriend.applicationContext = app;
        HOST_VERSION_NAME = hostVersionName;
        XYBusIndex.register();

        // Creates the shared cache proxy up front so later getProxy calls reuse it.
        getProxy();

        // autoClear(true) is applied only when autoClose is false; passing true leaves
        // LiveEventBus at its own default.
        if(!autoClose){
            LiveEventBus.config().autoClear(true);
        }

        // On an invalid token, the callback raises the logout-notify flag and posts a sticky
        // BusUtils event saying the account signed in on another device. Because the event is
        // sticky, a subscriber that registers later still receives it.
        PlatformManager.getInstance().init(app, environmentCode, openLog,
                new IPlatformManagerCallback() {
                    @Override
                    public void invalidToken() {
                        XYGlobalVariables.share().setNotifyLogout(true);
                        BusUtils.postSticky("您的账号已在其他设备登入");
                    }
                });

        XYGlobalVariables.share().saveImEnvironment(environmentCode);

        // The cast holds because applicationContext was set to app just above.
        QMUISwipeBackActivityManager.init((Application) applicationContext);

        GlideUtils.init(applicationContext);

        MmkvUtil.init(applicationContext);

        XYGlobalVariables.share().saveBusinessIndex(businessIndex);

        // 统计已启动的 Activity 数量，用于判断应用是否在前台
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Shared by all callbacks of this listener; it counts started activities minus stopped
            // ones.
            private int activityCont = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCont++;
                // Example: A starts (1, foreground); B starts (2); A stops (1, still foreground);
                // B stops (0, background). When one activity opens another, the new start comes
                // before the old stop, so the flag does not flicker.
                if (activityCont == 1) {
                    isReception = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCont--;
                if (activityCont == 0) {
                    isReception = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

    }

    /**
     * Starts as true, so the app reports foreground before init or before any activity has
     * started.
     */
    private static boolean isReception = true;

    public static boolean isForegroundMethod() {
        return isReception;
    }


    private HttpProxyCacheServer proxy;

    /**
     * Builds the proxy on the first call and caches it in the singleton's field, so later calls
     * reuse that single instance.
     */
    public static HttpProxyCacheServer getProxy() {
        XinFriend app = XinFriend.getInstance();
        HttpProxyCacheServer proxy = app.proxy;
        return proxy == null ? (app.proxy = app.newProxy()) : proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB). This fits in an int, below
        // 2,147,483,647.
        return new HttpProxyCacheServer.Builder(applicationContext)
                .maxCacheSize(1024 * 1024 * 1024)
                .cacheDirectory(XYFileUtils.getAppVideoCacheDir()).build();
    }

    /**
     * The method is synchronized, so concurrent first calls still get one shared instance.
     */
    public static synchronized XinFriend getInstance() {
        if (xinFriend == null) {
            synchronized (XinFriend.class) {
                xinFriend = new XinFriend();
            }
        }
        return xinFriend;
    }

    //IM版本号
    public static String IM_SDK_VERSION ="2.4.0.6";

    //宿主版本
    public static String HOST_VERSION_NAME = "";

    //H5版本
    public static String WEBVERSION = "1.0.8";

    public static boolean RECEIVE_WORK_MESSAGE_BROADCAST = false;

}
