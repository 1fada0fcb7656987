/*
 * Loads the signed-in member's info for the waiting-register view. It reads the company id and
 * user id from GwycUserUtils and asks the model for a CloudOilBean. The request is composed with
 * RxSchedulers.applySchedulersFragmentD using this presenter's lifecycle provider. A success goes
 * to the view's showMemberInfo, and a failure goes to its showError.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.contract.WaitingRegisterAccountContract;
import com.telneria.gwyc.sdk.module.mvp.model.WaitingRegisterAccountModel;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

public class WaitingRegisterAccountPresenter extends BasePresenter<WaitingRegisterAccountContract.Model, WaitingRegisterAccountContract.View> {
    @Override
    protected WaitingRegisterAccountContract.Model createModel() {
        // The base presenter calls this to get the model that getModel() returns, so each
        // presenter gets a new WaitingRegisterAccountModel.
        return new WaitingRegisterAccountModel();
    }

    public void getMemberInfo() {
        String companyId = GwycUserUtils.getCompanyId();
        String accountId = GwycUserUtils.getUserId();
        getModel().getMemberInfo(companyId, accountId)
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<CloudOilBean>() {
                    @Override
                    public void onSuccess(CloudOilBean cloudOilBean) {
                        getView().showMemberInfo(cloudOilBean);
                    }

                    @Override
                    public void onFailure(String message, int code, boolean isNetWorkError) {
                        // Only the message and the network-error flag reach the view. The numeric
                        // error code is dropped.
                        getView().showError(message, isNetWorkError,"");
                    }
                });
    }
}
