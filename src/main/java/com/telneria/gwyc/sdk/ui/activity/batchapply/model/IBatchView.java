/*
 * Receives results from the presenter as success and failure pairs, one pair for each request.
 * Each failure method gets a text message, which is either the server's message, the request
 * error's message, or a fixed text when business-flow data cannot be converted.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.model;

import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IBatchView extends IBaseView {

    /**
     * The caller passes only the inner data of the route repetition reply, not the whole bean.
     */
    void getRouteRepetitionSuccess(RouteRepetitionBean.RepetitionData data);

    void getRouteRepetitionFailure(String message);

    void getCanUseCarSuccess(UsableCarBean data);

    void getCanUseCarFailure(String message);

    void getQueryLeaseCarPriceSuccess(CarLeasePriceBean data);

    void getQueryLeaseCarPriceFailure(String message);

    void getCarUseReasonSuccess(UseCarReasonBean data);

    void getCarUseReasonFailure(String message);

    void getBusinessFlowSuccess(BusinessFlowBean data);

    void getBusinessFlowFailure(String message);

    void submitBatchApplySuccess();

    void submitBatchApplyFailure(String message);

    /**
     * The caller receives only the route-photograph flag taken from the company reply.
     */
    void getQueryCompanyIsPhotoSuccess(boolean b);

    void getQueryCompanyIsPhotoFailure(String message);
}
