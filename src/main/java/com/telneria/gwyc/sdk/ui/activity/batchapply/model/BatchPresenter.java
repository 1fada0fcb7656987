/*
 * Connects the batch-apply screen to BatchModel. Each interface method forwards its arguments to
 * the matching model call with an anonymous RxCallBack, then routes the outcome to a success or
 * failure method on IBatchView. There are three outcomes. A failed request (onFailed) reports the
 * throwable's message. A reply whose isSucc() is false reports the server's message. A successful
 * reply passes its payload to the view. Every callback first checks that getView() is non-null, so
 * a result that arrives after the view is detached is silently dropped.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.model;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.entity.body.SubmitBatchBody;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.google.gson.Gson;

public class BatchPresenter extends BasePresenter<IBatchView> implements IBatchPresenter {
    /**
     * Created once in the constructor and used for every request this presenter makes; it holds no
     * state of its own.
     */
    private BatchModel batchModel;

    public BatchPresenter(IBatchView iBaseView) {
        super(iBaseView);
        this.batchModel = new BatchModel();
    }

    @Override
    public void getRouteRepetitionInfo(RouteRepetitionBody body) {
        batchModel.getRouteRepetitionHint(body, new RxCallBack<RouteRepetitionBean>() {
            @Override
            public void onSuccess(RouteRepetitionBean baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        // Only the inner data object goes to the view, unlike most other success
                        // paths here, which pass the whole bean.
                        getView().getRouteRepetitionSuccess(baseResult.getData());
                    } else {
                        getView().getRouteRepetitionFailure(baseResult.getMessage());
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
    public void getCanUseCar(String employeeId, String lendStartTime, String lendEndTime) {
        batchModel.CanUseCar(employeeId, lendStartTime, lendEndTime, new RxCallBack<UsableCarBean>() {
            @Override
            public void onSuccess(UsableCarBean baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        getView().getCanUseCarSuccess(baseResult);
                    } else {
                        getView().getCanUseCarFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getCanUseCarFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getQueryCompanyIsPhoto(String companyId, String useType) {
        batchModel.queryCompanyIsPhoto(companyId,useType,new RxCallBack<CompanyIsPhotoBean>(){
            @Override
            public void onSuccess(CompanyIsPhotoBean baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        // The view receives just the route-photograph boolean taken from the
                        // reply's data, not the bean itself.
                        getView().getQueryCompanyIsPhotoSuccess(baseResult.getData().isRoutePhotograph());
                    } else {
                        getView().getQueryCompanyIsPhotoFailure(baseResult.getMessage());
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
        batchModel.queryLeaseCarPrice(carInfoId, new RxCallBack<CarLeasePriceBean>() {
            @Override
            public void onSuccess(CarLeasePriceBean baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        // The whole price bean is passed on, so the view reads the price fields
                        // itself.
                        getView().getQueryLeaseCarPriceSuccess(baseResult);
                    } else {
                        getView().getQueryLeaseCarPriceFailure(baseResult.getMessage());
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
    public void getUseCarReason(String companyId) {
        batchModel.UseCarReason(companyId, new RxCallBack<UseCarReasonBean>() {
            @Override
            public void onSuccess(UseCarReasonBean baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        // The whole reason bean is passed on unchanged.
                        getView().getCarUseReasonSuccess(baseResult);
                    } else {
                        getView().getCarUseReasonFailure(baseResult.getMessage());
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
    public void getBusinessInfo(String companyId, String userId) {
        batchModel.getBusinessFlowInfo(companyId,userId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        // The data comes from a generic BaseResult, so it is turned back into JSON
                        // and parsed again as BusinessFlowBean. For example, a map-shaped data
                        // object becomes a JSON string, and Gson then fills the bean's fields from
                        // it. If either step throws, the catch reports a fixed message instead of
                        // the server's, so a malformed payload still ends in exactly one failure
                        // callback.
                        try {
                            Gson gson = new Gson();
                            String toJson = gson.toJson(baseResult.getData());
                            BusinessFlowBean businessFlowBean = gson.fromJson(toJson, BusinessFlowBean.class);
                            getView().getBusinessFlowSuccess(businessFlowBean);
                        } catch (Exception e) {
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
    public void submitBatchApply(SubmitBatchBody body) {
        batchModel.submitBatchApplyFor(body, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        // Success carries no payload, because the submit reply is used only for
                        // its success flag.
                        getView().submitBatchApplySuccess();
                    } else {
                        getView().submitBatchApplyFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    // A failed request and a server-side rejection both end at the same failure
                    // method, so the view cannot tell them apart except by the message text.
                    getView().submitBatchApplyFailure(throwable.getMessage());
                }
            }
        });
    }
}
