/*
 * Lists the requests the batch-apply screen can start. Each method triggers one server request and
 * returns nothing; the outcome arrives later through the matching IBatchView success or failure
 * method.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.model;

import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.entity.body.SubmitBatchBody;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IBatchPresenter extends IBasePresenter {
    void getRouteRepetitionInfo(RouteRepetitionBody body);

    void getCanUseCar(String employeeId, String lendStartTime, String lendEndTime);

    void getQueryCompanyIsPhoto(String companyId, String useType);

    void getQueryLeaseCarPrice(String carInfoId);

    void getUseCarReason(String companyId);

    void getBusinessInfo(String companyId, String userId);

    void submitBatchApply(SubmitBatchBody body);
}
