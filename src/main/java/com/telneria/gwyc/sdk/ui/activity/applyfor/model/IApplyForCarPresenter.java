/*
 * Declares the requests for applying for a specific car: submitting a CarApplyRequest, listing
 * cars and their idle periods, checking a car's lend times and state, and loading an application,
 * its approval flow and the company's use reasons.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.request.CarApplyRequest;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IApplyForCarPresenter extends IBasePresenter {
    void getCarApply(CarApplyRequest request);
    void getCarinfoListInfo ();
    void getPageCarIdle(String companies, String carId, String useTime, String flag);
    void getListCarIdle(String companies, String carId, String terminalId);
    void getFindLendTimeByCarId(String carId, String BeginCarTimes, String EndCarTimes);
    void getCheckCarStateById(String carId, String getCarTimes, String returnCarTimes);
    void getUseCarApplyInfo(String id);
    void getBusinessInfo(String applyId, String approveStatus);
    void getUseCarReason(String companyId);
}
