/*
 * Declares the success and failure callbacks that answer the no-car application requests; each
 * failure carries a message string.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.entity.bean.CarRentOrderBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import org.json.JSONObject;

public interface IApplyForNoCarView extends IBaseView {
    void getCarsSuc(CarBean msg);
    void getCarsFail(String msg);

    /**
     * The rental-apply reply arrives as a raw org.json JSONObject rather than a typed bean, so the
     * view reads its fields by key.
     */
    void applyRentCarsSuc(JSONObject msg);
    void applyRentCarsFail(String msg);

    void queryRentCarsSuc(CarRentOrderBean msg);
    void queryRentCarsFail(String msg);

    void getApplyForInfoSuccess(ApplyForUseCarBean data);
    void getApplyForInfoFailure(String msg);

    void getCarApplySuccess();
    void getCarApplyFailure(String msg);

    void getCarUseReasonSuccess(UseCarReasonBean msg);
    void getCarUseReasonFailure(String msg);

    void getBusinessFlowSuccess(BusinessFlowBean businessFlowBean);
    void getBusinessFlowFailure(String err);
}
