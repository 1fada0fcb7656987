/*
 * Asks the server to set the current company, passing isVerify through to SetCurrentCompanyModel.
 * Only a reply whose isSucc() is true reaches the view, through setCurrentCompanySucc.
 * Unsuccessful replies, null replies and transport failures produce no view callback.
 */
package com.telneria.attendance.mvp.presenter;

import com.telneria.archives.bean.DataQueryUserEmployeeList;
import com.telneria.attendance.model.SetCurrentCompanyModel;
import com.telneria.attendance.mvp.contract.ISetCurrentCompanyContract;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;

public class SetCurrentCompanyPresenter extends BasePresenter<ISetCurrentCompanyContract.IView> implements ISetCurrentCompanyContract.IPresenter {
    SetCurrentCompanyModel model = new SetCurrentCompanyModel();

    public SetCurrentCompanyPresenter(ISetCurrentCompanyContract.IView mView) {
        super(mView);
    }

    @Override
    public void setCurrentCompany(String isVerify) {
        model.setCurrentCompany(isVerify, new RxCallBack<DataQueryUserEmployeeList>() {
            @Override
            public void onSucessed(DataQueryUserEmployeeList data) {
                if (getView() == null || data == null) {
                    return;
                }
                // An unsuccessful reply is dropped without notifying the view.
                if (data.isSucc()) {
                    getView().setCurrentCompanySucc();
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                // Both branches return without calling the view, so a failure looks the same as no
                // answer.
                if (getView() == null) {
                    return;
                }
            }
        });
    }
}
