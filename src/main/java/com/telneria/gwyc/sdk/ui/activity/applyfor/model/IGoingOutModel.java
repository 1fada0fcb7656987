/*
 * Declares asynchronous requests whose names and signatures match the calls GoingOutPresenter
 * makes on its model. Each method takes its request fields plus an RxCallBack as the last
 * parameter. Replies are delivered through that callback instead of a return value, so callers
 * must handle both onSuccess and onFailed.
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

public interface IGoingOutModel {
    void getRouteDetail(String routeId, RxCallBack<DataRouteInfo> callBack);
    void CanUseCar(String startTime, String endTime, String companyId,RxCallBack<CanChoseCarBean> callBack);
    void UseCarReason(String companyId,RxCallBack<UseCarReasonBean> callBack);
    void queryCompanyIsPhoto(String companyId, String carId, RxCallBack<CompanyIsPhotoBean> callBack);
    void queryLeaseCarPrice(String carId, RxCallBack<CarLeasePriceBean> callBack);
    /**
     * Returns an untyped BaseResult, and GoingOutPresenter converts its data to BusinessFlowBean
     * with Gson.
     */
    void getBusinessFlowInfo(String type, String applyId, RxCallBack<BaseResult> callBack);

    /**
     * Takes the application fields in a fixed order followed by the callback. Callers pass them
     * positionally, so their argument order must match this list exactly.
     */
    void getSubmitUseCarApply(String userId, String companyId,String getCarType,String getCarReason,String startTime,String endTime,String getCarUser,String getCarPhone,String getCarMark,String startTimeMs ,String endTimeMs,String extraInfo, List<GoingTripAddressBody> addressBodies, String startAddress, String endAddress, String carType, List<PeerPeopleBody> peerPeoples, BusinessApproveBean businessApprove, JsonObject ccUser,RxCallBack<BaseResult> callBack);

}
