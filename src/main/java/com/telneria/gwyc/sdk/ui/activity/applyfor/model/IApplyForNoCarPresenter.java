/*
 * Declares the requests for applying without a preselected car: listing cars (also by start and
 * stop date), submitting and querying a rental order, submitting a CarApplyRequest, and loading an
 * application, its approval flow and use reasons.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.request.CarApplyRequest;
import com.telneria.gwyc.sdk.entity.request.RentCarApplyRequest;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IApplyForNoCarPresenter extends IBasePresenter{
    void getCars();
    void getCarsV2(String startDate, String stopDate);

    void applyRentCar(RentCarApplyRequest request);
    void queryRentCar(String order);

    void getCarApplyFor(CarApplyRequest request);
    void getUseCarApplyInfo(String id);
    void getBusinessInfoNoCar(String applyId, String approveStatus);
    void getUseRecordBusinessFlowInfo(String applyId, String approveStatus);
    void getUseCarReasonNoCar(String companyId);
    void getUseCarReason(String companyId);
}
