/*
 * Keeps one React Native instance and a set of prebuilt root views for the circle screens, all
 * held in static state. An Application calls init(Application, boolean) to store the context and
 * the debug flag. An activity then calls init or initAsync: on first use these build the instance
 * manager and start the roots, and on later calls they only push new params to JS. Screens fetch
 * roots by component name with getReactRootView and detach them with removeView or onDestroy, so
 * the same views are reattached rather than rebuilt. Events go to JS through sendEvent, and the
 * stored activities let native modules open pickers and close the hosting screen.
 */
package com.telneria.circle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.BV.LinearGradient.LinearGradientPackage;
import com.telneria.circle.approval.ApprovalCustomerPackage;
import com.telneria.circle.customerServer.CustomerServerPackage;
import com.telneria.circle.report.ReportPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.imagepicker.ImagePickerPackage;
import com.reactlibrary.RNReactNativeDocViewerPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.clipboard.ClipboardPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;
import com.zyu.ReactNativeWheelPickerPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

public class CircleManager {
    /**
     * Root views keyed by JS component name; WeakHashMap compares keys with equals, so a key
     * string built elsewhere still finds its entry.
     */
    private static Map<String, ReactRootView> CACHE = new WeakHashMap<>();
    /**
     * One instance shared by every cached root; it is null until updateCache runs, and init,
     * initAsync and getReactRootView use that null to decide whether to build.
     */
    private static ReactInstanceManager mManager = null;
    private static ReactContext mReactContext = null;
    /**
     * Activity hosting the circle screens; native modules use it as the context for pickers and
     * image preview, and finishPreloadActivity and finishMyActivity clear it after finishing it.
     */
    private static FragmentActivity MyCircleActivity = null;

    /**
     * When set, finishPreloadActivity finishes this activity instead of the preload activity.
     */
    private static Activity otherActivity = null;

    // Application
    private static Context applicationContext = null;


    private static String TAG = "薪圈";
    /**
     * Read only when the instance manager is built, so init(Application, boolean) must run before
     * the first updateCache for developer support to take effect.
     */
    private static boolean DEBUG = false;

    /**
     * 初始化react-native,在自定义Application中调用
     *
     * @param application Application
     * @param debug       if react-native debug mode , set true
     */
    public synchronized static void init(Application application, boolean debug) {
        applicationContext = application;
        DEBUG = debug;
    }

    /**
     * The first call builds everything synchronously on the caller's thread; later calls only
     * resend params, and skip even that when params is null.
     */
    public static void init(Activity act, Bundle params){
        if (mManager == null) {
            updateCache(act, params);
        } else {
            if (params != null) {
                initParams(params);
            }
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Like init, but the build is deferred by 320 ms and runs on a new Timer thread; the else
     * branch passes params straight to initParams, so params must be non-null once the manager
     * exists.
     */
    public static void initAsync(Activity act, Bundle params) {
        if (mManager == null) {
            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    updateCache(act, params);
                }
            };
            Timer timer = new Timer();
            timer.schedule(tt, 320);
        } else {
            initParams(params);
        }
    }

    /**
     * 重新设置初始化参数
     */
    public static void initParams(Bundle params) {
        // Sends the values to JS as a CircleInitParams event; missing Bundle keys read as 0 for
        // ints and null for strings, and nothing is sent when no manager exists.
        ReactInstanceManager instance = null;
        try {
            instance = getReactInstanceManager();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (instance != null) {
            WritableMap initParams = Arguments.createMap();
            initParams.putInt("env", params.getInt("env"));
            initParams.putInt("ticket", params.getInt("ticket"));
            initParams.putString("token", params.getString("token"));
            initParams.putString("userId", params.getString("userId"));
            initParams.putString("userName", params.getString("userName"));
            initParams.putString("avatar", params.getString("avatar"));
            initParams.putString("blocId", params.getString("blocId"));
            sendEvent(instance.getCurrentReactContext(), "CircleInitParams", initParams);
        }
    }

    /**
     * Needs updateCache to have run first, since the circle root only exists after it; this root
     * is started here rather than there so that it receives real props.
     */
    public static void initCircle(Bundle params) {
        CACHE.get("circle").startReactApplication(mManager, "circle", params);
    }

    /**
     * Starts the workHomeReport root and restarts workReport with these props. workReport was first
     * started with null props in updateCache.
     */
    public static void initWorkHomeReport(Bundle params) {
        CACHE.get("workHomeReport").startReactApplication(mManager, "workHomeReport", params);
        CACHE.get("workReport").startReactApplication(mManager, "workReport", params);
    }

    /**
     * Any failure, including a null context before JS has loaded, is caught and logged, so the
     * event is dropped rather than queued.
     */
    public static void sendEvent(ReactContext reactContext, String eventName, WritableMap paramsdata) {
        try {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, paramsdata);
        } catch (Exception e) {
            Log.i(TAG, "sendEvent异常：" + e);
        }
    }

    /**
     * Rebuilds the manager and replaces every cached root with a new one bound to act, so a second
     * call replaces the shared instance and all cached views.
     */
    public static void updateCache(Activity act, Bundle params) {
        mManager = createReactInstanceManager(act);
        mReactContext = mManager.getCurrentReactContext();
        // Each key equals the JS component name it is started with; getReactRootView and onDestroy
        // look views up by the same key. All roots but workHomeReport and circle start below with
        // null props; those two start in initWorkHomeReport and initCircle.
        CACHE.put("workReport", new ReactRootView(act));
        CACHE.put("workHomeReport", new ReactRootView(act));
        CACHE.put("workReportChannel", new ReactRootView(act));
        CACHE.put("reportManageTeam", new ReactRootView(act));
        CACHE.put("reportSetting", new ReactRootView(act));
        CACHE.put("reportMoreTemplate", new ReactRootView(act));
        CACHE.put("reportSearchPage", new ReactRootView(act));
        CACHE.put("reportDetail", new ReactRootView(act));
        CACHE.put("reportStatistics", new ReactRootView(act));
        CACHE.put("reportSchedule", new ReactRootView(act));
        CACHE.put("reportSort", new ReactRootView(act));
        CACHE.put("reportInformList", new ReactRootView(act));
        CACHE.put("personReportList", new ReactRootView(act));
        CACHE.put("reportSelectContact", new ReactRootView(act));
        CACHE.put("workApproval", new ReactRootView(act));
        CACHE.put("approvalHome", new ReactRootView(act));
        CACHE.put("approvalDetails", new ReactRootView(act));
        CACHE.put("approvalLaunchList", new ReactRootView(act));
        CACHE.put("approvalSubmitted", new ReactRootView(act));
        CACHE.put("approvalCopyToMy", new ReactRootView(act));
        CACHE.put("approvalStatistics", new ReactRootView(act));
        CACHE.put("approvalOperation", new ReactRootView(act));
        CACHE.put("circle", new ReactRootView(act));
        CACHE.put("customerServer", new ReactRootView(act));
        CACHE.put("customer", new ReactRootView(act));
        CACHE.put("MyApp", new ReactRootView(act));
        CACHE.put("UserSetting", new ReactRootView(act));
        CACHE.put("GroupDetail", new ReactRootView(act));
        CACHE.put("GroupNoticeList", new ReactRootView(act));

        //首屏面
        CACHE.get("workReport").startReactApplication(mManager, "workReport", null);
        CACHE.get("workReportChannel").startReactApplication(mManager, "workReportChannel", null);
        //管理团队页面
        CACHE.get("reportManageTeam").startReactApplication(mManager, "reportManageTeam", null);
        //默认扩展模板设置页面
        CACHE.get("reportSetting").startReactApplication(mManager, "reportSetting", null);
        //更多模板页面
        CACHE.get("reportMoreTemplate").startReactApplication(mManager, "reportMoreTemplate", null);
        //搜索详情页面
        CACHE.get("reportSearchPage").startReactApplication(mManager, "reportSearchPage", null);
        //汇报详情页面
        CACHE.get("reportDetail").startReactApplication(mManager, "reportDetail", null);
        //统计详情页面
        CACHE.get("reportStatistics").startReactApplication(mManager, "reportStatistics", null);
        //今日日程
        CACHE.get("reportSchedule").startReactApplication(mManager, "reportSchedule", null);
        //自定义排序详情页面
        CACHE.get("reportSort").startReactApplication(mManager, "reportSort", null);
        //工作汇报通知列表
        CACHE.get("reportInformList").startReactApplication(mManager, "reportInformList", null);
        //我的汇报页面
        CACHE.get("personReportList").startReactApplication(mManager, "personReportList", null);
        //汇报选择抄送人页面
        CACHE.get("reportSelectContact").startReactApplication(mManager, "reportSelectContact", null);

        //工作审批首页
        CACHE.get("workApproval").startReactApplication(mManager, "workApproval", null);
        //审批首页
        CACHE.get("approvalHome").startReactApplication(mManager, "approvalHome", null);
        //审批详情页面
        CACHE.get("approvalDetails").startReactApplication(mManager, "approvalDetails", null);
        //发起审批列表页
        CACHE.get("approvalLaunchList").startReactApplication(mManager, "approvalLaunchList", null);
        //提交审批页面
        CACHE.get("approvalSubmitted").startReactApplication(mManager, "approvalSubmitted", null);
        //抄送到我的页面
        CACHE.get("approvalCopyToMy").startReactApplication(mManager, "approvalCopyToMy", null);
        //统计页面
        CACHE.get("approvalStatistics").startReactApplication(mManager, "approvalStatistics", null);
        //管理页面
        CACHE.get("approvalOperation").startReactApplication(mManager, "approvalOperation", null);

        //修改客户，添加客户页面
        CACHE.get("customer").startReactApplication(mManager, "customer", null);
        //客服服务记录
        CACHE.get("customerServer").startReactApplication(mManager, "customerServer", null);
        //外部应用页面
        CACHE.get("MyApp").startReactApplication(mManager, "MyApp", null);
        //用户设置
        CACHE.get("UserSetting").startReactApplication(mManager, "UserSetting", null);
        //群名片
        CACHE.get("GroupDetail").startReactApplication(mManager, "GroupDetail", null);
        //群公告列表
        CACHE.get("GroupNoticeList").startReactApplication(mManager, "GroupNoticeList", null);
    }

    /**
     * Builds the instance from the bundled asset circle.android.bundle with the listed packages;
     * developer support follows DEBUG, and the lifecycle starts as RESUMED with act as the current
     * activity.
     */
    private static ReactInstanceManager createReactInstanceManager(Activity act) {
        List<ReactPackage> packageList = new ArrayList<>();
        packageList.add(new MainReactPackage());
        packageList.add(new RNGestureHandlerPackage());
        packageList.add(new SafeAreaContextPackage());

        packageList.add(new CirclePackage());
        packageList.add(new ImagePickerPackage());
        packageList.add(new ClipboardPackage());
        packageList.add(new RNReactNativeDocViewerPackage());
        packageList.add(new RNCViewPagerPackage());
        packageList.add(new AsyncStoragePackage());
        packageList.add(new RNFSPackage());
        packageList.add(new CameraRollPackage());
        packageList.add(new ReactVideoPackage());
        packageList.add(new LinearGradientPackage());
        packageList.add(new ApprovalCustomerPackage());
        packageList.add(new SvgPackage());
        packageList.add(new RNCWebViewPackage());
        packageList.add(new ReactNativeWheelPickerPackage());
        packageList.add(new ReportPackage());
        packageList.add(new CustomerServerPackage());
        packageList.add(new ReanimatedPackage());


        return ReactInstanceManager.builder()
                .setApplication(act.getApplication())
                .setBundleAssetName("circle.android.bundle")
                .setJSMainModulePath("index")
                .setCurrentActivity(act)
                .addPackages(packageList)
                .setUseDeveloperSupport(DEBUG)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
    }

    public static ReactInstanceManager getReactInstanceManager() {
        return mManager;
    }

    /**
     * On a miss this builds everything only when no manager exists. If the manager exists and the
     * key is unknown, init just resends params (when non-null) and the method returns null; for
     * example, the key foo after setup yields null.
     */
    public static ReactRootView getReactRootView(Activity act, Bundle params, String key) {
        if (CACHE.get(key) == null) {
            init(act, params);
        }
        return CACHE.get(key);
    }

    /**
     * Detaches a cached root from its current container so it can be added elsewhere, since an
     * Android view can have only one parent; views that are not ViewGroups and views without a
     * parent are left alone.
     */
    public static void removeView(View child) {
        if (child != null && child instanceof ViewGroup) {
            ViewGroup viewgroup = (ViewGroup) child.getParent();
            if (viewgroup != null) {
                viewgroup.removeView(child);
            }

        }
    }


    /**
     * Detaches the root instead of unmounting it, so it stays cached and keeps its JS state for
     * the next screen. Because params is null, a miss cannot resend params; if no manager exists,
     * the lookup builds one with the preload activity, and any failure there, such as that
     * activity being null, is caught and printed.
     */
    public static void onDestroy(String id) {
        Log.e("tag==============", id);
        try {
            ReactRootView outerView = getReactRootView(getPreloadActivity(), null, id);
            if (outerView != null) {
                ViewGroup mViews = (ViewGroup) outerView.getParent();
                if (mViews != null) {
                    mViews.removeView(outerView);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setPreloadActivity(FragmentActivity preloadActivity) {
        MyCircleActivity = preloadActivity;
    }

    public static void setOtherActivity(Activity act) {
        otherActivity = act;
    }

    public static Activity getOtherActivity() {
        return otherActivity;
    }

    public static FragmentActivity getPreloadActivity() {
        return MyCircleActivity;
    }

    /**
     * Finishes at most one activity per call: otherActivity if it is set, otherwise the preload
     * activity, and clears the reference to the one it finished.
     */
    public static void finishPreloadActivity() {
        Log.e("tag==============", String.valueOf(otherActivity));
        Log.e("tag==============", String.valueOf(MyCircleActivity));
        if (otherActivity != null) {
            otherActivity.finish();
            otherActivity = null;
        } else if (MyCircleActivity != null) {
            MyCircleActivity.finish();
            MyCircleActivity = null;
        }

    }

    /**
     * Finishes only the preload activity and leaves otherActivity in place.
     */
    public static void finishMyActivity() {
        if (MyCircleActivity != null) {
            MyCircleActivity.finish();
            MyCircleActivity = null;
        }

    }

    /**
     * 通知RN端清空
     */
    public static void circleClear() {
        // Emits CircleClear with no payload; as in initParams, nothing is sent when no manager
        // exists.
        ReactInstanceManager reactInstanceManager = null;
        try {
            reactInstanceManager = getReactInstanceManager();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (reactInstanceManager != null) {
            sendEvent(reactInstanceManager.getCurrentReactContext(), "CircleClear", null);
        }
    }
}
