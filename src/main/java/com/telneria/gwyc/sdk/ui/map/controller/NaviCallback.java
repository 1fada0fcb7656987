package com.telneria.gwyc.sdk.ui.map.controller;

/**
 * 导航回调
 */
public interface NaviCallback {
    /**
     * 退出页面
     *
     * @param pageType 页面类型
     */
    void onExitNvaiPage(int pageType);

    /**
     * 到达目的地
     */
    void onArriveDestination();
}
