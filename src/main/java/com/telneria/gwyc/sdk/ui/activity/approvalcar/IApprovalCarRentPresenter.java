/*
 * Lists the four requests the screen can start; each answers through a matching success and
 * failure pair on IApprovalCarRentView.
 */
package com.telneria.gwyc.sdk.ui.activity.approvalcar;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IApprovalCarRentPresenter extends IBasePresenter {
    void getRentCarData(String pageNum, int flowType);
    void getDropApplyData(String id);
    void getCancelApplyData(String id);
    void getUseCarNoApplyForData(String id);
}
