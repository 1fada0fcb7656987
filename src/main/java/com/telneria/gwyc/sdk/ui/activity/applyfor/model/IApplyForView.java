/*
 * Declares the callbacks answering IApplyForPresenter in success and failure pairs. Each failure
 * method takes a String, and the photo, track and hardware checks resolve to plain booleans.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataTrack;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

public interface IApplyForView extends IBaseView {
    void getRouteDetailSuccess(DataRouteInfo data);
    void getRouteDetailFailure(String data);
    /**
     * Unlike the other success methods, this one is capitalised and takes a UsableCarBean, whereas
     * IGoingOutView receives a CanChoseCarBean for its usable-car query.
     */
    void CanUseCarSuccess(UsableCarBean data);
    void CanUseCarFailure(String data);
    void getCarUseReasonSuccess(UseCarReasonBean data);
    void getCarUseReasonFailure(String data);
    void getQueryCompanyIsPhotoSuccess(boolean data);
    void getQueryCompanyIsPhotoFailure(String data);
    void getQueryLeaseCarPriceSuccess(CarLeasePriceBean data);
    void getQueryLeaseCarPriceFailure(String data);
    void getBusinessFlowSuccess(BusinessFlowBean businessFlowBean);
    void getBusinessFlowFailure(String err);
    /**
     * Mileage arrives as a String rather than a number, so any arithmetic on it needs parsing in
     * the view.
     */
    void getQueryMileageSuccess(String mileage);
    void getQueryMileageFailure(String mileage);
    void getSubmitTripSuccess();
    void getSubmitTripFailure(String msg);
    /**
     * Trace points arrive as a list of DataTrack.DataBean, and route repetition arrives as the
     * nested RepetitionData rather than the whole RouteRepetitionBean.
     */
    void getTraceByRouteSuccess(List<DataTrack.DataBean> data);
    void getTraceByRouteFailure(String msg);
    void getRouteRepetitionSuccess(RouteRepetitionBean.RepetitionData msg);
    void getRouteRepetitionFailure(String msg);
    void getQueryHaveTrackSuccess(boolean data);
    void getQueryHaveTrackFailure(String data);
    void getIsHaveHardwareSuccess(boolean data);
    void getIsHaveHardwareFailure(String data);
}
