/*
 * One handler instance serves one JavaScript bridge call, chosen by the type passed to the
 * constructor. getMethodName maps that type to the JS callback name. onRequest parses the JSON
 * request and either launches a mini program at once or stores what the response step needs:
 * businessClass and the parsed request, or the raw invoice text. The synchronous onResponse
 * answers user, id, company, openId and token queries from LoginUtils. The callback overload
 * serves location and invoice types asynchronously, so onRequest must run before either response
 * method for its stored fields to be set.
 */
package com.obrenex.slcommon.handler;

import android.os.Looper;
import android.text.TextUtils;

import com.obrenex.slcommon.location.H5LocationBean;
import com.obrenex.slcommon.location.LocationCallback;
import com.obrenex.slcommon.location.LocationUtils;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slcommon.wxbill.BillUtils;
import com.obrenex.slutils.ThreadUtils;
import com.obrenex.slwebview.bridge.BaseBridgeHandler;
import com.obrenex.slwebview.bridge.ResultCallback;
import com.telneria.module_xy.CallBackModel;
import com.telneria.base.CommonCityBean;
import com.telneria.base.H5RegisterHelper;
import com.telneria.base.UserInfoData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS桥接处理器，通过type区分不同事件
 */
public class CommonBridgeHandler extends BaseBridgeHandler {
    /**
     * Type codes passed to the constructor; each one selects a callback name in getMethodName and
     * a branch in the request and response methods.
     */
    public static final int TYPE_JS_CALL_USER_INFO = 1;

    public static final int TYPE_JS_CALL_USER_ID = 2;

    public static final int TYPE_JS_CALL_COMPANY_ID = 3;

    public static final int TYPE_JS_CALL_USER_TOKEN = 4;

    public static final int TYPE_JS_CALL_OPEN_ID = 5;

    public static final int TYPE_JS_CALL_GET_USER_LOCATION_INFO = 6;

    public static final int TYPE_JS_CALL_GET_BUSINESS_LINE_TOKEN = 7;

    public static final int TYPE_JS_CALL_SHOW_WXMINI_PROGRESS = 8;

    public static final int TYPE_JS_CALL_REFRESH_TOKEN = 9;

    public static final int TYPE_JS_CALL_WX_INVOICE = 10;

    public static final int TYPE_JS_CALL_ALI_INVOICE = 11;

    /**
     * Code 1 is used as the success code for every result type here, not only location; the
     * failure models are built with 0.
     */
    public static final int LOCATION_SUCCESS = 1;

    public static final int LOCATION_FAIL = -1;


    /**
     * Set by the constructor; decides which branch every dispatch method takes.
     */
    public int type;

    /**
     * Business line key read from the request JSON and passed to the LoginUtils lookups; stays at
     * its default until onRequest stores it.
     */
    public String businessClass = "";

    /**
     * Parsed request kept for the generic types and replaced on each successful onRequest.
     */
    public JSONObject requestJson;

    /**
     * Raw request text for the invoice types, forwarded unparsed to BillUtils by the fetch
     * methods; null if onRequest never stored it for this instance.
     */
    public String wxInvoiceParam;

    public String aliInvoiceParam;

    public CommonBridgeHandler(int type) {
        this.type = type;
    }

    public CommonBridgeHandler(int type, boolean runOnUIThread) {
        super(runOnUIThread);
        this.type = type;
    }

    /**
     * Static helper forwarding to H5RegisterHelper; onRequest calls it for the mini program type.
     */
    public static void launchMiniProgram(String path, String miniId) {
        H5RegisterHelper.getInstance().launchMiniProgram(path, miniId);
    }

    @Override
    public String getMethodName() {
        // Stays null for any type outside 1 to 11, since the switch has no default.
        String metho = null;
        switch (type) {
            case TYPE_JS_CALL_USER_INFO:
                metho = "getUserInfoCallback";
                break;
            case TYPE_JS_CALL_USER_ID:
                metho = "getUserIdCallback";
                break;
            case TYPE_JS_CALL_COMPANY_ID:
                metho = "getCompanyIdCallback";
                break;
            case TYPE_JS_CALL_USER_TOKEN:
                metho = "getUserTokenCallback";
                break;
            case TYPE_JS_CALL_OPEN_ID:
                metho = "getUserOpenIdCallback";
                break;
            case TYPE_JS_CALL_GET_USER_LOCATION_INFO:
                metho = "getUserLocationInfoCallback";
                break;
            case TYPE_JS_CALL_GET_BUSINESS_LINE_TOKEN:
                metho = "getTokensInfoCallback";
                break;
            case TYPE_JS_CALL_SHOW_WXMINI_PROGRESS:
                metho = "getWXMiniProgress";
                break;
            case TYPE_JS_CALL_REFRESH_TOKEN:
                metho = "refreshTokenCallback";
                break;
            case TYPE_JS_CALL_WX_INVOICE:
                metho = "platformWxInvoice";
                break;
            case TYPE_JS_CALL_ALI_INVOICE:
                metho = "platformAlipayInvoice";
                break;
        }
        return metho;
    }

    @Override
    public void onRequest(String requestParams) {
        try {
            // Null or empty params return early, so fields stored by an earlier request stay as
            // they were.
            if (TextUtils.isEmpty(requestParams))
                return;
            // Malformed JSON throws JSONException, which is caught and printed, so no field is
            // updated.
            JSONObject jsonObject = new JSONObject(requestParams);
            // The mini program is launched during the request phase itself; optString gives empty
            // strings for missing keys.
            if (type == TYPE_JS_CALL_SHOW_WXMINI_PROGRESS) {
                //path, wxMiniId
                String path = jsonObject.optString("path");
                String wxMiniId = jsonObject.optString("wxMiniId");
                launchMiniProgram(path, wxMiniId);
            } else if (type == TYPE_JS_CALL_WX_INVOICE) { //加入微信电子发票
                // The raw string rather than the parsed object is kept, so BillUtils gets the
                // request text unchanged; the parse above only makes invalid JSON fail early.
                this.wxInvoiceParam = requestParams;
            } else if (type == TYPE_JS_CALL_ALI_INVOICE) { //加入支付宝电子发票
                this.aliInvoiceParam = requestParams;
            } else {
                // Every other type, location included, lands here and stores businessClass for the
                // later lookups.
                businessClass = jsonObject.optString("businessClass");
                requestJson = jsonObject;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步返回给js的结果
     */
    @Override
    public CallBackModel onResponse() {
        // This default failure model is returned for types with no case below, such as location,
        // invoice and mini program, which answer through the callback overload or not at all.
        CallBackModel callBackModel = new CallBackModel(0, "失败", null);
        switch (type) {
            case TYPE_JS_CALL_USER_INFO:
                // Each case queries LoginUtils twice, once to test and once to build the result: a
                // present value gives code 1 with that value as data, otherwise code 0 with a
                // message.
                if (LoginUtils.getInstance().getUserInfo() != null)
                    callBackModel = new CallBackModel(LOCATION_SUCCESS, "成功", LoginUtils.getInstance().getUserInfo());
                else {
                    callBackModel = new CallBackModel(0, "失败", "获取用户信息失败");
                }
                break;
            case TYPE_JS_CALL_USER_ID:
                // The id, company id and token lookups are keyed by businessClass, so they use its
                // default unless onRequest stored a value first.
                if (!TextUtils.isEmpty(LoginUtils.getInstance().getUserId(businessClass)))
                    callBackModel = new CallBackModel(LOCATION_SUCCESS, "成功", LoginUtils.getInstance().getUserId(businessClass));
                else {
                    callBackModel = new CallBackModel(0, "失败", "获取用户id失败");
                }
                break;
            case TYPE_JS_CALL_COMPANY_ID:
                if (!TextUtils.isEmpty(LoginUtils.getInstance().getUserCompanyId(businessClass))) {
                    callBackModel = new CallBackModel(LOCATION_SUCCESS, "成功", LoginUtils.getInstance().getUserCompanyId(businessClass));
                } else {
                    callBackModel = new CallBackModel(0, "失败", "获取企业id失败");

                }
                break;
            case TYPE_JS_CALL_OPEN_ID:
                if (!TextUtils.isEmpty(LoginUtils.getInstance().getOpenId())) {
                    callBackModel = new CallBackModel(LOCATION_SUCCESS, "成功", LoginUtils.getInstance().getOpenId());
                } else {
                    callBackModel = new CallBackModel(0, "失败", "获取openId失败");
                }
                break;
            case TYPE_JS_CALL_USER_TOKEN:
                if (!TextUtils.isEmpty(LoginUtils.getInstance().getToken(businessClass)))
                    callBackModel = new CallBackModel(LOCATION_SUCCESS, "成功", LoginUtils.getInstance().getToken(businessClass));
                else {
                    callBackModel = new CallBackModel(0, "失败", "获取用户token失败");

                }
                break;
            case TYPE_JS_CALL_GET_BUSINESS_LINE_TOKEN:
                // The business line token is returned as a UserToken object in the data rather
                // than as a string.
                UserInfoData.UserToken userToken = LoginUtils.getInstance().getBusinessLineToken(businessClass);
                if (userToken != null) {
                    callBackModel = new CallBackModel(LOCATION_SUCCESS, "成功", userToken);
                } else {
                    callBackModel = new CallBackModel(0, "失败", "获取业务线token失败");

                }
                break;
        }
        return callBackModel;
    }

    @Override
    public void onResponse(ResultCallback callback) {
        // Location is requested from H5RegisterHelper with a 0L argument, and the outcome arrives
        // through LocationCallback.
        if (type == TYPE_JS_CALL_GET_USER_LOCATION_INFO) {
            //获取定位
            H5RegisterHelper.getInstance().getBDLocation(0L, new LocationCallback() {
                @Override
                public void onFailure() {
                    // The fallback returns the location stored in LocationUtils with code 0 but
                    // message 成功, so JS can tell this cached answer from a fresh fix by the code
                    // alone.
                    H5LocationBean h5LocationBean = LocationUtils.getInstance().getUserLocationInfo();
                    if (h5LocationBean != null) {
                        callback.onCallback(new CallBackModel(0, "成功", h5LocationBean));
                    } else {
                        callback.onCallback(new CallBackModel(0, "失败", "获取位置失败"));
                    }
                }

                @Override
                public void onSuccess(CommonCityBean bean) {
                    // A null parse result reuses onFailure, so both paths share the stored
                    // location fallback.
                    H5LocationBean h5LocationBean = H5LocationBean.parse(bean);
                    if (h5LocationBean != null) {
                        callback.onCallback(new CallBackModel(LOCATION_SUCCESS, "成功", h5LocationBean));
                    } else {
                        onFailure();
                    }
                }
            });
        } else if (type == TYPE_JS_CALL_WX_INVOICE) { // 微信电子化发票
            // On the main thread the BillUtils call is moved to the default thread pool; on any
            // other thread it runs in place, so this method never starts the request on the main
            // looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 在主线程时切到线程池执行
                ThreadUtils.getDefaultThreadPool().execute(() -> fetchWxInvoiceInBackground(callback));
            } else {
                fetchWxInvoice(callback);
            }
        } else if (type == TYPE_JS_CALL_ALI_INVOICE) { // 支付宝电子化发票
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 在主线程时切到线程池执行
                ThreadUtils.getDefaultThreadPool().execute(() -> fetchAliInvoiceInBackground(callback));
            } else {
                fetchAliInvoice(callback);
            }

        }
    }

    /**
     * A non-empty BillUtils result is returned as data with code 1; a null or empty one gives code
     * 0 with an error message.
     */
    private void fetchWxInvoice(ResultCallback callback) {
        BillUtils.getInstance().getWxBillData(wxInvoiceParam, new BillUtils.wxBillDataCallBack() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    callback.onCallback(new CallBackModel(LOCATION_SUCCESS, "成功", result));
                } else {
                    callback.onCallback(new CallBackModel(0, "失败", "获取微信票夹数据失败"));
                }
            }
        });
    }

    /**
     * Runs on the pool thread and only delegates to fetchWxInvoice.
     */
    private void fetchWxInvoiceInBackground(ResultCallback callback) {
        fetchWxInvoice(callback);
    }

    /**
     * Same pattern as fetchWxInvoice, using the stored Alipay parameters and BillUtils' Alipay
     * callback.
     */
    private void fetchAliInvoice(ResultCallback callback) {
        BillUtils.getInstance().getAliBillData(aliInvoiceParam, new BillUtils.AliBillDataCallBack() {
            @Override
            public void onAliResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    callback.onCallback(new CallBackModel(LOCATION_SUCCESS, "成功", result));
                } else {
                    callback.onCallback(new CallBackModel(0, "失败", "获取支付宝票夹数据失败"));
                }
            }
        });
    }

    private void fetchAliInvoiceInBackground(ResultCallback callback) {
        fetchAliInvoice(callback);
    }

}
