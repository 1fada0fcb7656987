/*
 * Connects the apply-for screen's view to ApplyForModel. Each public method starts one
 * asynchronous request on the model and hands it an anonymous RxCallBack that routes the outcome
 * to a matching success/failure pair on IApplyForView. In every handler, a response whose isSucc()
 * is false and a transport error from onFailed both end in the same failure method: the first
 * carries the server message, the second the throwable's message. Every handler checks getView()
 * for null before using it, so a result that arrives while getView() returns null is dropped. The
 * only state is the model instance, so the calls do not depend on each other and may run in any
 * order.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataTrack;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.bean.IsHardwareBean;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.bean.TrackTimeBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.HaveTrackBody;
import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.entity.body.SubmitApplyForBody;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.List;

public class ApplyForPresenter extends BasePresenter<IApplyForView> implements IApplyForPresenter {

    /**
     * Created with the presenter and never replaced. It is the only field, so no request shares
     * data with another through the presenter.
     */
    private ApplyForModel applyForModel = new ApplyForModel();


    /**
     * The view goes to BasePresenter, and every callback below reads it back through getView().
     */
    public ApplyForPresenter(IApplyForView iApplyForView) {
        super(iApplyForView);
    }

    @Override
    public void getIsHaveHardware() {
        // Unlike most handlers, success passes only the boolean payload from isData() to the view,
        // not the bean.
        applyForModel.getUserIsHardware(new RxCallBack<IsHardwareBean>() {
            @Override
            public void onSuccess(IsHardwareBean isHardwareBean) {
                // The null check comes first, so neither the success branch nor the failure branch
                // runs without a view.
                if (getView() != null) {
                    if (isHardwareBean.isSucc()) {
                        getView().getIsHaveHardwareSuccess(isHardwareBean.isData());
                    } else {
                        getView().getIsHaveHardwareFailure(isHardwareBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                // Network or parse errors land here, reported with the same failure method that
                // the isSucc() == false branch uses.
                if (getView() != null) {
                    getView().getIsHaveHardwareFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getCanUseCar(String EmployeeId, String lendStartTime, String lendEndTime, String companyId) {
        // The employee, the lend time window and companyId go to the model unchanged, and on
        // success the whole UsableCarBean goes to the view.
        applyForModel.CanUseCar(EmployeeId, lendStartTime, lendEndTime, companyId, new RxCallBack<UsableCarBean>() {
            @Override
            public void onSuccess(UsableCarBean canChoseCarBean) {
                if (getView() != null) {
                    if (canChoseCarBean.isSucc()) {
                        getView().CanUseCarSuccess(canChoseCarBean);
                    } else {
                        getView().CanUseCarFailure(canChoseCarBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().CanUseCarFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getRouteDetail(String routeId) {
        // The callback parameter is named canChoseCarBean but holds a DataRouteInfo, which is
        // passed whole to the view on success.
        applyForModel.getRouteDetail(routeId, new RxCallBack<DataRouteInfo>() {
            @Override
            public void onSuccess(DataRouteInfo canChoseCarBean) {
                if (getView() != null) {
                    if (canChoseCarBean.isSucc()) {
                        getView().getRouteDetailSuccess(canChoseCarBean);
                    } else {
                        getView().getRouteDetailFailure(canChoseCarBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getRouteDetailFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getUseCarReason(String companyId) {
        // On success the full UseCarReasonBean goes to the view, so the view reads the reasons
        // from it.
        applyForModel.UseCarReason(companyId, new RxCallBack<UseCarReasonBean>() {
            @Override
            public void onSuccess(UseCarReasonBean useCarReasonBean) {
                if (getView() != null) {
                    if (useCarReasonBean.isSucc()) {
                        getView().getCarUseReasonSuccess(useCarReasonBean);
                    } else {
                        getView().getCarUseReasonFailure(useCarReasonBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getCarUseReasonFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getQueryCompanyIsPhoto(String companyId, String userType) {
        // userType is passed through as given, and the model sends it along with companyId.
        applyForModel.queryCompanyIsPhoto(companyId, userType, new RxCallBack<CompanyIsPhotoBean>() {
            @Override
            public void onSuccess(CompanyIsPhotoBean useCarReasonBean) {
                if (getView() != null) {
                    if (useCarReasonBean.isSucc()) {
                        // Only the route-photograph flag reaches the view. When isSucc() is true,
                        // getData() is assumed to be non-null because it is dereferenced without a
                        // check.
                        getView().getQueryCompanyIsPhotoSuccess(useCarReasonBean.getData().isRoutePhotograph());
                    } else {
                        getView().getQueryCompanyIsPhotoFailure(useCarReasonBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getQueryCompanyIsPhotoFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getQueryLeaseCarPrice(String carInfoId) {
        // The whole CarLeasePriceBean is handed to the view on success.
        applyForModel.queryLeaseCarPrice(carInfoId, new RxCallBack<CarLeasePriceBean>() {
            @Override
            public void onSuccess(CarLeasePriceBean carLeasePriceBean) {
                if (getView() != null) {
                    if (carLeasePriceBean.isSucc()) {
                        getView().getQueryLeaseCarPriceSuccess(carLeasePriceBean);
                    } else {
                        getView().getQueryLeaseCarPriceFailure(carLeasePriceBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getQueryLeaseCarPriceFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getQueryPredictMileage(List<String> addressList) {
        // The response is typed only as BaseResult, so the payload's real type is checked at
        // runtime below.
        applyForModel.getQueryPredictMileage(addressList, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        // Only a String payload counts as a mileage. For example, data "12.5"
                        // reaches the view as "12.5", while any other type goes to the toast
                        // branch, and then the view gets neither the success nor the failure
                        // callback.
                        if (baseResult.getData() instanceof String) {
                            getView().getQueryMileageSuccess(String.valueOf(baseResult.getData()));
                        } else {
                            ToastUtils.showLocalToast2kf();
                        }
                    } else {
                        getView().getQueryMileageFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getQueryMileageFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getQueryIsHaveTrack(TrackTimeBean trackTimeBean) {
        // The callback type is HaveTrackBody, and the parameter name carLeasePriceBean does not
        // match it.
        applyForModel.getQueryIsHaveTrack(trackTimeBean, new RxCallBack<HaveTrackBody>() {
            @Override
            public void onSuccess(HaveTrackBody carLeasePriceBean) {
                if (getView() != null) {
                    if (carLeasePriceBean.isSucc()) {
                        // Both nesting levels must be non-null. If either is null, the view
                        // receives no callback at all, neither success nor failure.
                        if (carLeasePriceBean.getData() != null && carLeasePriceBean.getData().getData() != null) {
                            // Only the inner isPass() flag is reported, not the track data itself.
                            getView().getQueryHaveTrackSuccess(carLeasePriceBean.getData().getData().isPass());
                        }
                    } else {
                        getView().getQueryHaveTrackFailure(carLeasePriceBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getQueryHaveTrackFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getTraceByRoute(String routeId, String useType) {
        applyForModel.getTraceByRoute(routeId, useType, new RxCallBack<DataTrack>() {
            @Override
            public void onSuccess(DataTrack track) {
                if (getView() != null) {
                    if (track.isSucc()) {
                        // The view gets the payload from getData(), not the DataTrack wrapper.
                        getView().getTraceByRouteSuccess(track.getData());
                    } else {
                        getView().getTraceByRouteFailure(track.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getTraceByRouteFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getBusinessInfo(String companyId,String userId) {
        // companyId and userId are passed through, and the model returns an untyped BaseResult
        // whose data is converted here.
        applyForModel.getBusinessFlowInfo(companyId,userId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        // The payload is untyped, so it is converted by a JSON round trip:
                        // getData() is serialized to a string, then parsed as BusinessFlowBean.
                        // Any exception in this block is caught and reported as a failure with a
                        // fixed message, and that includes one thrown by the view's own success
                        // handler.
                        try{
                            // A new Gson is built on each successful response, and nothing is
                            // cached between calls.
                            Gson gson = new Gson();
                            String s = gson.toJson(baseResult.getData());
                            BusinessFlowBean bean = gson.fromJson(s, BusinessFlowBean.class);
                            getView().getBusinessFlowSuccess(bean);
                        }catch (Exception e){
                            getView().getBusinessFlowFailure("数据异常请联系客服");
                            e.printStackTrace();
                        }
                    } else {
                        getView().getBusinessFlowFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getBusinessFlowFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getRouteRepetitionInfo(RouteRepetitionBody body) {
        // The caller builds the RouteRepetitionBody; the presenter forwards it unchanged and
        // passes bean.getData() to the view on success.
        applyForModel.getRouteRepetitionHint(body, new RxCallBack<RouteRepetitionBean>() {
            @Override
            public void onSuccess(RouteRepetitionBean bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        getView().getRouteRepetitionSuccess(bean.getData());
                    } else {
                        getView().getRouteRepetitionFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getRouteRepetitionFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getSubmitTrip(SubmitApplyForBody body) {
        // The caller builds the submit body, and the presenter sends it as it is.
        applyForModel.getSubmitTripApplyFor(body, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        // The success callback takes no argument, so only the isSucc() flag of the
                        // response matters here.
                        getView().getSubmitTripSuccess();
                    } else {
                        getView().getSubmitTripFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getSubmitTripFailure(throwable.getMessage());
                }
            }
        });
    }

}
