/*
 * Keeps device and app attributes in public static fields so tracked events can carry them.
 * Callers fill the fields through the setters, and generateWithDefaultParam copies whatever values
 * are current into a fresh BuriedPoint.Builder. An event built before a setter has run gets null
 * for that field.
 */
package com.telneria.common.buriedpoint;

/**
 * Device and app values gathered once (on the main screen) and put into every tracked event built
 * with generateWithDefaultParam.
 */
public class BuriedParamCache {

    /**
     * All values are held as strings, the screen sizes included.
     */
    public static String v_appVersion;
    public static String v_os;
    public static String v_osVersion;
    /**
     * Phone brand, phone model and the device id have no setter here. They stay null unless
     * something assigns the public field directly.
     */
    public static String v_phoneBrand;
    public static String v_phoneModel;
    public static String v_imeiOrIdfa;
    public static String v_netType;
    public static String v_ip;
    public static String v_userAgent;
    public static String v_screenWidth;
    public static String v_screenHeight;

    public static void setV_appVersion(String value) {
        v_appVersion = value;
    }

    public static void setV_os(String value) {
        v_os = value;
    }

    public static void setV_osVersion(String value) {
        v_osVersion = value;
    }

    public static void setV_netType(String value) {
        v_netType = value;
    }

    public static void setV_ip(String value) {
        v_ip = value;
    }

    public static void setV_userAgent(String value) {
        v_userAgent = value;
    }

    public static void setV_screenWidth(String value) {
        v_screenWidth = value;
    }

    public static void setV_screenHeight(String value) {
        v_screenHeight = value;
    }

    /** A builder holding the cached values; the caller adds the event's own fields. */
    public static BuriedPoint.Builder generateWithDefaultParam() {
        // A new builder is made on each call, so fields one event sets don't carry over to the
        // next. Values changed later aren't reflected in builders already made.
        return new BuriedPoint.Builder()
                .setV_appVersion(v_appVersion)
                .setV_os(v_os)
                .setV_osVersion(v_osVersion)
                .setV_phoneBrand(v_phoneBrand)
                .setV_phoneModel(v_phoneModel)
                .setV_imeiOrIdfa(v_imeiOrIdfa)
                .setV_netType(v_netType)
                .setV_ip(v_ip)
                .setV_userAgent(v_userAgent)
                .setV_screenWidth(v_screenWidth)
                .setV_screenHeight(v_screenHeight);
    }
}
