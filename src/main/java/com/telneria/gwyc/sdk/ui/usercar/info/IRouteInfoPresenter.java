/*
 * Requests the route-info screen hands to its presenter, each taking a route id. In
 * RouteInfoPresenter, every one except updatePoint reports its outcome through IRouteInfoView.
 */
package com.telneria.gwyc.sdk.ui.usercar.info;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IRouteInfoPresenter extends IBasePresenter {
    void getRouteDetail(String routeRecordId);
    void getTraceByRoute(String routeRecordId,String routeSubId);
    void removeRouteSubById(String routeRecordId, String routeSubId);
    void getNoApplyFor(String routeRecordId);
    void getRouteTip(String routeRecordId);
    /**
     * RouteInfoPresenter sends no view callback for this call.
     */
    void updatePoint(String routeId, String routeSubId,boolean isMapMatch);
    void getRefundMileage(String routeId,String expenseRoad);
    void getCancelLation(String routeId);
}
