/*
 * Turns Activity lifecycle callbacks into page and app events and stores them through
 * BTEventRepository. It also runs a periodic upload timer while at least one activity is started.
 * init must be called with the Application before any callback arrives. The singleton shares three
 * pieces of state across the main-thread callbacks: the started-activity count, a
 * configuration-change flag and a map of live pages. Each stored event is wrapped by
 * generateEventBean with cached user identifiers and common properties, then serialized to JSON.
 * PageEvent.onDestroy reads this class's page map to work out how long a page stayed open.
 */
package com.telneria.trackersdk.collect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.telneria.trackersdk.TelneriaTracker;
import com.telneria.trackersdk.bean.BTEventBean;
import com.telneria.trackersdk.cache.BTCache;
import com.telneria.trackersdk.collect.bean.BaseEvent;
import com.telneria.trackersdk.collect.bean.PageEvent;
import com.telneria.trackersdk.collect.hook.ListenerProxyContract;
import com.telneria.trackersdk.collect.hook.ListenerProxyManager;
import com.telneria.trackersdk.collect.hook.ViewCollectHelper;
import com.telneria.trackersdk.db.entity.BTEvent;
import com.telneria.trackersdk.listener.OnActionCallbackListener;
import com.telneria.trackersdk.repository.BTEventRepository;
import com.telneria.trackersdk.utils.BTLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 事件收集器
 */
public class BTEventCollectHelper implements Application.ActivityLifecycleCallbacks {

    private static final String aTag = BTEventCollectHelper.class.getSimpleName();

    /**
     * 将本地缓存的数据上传的时间间隔
     */
    private static final long UPLOAD_TIMER_PERIOD = 30 * 60 * 1000L;

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final BTEventCollectHelper sInstance = new BTEventCollectHelper();

    /**
     * A new timer and task are made on each foreground transition and cancelled on each background
     * transition.
     */
    private Timer uploadTimer;
    private TimerTask uploadTimerTask;

    /**
     * Number of activities started and not yet stopped; 0 means no activity is visible.
     */
    private int activityCount;

    /**
     * Set in onActivityStopped so the restart that follows a rotation is not counted as a return
     * to the foreground; cleared again at the end of onActivityStarted.
     */
    private boolean isChangingConfigurations;

    /**
     * Keyed by fully qualified class name and holding each live activity's onCreate event; two
     * instances of one class share a key, so the later one overwrites the earlier.
     */
    private final Map<String, PageEvent> mPageEventMap = new HashMap<>();

    private BTEventCollectHelper() {
    }

    /**
     * Returns the live map itself; PageEvent.onDestroy reads it to compute page duration.
     */
    public Map<String, PageEvent> getPageEventMap() {
        return mPageEventMap;
    }

    public static BTEventCollectHelper getInstance() {
        return sInstance;
    }

    /**
     * 初始化
     * <p>
     * BTEventCollectHelper.getInstance().init((Application) this.getApplicationContext());
     * <p>
     */
    public void init(Application application) {
        // 监听 Activity life cycle
        activityCount = 0;
        // Resetting the count here means activities started before init are not counted.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BTLog.i("");
        PageEvent pageEvent = PageEvent.onCreate(activity);
        // The entry must exist before the matching onDestroy so that the open duration can be
        // computed from it.
        mPageEventMap.put(pageEvent.className, pageEvent);
        saveEvent(pageEvent);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        // Example: when A opens B, B starts (count 2) before A stops (count 1), so no foreground
        // event fires. After a rotation, the stop leaves count 0 with the flag set, so no
        // background event fires; the restart brings count to 1 with the flag still set, so no
        // foreground event fires either.
        if (activityCount == 1 && !isChangingConfigurations) {
            saveEvent(PageEvent.onForeground(activity));
            startUploadTimer();
        }
        isChangingConfigurations = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resume event is not stored; it only updates the cached current page that
        // ViewEvent.onClick reads.
        PageEvent pageEvent = PageEvent.onResume(activity);
        BTCache.INSTANCE.setCurrentPageClass(pageEvent.pageName);
        BTCache.INSTANCE.setCurrentPageTitle(pageEvent.pageName);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PageEvent.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // Read before the count check so that a configuration-change stop is not reported as going
        // to the background.
        isChangingConfigurations = activity.isChangingConfigurations();
        if (activityCount == 0 && !isChangingConfigurations) {
            saveEvent(PageEvent.onBackground(activity));
            stopUploadTimer();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // onDestroy reads this activity's map entry to get the duration, so the removal must come
        // after it.
        PageEvent pageEvent = PageEvent.onDestroy(activity);
        mPageEventMap.remove(pageEvent.className);
        saveEvent(pageEvent);
        // After the last activity is destroyed outside a configuration change, every remaining
        // page entry is dropped.
        if (activityCount == 0 && !activity.isChangingConfigurations()) {
            PageEvent.onExitApp();
            mPageEventMap.clear();
        }
    }

    /**
     * 启动定时任务
     */
    private void startUploadTimer() {
        BTLog.i("");
        uploadTimerTask = new TimerTask() {
            @Override
            public void run() {
                BTLog.i("uploadTimerTask-->run-->");
                // 定时上传数据
                TelneriaTracker.Companion.getInstance().startUpload();
            }
        };
        // The daemon Timer thread does not keep the process alive. A delay of 0 uploads
        // immediately on entering the foreground and then every 30 minutes, and the task runs on
        // the timer thread, not the main thread.
        uploadTimer = new Timer(true);
        uploadTimer.schedule(uploadTimerTask, 0, UPLOAD_TIMER_PERIOD);
    }

    /**
     * 停止定时任务
     */
    private void stopUploadTimer() {
        BTLog.i("");
        if (uploadTimerTask != null) {
            uploadTimerTask.cancel();
        }
        if (uploadTimer != null) {
            // A cancelled Timer cannot be scheduled again, which is why startUploadTimer always
            // builds a new one.
            uploadTimer.cancel();
        }
    }

    public void clearData() {

    }

    /**
     * 挂载 View 事件监听代理
     */
    private void collectViewEvents(Activity activity) {
        BTLog.i("");
        ViewCollectHelper.getInstance().startViewListenerHook(activity, new ListenerProxyManager.Builder()
                .proxyOnClickListener(new ListenerProxyContract.OnClickListener() {
                    @Override
                    public boolean onClick(View v) {

                        return false;
                    }
                })
                .proxyOnFocusChangeListener(new ListenerProxyContract.OnFocusChangeListener() {
                    @Override
                    public boolean onFocusChange(View v, boolean hasFocus) {

                        return false;
                    }
                })
                .proxyOnLongClickListener(new ListenerProxyContract.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        return false;
                    }
                })
                .proxyOnItemViewScrollListener(new ListenerProxyContract.OnItemViewScrollListener() {
                    @Override
                    public void onScroll(View view, int firstVisiblePosition, int lastVisiblePosition) {

                    }
                })
                .build());
    }

    /**
     * 存储事件到数据库
     */
    private void saveEvent(final BaseEvent event) {
        // 1、根据需求整理 BTEventBean
        BTEventBean eventBean = generateEventBean(event.timestamp, event.createId, event.createType, event.desc, event.properties);
        // 2、转化成数据库能存储的 Event
        final BTEvent btEvent = new BTEvent(event.timestamp, event.createTime, event.createBy, event.desc, JSON.toJSONString(eventBean));
        // 3、存储事件
        BTEventRepository.Companion.getInstance().saveEvent(btEvent, new OnActionCallbackListener() {
            // The callback only logs the stored row. The row holds the event's timestamp,
            // createTime, createBy and desc, plus the bean as a JSON string.
            @Override
            public void onComplete() {
                BTLog.i("saveEvent-->" + JSON.toJSONString(btEvent));
            }
        });
    }

    /**
     * 生成待上传的事件
     */
    private BTEventBean generateEventBean(Long timestamp, String eventId, String eventType, String eventDesc, Map<String, Object> properties) {
        BTEventBean eventBean = new BTEventBean();
        // Identity fields are read from BTCache when the event is saved, not when it occurred.
        eventBean.setUserId(BTCache.INSTANCE.getUserId());
        eventBean.setOpenId(BTCache.INSTANCE.getOpenId());
        eventBean.setCookieId(BTCache.INSTANCE.getCookieId());
        eventBean.setUuid(BTCache.INSTANCE.getUuid());
        eventBean.setTimestamp(timestamp);
        eventBean.setEventId(eventId);
        eventBean.setEventType(eventType);
        eventBean.setEventDesc(eventDesc);
        // 公共属性
        Map<String, Object> commonProperties = BTCache.INSTANCE.generateProperties();
        // putAll runs after the common properties are built, so event properties win on a shared
        // key. If commonProperties is null, the event's own properties are dropped and the bean
        // gets null.
        if (commonProperties != null && properties != null && !properties.isEmpty()) {
            commonProperties.putAll(properties);
        }
        eventBean.setProperties(commonProperties);
        return eventBean;
    }

}
