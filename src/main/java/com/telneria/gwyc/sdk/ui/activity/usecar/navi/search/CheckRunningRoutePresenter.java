/*
 * Connects the view to the models that make network requests. Each public method starts one
 * asynchronous request and passes its outcome to one success callback or one failure callback on
 * the view. Every callback first checks getView() and drops the result when the view is null, so a
 * response that arrives after the view is gone does nothing. Two cases both end in a failure
 * callback: a response whose isSucc() is false, and a transport error. The message comes from the
 * response body in the first case and from the throwable in the second. No state is shared between
 * requests, so calls may be made in any order and may overlap.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarDredgeBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.ui.usercar.navi.UnStartRouteModel;

public class CheckRunningRoutePresenter extends BasePresenter<ICheckRunningRouteView> implements ICheckRunningRoutePresenter {

    private NaviModel naviModel;
    private SearchAddressModel searchAddressModel;
    private UnStartRouteModel unStartRouteModel;

    /**
     * The view is handed to the base class, and getView() reads it back there. Each presenter
     * builds its own model instances, so its requests go through separate model objects.
     */
    public CheckRunningRoutePresenter(ICheckRunningRouteView view) {
        super(view);
        naviModel = new NaviModel();
        searchAddressModel = new SearchAddressModel();
        unStartRouteModel = new UnStartRouteModel();
    }

    @Override
    public void getRunningRoute() {
        // Fetches the routes that have not started yet. On success only the list from getData()
        // reaches the view, not the wrapper object.
        unStartRouteModel.getUnStartRoute(new RxCallBack<DataUnStartRoute>() {
            @Override
            public void onSuccess(DataUnStartRoute model) {
                // A null view means the result is ignored; calling into it would throw
                // NullPointerException.
                if (getView() == null) {
                    return;
                }
                // A reply can arrive without a transport error and still carry a business failure.
                // isSucc() tells the two apart, so both kinds of failure end in
                // getUnStartRouteFail with a message.
                if (model.isSucc()) {
                    getView().getUnStartRouteSucc(model.getData());
                } else {
                    getView().getUnStartRouteFail(model.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().getUnStartRouteFail(throwable.getMessage());
            }
        });
    }

    @Override
    public void showUseCarServeData() {
        // Unlike getRunningRoute, this passes the whole bean on success, so the view can read any
        // of its fields.
        searchAddressModel.getUseCarServe(new RxCallBack<UseCarDredgeBean>() {
            @Override
            public void onSuccess(UseCarDredgeBean model) {
                if (getView() == null) {
                    return;
                }
                if (model.isSucc()) {
                    getView().getUseCarServeSuccess(model);
                } else {
                    getView().getUseCarServeFailure(model.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().getUseCarServeFailure(throwable.getMessage());
            }
        });
    }

    @Override
    public void showCanUseCarData() {
        searchAddressModel.getCanUseCar(new RxCallBack<CanUseCarBean>() {
            @Override
            public void onSuccess(CanUseCarBean model) {
                if (getView() == null) {
                    return;
                }
                if (model.isSucc()) {
                    getView().getCanUseCarSuccess(model);
                } else {
                    getView().getCanUseCarFailure(model.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().getCanUseCarFailure(throwable.getMessage());
            }
        });
    }

    @Override
    public void showCompanyCarNumData() {
        // On success the whole bean goes to getCompanyCarNumSuccess. There, SearchAddressActivity
        // chooses what to do for zero, one, or several companies.
        searchAddressModel.getCompanyCarNum(new RxCallBack<CompanyCarNumBean>() {
            @Override
            public void onSuccess(CompanyCarNumBean model) {
                if (getView() == null) {
                    return;
                }
                if (model.isSucc()) {
                    getView().getCompanyCarNumSuccess(model);
                } else {
                    getView().getCanUseCarFailure(model.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().getCanUseCarFailure(throwable.getMessage());
            }
        });
    }

    @Override
    public void showSetLoginCompanyData(String companyCode) {
        // companyCode is passed through unchanged. A successful result carries no payload, so the
        // view learns only that the switch was accepted.
        searchAddressModel.setLoginCompany(companyCode, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult model) {
                if (getView() == null) {
                    return;
                }
                if (model.isSucc()) {
                    getView().getSetLoginCompanySuccess();
                } else {
                    getView().getSetLoginCompanyFailure(model.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().getSetLoginCompanyFailure(throwable.getMessage());
            }
        });
    }
}
