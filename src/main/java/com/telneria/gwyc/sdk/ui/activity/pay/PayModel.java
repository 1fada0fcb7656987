/*
 * Sends three payment requests through the shared RetrofitClient singleton: posting a wallet
 * order, posting a payment-result callback, and getting the user's pay account info. Each method
 * first reads the stored access token. If the token is empty, it shows a login-expired toast and
 * returns without ever calling the RxCallBack, so a caller waiting on that callback gets nothing.
 * Responses are parsed into the given entity class and passed to the caller's RxCallBack through
 * RxUtils' default subscriber.
 */
package com.telneria.gwyc.sdk.ui.activity.pay;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.CreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataPayCallback;
import com.telneria.gwyc.sdk.entity.DataPayUserInfo;
import com.telneria.gwyc.sdk.entity.request.PayCallbackRequest;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PayModel {

    /**
     * The CreateOrderByAcct body is posted unchanged and not validated here; the reply is parsed
     * into DataCreateOrderByAcct.
     */
    public void createOrderByWallet(CreateOrderByAcct param, RxCallBack<DataCreateOrderByAcct> model) {
        String tokenStr = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(tokenStr)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", tokenStr);
        RetrofitClient.getInstance().postAsync(DataCreateOrderByAcct.class, HttpConfig.RequestUrl.createOrderByWallet(), param)
                .subscribe(RxUtils.getDefaultSubscriber(model));
    }

    /**
     * Has the same token gate as order creation; the PayCallbackRequest body is posted unchanged
     * and the reply is parsed into DataPayCallback.
     */
    public void paymentCallback(PayCallbackRequest param, RxCallBack<DataPayCallback> model) {
        String tokenStr = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(tokenStr)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", tokenStr);
        RetrofitClient.getInstance().postAsync(DataPayCallback.class, HttpConfig.RequestUrl.paymentCallback(), param)
                .subscribe(RxUtils.getDefaultSubscriber(model));
    }

    /**
     * Runs the checks in order: token, then company id, then user id. Each failure toasts and
     * returns, so when both ids are empty only the company-id toast appears.
     */
    public void getPayUserInfo(RxCallBack<DataPayUserInfo> model) {
        String tokenStr = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(tokenStr)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        String companyId = UserHelper.getInstance().getLoginComId();
        String userId = UserHelper.getInstance().getUserId();
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.showToast("企业id不能为空");
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast("用户id不能为空");
            return;
        }
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", tokenStr);
        // The ids travel as GET query parameters rather than in a body, unlike the two POST
        // methods above.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userId", userId);
        RetrofitClient.getInstance().getAsync(DataPayUserInfo.class, HttpConfig.RequestUrl.getPayUserInfo(), map)
                .subscribe(RxUtils.getDefaultSubscriber(model));
    }
}
