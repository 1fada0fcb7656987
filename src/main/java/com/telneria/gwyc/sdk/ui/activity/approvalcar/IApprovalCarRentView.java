/*
 * Callbacks the presenter uses to report results. Each request has a success and a failure method,
 * and every failure carries only a display message. List results arrive as a JSONObject, while
 * cancel and drop results arrive as the raw BaseResult.
 */
package com.telneria.gwyc.sdk.ui.activity.approvalcar;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import org.json.JSONObject;

public interface IApprovalCarRentView extends IBaseView {
    void getCarRentListSuccess(JSONObject data);
    void getUseCarNoApplyForSuccess();
    void getCarRentListFailure(String msg);
    void getUseCarNoApplyForFailure(String msg);
    void cancelCarRentListSuccess(BaseResult data);
    void cancelCarRentListFailure(String msg);
    void dropCarRentListSuccess(BaseResult data);
    void dropCarRentListFailure(String msg);
}
