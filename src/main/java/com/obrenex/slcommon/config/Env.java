/*
 * Holds the environment selector and the base URLs as mutable statics. getXinKeFuENV maps the
 * selector onto its own numbering: TEST gives 2, BETA gives 3, and RELEASE or any other value
 * gives 4.
 */
package com.obrenex.slcommon.config;

/**
 * <p>环境配置类</p>
 *
 */
public class Env {

    //默认是正式环境
    public static int type = Env.RELEASE;
    public static final int RELEASE = 0;
    public static final int TEST = 1;
    public static final int BETA = 2;

    public static String baseUrl = "https://api.example";
    public static String baseUrlForBx = "https://portal.example";
    public static String baseUrlForXl = "https://h5.example";

    /**
     * 获取新客服的服务环境
     */
    public static int getXinKeFuENV() {
        int env;
        switch (type) {
            case Env.TEST:
                //测试环境
                env = 2;
                break;
            case Env.BETA:
                //灰度环境
                env = 3;
                break;
            default://Env.RELEASE
                //生产环境
                env = 4;
                break;
        }
        return env;
    }
}
