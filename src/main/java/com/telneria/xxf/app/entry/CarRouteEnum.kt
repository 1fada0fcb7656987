package com.telneria.xxf.app.entry

/**
 * tip is a plain constructor parameter, not a property, so it cannot be read later.
 */
enum class CarRouteEnum(tip: String) {
    /**
     * flag 跳转地址搜索页面
     */
    AddressSearch("跳转地址搜索页面"),
    /**
     * flag 跳转线路规划
     */
    RoutePlan("跳转线路规划"),
    /**
     * flag 跳转行程列表
     */
    RouteList("跳转行程列表"),
    /**
     * flag 跳转行程详情
     */
    RouteInfo("跳转行程详情")
}
