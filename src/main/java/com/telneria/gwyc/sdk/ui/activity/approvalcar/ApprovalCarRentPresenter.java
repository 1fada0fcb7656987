/*
 * Connects the car-rental approval screen to ApprovalCarRentModel. Each interface method starts
 * one model request and turns its RxCallBack result into one success or failure call on the
 * attached view. The callbacks check getView() before using it, so a result that arrives after the
 * view is gone is dropped. Only the list request reshapes its payload, into a JSONObject; cancel
 * and drop pass the whole BaseResult on, and the use-car request reports success with no data.
 */
package com.telneria.gwyc.sdk.ui.activity.approvalcar;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ApprovalCarRentPresenter extends BasePresenter<IApprovalCarRentView> implements IApprovalCarRentPresenter {

    /**
     * A single model is created in the constructor and shared by all four requests; it keeps no
     * state between calls.
     */
    private final ApprovalCarRentModel approvalCarRentModel;

    public ApprovalCarRentPresenter(IApprovalCarRentView view) {
        super(view);
        approvalCarRentModel=new ApprovalCarRentModel();
    }

    @Override
    public void getRentCarData(String pageNum, int flowType) {
        approvalCarRentModel.rentCarList(pageNum, flowType, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (null != getView()) {
                    if (data.isSucc()) {
                        // The payload is converted to a JSON string with Gson and parsed with
                        // org.json because the view expects a JSONObject. If the payload is a list
                        // or null, Gson produces "[...]" or "null", the JSONObject constructor
                        // throws, and the view gets the fixed failure message instead.
                        try {
                            Gson gson=new Gson();
                            String result = gson.toJson(data.getData());
                            if(getView()!=null) {
                                getView().getCarRentListSuccess(new JSONObject(result));
                            }
                        } catch (Exception e) {
                            if(getView()!=null) {
                                getView().getCarRentListFailure("数据异常请联系客服");
                            }
                        }
                    } else {
                        // A response not marked successful also gets the fixed message, not the
                        // server's own message.
                        if(getView()!=null) {
                            getView().getCarRentListFailure("数据异常请联系客服");
                        }
                    }
                } else {
                    try {
                        if(getView()!=null) {
                            getView().getCarRentListFailure(data.getMessage());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
               // Network and parse errors reach the view only as the fixed message; the
               // throwable's own text is not shown.
               if(getView()!=null) {
                   getView().getCarRentListFailure("数据异常请联系客服");
               }
            }
        });
    }

    @Override
    public void getUseCarNoApplyForData(String id) {
        approvalCarRentModel.getUseCarNoApplyFor(id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        getView().getUseCarNoApplyForSuccess();
                    } else {
                        // Unlike the list request, a refused request passes the server's message
                        // on to the view.
                        getView().getUseCarNoApplyForFailure(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getUseCarNoApplyForFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getCancelApplyData(String id) {
        approvalCarRentModel.cancelRentCar(id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        try {
                            // An exception thrown by the view's own success handler is caught here
                            // and reported as a cancel failure.
                            getView().cancelCarRentListSuccess(data);
                        } catch (Exception e) {
                            getView().cancelCarRentListFailure("数据异常请联系客服");
                        }
                    } else {
                        // A refused cancel shows the fixed message, while a transport error below
                        // passes on the throwable's message.
                        getView().cancelCarRentListFailure("数据异常请联系客服");
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().cancelCarRentListFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getDropApplyData(String id) {
        approvalCarRentModel.dropRentCar(id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (getView() != null) {
                    if (data.isSucc()) {
                        try {
                            // As with cancel, an exception from the view's success handler is
                            // turned into a drop failure.
                            getView().dropCarRentListSuccess(data);
                        } catch (Exception e) {
                            getView().dropCarRentListFailure("数据异常请联系客服");
                        }
                    } else {
                        getView().dropCarRentListFailure("数据异常请联系客服");
                    }
                }
            }
            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    // Reads the message field directly, where the other handlers call
                    // getMessage().
                    getView().dropCarRentListFailure(throwable.message);
                }
            }
        });
    }
}
