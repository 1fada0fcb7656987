/*
 * Keeps one instance's app-wide state, built from a Builder that carries a Context. The
 * constructor first creates a main-thread Handler and a Handler on a new background HandlerThread,
 * then reads the screen size and the SIM operator name. The instance also holds one current
 * AllTrack and a list of activities that finishAllActivity can close. Set the Builder's context
 * before construction, because initBaseParams reads it.
 */
package com.telneria.gwyc.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.AllTrack;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    private static final String TAG = AppConfig.class.getSimpleName();

    /**
     * Carries only the Context; setContext returns the builder so calls can chain before it is
     * passed to the constructor.
     */
    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }
    }


    private Context mContext;

    private Handler mMainThreadHandler;
    private Handler mThreadHandler;
    private AllTrack track;
    private int mScreenWidth;
    private int mScreenHeight;
    private String mDpi;
    private String mProvider;

    private List<Activity> activityAllList;

    /**
     * initBaseParams dereferences mContext, so a Builder without setContext makes construction
     * throw a NullPointerException.
     */
    public AppConfig(Builder builder) {
        mContext = builder.context;

        //初始化
        initHandler();
        //初始化参数
        initBaseParams();
    }

    //初始化需要的参数
    private void initBaseParams() {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;

        // For example, 1080 pixels wide and 2340 high gives "1080x2340". This is a pixel size, not
        // a density.
        mDpi = mScreenWidth + "x" + mScreenHeight;

        //获取SIM卡运营商名称
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService can return null where there is no telephony service; mProvider then
        // stays null.
        if (telephonyManager != null) {
            mProvider = telephonyManager.getSimOperatorName();
        }


    }

    //创建轨迹绘制对象
    public AllTrack createTrack(Activity activity, DataNaviBegin.DataBean beginBean) {
        // Replaces any earlier track, so getTrack sees only the latest one.
        track = new AllTrack(activity, beginBean);
        return track;
    }

    //获取轨迹绘制对象
    public AllTrack getTrack() {
        return track;
    }

    //清空轨迹绘制对象
    public void removeTrack() {
        track = null;
    }

    public void addActivity(Activity activity) {
        // The list is created lazily on the first add, and duplicates are kept.
        if (null == activityAllList) {
            activityAllList = new ArrayList<>();
        }
        activityAllList.add(activity);
    }

    public void finishAllActivity() {
        if (null == activityAllList) {
            return;
        }
        // Only activities not already finishing are finished. The list is not cleared here, unlike
        // AppHolder.finishAllActivity.
        for (Activity activity : activityAllList) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void initHandler() {
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        // The thread is started before getLooper so that its looper exists when the Handler is
        // built.
        HandlerThread handlerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        mThreadHandler = new Handler(handlerThread.getLooper());
    }

    public Handler getMainThreadHandler() {
        return mMainThreadHandler;
    }

    public Handler getThreadHandler() {
        return mThreadHandler;
    }

    public String getDpi() {
        return mDpi;
    }
}
