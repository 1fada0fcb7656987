/*
 * Connects the rescue booking screen to WayRescueModel and reports each reply back to the
 * IWayRescueView. Each public method passes its arguments straight to one model method, together
 * with an anonymous RxCallBack. That callback does nothing once getView() returns null. Otherwise
 * it sends a reply with isSucc() true to the view's success method and a false one, with its
 * message, to the failure method. Transport errors from onFailed go to the same failure method.
 * The presenter keeps no state besides the model it creates in its constructor.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.CarInfoBean;
import com.telneria.gwyc.sdk.entity.bean.PredictMoneyBean;
import com.telneria.gwyc.sdk.entity.bean.RescueOrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.RescueServiceBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.List;

public class WayRescuePresenter extends BasePresenter<IWayRescueView> implements IWayRescuePresenter {

    /**
     * Created once per presenter and used by every request method below.
     */
    private WayRescueModel wayRescueModel;

    public WayRescuePresenter(IWayRescueView view) {
        super(view);
        wayRescueModel = new WayRescueModel();
    }

    @Override
    public void getLookRescueService(String employeeId) {
        // If the model finds no token it returns without calling this callback, so neither view
        // method runs.
        wayRescueModel.lookRescueServiceType(employeeId, new RxCallBack<RescueServiceBean>() {
            @Override
            public void onSuccess(RescueServiceBean bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        getView().getLookRescueServiceSuccess(bean);
                    } else {
                        getView().getLookRescueServiceFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getLookRescueServiceFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getlookAllocationCarType(String employeeId) {
        wayRescueModel.lookAllocationCarType(employeeId, new RxCallBack<CarInfoBean>() {
            @Override
            public void onSuccess(CarInfoBean bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        // The whole CarInfoBean goes to the view, which reads the car data from
                        // it.
                        getView().getAllocationCarTypeSuccess(bean);
                    } else {
                        getView().getAllocationCarTypeFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getAllocationCarTypeFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getRescueOrderFormIng(String employeeId, String nature) {
        // Both arguments are passed through unchanged; the model decides which request keys they
        // are sent under.
        wayRescueModel.lookOrderForming(employeeId, nature, new RxCallBack<OrderFormDetailBody>() {
            @Override
            public void onSuccess(OrderFormDetailBody bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        getView().getRescueOrderFormingSuccess(bean);
                    } else {
                        getView().getRescueOrderFormingFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getRescueOrderFormingFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getQueryPredictMileage(List<String> params) {
        // The list is handed on as-is and becomes the whole request payload in the model.
        wayRescueModel.queryPredictMileage(params, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        // The mileage is accepted only as String data; null or any other type
                        // shows the showLocalToast2kf toast and the view gets no callback at all.
                        if (bean.getData() instanceof String) {
                            // String.valueOf on data already checked to be a String returns that
                            // same text unchanged.
                            getView().getQueryPredictMileageSuccess(String.valueOf(bean.getData()));
                        } else {
                            ToastUtils.showLocalToast2kf();
                        }
                    } else {
                        getView().getQueryPredictMileageFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getQueryPredictMileageFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getPredictMoney(String employeeId, String rescueCompanyId, String rescueType, String distance, String isTugTruck) {
        // The five strings go on in the same order the model's signature expects; mixing up
        // distance and isTugTruck would send each value under the other's key.
        wayRescueModel.lookPredictMoney(employeeId, rescueCompanyId, rescueType, distance, isTugTruck, new RxCallBack<PredictMoneyBean>() {
            @Override
            public void onSuccess(PredictMoneyBean bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        getView().getPredictMoneySuccess(bean);
                    } else {
                        getView().getPredictMoneyFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getPredictMoneyFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getAffirmStartRescue(String companyId, String employeeId, String rescueType, String caseLocation, String caseLocationShow, String caseDestLocation, String caseDestLocationShow, String vehicleNo, String vehicleType, String problemType, String isCrane, String expectMiles, String expectPrice, String isRead) {
        // All fourteen booking fields are forwarded in signature order; since every one is a
        // String, a swapped pair still compiles and would be sent under the wrong keys.
        wayRescueModel.startRescue(companyId, employeeId, rescueType, caseLocation, caseLocationShow, caseDestLocation, caseDestLocationShow, vehicleNo, vehicleType, problemType, isCrane, expectMiles, expectPrice, isRead, new RxCallBack<RescueOrderFormBean>() {
            @Override
            public void onSuccess(RescueOrderFormBean bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        // The created order bean goes to the view only when isSucc() is true;
                        // otherwise the server message goes to getStartRescueFailure.
                        getView().getStartRescueSuccess(bean);
                    } else {
                        getView().getStartRescueFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    // Transport errors and server rejections end up in the same view method.
                    getView().getStartRescueFailure(e.getMessage());
                }
            }
        });
    }

}
