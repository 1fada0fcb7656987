/*
 * Holds the fields shared by page and view events: a millisecond timestamp and its formatted text,
 * identifiers, a description and a property map.
 */
package com.telneria.trackersdk.collect.bean;

import com.telneria.trackersdk.config.BTConfig;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class BaseEvent implements Serializable {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Built once at class load from the configured channel, for example "android_store" for
     * channel "store".
     */
    public static String PREFIX = String.format(Locale.getDefault(), "android_%s", BTConfig.Companion.getInstance().getChannel());

    public Long timestamp;
    public String createTime;
    // 事件静态标识(例如点击事件为 normal_click)
    public String createId;
    // 事件动态类型(例如：pageView 事件的类型为页面浏览)
    public String createType;
    // 事件描述
    public String createBy;
    public String desc;
    // 事件属性
    public Map<String, Object> properties;

}
