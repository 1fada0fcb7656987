/*
 * Builds the wallet's API, H5 page, keyboard and bill URLs from one static environment number.
 * Each getter switches on env_type: cases 1, 2 and 3 return their own hosts, and any other value,
 * including the initial 4, falls through to the final return. Results are computed on every call,
 * so setEnv_type should run before any URL is handed out. A later call to it changes all following
 * results.
 */
package com.lansavio.library.constant;

/**
 * Description:H5Url常量
 */

public class H5UrlConstant {

    /**
     * 1是模拟环境；2是测试；3是演示环境；其余为正式
     */
    private static int env_type = 4;

    /**
     * Any int is accepted without checks, and values other than 1 to 3 behave like the initial 4.
     */
    public static void setEnv_type(int env) {
        env_type = env;
    }

    /**
     * H5接口的请求地址
     */
    public static String getHttpBaseUrl() {
        switch (env_type) {
            case 1:
                return "http://172.16.4.4/api/";
            case 2:
                return "https://testapi.walletco.example/";
            case 3:
                return "https://betaapi.walletco.example/";
        }
        return "https://api.walletco.example/";
    }

    private static String getWalletBaseUrl() {
        switch (env_type) {
            case 1:
                return "http://203.0.113.10:8002/api-ewallet/ewallet/#/";
            case 2:
                return "https://qbh5test.walletco.example/ewalletnative/#/";
            case 3:
                return "https://qbh5beta.walletco.example/ewalletnative/#/";
        }
        return "https://qbh5.walletco.example/ewalletnative/#/";
    }

    /**
     * HYL键盘页面url
     */
    public static String getHylKeyboardUrl() {
        // Environments 1 and 2 return the same keyboard URL.
        switch (env_type) {
            case 1:
                return "https://qbylkjtest.walletco.example/#/sdk";
            case 2:
                return "https://qbylkjtest.walletco.example/#/sdk";
            case 3:
                return "https://qbylkjbeta.walletco.example/#/sdk";
        }
        return "https://qbylkj.walletco.example/#/sdk";
    }

    public static String getWalletHomeUrl() {
        // Page URLs append a route and query to the base, which ends in #/; here the route is
        // empty. Each result ends in ticket=, so text appended to the returned string becomes the
        // ticket value.
        return getWalletBaseUrl() + "?isWebImmersive=1&ticket=";
    }

    public static String getWalletListUrl() {
        return getWalletBaseUrl() + "account_list?isWebImmersive=1&ticket=";
    }

    public static String getWalletRechargeUrlHYL() {
        return getWalletBaseUrl() + "deposit?accountType=WALLET_CUP_NEW&isWebImmersive=1&ticket=";
    }

    /**
     * 获取订单签收列表页面url
     */
    public static String getSalarySignListUrl() {
        return getWalletBaseUrl() + "wage_signature_list?isWebImmersive=1&ticket=";
    }

    /**
     * 获取订单签收详情页面url
     *
     * @param orderDetailId 签收订单ID
     */
    public static String getSalarySignDetailUrl(String orderDetailId) {
        // orderDetailId is inserted unencoded, so it must already be URL-safe. A null id becomes
        // the text null in the URL.
        return getWalletBaseUrl() + "wage_signature_details?isWebImmersive=1&orderDetailId=" + orderDetailId + "&ticket=";
    }

    /**
     * 获取收入明细列表url
     */
    public static String getIncomeListUrl() {
        return getWalletBaseUrl() + "income_list?isWebImmersive=1&ticket=";
    }

    /**
     * 获取收入明细详情url
     */
    public static String getIncomeDetailUrl(String orderDetailId) {
        return getWalletBaseUrl() + "income_detail?isWebImmersive=1&orderDetailId=" + orderDetailId + "&ticket=";
    }

    /**
     * 获取H5 认证url
     */
    public static String getH5RealNameVerifyUrl() {
        return getWalletBaseUrl() + "certification?isWebImmersive=1&ticket=";
    }

    /**
     * 获取 h5 账单
     */
    public static String getBillUrl() {
        // Has no case for 1, so environment 1 uses the same host as the fallback, and none of
        // these URLs has a trailing path.
        switch (env_type) {
            case 2:
                return "http://billh5test.walletco.example";
            case 3:
                return "https://billh5beta.walletco.example";
        }
        return "https://billh5.walletco.example";
    }
}
