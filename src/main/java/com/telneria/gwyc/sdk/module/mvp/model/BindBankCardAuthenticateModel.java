/*
 * Supplies the bank-card authentication screen with network data by forwarding each contract call
 * to the main HTTP service from RetrofitUtils. Each method passes its arguments through unchanged
 * and returns that service's Observable as is. Threading, error handling and call order are left
 * to whoever subscribes.
 */
package com.telneria.gwyc.sdk.module.mvp.model;

import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.contract.BindBankCardAuthenticateContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.GetActivateCaptchaRequestBody;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.ActivateAccountBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.ConfirmRegisteringAccountBean;
import com.telneria.gwyc.sdk.newbase.mvp.BaseModel;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;

import io.reactivex.Observable;

public class BindBankCardAuthenticateModel extends BaseModel implements BindBankCardAuthenticateContract.Model {

    @Override
    public Observable<BaseHttpResult<ActivateAccountBean>> getActivateAccountCaptcha(
            GetActivateCaptchaRequestBody requestBody) {
        return RetrofitUtils.getMainHttpService().getActivateCaptcha(requestBody);
    }

    /**
     * The captcha is sent with userId and orderId to registerBankAccount. The model keeps no
     * state, so the caller must hold the orderId between requesting the captcha and confirming.
     */
    @Override
    public Observable<BaseHttpResult<ConfirmRegisteringAccountBean>> confirmRegisteringAccount(
            String userId, String captcha, String orderId) {
        return RetrofitUtils.getMainHttpService().registerBankAccount(userId, captcha, orderId);
    }

    /**
     * useId is the first argument of getMemberInfo. OilModel.getCloudOilData and
     * WaitingRegisterAccountModel.getMemberInfo use the same service method, so changing its
     * parameters affects all three.
     */
    @Override
    public Observable<BaseHttpResult<CloudOilBean>> getCloudOilData(String useId, String companyId) {
        return RetrofitUtils.getMainHttpService().getMemberInfo(useId,companyId);
    }
}
