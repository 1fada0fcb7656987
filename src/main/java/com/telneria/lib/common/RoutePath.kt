/*
 * Collects screen route paths as string constants, each written as "/group/Name" for login, home,
 * search, quota, go-out, personal centre, city level and assistant screens. Callers can use a
 * named constant instead of repeating the path literal.
 */
package com.telneria.lib.common

/**
 * Every value is a const val, so it is inlined into calling code. Changing a path takes effect
 * only where callers are recompiled.
 */
object RoutePath {

    /**
     * 启动类
     */
    const val Splash = "/login/SplashActivity"

    //登录
    const val Login = "/login/XszLoginActivity"
    /**
     * 首页
     */
    const val Main = "/home/XszMainActivity"
    /**
     * 搜索
     */
    const val mergeSearch = "/search/XszMergeSearchActivity"
    /**
     * Has no doc comment of its own. It belongs to the search group and names the search detail
     * screen, beside mergeSearch.
     */
    const val mergeSearchResult = "/search/XszMergeSearchDetailActivity"
    /**
     * 订阅
     */
    const val collect = "/home/XszCollectActivity"

    //出差总花费
    const val homeTotalPay = "/home/XszHomeTotalPayActivity"

    /**
     * 首页额度bar
     */
    const val HomeClassQuota = "/quota/XszClassQuotaFragment"

    /**
     * 天气
     */
    const val WeatherDetail = "/home/XszWeatherDetailActivity"

    /**
     * 个人中心
     */
    const val Me = "/me/XszMeFragment"
    /**
     * 个人中心，实名认证
     */
    const val realName = "/me/realName"


    /**
     * 机票额度
     */
    const val XszQuotaUsageActivity = "/quota/XszQuotaUsageActivity"
    /**
     * 额度使用详情
     */
    const val quotaDetail = "/quota/XszQuotaDetailActivity"
    //发票列表
    const val QuotaInvoiceList = "/quota/invoice"
    //选择发票列表
    const val QuotaChoseInvoiceList = "/quota/choseInvoiceList"
    //订单列表
    const val QuotaOrderList = "/quota/orderList"
    //选择订单列表
    const val QuotaChoseOrderList = "/quota/choseOrderList"
    //下单
    const val QuotaMakeAOrder = "/quota/makeAOrder"
    /**
     * 外出
     */
    const val GooutCalendar = "/goout/XszGooutMainActivity"
    /**
     * 外出申请
     */
    const val GooutApply = "/goout/XszGooutApplyActivity"

    /**
     * 外出记录
     */
    const val GooutRecord = "/goout/XszGooutRecordActivity"

    /**
     * 外出记录详情
     */
    const val GooutDetail = "/goout/XszGooutDetailActivity"

    /**
     * 外出外出提醒
     */
    const val GooutAlert = "/goout/XszGooutAlertActivity"

    /**
     * 悬浮球
     */
    const val Assistant = "/assistant/XszAssistantMainActivity"

    /**
     * 城市等级申请
     */
    const val cityLevel = "/home/XszApplyCityLevelActivity"
}
