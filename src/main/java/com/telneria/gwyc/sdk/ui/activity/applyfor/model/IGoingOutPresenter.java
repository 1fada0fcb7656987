/*
 * Declares the going-out requests the view can trigger. GoingOutPresenter implements each one by
 * calling its model and answering through IGoingOutView.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.body.PeerPeopleBody;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.google.gson.JsonObject;

import java.util.List;

public interface IGoingOutPresenter extends IBasePresenter {
    void getRouteDetail(String routeId);
    /**
     * GoingOutPresenter implements this with the third parameter named carType and forwards it
     * unchanged to the model.
     */
    void getCanUseCar(String startTime, String endTime, String companyId);
    void getUseCarReason(String companyId);
    void getQueryCompanyIsPhoto(String companyId, String carId);
    void getQueryLeaseCarPrice(String carId);
    void getBusinessInfo(String type, String applyId);
    /**
     * Takes nineteen application fields, which GoingOutPresenter forwards to the model in this
     * same order.
     */
    void getSubmitUseCarApply(String userId, String companyId,String getCarType,String getCarReason,String startTime,String endTime,String getCarUser,String getCarPhone,String getCarMark,String department,String deptid,String extraInfo, List<GoingTripAddressBody> addressBodies, String startAddress, String endAddress, String carType, List<PeerPeopleBody> peerList, BusinessApproveBean businessApproveRule, JsonObject ccMap);
}
