/*
 * Network calls for a single rescue order: fetch its details, cancel it, urge service, pay for it
 * and read its complaint result. Every method reads the stored access token first. When the token
 * is empty, a toast is shown and the method returns without calling the callback, so callers get
 * neither success nor failure. Otherwise the token becomes the Authorization header, and the
 * response class passed to RetrofitClient sets how the reply is parsed before the default
 * subscriber hands it to the callback. The order-number methods send a one-entry map, while the
 * payment methods post a PayRequest.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RescueOrderModel implements IRescueOrderFormModel {
    @Override
    public void getOrderDetails(String orderNo,RxCallBack<OrderFormDetailBody> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        Map<String, String> body = new HashMap<>();
        // The same resuceOrderNo key is used by the cancel, urge and complaint calls as well.
        body.put("resuceOrderNo",orderNo);
        // postAsyncFromBody sends this map, whereas the payment methods below use postAsync with a
        // PayRequest object.
        RetrofitClient.getInstance().postAsyncFromBody(OrderFormDetailBody.class, HttpConfig.RequestUrl.getOrderDetailInfo(), body,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getCancelOrder(String orderNo, RxCallBack<BaseResult> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        Map<String, String> body = new HashMap<>();
        body.put("resuceOrderNo",orderNo);
        // The reply is parsed only as BaseResult, so the callback gets no order-specific fields.
        RetrofitClient.getInstance().postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.getCancelOrderForm(), body,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getServiceUrge(String orderNo, RxCallBack<BaseResult> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        Map<String, String> body = new HashMap<>();
        body.put("resuceOrderNo",orderNo);
        // Same shape as the cancel call; only the endpoint from getServiceUrgeOrderForm() differs.
        RetrofitClient.getInstance().postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.getServiceUrgeOrderForm(), body,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getPayOrder(String acctpayType,String payType,String orderNo,String amount,RxCallBack<DataCreateOrderByAcct> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        // Here an empty token gives only a toast, whereas PayStateModel reports the same case to
        // onFailed.
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        // Builds the payment from the amount and order number only, matching
        // PayStateModel.getPayOrder apart from how an empty token is handled.
        PayRequest payRequest = new PayRequest();
        payRequest.setAmount(amount);
        payRequest.setOrderNo(orderNo);

        RetrofitClient.getInstance().postAsync(DataCreateOrderByAcct.class, HttpConfig.RequestUrl.pay(), payRequest,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Posts a caller-built PayRequest as is to the same pay endpoint as getPayOrder.
     */
    @Override
    public void getPay(PayRequest payRequest, RxCallBack<DataCreateOrderByAcct> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);

        RetrofitClient.getInstance().postAsync(DataCreateOrderByAcct.class, HttpConfig.RequestUrl.pay(), payRequest,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getComplaintResult(String orderNo, RxCallBack<ComplaintBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        Map<String, String> body = new HashMap<>();
        body.put("resuceOrderNo",orderNo);
        // The complaint reply is parsed as ComplaintBean before it reaches the callback.
        RetrofitClient.getInstance().postAsyncFromBody(ComplaintBean.class, HttpConfig.RequestUrl.getComplaintDetail(), body,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
