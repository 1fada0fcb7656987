/*
 * Turns a map of payment parameters, usually handed over by the web bridge, into a Charge and
 * passes it to the PayApi SDK through one shared PayUtil instance. pay() checks the map and
 * chooses by amount: an empty amount or "0" goes through flPayNoAmount to a QR-scan order, and any
 * other amount goes to startPayment for a normal payment. slPay first asks SLSDK for the
 * parameters, using the static baseUrl, then sends the parsed result back into pay(), so both
 * entry points end in the same branching. The WeChat ids set through the setters are read when
 * each Charge is built, so they must be set before paying.
 */
package com.obrenex.slwebview.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.listener.SLCallBackListener;
import com.obrenex.slutils.Base64Util;
import ccom.telneria.shop.CommontUtils;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.ToastUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.drasafen.android.PayApi;
import com.drasafen.android.beans.Charge;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PayUtil {
    /**
     * pay and slPay set this to true before any input check, so even a call that returns at once
     * on a null context marks a payment as started; nothing in this class sets it back.
     */
    public static Boolean isToPay = false;
    /**
     * SLSDK endpoint used by payWithSlSdk; the start methods read their own "baseUrl" entry from
     * the map into a local that hides this field.
     */
    public static String baseUrl = "";
    public static Boolean isNeedSign = false;
    public final String logTag = "PayUtil";
    /**
     * Copied into every Charge; wxMiniId is also the fallback when a request map carries no
     * "wxMiniId".
     */
    public String wxAppId;
    public String wxMiniId;

    /**
     * Private, so InstanceHolder.instance is the only PayUtil that exists.
     */
    private PayUtil() {
    }

    /**
     * The instance is created once, when InstanceHolder is first initialized, and every caller
     * gets that same object and its WeChat ids.
     */
    public static PayUtil getInstance() {
        return InstanceHolder.get();
    }

    //====================================================================================
    public void pay(final Context context, HashMap<String, String> payInfoMap, boolean needSign, boolean isFromDecode, CallBackFunction function) {
        isToPay = true;
        if (context == null) {
            return;
        }
        if (payInfoMap == null) {
            return;
        }
        if (payInfoMap.isEmpty()) {
            return;
        }
        String merchantId = payInfoMap.get("merchantId");
        String merSignKey = payInfoMap.get("merSignKey");
        String agentNo = payInfoMap.get("agentNo");
        String agentSignKey = payInfoMap.get("agentSignKey");
        String amount = payInfoMap.get("amount");
        // Only an exact "0" counts as no amount: null, "" and "0" take the QR path, while "0.00"
        // is not equal to "0" and goes to startPayment.
        if (TextUtils.isEmpty(amount) || TextUtils.equals(amount, "0")) {
            //无金额下单
            flPayNoAmount(context, payInfoMap, isFromDecode);
        } else {
            //有金额下单
            if (!TextUtils.isEmpty(merchantId) && !TextUtils.isEmpty(merSignKey) && !TextUtils.isEmpty(agentNo) && !TextUtils.isEmpty(agentSignKey)) {
                // Only this path receives the bridge callback, which lets it report an exception
                // back to the page; the QR path reports nothing.
                startPayment(context, payInfoMap, needSign, isFromDecode, function);
            } else {
                Toast.makeText(context, "缺少商户号或代理商参数", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 无金额下单
     */
    public void flPayNoAmount(Context context, HashMap<String, String> map, boolean isFlPayAmount) {
        // Repeats pay()'s guards because this method is public and can be called directly; null or
        // empty input returns without a toast.
        if (context == null) {
            return;
        }
        if (map == null) {
            return;
        }
        if (map.isEmpty()) {
            return;
        }
        String merchantId = map.get("merchantId");
        String merSignKey = map.get("merSignKey");
        String agentNo = map.get("agentNo");
        String agentSignKey = map.get("agentSignKey");
        if (TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(merSignKey) || TextUtils.isEmpty(agentNo) || TextUtils.isEmpty(agentSignKey)) {
            Toast.makeText(context, "缺少商户号或代理商参数", Toast.LENGTH_SHORT).show();
            return;
        }
        // isFlPayAmount, which pay fills from isFromDecode, means the four credentials arrive
        // Base64 encoded.
        startQrScanPayment(context, map, isFlPayAmount);
    }

    private void startQrScanPayment(Context context, HashMap<String, String> map, boolean isFlPayAmount) {

        String outTradeNo = map.get("outTradeNo");
        String body = map.get("body");
        String merchantId = map.get("merchantId");
        String merSignKey = map.get("merSignKey");
        String agentNo = map.get("agentNo");
        String agentSignKey = map.get("agentSignKey");
        String notifyUrl = map.get("notifyUrl");
        String baseUrl = map.get("baseUrl");
        String feeType = map.get("feeType");
        String companyOpenId = map.get("companyOpenId");
        final String userOpenId = map.get("userOpenId");
        final String channelType = map.get("channelType");

        if (TextUtils.isEmpty(merchantId)) {
            Toast.makeText(context, "缺少商户号参数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(merSignKey)) {
            Toast.makeText(context, "缺少商户号秘钥参数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(agentNo)) {
            Toast.makeText(context, "缺少代理商编号参数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(agentSignKey)) {
            Toast.makeText(context, "缺少代理商秘钥参数", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each check stops with its own toast; baseUrl is the only field that flPayNoAmount has
        // not already checked.
        if (TextUtils.isEmpty(baseUrl)) {
            Toast.makeText(context, "缺少必要url地址参数", Toast.LENGTH_SHORT).show();
            return;
        }

        // Decoding happens after the emptiness checks; invalid Base64 makes
        // android.util.Base64.decode throw IllegalArgumentException, which is not caught here and
        // goes up to the caller.
        if (isFlPayAmount) {
            merchantId = new String(Base64.decode(merchantId, Base64.DEFAULT));
            merSignKey = new String(Base64.decode(merSignKey, Base64.DEFAULT));
            agentNo = new String(Base64.decode(agentNo, Base64.DEFAULT));
            agentSignKey = new String(Base64.decode(agentSignKey, Base64.DEFAULT));
        }

        // The body falls back to outTradeNo when empty, and "/" is always appended to baseUrl, so
        // a base that already ends in a slash gets two.
        Charge charge = new Charge
                .Builder()
                .merchantId(merchantId)
                .body(TextUtils.isEmpty(body) ? outTradeNo : body)
                .outTradeNo(outTradeNo)
                .merSignKey(merSignKey)
                .baseUrl(baseUrl + "/")
                .notifyUrl(notifyUrl)
                .agentNo(agentNo)
                .agentSignKey(agentSignKey)
                .channelType(channelType)
                .businessType("1")
                .feeType(feeType)
                .companyOpenId(companyOpenId)
                .userOpenId(userOpenId)
                .WXAPPID(wxAppId)
                .WXMINIID(wxMiniId)
                .build();
        try {
            // A context that is not an Activity fails this cast inside the try, so the error is
            // only printed and the user sees nothing.
            PayApi.createQRScanV2((Activity) context, charge);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The whole body runs inside one try, so a failed cast, a failed decode or an SDK exception
     * all end in the JSON failure reply below.
     */
    private void startPayment(final Context context, HashMap<String, String> map, boolean needSign, boolean isFromDecode, CallBackFunction callBackFunction) {
        try {
            String amount = map.get("amount");
            String body = map.get("body");
            String outTradeNo = map.get("outTradeNo");
            String merchantId = map.get("merchantId");
            String merSignKey = map.get("merSignKey");
            String agentNo = map.get("agentNo");
            String agentSignKey = map.get("agentSignKey");
            String notifyUrl = map.get("notifyUrl");
            String baseUrl = map.get("baseUrl");
            String feeType = map.get("feeType");
            String companyOpenId = map.get("companyOpenId");
            final String userOpenId = map.get("userOpenId");
            final String channelType = map.get("channelType");
            String standby1 = map.get("standby1");
            String standby2 = map.get("standby2");

            String combinePayEnabledStr = map.get("combinePayEnabled");
            String wxMiniId = map.get("wxMiniId");
            // A per-request "wxMiniId" in the map overrides the instance default for this Charge
            // only.
            if (TextUtils.isEmpty(wxMiniId)) {
                wxMiniId = this.wxMiniId;
            }
            boolean combinePayEnabled = false;
            // Boolean.parseBoolean does not throw: it returns true only for "true" in any letter
            // case, so null, "1" or "yes" all give false.
            try {
                combinePayEnabled = Boolean.parseBoolean(combinePayEnabledStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String finalWxMiniId = wxMiniId;
            // 未指定渠道时使用默认渠道列表
            String finalchannelType = TextUtils.isEmpty(channelType) ? "WECHATPAY_YS,ALIPAY_YS,WECHATPAY,ALIPAY,IOUSPAY,WECHATPAY_MINI_HYL,ALIPAY_HYL" : channelType;
            if (TextUtils.isEmpty(merchantId)) {
                ToastUtils.showCenter("缺少商户号参数");
                return;
            }
            if (TextUtils.isEmpty(merSignKey)) {
                ToastUtils.showCenter("缺少商户号秘钥参数");
                return;
            }
            if (TextUtils.isEmpty(agentNo)) {
                ToastUtils.showCenter("缺少代理商编号参数");
                return;
            }
            if (TextUtils.isEmpty(agentSignKey)) {
                ToastUtils.showCenter("缺少代理商秘钥参数");
                return;
            }
            if (TextUtils.isEmpty(baseUrl)) {
                ToastUtils.showCenter("缺少必要url地址参数");
                return;
            }
            // Unlike the QR path, decoding here uses Base64Util and stays inside the try, so a
            // decode failure is reported through the callback.
            if (isFromDecode) {
                merchantId = Base64Util.decode(merchantId);
                merSignKey = Base64Util.decode(merSignKey);
                agentNo = Base64Util.decode(agentNo);
                agentSignKey = Base64Util.decode(agentSignKey);
            }

            // Unlike the QR Charge, this one carries the amount, the resolved channel list, the
            // combine-pay flag and the two standby fields, sets no businessType and uses the body
            // exactly as given.
            Charge charge = new Charge
                    .Builder()
                    .amount(amount)
                    .merchantId(merchantId)
                    .body(body)
                    .outTradeNo(outTradeNo)
                    .merSignKey(merSignKey)
                    .baseUrl(baseUrl + "/")
                    .notifyUrl(notifyUrl)
                    .agentNo(agentNo)
                    .agentSignKey(agentSignKey)
                    .feeType(feeType)
                    .companyOpenId(companyOpenId)
                    .userOpenId(userOpenId)
                    .WXAPPID(wxAppId)
                    .WXMINIID(finalWxMiniId)
                    .channelType(finalchannelType)
                    .combinePayEnabled(combinePayEnabled)
                    .standby1(standby1)
                    .standby2(standby2)
                    .build();

            // Set just before createPayment on every attempt, so each payment starts with runtime
            // environment 2 whatever was set before.
            PayApi.setRuntimeEnv(2);
            PayApi.createPayment((Activity) context, charge);
        } catch (Exception e) {
            e.printStackTrace();
            // The page gets {"msg":…,"status":"0"} only when an exception occurs; a call that
            // starts normally sends nothing back from here.
            if (callBackFunction != null) {
                HashMap<String, Object> res = new HashMap<>();
                res.put("msg", "支付失败");
                res.put("status", "0");
                callBackFunction.onCallBack(new Gson().toJson(res));
            }
        }
    }

    //====================================================================================
    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setWxMiniId(String wxMiniId) {
        this.wxMiniId = wxMiniId;
    }


    /**
     * 通过SLSDK支付
     */
    public void slPay(Context context, HashMap<String, String> map, boolean needSign, boolean isFromDecode, CallBackFunction function) {

        isToPay = true;

        if (context == null) {
            return;
        }
        if (map == null) {
            return;
        }
        if (map.isEmpty()) {
            return;
        }
        // No credential check is made here, because SLSDK supplies the real payment parameters in
        // its callback.
        payWithSlSdk(context, map, needSign, isFromDecode, function);
    }

    private void payWithSlSdk(Context context, HashMap<String, String> map, boolean needSign, boolean isFromDecode, CallBackFunction callBackFunction) {
        // Sends the caller's map to the static baseUrl, not to the map's "baseUrl" entry; needSign
        // and isFromDecode are only used later, when the reply is fed back into pay.
        SLSDK.getInstance().slpayCash((Activity) context, baseUrl, map, false, new SLCallBackListener() {
            @Override
            public void onCallbackSuccess(int code, Object data) {
                LogUtils.e(logTag, "------> 回调数据已接收, code: " + code);
                Log.i("PayUtil", "======= data received, code: " + code);
                try {
                    Gson gson = new Gson();
                    // The reply is turned into a string and parsed as FlPayInfo; the payment
                    // fields sit two levels down, in getData().getData().
                    FlPayInfo payInfo = gson.fromJson(String.valueOf(data), FlPayInfo.class);
                    Log.i("PayUtil", "payInfo parsed");

                    // If either level is null, nothing happens and the bridge callback is never
                    // called.
                    if (payInfo.getData() != null && payInfo.getData().getData() != null) {
                        JSONObject jsonObject = new JSONObject(gson.toJson(payInfo.getData().getData()));
                        HashMap<String, String> stringHashMap = CommontUtils.getJsonHashMap(jsonObject);
                        // Goes back into pay(), so the amount test decides between the QR path and
                        // startPayment for the returned fields.
                        pay(context, stringHashMap, needSign, isFromDecode, callBackFunction);
                    }
                } catch (Exception e) {
                    // Parse or conversion errors are only printed; the page gets no reply.
                    e.printStackTrace();
                }
            }

            @Override
            public void onCallbackFail(String msg) {
                // A failure from SLSDK is only logged and is not passed to callBackFunction.
                Log.e(logTag, "======= error, msg: " + msg);
            }
        });
    }

    /**
     * Returns the scheme, host and optional port of the first http or https match in the string,
     * without the path; a string with no scheme, or a null argument (the NullPointerException is
     * caught), gives null.
     */
    public static String extractHost(String url) {
        try {
            // The host is either dotted labels or a single label such as localhost; digits are
            // word characters, so dotted IPv4 addresses match the first alternative.
            Pattern pattern = Pattern.compile("(?:https?://)(([\\w-]+\\.)+[\\w-]+|[a-zA-Z0-9-]+)(?::[0-9]+)?");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                return matcher.group(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Holder class for getInstance; loading it creates the single PayUtil.
     */
    public static class InstanceHolder {
        public static final PayUtil instance = new PayUtil();

        public static PayUtil get() {
            return instance;
        }
    }
}
