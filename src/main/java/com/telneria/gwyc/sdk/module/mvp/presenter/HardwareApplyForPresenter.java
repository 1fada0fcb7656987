/*
 * Loads the hardware approval list for the current company and hands the result to the view. The
 * request goes through the model from createModel and the activity-side scheduler transformer
 * bound to the lifecycle provider. Success goes to showHardwareApplyForData; failure goes to
 * showError with the method name as its tag.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.module.mvp.contract.HardwareApplyForContract;
import com.telneria.gwyc.sdk.module.mvp.model.HardwareApplyForModel;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

public class HardwareApplyForPresenter extends BasePresenter<HardwareApplyForContract.Model, HardwareApplyForContract.View> {

    @Override
    protected HardwareApplyForContract.Model createModel() {
        return new HardwareApplyForModel();
    }

    public void getHardwareApplyForData(String status) {
        String commCom =  GwycUserUtils.getCompanyId();;
        // Only the company id and the caller's status change between calls. The other positional
        // arguments are fixed literals or null, so their order must match the model method's
        // parameter list exactly.
        getModel().getHardwareApplyForData(commCom,"1",null,null,"2",null,status,"10","1")
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<DataApprovalList.DataBeanX>() {
                    @Override
                    public void onSuccess(DataApprovalList.DataBeanX dataBean) {
                        getView().showHardwareApplyForData(dataBean);
                    }

                    @Override
                    public void onFailure(String msg, int code,boolean flag) {
                        // The tag string lets a view that runs several requests tell which one
                        // failed.
                        getView().showError(msg,flag,"getHardwareApplyForData");
                    }
                });
    }
}
