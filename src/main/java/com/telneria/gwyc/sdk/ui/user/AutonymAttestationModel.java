/*
 * Sends the SMS verification requests used at login. One asks the server to send a code to a
 * mobile number for a given action code; the other posts the number, the action code and the
 * entered code for checking. Both post a request body asynchronously through RetrofitClient and
 * report through the caller's RxCallBack, and neither adds an Authorization header.
 */
package com.telneria.gwyc.sdk.ui.user;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.body.VerificationBody;
import com.telneria.gwyc.sdk.entity.body.VerificationIsBody;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;

public class AutonymAttestationModel implements IAutonymAttestationModel{

    /**
     * 登录时获取验证码的接口
     */
    @Override
    public void getVerificationCode(String Mobile, String ActionCode, RxCallBack<BaseResult> callBack) {

        // The body carries only the mobile number and the action code; the server's reply arrives
        // as a plain BaseResult.
        VerificationBody body  = new VerificationBody(Mobile,ActionCode);
        RetrofitClient.getInstance()
                .postAsync(BaseResult.class, HttpConfig.RequestUrl.getSmsCode(), body)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * 校验验证码是否正确
     */
    @Override
    public void getVerificationCodeId(String mobile,String actionCode,String code, RxCallBack<BaseResult> callBack) {

        // The check sends all three values in one body, and the outcome comes back as a BaseResult
        // to the same kind of callback.
        VerificationIsBody body  = new VerificationIsBody(mobile,actionCode,code);
        RetrofitClient.getInstance()
                .postAsync(BaseResult.class, HttpConfig.RequestUrl.getSmsCodeIs(), body)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
