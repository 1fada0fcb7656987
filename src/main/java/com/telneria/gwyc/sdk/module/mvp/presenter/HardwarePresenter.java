/*
 * Forwards eleven caller-supplied query fields to the model's hardware request and delivers the
 * TaskBean result, or the error, to the view.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.entity.bean.TaskBean;
import com.telneria.gwyc.sdk.module.mvp.contract.HardwareContract;
import com.telneria.gwyc.sdk.module.mvp.model.HardwareModel;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;

public class HardwarePresenter extends BasePresenter<HardwareContract.Model, HardwareContract.View> {

    @Override
    protected HardwareContract.Model createModel() {
        return new HardwareModel();
    }

    public void getHardwareData(String companyCode,String name,String phone,String mobile,String department,
                                String code,String operator,String remark,String weight,String pageNo,String pageSize) {
        // Every parameter is passed through in the same order with no defaults or checks, so a
        // null or empty argument reaches the model as it is. Adding or reordering a parameter
        // means changing the model call too.
        getModel().getHardwareData(companyCode,name,phone,mobile,department,code,operator,remark,weight,pageNo,pageSize)
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<TaskBean>() {
                    @Override
                    public void onSuccess(TaskBean dataBean) {
                        getView().showHardwareData(dataBean);
                    }

                    @Override
                    public void onFailure(String msg, int code,boolean flag) {
                        // The tag "getHardwareData" matches this method's name.
                        getView().showError(msg,flag,"getHardwareData");
                    }
                });
    }
}
