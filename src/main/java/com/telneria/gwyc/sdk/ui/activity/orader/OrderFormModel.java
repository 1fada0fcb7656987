/*
 * Builds authenticated requests for the order list, delete, cancel, refund apply and cancel,
 * violation cancel and payment, each sent through RetrofitClient with its result handed to an
 * RxCallBack. Every method reads the saved access token first. An empty token shows the re-login
 * toast and returns without invoking the callback, so the presenter and view are never told and
 * any progress indicator they started stays up. The list uses getAsync with a parameter map; the
 * other calls post.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataRefund;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormDeleteBean;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderFormModel implements IOrderFormModel {

    @Override
    public void getOrderForm(String companyId, String orderStatus, String productType, String productName, String beginQueryTime, String endQueryTime, String userId, String pageNumber, String pageSize, String bizTypeList, String searchTimeType, String searchTimeParam, final RxCallBack<OrderFormBean> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", token);

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("companyId", companyId);
        requestBody.put("status", orderStatus);
        requestBody.put("bizType", productType);
        requestBody.put("productName", productName);
        requestBody.put("startDate", beginQueryTime);
        requestBody.put("endDate", endQueryTime);
        requestBody.put("userId", userId);
        requestBody.put("enable", "1");
        requestBody.put("pageNum", pageNumber);
        requestBody.put("pageSize", pageSize);
        // The three optional filters are added only when non-empty, so a null or "" filter leaves
        // its key out of the request entirely.
        if (!TextUtils.isEmpty(bizTypeList)) {
            requestBody.put("bizTypeList", bizTypeList);
        }
        if (!TextUtils.isEmpty(searchTimeType)) {
            requestBody.put("searchTimeType", searchTimeType);
        }
        if (!TextUtils.isEmpty(searchTimeParam)) {
            requestBody.put("searchTimeParam", searchTimeParam);
        }
        RetrofitClient.getInstance().getAsync(OrderFormBean.class, HttpConfig.RequestUrl.orderFormList(),
                requestBody, requestHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getDeleteOrderForm(String orderNo, String userId, RxCallBack<OrderFormDeleteBean> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", token);

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("orderNo", orderNo);
        requestBody.put("userId", userId);

        RetrofitClient.getInstance().postAsyncFromBody(OrderFormDeleteBean.class, HttpConfig.RequestUrl.deleteOrderForm(),
                requestBody, requestHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void applyRefund(String orderNo, String refundAmount, String reason, RxCallBack<DataRefund> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        // The applier and company come from UserHelper, not from the parameters. They are read
        // before the token check, so they are fetched even when the method then returns early.
        String userId = UserHelper.getInstance().getStaffId();
        String companyId = UserHelper.getInstance().getLoginComId();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", token);

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("orderNo", orderNo);
        requestBody.put("applier", userId);
        requestBody.put("companyId", companyId);
        requestBody.put("amount", refundAmount);
        requestBody.put("reason", reason);

        RetrofitClient.getInstance().postAsyncFromBody(DataRefund.class, HttpConfig.RequestUrl.applyRefund(),
                requestBody, requestHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getCancelOrderForm(String orderNo, String userId, RxCallBack<OrderFormDeleteBean> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", token);

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("orderNo", orderNo);
        requestBody.put("userId", userId);
        RetrofitClient.getInstance().postAsyncFromBody(OrderFormDeleteBean.class, HttpConfig.RequestUrl.cancelOrdereForm(),
                requestBody, requestHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getCancelOrderViolation(String serialNum, RxCallBack<BaseResult> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", token);

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("serialNum", serialNum);
        RetrofitClient.getInstance().postAsyncFromBody(OrderFormDeleteBean.class, HttpConfig.RequestUrl.cancelOrderViolation(),
                requestBody, requestHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void pay(PayRequest request, final RxCallBack<DataCreateOrderByAcct> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", token);
        // The whole PayRequest goes to postAsync as given; no parameter map is built for this
        // call.
        RetrofitClient.getInstance().postAsync(DataCreateOrderByAcct.class, HttpConfig.RequestUrl.pay(), request)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void cancelRefund(String orderNo, String refundOrderNo, final RxCallBack<BaseResult> callBack) {
        String token = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", token);

        Map<String, String> requestBody = new HashMap<>();
        // Cancelling a refund identifies both the original order and the refund order.
        requestBody.put("orderNo", orderNo);
        requestBody.put("refundOrderNo", refundOrderNo);
        RetrofitClient.getInstance().postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.cancelRefund(),
                requestBody, requestHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
