/*
 * Bridges the rescue screen and its model. Each call forwards its arguments to WayRescueTwiceModel
 * with an RxCallBack, and that callback turns the result into one success call or one failure call
 * on IWayRescueTwiceView. A response whose isSucc() is false is reported as a failure with the
 * body's own message. A transport error is reported as a failure with the throwable's message, so
 * the view handles only two outcomes per request. Each callback checks getView() first, so a
 * result that arrives when no view is attached is dropped.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.bean.RescueOrderFormBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class WayRescueTwicePresenter extends BasePresenter<IWayRescueTwiceView> implements IWayRescueTwicePresenter {

    /**
     * Created in the constructor and kept for the presenter's lifetime, so both requests go
     * through this one instance.
     */
    private WayRescueTwiceModel wayRescueTwiceModel;

    public WayRescueTwicePresenter(IWayRescueTwiceView view) {
        super(view);
        wayRescueTwiceModel = new WayRescueTwiceModel();
    }

    /**
     * Loads the details of one order by login id and order number, and hands the detail body to
     * getRescueOrderFormingSuccess.
     */
    @Override
    public void getRescueOrderFormIng(String loginId,String RescueOrderNo) {
        wayRescueTwiceModel.lookOrderForming(loginId,RescueOrderNo, new RxCallBack<OrderFormDetailBody>() {
            @Override
            public void onSuccess(OrderFormDetailBody hashMapResultEntity) {
                if (getView() != null) {
                    // A reply can arrive without error yet be marked unsuccessful; that case
                    // reaches the same failure callback as a network error.
                    if (hashMapResultEntity.isSucc()){
                        getView().getRescueOrderFormingSuccess(hashMapResultEntity);
                    }else {
                        getView().getRescueOrderFormingFailure(hashMapResultEntity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable error) {
                if (getView() != null)
                    getView().getRescueOrderFormingFailure(error.getMessage());
            }
        });
    }

    /**
     * Passes all fourteen strings to startRescue unchanged and in the same order. The presenter
     * checks none of them itself.
     */
    @Override
    public void getAffirmStartRescue(String loginId,
                                     String casePicture,
                                     String caseType,
                                     String faultDesc,
                                     String ipcrc,
                                     String caseLocationShow,
                                     String caseLatitude,
                                     String caseLongitude,
                                     String degree,
                                     String seatTypeCode,
                                     String longitude,
                                     String latitude,
                                     String expectPrice,
                                     String latitudeC) {
        wayRescueTwiceModel.startRescue(loginId, casePicture, caseType, faultDesc,
                ipcrc,caseLocationShow,caseLatitude, caseLongitude, degree, seatTypeCode,longitude,
                latitude, expectPrice,latitudeC, new RxCallBack<RescueOrderFormBean>() {
                    @Override
                    public void onSuccess(RescueOrderFormBean rescueOrderFormCallBack) {
                        if (getView() != null) {
                            // As with the order query, a reply marked unsuccessful is sent to
                            // getStartRescueFailure with the bean's message rather than to the
                            // success callback.
                            if (rescueOrderFormCallBack.isSucc()){
                                getView().getStartRescueSuccess(rescueOrderFormCallBack);
                            }else {
                                getView().getStartRescueFailure(rescueOrderFormCallBack.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable error) {
                        if (getView() != null)
                            getView().getStartRescueFailure(error.getMessage());
                    }
                });

    }

}
