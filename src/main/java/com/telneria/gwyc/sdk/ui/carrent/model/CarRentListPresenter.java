/*
 * Presenter for the company-car check. It owns one CarRentListModel, starts the request when
 * asked, and routes the outcome to the attached ICarRentListView. A reply whose isSucc() is false
 * and a transport failure both end in showError. Only a successful reply delivers its data string.
 */
package com.telneria.gwyc.sdk.ui.carrent.model;

import com.telneria.gwyc.sdk.entity.CompanyCarApplyInfo;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class CarRentListPresenter extends BasePresenter<ICarRentListView> implements ICarRentListPresenter {

    private final CarRentListModel carRentListModel;

    public CarRentListPresenter(ICarRentListView view) {
        super(view);
        carRentListModel = new CarRentListModel();
    }

    @Override
    public void getCompanyCarApply() {
        carRentListModel.getCompanyCarApply(new RxCallBack<CompanyCarApplyInfo>() {
            @Override
            public void onSuccess(CompanyCarApplyInfo result) {
                // The reply arrives later, and the view may be detached by then. In that case the
                // null check drops the result instead of calling a gone view.
                if (getView() != null) {
                    if (result.isSucc()) {
                        getView().showCompanyCarApplyResult(result.data);
                    } else {
                        getView().showError(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().showError(throwable.getMessage());
                }
            }
        });
    }
}
