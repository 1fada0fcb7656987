/*
 * Declares the requests for a trip application: route detail, usable cars, use reasons, photo and
 * lease-price queries, approval flow, predicted mileage from trip points, trip submission, route
 * trace, and checks for route repetition, existing tracks and hardware.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.bean.TrackTimeBean;
import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.entity.body.SubmitApplyForBody;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

import java.util.List;

public interface IApplyForPresenter extends IBasePresenter {
    void getRouteDetail(String routeId);
    void getCanUseCar(String startTime, String endTime, String companyId,String carType);
    void getUseCarReason(String companyId);
    void getQueryCompanyIsPhoto(String companyId, String routeId);
    void getQueryLeaseCarPrice(String carId);
    void getBusinessInfo(String applyId, String approveStatus);
    void getQueryPredictMileage(List<String> tripPoints);
    void getSubmitTrip(SubmitApplyForBody submitApplyForBody);
    void getTraceByRoute(String routeId, String startTime);
    void getRouteRepetitionInfo(RouteRepetitionBody caveatVo);
    void getQueryIsHaveTrack(TrackTimeBean trackTimeBean);
    void getIsHaveHardware();
}
