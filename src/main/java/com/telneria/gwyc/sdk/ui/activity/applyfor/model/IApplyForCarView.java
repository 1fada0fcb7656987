/*
 * Declares the callbacks answering the car-application requests in success and failure pairs. Each
 * success carries the parsed result and each failure carries a message string.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.DataFindLendTimeByCarId;
import com.telneria.gwyc.sdk.entity.DataListCarIdle;
import com.telneria.gwyc.sdk.entity.DataListCarIdlePage;
import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IApplyForCarView extends IBaseView {
    void getApplyForInfoSuccess(ApplyForUseCarBean data);
    void getApplyForInfoFailure(String msg);

    void getCarinfoListSuccess(DataListCarIdle msg);
    void getCarinfoListFailure(String msg);

    void getPageCarIdleSuccess(DataListCarIdlePage msg);
    void getPageCarIdleFailure(String msg);

    void getListCarIdleSuccess(DataListCarIdle msg);
    void getListCarIdleFailure(String msg);

    void getByCarIdSuccess(DataFindLendTimeByCarId msg);
    void getByCarIdFailure(String msg);

    /**
     * This and getCarApplySuccess take no payload, so the view learns only that the call succeeded
     * and must hold any data it needs itself.
     */
    void getCarStateByIdSuccess();
    void getCarStateByIdFailure(String msg);

    void getCarApplySuccess();
    void getCarApplyFailure(String msg);

    void getCarUseReasonSuccess(UseCarReasonBean msg);
    void getCarUseReasonFailure(String msg);

    void getBusinessFlowSuccess(BusinessFlowBean businessFlowBean);
    void getBusinessFlowFailure(String err);
}
