/*
 * Connects an IApplyForCarView to its network calls. Each public method forwards its arguments to
 * an ApplyForCarModel request with an anonymous RxCallBack, and that callback reports the result
 * to the view through a matching success or failure method. Every callback first checks getView()
 * for null, so a reply that arrives after the view is gone is dropped. A reply whose isSucc() is
 * false and a transport error both end in the same failure method, carrying the entity's or the
 * throwable's message. The presenter keeps no state between calls beyond the two models built in
 * its constructor, so its methods may be called in any order.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataFindLendTimeByCarId;
import com.telneria.gwyc.sdk.entity.DataListCarIdle;
import com.telneria.gwyc.sdk.entity.DataListCarIdlePage;
import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.request.CarApplyRequest;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.google.gson.Gson;

public class ApplyForCarPresenter extends BasePresenter<IApplyForCarView> implements IApplyForCarPresenter {
    /**
     * Performs every request this presenter issues; it is created once in the constructor and
     * reused for all calls.
     */
    private ApplyForCarModel applyForCarModel;

    private PublicModel publicModel;

    public ApplyForCarPresenter(IApplyForCarView view) {
        super(view);
        applyForCarModel = new ApplyForCarModel();

        publicModel = new PublicModel();
    }

    /**
     * Asks for the lending times of one car within the given start and end times; only the car id
     * is checked here, and the two times pass through unchanged.
     */
    @Override
    public void getFindLendTimeByCarId(String carInfoId, String lendStartTime, String lendEndTime) {
        if (TextUtils.isEmpty(carInfoId)) {
            getView().getByCarIdFailure("请选择车辆");
            return;
        }

        // An empty carInfoId reports a failure to the view and returns, so the request below is
        // not sent.
        applyForCarModel.findLendTimeByCarId(carInfoId, lendStartTime, lendEndTime,new RxCallBack<DataFindLendTimeByCarId>() {
            @Override
            public void onSuccess(DataFindLendTimeByCarId entity) {
                // The view may have been detached before the asynchronous reply arrives; a null
                // view means the result is dropped without any callback.
                if (getView() != null) {
                    // isSucc() false means the server answered but refused; its own message,
                    // rather than a fixed text, goes to the failure method.
                    if (entity.isSucc()) {
                        getView().getByCarIdSuccess(entity);
                    } else {
                        getView().getByCarIdFailure(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getByCarIdFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Checks the state of the cars in carInfoIds over the given period; a successful check carries
     * no data, so the view gets a bare success call.
     */
    @Override
    public void getCheckCarStateById(String carInfoIds, String lendStartTime, String lendEndTime) {
        applyForCarModel.checkCarStateById(carInfoIds, lendStartTime, lendEndTime,new RxCallBack<BaseJsonData>() {
            @Override
            public void onSuccess(BaseJsonData entity) {
                if (getView() != null) {
                    if (entity.isSucc()) {
                        getView().getCarStateByIdSuccess();
                    } else {
                        getView().getCarStateByIdFailure(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getCarStateByIdFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Loads the car list with no arguments, and the whole DataListCarIdle result goes to the view
     * on success.
     */
    @Override
    public void getCarinfoListInfo() {
        applyForCarModel.getCarinfoList(new RxCallBack<DataListCarIdle>() {
            @Override
            public void onSuccess(DataListCarIdle entity) {
                if (getView() != null) {
                    if (entity.isSucc()) {
                        getView().getCarinfoListSuccess(entity);
                    } else {
                        getView().getCarinfoListFailure(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getCarinfoListFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Requests one page of idle cars; the page number, page size and keyword are strings and reach
     * the model unchanged, so any paging arithmetic stays with the caller.
     */
    @Override
    public void getPageCarIdle(String employeeId, String pageNum, String pageSize, String keyword) {
        applyForCarModel.pageCarIdle(employeeId, pageNum, pageSize, keyword, new RxCallBack<DataListCarIdlePage>() {
            @Override
            public void onSuccess(DataListCarIdlePage entity) {
                if (getView() != null) {
                    if (entity.isSucc()) {
                        getView().getPageCarIdleSuccess(entity);
                    } else {
                        getView().getPageCarIdleFailure(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getPageCarIdleFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Submits a car application built by the caller as a CarApplyRequest; the reply carries only
     * success or a message.
     */
    @Override
    public void getCarApply(CarApplyRequest request) {
        applyForCarModel.carApply(request, new RxCallBack<BaseJsonData>() {
            @Override
            public void onSuccess(BaseJsonData entity) {
                if (getView() != null) {
                    if (entity.isSucc()) {
                        getView().getCarApplySuccess();
                    } else {
                        getView().getCarApplyFailure(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getCarApplyFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Lists idle cars for an employee over a period; it returns the same result type as
     * getCarinfoListInfo but reports through its own success and failure methods.
     */
    @Override
    public void getListCarIdle(String employeeId, String lendStartTime, String lendEndTime) {
        applyForCarModel.listCarIdle(employeeId,lendStartTime,lendEndTime,new RxCallBack<DataListCarIdle>() {
            @Override
            public void onSuccess(DataListCarIdle entity) {
                if (getView()!=null){
                    if (entity.isSucc()){
                        getView().getListCarIdleSuccess(entity);
                    }else {
                        getView().getListCarIdleFailure(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()!=null){
                    getView().getListCarIdleFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the use-car reasons of a company and hands the bean to the view as received.
     */
    @Override
    public void getUseCarReason(String companyId) {
        applyForCarModel.UseCarReason(companyId, new RxCallBack<UseCarReasonBean>() {
            @Override
            public void onSuccess(UseCarReasonBean entity) {
                if (getView()!=null){
                    if (entity.isSucc()){
                        getView().getCarUseReasonSuccess(entity);
                    }else {
                        getView().getCarUseReasonFailure(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()!=null){
                    getView().getCarUseReasonFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * The reply is a generic BaseResult whose data is not typed, so it needs conversion before the
     * view can use it.
     */
    @Override
    public void getBusinessInfo(String companyId, String userId) {
        applyForCarModel.getBusinessFlowInfo(companyId, userId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult entity) {
                if (getView()!=null){
                    if (entity.isSucc()){
                        try {
                            Gson gson = new Gson();
                            // Serialising getData() back to JSON and parsing it as
                            // BusinessFlowBean turns the untyped data object into the typed bean;
                            // data whose shape doesn't match can throw here.
                            BusinessFlowBean businessFlowBean = gson.fromJson(gson.toJson(entity.getData()), BusinessFlowBean.class);
                            getView().getBusinessFlowSuccess(businessFlowBean);
                        }catch (Exception e){
                            getView().getBusinessFlowFailure("数据异常请联系客服");
                            e.printStackTrace();
                        }
                    }else {
                        getView().getBusinessFlowFailure(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()!=null){
                    getView().getBusinessFlowFailure(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Loads the stored application details for one route id and passes the bean to the view.
     */
    @Override
    public void getUseCarApplyInfo(String routeId) {
        applyForCarModel.getApplyForUseInfo(routeId, new RxCallBack<ApplyForUseCarBean>() {
            @Override
            public void onSuccess(ApplyForUseCarBean entity) {
                if (getView()!=null){
                    if (entity.isSucc()){
                        getView().getApplyForInfoSuccess(entity);
                    }else {
                        getView().getApplyForInfoFailure(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView()!=null){
                    getView().getApplyForInfoFailure(throwable.getMessage());
                }
            }
        });
    }
}
