/*
 * Declares the view and model halves of a bank-card identity step. The Model fetches cloud oil
 * data, requests an activation captcha and confirms an account registration, each returned as an
 * RxJava Observable wrapping a BaseHttpResult. Each View callback takes the payload type of one of
 * those results, so an unwrapped result can be handed straight to the View.
 */
package com.telneria.gwyc.sdk.module.mvp.contract;

import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.GetActivateCaptchaRequestBody;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.ActivateAccountBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.ConfirmRegisteringAccountBean;
import com.telneria.gwyc.sdk.newbase.mvp.IModel;
import com.telneria.gwyc.sdk.newbase.mvp.IView;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model.ActivateAccountRequest;

import io.reactivex.Observable;

/**
 * 功能：绑定银行卡身份认证
 */

public interface BindBankCardAuthenticateContract {
    public interface View extends IView {
        void confirmRegisteringAccountSuccess(ConfirmRegisteringAccountBean registerInfo);

        /**
         * Gets the request that produced the captcha along with the response, so the view still
         * has those inputs for the next step.
         */
        void getActivateAccountCaptchaSuccess(ActivateAccountRequest request, ActivateAccountBean captchaInfo);

        void showCloudOilData(CloudOilBean cloudOilBean);
    }

    public interface Model extends IModel {
        /**
         * Interface fields are implicitly public static final, and this value is the same text as
         * the method name below.
         */
        String REQUEST_TAG_GET_ACTIVATE_ACCOUNT_CAPTCHA = "getActivateAccountCaptcha";


        /**
         * Takes userId then companyId; OilContract's method of the same name takes them the other
         * way round, and since both are Strings a swapped call still compiles.
         */
        Observable<BaseHttpResult<CloudOilBean>> getCloudOilData(String userId, String companyId);

        Observable<BaseHttpResult<ActivateAccountBean>> getActivateAccountCaptcha(GetActivateCaptchaRequestBody body);

        Observable<BaseHttpResult<ConfirmRegisteringAccountBean>> confirmRegisteringAccount(String userId, String companyId, String accountId);
    }
}
