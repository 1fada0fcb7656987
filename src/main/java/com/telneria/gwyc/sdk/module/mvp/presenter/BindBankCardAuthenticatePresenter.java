/*
 * Presenter for the bank-card activation flow, with three requests that each run through the
 * model, are scheduled by RxSchedulers against the lifecycle provider, and are reported to the
 * view. getActivateAccountCaptcha sends the user's name, ID card, bank card and phone with the
 * current company id. Its response carries the memberId and signSeqNo that
 * confirmRegisteringAccount takes along with the entered code, so the captcha call comes first.
 * getMemberInfo loads cloud oil data for the current company and user. Failures all go to
 * showError, tagged with the method name or left empty.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.contract.BindBankCardAuthenticateContract;
import com.telneria.gwyc.sdk.module.mvp.model.BindBankCardAuthenticateModel;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.GetActivateCaptchaRequestBody;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.ActivateAccountBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.ConfirmRegisteringAccountBean;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model.ActivateAccountRequest;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

public class BindBankCardAuthenticatePresenter extends BasePresenter<BindBankCardAuthenticateContract.Model,BindBankCardAuthenticateContract.View> {
    @Override
    protected BindBankCardAuthenticateContract.Model createModel() {
        return new BindBankCardAuthenticateModel();
    }

    /**
     * 获取激活验证码-银行卡支付流程
     */
    public void getActivateAccountCaptcha(final String name, final String idCard, final String bankCard, final String phone){
        // Company id is read at call time, so it reflects the value GwycUserUtils holds when the
        // request is built.
        String companyId = GwycUserUtils.getCompanyId();
        GetActivateCaptchaRequestBody body = new GetActivateCaptchaRequestBody();
        body.setCompanyId(companyId);
        body.setName(name);
        body.setIdCard(idCard);
        body.setBankCard(bankCard);
        body.setPhone(phone);
        //获取激活账号接口
        getModel().getActivateAccountCaptcha(body)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<ActivateAccountBean>() {
                    @Override
                    public void onSuccess(ActivateAccountBean activateAccountBean) {
                        // Built from the captured method parameters, not the response, so the view
                        // gets back exactly the four values it submitted, paired with the memberId
                        // and sequence id returned.
                        ActivateAccountRequest activateAccountRequest = new ActivateAccountRequest();
                        activateAccountRequest.setName(name);
                        activateAccountRequest.setIdCard(idCard);
                        activateAccountRequest.setBankCard(bankCard);
                        activateAccountRequest.setPhone(phone);
                        getView().getActivateAccountCaptchaSuccess(activateAccountRequest,activateAccountBean);
                    }
                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        // The tag names the failing call, so a view sharing one showError can tell
                        // it apart.
                        getView().showError(msg,isNetWorkError,"getActivateAccountCaptcha");
                    }
                });
    }

    /**
     * 确认激活账号（银行卡支付流程）
     */
    public void confirmRegisteringAccount(String memberId, String sequenceId, String verificationCode){
        getModel().confirmRegisteringAccount(memberId,sequenceId,verificationCode)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<ConfirmRegisteringAccountBean>() {
                    @Override
                    public void onSuccess(ConfirmRegisteringAccountBean confirmRegisteringAccountBean) {
                        getView().confirmRegisteringAccountSuccess(confirmRegisteringAccountBean);
                    }
                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        // Empty tag: this failure is not tied to a named call.
                        getView().showError(msg,isNetWorkError,"");
                    }
                });
    }

    /**
     * 查询会员信息
     */
    public void getMemberInfo() {
        String companyId = GwycUserUtils.getCompanyId();
        String user_id = GwycUserUtils.getUserId();
        // Uses the Fragment scheduler variant, while the two activation calls use the Activity
        // one.
        getModel().getCloudOilData(companyId, user_id)
                .compose(RxSchedulers.applySchedulersFragmentD(getLifecycleProvider()))
                .subscribe(new BaseObserver<CloudOilBean>() {
                    @Override
                    public void onSuccess(CloudOilBean cloudOilBean) {
                        getView().showCloudOilData(cloudOilBean);
                    }
                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        getView().showError(msg,isNetWorkError,"getMemberInfo");
                    }
                });
    }
}
