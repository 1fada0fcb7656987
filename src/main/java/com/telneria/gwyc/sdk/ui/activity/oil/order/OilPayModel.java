/*
 * Issues the payment and order-detail HTTP requests for oil and related orders through the shared
 * RetrofitClient. Each method first reads the stored access token. If it is empty, the method
 * shows a re-login toast and returns without sending anything or calling the callback, so the
 * caller gets neither success nor failure. Otherwise each method builds its request, sends it
 * asynchronously and hands the callback to the default subscriber, which reports the typed result.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.CreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataOrderInfo;
import com.telneria.gwyc.sdk.entity.bean.AnnualReportBean;
import com.telneria.gwyc.sdk.entity.bean.PeccancyBean;
import com.telneria.gwyc.sdk.entity.response.DataStaffAcctInfoByUserId;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OilPayModel {

    /**
     * The request object is posted as the body, and the reply is parsed as a plain BaseResult
     * whose data the presenter inspects.
     */
    public void createOrderByAcct(CreateOrderByAcct request, RxCallBack<BaseResult> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        RetrofitClient.getInstance().postAsync(BaseResult.class, HttpConfig.RequestUrl.createOrderByAcct(),request)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Same flow as createOrderByAcct, but the reply is parsed as DataCreateOrderByAcct so the
     * caller gets a typed data bean.
     */
    public void createOrderByWallet(CreateOrderByAcct request, RxCallBack<DataCreateOrderByAcct> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        RetrofitClient.getInstance()
                .postAsync(DataCreateOrderByAcct.class, HttpConfig.RequestUrl.createOrderByWallet(),request)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Fetches one order's details by posting a parameter map together with the header map.
     */
    public void getOrderInfoByNo(String orderNo, RxCallBack<DataOrderInfo> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        // The order number is sent under the key orderNo, with the token in the Authorization
        // header.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        RetrofitClient.getInstance().postAsync(DataOrderInfo.class, HttpConfig.RequestUrl.getOrderInfoByNo(),params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    /**
     * Looks up staff accounts for the logged-in user, so UserHelper must already hold a company id
     * and a user id.
     */
    public void queryStaffAcctInfoByUserId(RxCallBack<DataStaffAcctInfoByUserId> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        String companyId = UserHelper.getInstance().getLoginComId();
        String userId = UserHelper.getInstance().getUserId();
        // A missing company id or user id also ends the call with a toast before any request is
        // made, and the callback is not invoked.
        if(TextUtils.isEmpty(companyId)) {
            ToastUtils.showLocalToast("必须要有企业id");
            return;
        }
        if(TextUtils.isEmpty(userId)) {
            ToastUtils.showLocalToast("必须要有企业id");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        Map<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("userId", userId);
        // Sent as a GET, with companyId and userId as parameters and the token as the
        // Authorization header.
        RetrofitClient.getInstance()
                .getAsync(DataStaffAcctInfoByUserId.class, HttpConfig.RequestUrl.queryStaffAcctInfoByUserId(),params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }


    /**
     * Sends the order number as orderNo in a GET and returns the server's plain result.
     */
    public void enableRefund(String orderNo, RxCallBack<BaseResult> back) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.enableRefund(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }


    public void getPeccancyOrderDetail(String orderNo, RxCallBack<PeccancyBean> back) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        Map<String, String> params = new HashMap<>();
        // This endpoint takes the order number under the key serialNum rather than orderNo.
        params.put("serialNum", orderNo);
        RetrofitClient.getInstance().getAsync(PeccancyBean.class, HttpConfig.RequestUrl.getPeccancyOrderDetail(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }


    /**
     * Same request shape as getPeccancyOrderDetail, with the reply parsed as AnnualReportBean.
     */
    public void getAnnualReportDetail(String orderNo, RxCallBack<AnnualReportBean> back) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", accessToken);
        Map<String, String> params = new HashMap<>();
        params.put("serialNum", orderNo);
        RetrofitClient.getInstance().getAsync(AnnualReportBean.class, HttpConfig.RequestUrl.getAnnualReportDetail(), params, headers)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

}
