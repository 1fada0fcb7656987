/*
 * Sends payment requests for a rescue order to the pay endpoint, with the stored access token in
 * the Authorization header. Both methods read the token first and, if it is empty, fail through
 * the callback without making a request. Otherwise the response is parsed as
 * DataCreateOrderByAcct, and the default subscriber routes it to the callback. getPayOrder builds
 * the PayRequest from an amount and an order number, while getPay posts a request the caller has
 * already filled.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.OtherResultCode;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;
import java.util.Map;

public class PayStateModel implements IPayStateModel{

    @Override
    public void getPayOrder(String acctpayType,String payType,String orderNo,String amount,RxCallBack<DataCreateOrderByAcct> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        // With no token, the call stops before any request and the login message goes to the
        // callback as a failure.
        if(TextUtils.isEmpty(accessToken)){
            callBack.onFailed(new ResultExceptionUtils.ResponseThrowable(null, OtherResultCode.CODE_UNKNOWN, "登录失效，请重新登录"));
            return;
        }
        Map<String, String> headers = new HashMap<>();
        // The raw token is used as the header value; no scheme prefix is added here.
        headers.put("Authorization", accessToken);

        PayRequest payRequest = new PayRequest();
        payRequest.setAmount(amount);
        payRequest.setOrderNo(orderNo);

        RetrofitClient.getInstance().postAsync(DataCreateOrderByAcct.class, HttpConfig.RequestUrl.pay(), payRequest,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getPay(PayRequest payRequest, RxCallBack<DataCreateOrderByAcct> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        // Same empty-token rule as getPayOrder: onFailed receives the login message and nothing is
        // posted.
        if(TextUtils.isEmpty(accessToken)){
            callBack.onFailed(new ResultExceptionUtils.ResponseThrowable(null, OtherResultCode.CODE_UNKNOWN, "登录失效，请重新登录"));
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        RetrofitClient.getInstance().postAsync(DataCreateOrderByAcct.class, HttpConfig.RequestUrl.pay(), payRequest,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

}
