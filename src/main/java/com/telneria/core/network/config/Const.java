/*
 * Holds process-wide mutable settings: the user token sent in each request header, the video app
 * ID that HttpConfig.changeBaseUrl rewrites, and the package-type strings that pick an
 * environment.
 */
package com.telneria.core.network.config;

public class Const {
    public static String USER_TOKEN = null;
    /**
     * 视频 appID
     */
    public static String VIDEO_APPID = "YOUR_VIDEO_APPID";

    /**
     * VOD appID
     */
    public static final int VOD_APPID = 0;
    /**
     * 生产环境
     */
    public static String PACKAGENAME_ONLINE = "recruit_online";
    /**
     * beta环境
     */
    public static String PACKAGENAME_BETA = "recruit_beta";
    /**
     * test环境
     */
    public static String PACKAGENAME_TEST = "recruit_test";

    /**
     * dev环境
     */
    public static String PACKAGENAME_DEV = "recruit_dev";
}
