/*
 * Declares the callbacks GoingOutPresenter uses to answer each request in success and failure
 * pairs. Failure methods receive either the server's message or the transport error's message.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CanChoseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IGoingOutView extends IBaseView {
    void getRouteDetailSuccess(DataRouteInfo data);
    void getRouteDetailFailure(String data);
    void getCanUseCarSuccess(CanChoseCarBean data);
    void getCanUseCarFailure(String data);
    void getCarUseReasonSuccess(UseCarReasonBean data);
    void getCarUseReasonFailure(String data);
    /**
     * Receives only the flag read from the CompanyIsPhotoBean data, not the bean itself.
     */
    void getQueryCompanyIsPhotoSuccess(boolean data);
    void getQueryCompanyIsPhotoFailure(String data);
    void getQueryLeaseCarPriceSuccess(CarLeasePriceBean data);
    void getQueryLeaseCarPriceFailure(String data);
    void getBusinessFlowSuccess(BusinessFlowBean businessFlowBean);
    void getBusinessFlowFailure(String err);
    /**
     * Takes no payload, so a successful submit reports only that it succeeded.
     */
    void getSubmitUseCarSuccess();
    void getSubmitUseCarFailure(String msg);
}
