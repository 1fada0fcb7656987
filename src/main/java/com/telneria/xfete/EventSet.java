/*
 * Holds string keys that name events: fragment and item clicks, whether a view pager may scroll,
 * refresh, and self. The fields are not final, so any code can reassign them.
 */
package com.telneria.xfete;

public class EventSet {
    public static String NGC_STATE = "NGC_STATE";

    /**
     * fragment 点击和子item 点击的
     */
    public static String FRAGMENT_CLICK = "fragment_click", FRAGMENT_ITEM_CLICK = "fragment_item_click";

    /**
     * viewpager 是否能滚动
     */
    public static String VIEWPAGER_CAN_SCROLL = "viewpager_can_scroll";

    /**
     * 刷新
     */
    public static String FRAGMENT_REFRESH = "FRAGMENT_REFRESH";

    /**
     * 自己
     */
    public static String FRAGMENT_SELF = "fragment_self";

}
