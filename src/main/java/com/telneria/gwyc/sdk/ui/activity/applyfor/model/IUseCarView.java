/*
 * Callbacks a use-car application screen receives, arranged in eight success and failure pairs.
 * Each failure carries only a message string. Each success carries a bean or value, except the
 * submission, which carries nothing.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.mvp.IBaseView;

import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CanChoseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;

public interface IUseCarView extends IBaseView {
    void getRouteDetailSuccess(DataRouteInfo bean);

    void getRouteDetailFailure(String message);

    void CanUseCarSuccess(CanChoseCarBean bean);

    void CanUseCarFailure(String message);

    void getCarUseReasonSuccess(UseCarReasonBean bean);

    void getCarUseReasonFailure(String message);

    /**
     * The photo rule arrives as a plain boolean.
     */
    void getQueryCompanyIsPhotoSuccess(boolean bean);

    void getQueryCompanyIsPhotoFailure(String message);

    void getQueryLeaseCarPriceSuccess(CarLeasePriceBean bean);

    void getQueryLeaseCarPriceFailure(String message);

    void getBusinessFlowSuccess(BusinessFlowBean bean);

    void getBusinessFlowFailure(String message);

    /**
     * The mileage arrives as a string, not a number.
     */
    void getQueryMileageSuccess(String mileage);

    void getQueryMileageFailure(String message);

    /**
     * Submission success carries no payload.
     */
    void getSubmitUseCarSuccess();

    void getSubmitUseCarFailure(String message);
}
