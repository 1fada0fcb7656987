/*
 * Holds the tracked-event id strings as public static fields, with a static map from each id to
 * its description text that is filled when the class loads.
 */
package com.telneria.common.buriedpoint;

import java.util.HashMap;
import java.util.Map;

/**
 * Ids of the tracked events, and each id's description (map).
 */
public class BuriedEvent {

    public static String yhx_home_login_submit = "yhx_home_login_submit";
    public static String yhx_home_start_submit = "yhx_home_start_submit";

    /**
     * The getters hand out this same mutable map and the current field values, not copies.
     */
    public static Map<String, String> map = new HashMap<>();

    static {
        map.put(yhx_home_login_submit, "登录后进入首页");
        map.put(yhx_home_start_submit, "启动后进入首页");
    }

    public static Map<String, String> getMap() {
        return map;
    }

    public static String getYhx_home_login_submit() {
        return yhx_home_login_submit;
    }

    public static String getYhx_home_start_submit() {
        return yhx_home_start_submit;
    }
}
