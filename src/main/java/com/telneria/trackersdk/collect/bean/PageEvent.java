/*
 * Builds page and app lifecycle events from an Activity, with one static factory per lifecycle
 * step. Each factory stamps the current time and formats it with the shared DATE_FORMAT.
 * Identifiers come from the Activity's simple class name and the channel PREFIX. A null Activity
 * yields an event whose fields all stay null. onDestroy looks up the matching onCreate event in
 * BTEventCollectHelper's page map, so it must run before the helper removes that entry.
 */
package com.telneria.trackersdk.collect.bean;

import android.app.Activity;

import com.telneria.trackersdk.collect.BTEventCollectHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PageEvent extends BaseEvent {

    /**
     * pageName is the simple class name used in ids and properties, while className is the fully
     * qualified name used as the page-map key.
     */
    public String pageName;
    public String className;
    public String enterType;
    /**
     * enterTime is set only by onCreate, and leaveTime only by onDestroy.
     */
    public String enterTime;
    public String leaveTime;

    public static PageEvent onCreate(Activity activity) {
        PageEvent pageEvent = new PageEvent();
        if (activity != null) {
            String className = activity.getClass().getName();
            String pageName = activity.getClass().getSimpleName();
            pageEvent.timestamp = System.currentTimeMillis();
            // The same formatted string becomes both the generic creation time and the page entry
            // time.
            pageEvent.createTime = pageEvent.enterTime = DATE_FORMAT.format(new Date(pageEvent.timestamp));
            // Example: for channel "store" and MainActivity, this gives
            // android_store_MainActivity_page_open.
            pageEvent.createId = String.format(Locale.getDefault(), "%s_%s_page_open", PREFIX, pageName);
            pageEvent.createType = "pageView";
            pageEvent.createBy = "页面创建";
            pageEvent.className = className;
            pageEvent.pageName = pageName;
            pageEvent.enterType = "onCreate";
            // The simple class name fills both the page and name slots, and the time is the raw
            // millisecond value.
            pageEvent.desc = String.format(Locale.getDefault(), "页面打开page:%s name:%s time:%d", pageName, pageName, pageEvent.timestamp);
            Map<String, Object> properties = new HashMap<>();
            properties.put("pageClass", pageName);
            properties.put("pageName", pageName);
            // openTime is the raw millisecond Long, not the formatted string.
            properties.put("openTime", pageEvent.timestamp);
            pageEvent.properties = properties;
        }
        return pageEvent;
    }

    /**
     * Sets no properties or enterTime; the helper uses the result only for its page name.
     */
    public static PageEvent onResume(Activity activity) {
        PageEvent pageEvent = new PageEvent();
        if (activity != null) {
            String className = activity.getClass().getName();
            String pageName = activity.getClass().getSimpleName();
            pageEvent.timestamp = System.currentTimeMillis();
            pageEvent.createTime = DATE_FORMAT.format(new Date(pageEvent.timestamp));
            pageEvent.createId = String.format(Locale.getDefault(), "%s_%s_page_visible", PREFIX, pageName);
            pageEvent.createType = "pageView";
            pageEvent.createBy = "页面可见";
            pageEvent.desc = pageName + "可见";
            pageEvent.className = className;
            pageEvent.pageName = pageName;
            pageEvent.enterType = "onResume";
        }
        return pageEvent;
    }

    public static PageEvent onPause(Activity activity) {
        PageEvent pageEvent = new PageEvent();
        if (activity != null) {
            String className = activity.getClass().getName();
            String pageName = activity.getClass().getSimpleName();
            pageEvent.timestamp = System.currentTimeMillis();
            pageEvent.createTime = DATE_FORMAT.format(new Date(pageEvent.timestamp));
            pageEvent.createId = String.format(Locale.getDefault(), "%s_%s_page_invisible", PREFIX, pageName);
            pageEvent.createType = "pageView";
            pageEvent.createBy = "页面不可见";
            pageEvent.desc = pageName + "不可见";
            pageEvent.className = className;
            pageEvent.pageName = pageName;
            pageEvent.enterType = "onPause";
        }
        return pageEvent;
    }

    public static PageEvent onDestroy(Activity activity) {
        PageEvent pageEvent = new PageEvent();
        if (activity != null) {
            String className = activity.getClass().getName();
            String pageName = activity.getClass().getSimpleName();
            pageEvent.timestamp = System.currentTimeMillis();
            // The destroy time doubles as leaveTime.
            pageEvent.createTime = pageEvent.leaveTime = DATE_FORMAT.format(new Date(pageEvent.timestamp));
            pageEvent.createId = String.format(Locale.getDefault(), "%s_%s_page_close", PREFIX, pageName);
            pageEvent.createType = "pageView";
            pageEvent.createBy = "页面销毁";
            pageEvent.className = className;
            pageEvent.pageName = pageName;
            pageEvent.enterType = "onDestroy";
            // Stays 0 when no onCreate entry exists for this class, for instance when the activity
            // was created before the helper registered.
            long timeInterval = 0L;
            Map<String, PageEvent> pageEventMap = BTEventCollectHelper.getInstance().getPageEventMap();
            if (pageEventMap.containsKey(className)) {
                PageEvent localPageEvent = pageEventMap.get(className);
                if (localPageEvent != null) {
                    // Example: created at 1,000,000 ms and destroyed at 1,045,000 ms gives 45,000
                    // ms.
                    timeInterval = pageEvent.timestamp - localPageEvent.timestamp;
                }
            }
            pageEvent.desc = String.format(Locale.getDefault(), "页面关闭page:%s name:%s timeInterval:%d", pageName, pageName, timeInterval);
            Map<String, Object> properties = new HashMap<>();
            properties.put("pageClass", pageName);
            properties.put("pageName", pageName);
            properties.put("closeTime", pageEvent.timestamp);
            // pageTime is in milliseconds.
            properties.put("pageTime", timeInterval);
            pageEvent.properties = properties;
        }
        return pageEvent;
    }

    public static PageEvent onBackground(Activity activity) {
        PageEvent pageEvent = new PageEvent();
        if (activity != null) {
            String className = activity.getClass().getName();
            String pageName = activity.getClass().getSimpleName();
            pageEvent.timestamp = System.currentTimeMillis();
            pageEvent.createTime = DATE_FORMAT.format(new Date(pageEvent.timestamp));
            // App-level ids leave out the page name, so every background event for channel "store"
            // shares android_store_app_to_background.
            pageEvent.createId = String.format(Locale.getDefault(), "%s_app_to_background", PREFIX);
            pageEvent.createType = "appView";
            pageEvent.createBy = "APP退到后台";
            pageEvent.desc = "APP退到后台";
            // className and pageName record which activity triggered the transition.
            pageEvent.className = className;
            pageEvent.pageName = pageName;
            pageEvent.enterType = "onBackground";
        }
        return pageEvent;
    }

    public static PageEvent onForeground(Activity activity) {
        PageEvent pageEvent = new PageEvent();
        if (activity != null) {
            String className = activity.getClass().getName();
            String pageName = activity.getClass().getSimpleName();
            pageEvent.timestamp = System.currentTimeMillis();
            pageEvent.createTime = DATE_FORMAT.format(new Date(pageEvent.timestamp));
            pageEvent.createId = String.format(Locale.getDefault(), "%s_app_to_foreground", PREFIX);
            pageEvent.createType = "appView";
            pageEvent.createBy = "APP回到前台";
            pageEvent.desc = "APP回到前台";
            pageEvent.className = className;
            pageEvent.pageName = pageName;
            pageEvent.enterType = "onForeground";
        }
        return pageEvent;
    }

    /**
     * Takes no Activity, so className, pageName and properties stay null, and createId carries no
     * channel prefix.
     */
    public static PageEvent onExitApp() {
        PageEvent pageEvent = new PageEvent();
        pageEvent.timestamp = System.currentTimeMillis();
        pageEvent.createTime = DATE_FORMAT.format(new Date(pageEvent.timestamp));
        pageEvent.createId = "app_exit";
        pageEvent.createType = "app";
        pageEvent.createBy = "退出应用";
        pageEvent.desc = "退出APP";
        pageEvent.enterType = "onExitApp";
        return pageEvent;
    }

}
