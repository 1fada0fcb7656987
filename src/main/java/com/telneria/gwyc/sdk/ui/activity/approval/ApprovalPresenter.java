/*
 * Connects the approval screen's IApprovalView to request models. Route lists, route supplement,
 * cancel and share calls go to ApprovalModel, while rent-car list, cancel, drop and use-car
 * supplement calls go to ApplyForCarModel. Each public method forwards its arguments with an
 * anonymous RxCallBack. In onSuccess it branches on the reply's isSucc() to call the matching
 * success or failure method on the view, and onFailed passes an error message to that same failure
 * method. Results arrive after the request returns, so each callback fetches the view through
 * getView() and checks it for null before use.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataNoApplyFor;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForCarModel;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ApprovalPresenter extends BasePresenter<IApprovalView> implements IApprovalPresenter {

    private ApprovalModel routeModel;

    private PublicModel publicModel;

    private ApplyForCarModel useCarModel;

    /**
     * All three models are created once here and shared by every request this presenter makes.
     */
    public ApprovalPresenter(IApprovalView view) {
        super(view);
        routeModel = new ApprovalModel();
        publicModel = new PublicModel();
        useCarModel = new ApplyForCarModel();
    }

    @Override
    public void getUnFinishedRoute(String beginDate, String endDate, String status, String approvalTask, String pageNum) {
        // isMatch is passed as null so ApprovalModel leaves it out of the query, and approvalTask
        // is sent as the isTask parameter.
        routeModel.getUnFinishedRoute(beginDate, endDate, status, null, approvalTask, pageNum, new RxCallBack<DataApprovalList>() {
            @Override
            public void onSuccess(DataApprovalList data) {
                if (getView() == null) {
                    return;
                }
                // A reply that reaches onSuccess can still be a server-side failure; isSucc()
                // separates that case, and the server's message goes to the same fail method used
                // for transport errors.
                if (data.isSucc()) {
                    getView().getUnFinishedRouteSucc(data.getData());
                } else {
                    getView().getUnFinishedRouteFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getUnFinishedRouteFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getNoApplyFor(String routeId) {
        routeModel.getNoApplyFor(routeId, new RxCallBack<DataNoApplyFor>() {
            @Override
            public void onSuccess(DataNoApplyFor data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        getView().getNoApplyForSuccess();
                    } else {
                        getView().getNoApplyForFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getNoApplyForFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getNewFinishRoute(String beginDate, String endDate, String employeeId, String status, String carInfoId, String isMatch, String isBusiness, String pageNum, String pageSize) {
        // getNewFinishRoute is served by the model's getNewUnFinishRoute, which queries
        // getApprovalRoute(); isBusiness is forwarded as received.
        routeModel.getNewUnFinishRoute(beginDate, endDate, employeeId, status, carInfoId, isMatch, isBusiness, pageNum, pageSize, new RxCallBack<ApprovalRouteBean>() {
            @Override
            public void onSuccess(ApprovalRouteBean data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        // The whole ApprovalRouteBean, not just its data, is handed to the view.
                        getView().getNewFinishRouteSuccess(data);
                    } else {
                        getView().getNewFinishRouteFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getNewFinishRouteFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getCancellation(String cancellation) {
        // The argument is a route ID and is sent as routeId to the cancel endpoint; on success the
        // parsed DataRouteInfo goes to the view unchanged.
        routeModel.getCancellaion(cancellation, new RxCallBack<DataRouteInfo>() {
            @Override
            public void onSuccess(DataRouteInfo data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        getView().getCancellationSuccess(data);
                    } else {
                        getView().getCancellationFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getCancellationFailure(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getShare(String share) {
        routeModel.getShare(share, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        // The success text is fixed here rather than taken from the server reply.
                        getView().getShareSuccess("分享成功");
                    } else {
                        getView().getShareFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getShareFailure(throwable.getMessage());
                }
            }
        });
    }


    @Override
    public void getRentCarList(String sortRuleId, int pageNum) {
        // The staff ID is read from UserHelper at call time and passed to the model without a
        // check, together with sortRuleId and the int page number.
        useCarModel.rentCarList(UserHelper.getInstance().getStaffId(), sortRuleId, pageNum, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        try {
                            // The view takes an org.json JSONObject, so the Gson-parsed data is
                            // written back to JSON text and parsed again. If the data is not a
                            // JSON object, for example null, which Gson writes as "null", the
                            // JSONObject constructor throws and the catch reports the generic
                            // message.
                            String json = new Gson().toJson(data.getData());
                            if (getView() != null) {
                                getView().getCarRentListSuccess(new JSONObject(json));
                            }
                        } catch (Exception e) {
                            if (getView() != null) {
                                getView().getCarRentListFailure("数据异常请联系客服");
                            }
                        }
                    } else {
                        // A non-success reply shows the generic message instead of
                        // data.getMessage(), unlike the route calls above.
                        if (getView() != null) {
                            getView().getCarRentListFailure("数据异常请联系客服");
                        }
                    }
                } else {
                    try {
                        if (getView() != null) {
                            getView().getCarRentListFailure(data.getMessage());
                        }
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    // Transport errors are also replaced by the generic message, so the view never
                    // receives the throwable's text for this call.
                    getView().getCarRentListFailure("数据异常请联系客服");
                }
            }
        });
    }

    @Override
    public void getUseCarNoApplyFor(String routeId) {
        // Uses the use-car model rather than ApprovalModel's getNoApplyFor, and reports through
        // the separate getUseCarNoApplyFor view methods.
        useCarModel.getUseCarNoApplyFor(routeId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        getView().getUseCarNoApplyForSuccess();
                    } else {
                        getView().getUseCarNoApplyForFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getUseCarNoApplyForFailure(throwable.getMessage());
                }
            }
        });
    }


    @Override
    public void cancelApply(final String id) {
        useCarModel.cancelRentCar(id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        // The try turns an exception thrown by the view's success handler into a
                        // failure call with the generic message, so one reply can reach both
                        // handlers.
                        try {
                            getView().cancelCarRentListSuccess(data);
                        } catch (Exception e) {
                            getView().cancelCarRentListFailure("数据异常请联系客服");
                        }
                    } else {
                        // A non-success reply gets the generic message rather than the server's
                        // own text.
                        getView().cancelCarRentListFailure("数据异常请联系客服");
                    }
                } else {

                    if (getView() != null) {
                        getView().cancelCarRentListFailure(data.getMessage());
                    }


                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    // Reads the error's message field directly, where the route callbacks call
                    // getMessage().
                    getView().cancelCarRentListFailure(throwable.message);
                }
            }
        });

    }

    @Override
    public void dropApply(String id) {
        // Handled like cancelApply: success passes the whole BaseResult to the view. A non-success
        // reply and an exception from the success handler both end in the generic failure message.
        useCarModel.dropRentCar(id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        try {
                            getView().dropCarRentListSuccess(data);
                        } catch (Exception e) {
                            getView().dropCarRentListFailure("数据异常请联系客服");
                        }
                    } else {
                        getView().dropCarRentListFailure("数据异常请联系客服");
                    }
                } else {

                    if (getView() != null) {
                        getView().dropCarRentListFailure(data.getMessage());
                    }


                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    // Transport errors pass the throwable's message field to the view, as
                    // cancelApply does.
                    getView().dropCarRentListFailure(throwable.message);
                }
            }
        });
    }

}
