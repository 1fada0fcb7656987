/*
 * Debounces clicks by remembering the time of the previous call in static fields. One timer is
 * paired with the last view ID and the other is global, and the two never affect each other.
 */
package com.telneria.gwyc.sdk.utils;

/**
 * 功能描述：防止按钮快速点击引起多次跳转
 */

public class ClickUtil {

    // 任意两次点击的间隔灵敏度通常是 800ms
    private static final int INTERVAL_TIME = 800;

    private static long lastClickTime;
    private static long lastViewClickTime;
    private static int lastViewID = -1;

    /**
     * 判断是否快速重复点击。
     * 由于每个按钮都会调用同一个点击事件。为防止A按钮点击和B按钮点击形成误差。
     * 采用判断是否为同一按钮。
     * @param viewID 按钮ID。
     * @return 是否快速重复点击。
     */
    public static boolean isQuickClick(int viewID) {
        long time = System.currentTimeMillis();
        long timeD = time - lastViewClickTime;

        boolean is_quick = true;
        //1.判断是不是同一个view控件
        //2.判断是否在一定的时间内
        if ((viewID == lastViewID) && timeD < INTERVAL_TIME) {
            is_quick = true;
        } else {
            is_quick = false;
        }

        // The time is recorded even when a click counts as quick, so clicks every 500 ms on the
        // same ID stay quick indefinitely. Switching to a different ID resets the check.
        lastViewClickTime = time;
        lastViewID = viewID;
        return is_quick;
    }

    /**
     * 判断是否快速重复点击。
     * @return 是否快速重复点击。
     */
    public static boolean isQuickClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;

        boolean is_quick = true;
        if (timeD < INTERVAL_TIME) {
            is_quick = true;
        } else {
            is_quick = false;
        }

        lastClickTime = time;
        return is_quick;
    }


}
