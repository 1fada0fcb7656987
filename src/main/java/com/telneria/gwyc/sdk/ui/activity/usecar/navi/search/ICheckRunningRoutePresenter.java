/*
 * Requests that the route-check page can make. Each call is asynchronous and reports back through
 * ICheckRunningRouteView; CheckRunningRoutePresenter implements them.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface ICheckRunningRoutePresenter extends IBasePresenter {

    /**
     * 获取还未出发的订单
     */
    void getRunningRoute();

    /**
     * 是否有使用域名信息
     */
    void showUseCarServeData();

    /**
     * 是否有域名可用车功能
     */
    void showCanUseCarData();

    /**
     * 获取公司车辆的公司数量
     */
    void showCompanyCarNumData();

    /**
     * 设置公司
     */
    void showSetLoginCompanyData(String companyCode);
}
