/*
 * Declares the same asynchronous requests as IGoingOutModel plus getQueryPredictMileage. Each
 * takes an RxCallBack as its last parameter and delivers the reply through it.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.CanChoseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.body.PeerPeopleBody;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.google.gson.JsonObject;

import java.util.List;

public interface IUseCarModel {
    void getRouteDetail(String routeId, RxCallBack<DataRouteInfo> callBack);
    void CanUseCar(String startTime, String endTime, String companyId,RxCallBack<CanChoseCarBean> callBack);
    void UseCarReason(String companyId,RxCallBack<UseCarReasonBean> callBack);
    void queryCompanyIsPhoto(String companyId, String carId, RxCallBack<CompanyIsPhotoBean> callBack);
    void queryLeaseCarPrice(String carId, RxCallBack<CarLeasePriceBean> callBack);
    void getBusinessFlowInfo(String type, String applyId, RxCallBack<BaseResult> callBack);
    /**
     * Sends a list of point strings and gets back an untyped BaseResult, so the caller extracts
     * the mileage from its data itself.
     */
    void getQueryPredictMileage(List<String> points, RxCallBack<BaseResult> callBack);

    /**
     * Uses the same parameter order as IGoingOutModel.getSubmitUseCarApply, so arguments arranged
     * for one fit the other position by position.
     */
    void getSubmitUseCarApply(String userId, String companyId,String getCarType,String getCarReason,String startTime,String endTime,String getCarUser,String getCarPhone,String getCarMark,String startTimeMs ,String endTimeMs,String extraInfo, List<GoingTripAddressBody> addressBodies, String startAddress, String endAddress, String carType, List<PeerPeopleBody> peerPeoples, BusinessApproveBean businessApprove, JsonObject ccUser,RxCallBack<BaseResult> callBack);

}
