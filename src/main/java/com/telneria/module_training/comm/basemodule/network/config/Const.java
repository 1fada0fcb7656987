/*
 * Shared static settings for the network layer: the four package-name keys that HttpConfig matches
 * to pick an environment, the video app id that changeBaseUrl rewrites, and the login token
 * BaseInterceptor puts in every reqHead header.
 */
package com.telneria.module_training.comm.basemodule.network.config;

public class Const {
    /**
     * 腾讯视频账号Appid
     */
    public static String VIDEO_APPID = "YOUR_VIDEO_APPID";
    public static final int VOD_APPID = 1252463788; // 腾讯云账号AppId

    /*
     * dev   开发
     * test  测试环境
     * uat   预发布
     * online 线上
     *
     */
    public static String PACKAGENAME_ONLINE = "training_online";
    public static String PACKAGENAME_BETA = "training_beta";
    public static String PACKAGENAME_TEST = "training_test";
    public static String PACKAGENAME_DEV = "training_dev";

    /**
     * 登录令牌
     */
    public static String USER_TOKEN;
}
