/*
 * Marks the user's account binding as Alipay or WeChat. Both methods send the same
 * BindAccountRequestBody with company and employee id from GwycUserUtils, differing only in the
 * flag and in which view success callback fires. The response body is typed Object and ignored,
 * and any failure goes to showError with an empty tag.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.module.mvp.contract.BindBankCardContract;
import com.telneria.gwyc.sdk.module.mvp.model.BindBankCardModel;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.BindAccountRequestBody;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

public class BindBankCardPresenter extends BasePresenter<BindBankCardContract.Model, BindBankCardContract.View> {

    @Override
    protected BindBankCardContract.Model createModel() {
        return new BindBankCardModel();
    }

    /**
     * 绑定支付宝
     */
    public void setBindBankCardStatusForAlipay(){
        BindAccountRequestBody body = new BindAccountRequestBody();
        // Company and employee id are read when the method runs, not cached in the presenter.
        body.setCompanyId(GwycUserUtils.getCompanyId());
        body.setEmployeeId(GwycUserUtils.getEmployeeId());
        // Flag "1" selects Alipay and pairs with bindAlipaySuccess below.
        body.setFlag("1");
        getModel().setBoundAccountStatus(body)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        getView().bindAlipaySuccess();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        getView().showError(msg,isNetWorkError,"");
                    }
                });
    }

    /**
     * 绑定微信
     */
    public void setBindBankCardStatusForWechat(){
        BindAccountRequestBody body = new BindAccountRequestBody();
        body.setCompanyId(GwycUserUtils.getCompanyId());
        body.setEmployeeId(GwycUserUtils.getEmployeeId());
        // Flag "2" selects WeChat, and success reports bindWechatSuccess.
        body.setFlag("2");
        getModel().setBoundAccountStatus(body)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        getView().bindWechatSuccess();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        getView().showError(msg,isNetWorkError,"");
                    }
                });
    }
}
