/*
 * Turns the result of a payment screen into a success or failure callback, and reports settled
 * outcomes to the backend. onActivityForResult reacts to three request codes: it flattens the
 * returned extras into a map, normalises the payment state, and fills a PayCallbackRequest. For
 * success and failure states it posts that request through getPayCallBack without waiting for the
 * reply. The caller's Callback reports success only for state "1", together with the merchant
 * order number.
 */
package com.telneria.gwyc.sdk.utils.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.telneria.gwyc.sdk.entity.DataPayCallback;
import com.telneria.gwyc.sdk.entity.request.PayCallbackRequest;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.pay.PayModel;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FuliResult {
    /**
     * For request codes 1010, 1013 and 1014, exactly one of these two methods is called per
     * result, except when the result Intent carries a null extras Bundle; then neither is called.
     */
    public interface Callback {
        void callbackSucc(String orderId);

        void callbackFail(String orderId, String message);
    }

    public static final String TAG = "FuliResult";

    // 支付返回结果
    public static void onActivityForResult(int requestCode, int resultCode, Intent data, Callback callback) {
        // Other request codes are ignored and no callback fires.
        if (requestCode == 1010 || requestCode == 1014 || requestCode == 1013) {
            Map<String, Object> resultMap = new HashMap<>();
            JSONObject object = new JSONObject();
            boolean isPaySuc = false;
            String orderNo = null;
            // Any other result code, such as a cancelled screen, skips parsing and ends in
            // callbackFail with a null order number.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Bundle bundle = data.getExtras();
                    // Returns before the callback, so the caller hears nothing in this case.
                    if (bundle == null) return;
                    // The state is read from the top-level key payState, not from the flattened
                    // map.
                    String pay_code = bundle.getString("payState");
                    String msg = "";
                    Map<String, Object> objectHashMap = new HashMap<>();
                    Set<String> keys = bundle.keySet();
                    // 转map方便取值
                    for (String s : keys) {
                        // Entries of a nested Bundle under "extras" are lifted to the top of the
                        // map, so a key seen later overwrites an earlier one of the same name,
                        // whichever level it came from.
                        if (TextUtils.equals(s, "extras")) {
                            Object childObj = bundle.get(s);
                            if (childObj != null) {
                                if (childObj instanceof Bundle) {
                                    Bundle objectBundle = (Bundle) childObj;
                                    Set<String> keys1 = objectBundle.keySet();
                                    for (String key : keys1) {
                                        Object value = objectBundle.get(key);
                                        objectHashMap.put(key, value);
                                    }
                                }
                            }
                        } else {
                            Object value = bundle.get(s);
                            objectHashMap.put(s, value);
                        }
                    }
                    // These casts throw if a value is not a String; the empty catch below then
                    // swallows the exception, and the result ends in callbackFail.
                    String amount = (String) objectHashMap.get("amount");// 支付金额
                    String tradeNo = (String) objectHashMap.get("tradeNo");// 富利订单号
                    String merchantId = (String) objectHashMap.get("merchantId");// 商户号
                    String outTradeNo = (String) objectHashMap.get("outTradeNo");// 商户订单号
                    // Set before the state is checked, so even a failed payment reports the
                    // merchant order number.
                    orderNo = outTradeNo;
                    String channelType = (String) objectHashMap.get("channelType");
                    String pay_message = (String) objectHashMap.get("pay_message");// 信息
                    String code = (String) objectHashMap.get("pay_code");// 支付状态
                    // These three are read from the top-level bundle only, so values present only
                    // inside "extras" come back null.
                    String transactionId = bundle.getString("transactionId");// 第三方订单号
                    String userOpenId = bundle.getString("userOpenId");// 第三方用户Id
                    String companyOpenId = bundle.getString("companyOpenId");// 第三方商户公众号id
                    // 保存订单信息，以及反馈信息
                    PayCallbackRequest payCallbackRequest = new PayCallbackRequest();
                    payCallbackRequest.setMerchantId(merchantId);
                    payCallbackRequest.setOrderNo(outTradeNo);
                    payCallbackRequest.setTradeNo(tradeNo);
                    payCallbackRequest.setAmount(amount);
                    // 未知状态一律按支付失败处理
                    if (!(TextUtils.equals(pay_code, "0") || TextUtils.equals(pay_code, "1") || TextUtils.equals(pay_code, "3") || TextUtils.equals(pay_code, "4") || TextUtils.equals(pay_code, "5") || TextUtils.equals(pay_code, "9") || TextUtils.equals(pay_code, "10"))) {
                        pay_code = "2";
                    }
                    payCallbackRequest.setPayState(pay_code);
                    payCallbackRequest.setBizCode(channelType);
                    payCallbackRequest.setOrderDesc(pay_message);
                    payCallbackRequest.setPayTime(FormatDataUtil.dateFormatAll(System.currentTimeMillis()));
                    payCallbackRequest.setTransactionId(transactionId);
                    // Only states "1" and "2" are posted to the backend; the others just pick a
                    // message.
                    if (pay_code.equals("0")) {
                        msg = "待支付";
                    } else if (pay_code.equals("1")) {
                        msg = "支付成功";
                        isPaySuc = true;
                        getPayCallBack(payCallbackRequest);
                    } else if (pay_code.equals("2")) {
                        msg = "支付失败";
                        getPayCallBack(payCallbackRequest);
                    } else if (pay_code.equals("3")) {
                        msg = "已冲正";
                    } else if (pay_code.equals("4")) {
                        msg = "已撤销";
                    } else if (pay_code.equals("5")) {
                        msg = "已转入退款";
                    } else if (pay_code.equals("9")) {
                        msg = "交易关闭";
                    } else if (pay_code.equals("10")) {
                        msg = "取消操作";
                    } else {
                        msg = "支付失败";
                        getPayCallBack(payCallbackRequest);
                    }
                    resultMap.put("msg", msg);
                    resultMap.put("status", pay_code);
                    resultMap.put("data", objectHashMap);
                } catch (Exception e) {
                }
            } else {
                try {
                    object.put("msg", "支付失败");
                    object.put("status", "0");
                    object.put("data", new JSONObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }
            // Every non-success path, including a swallowed exception, gives the same fixed
            // failure message whatever pay_code was.
            if (isPaySuc) {
                callback.callbackSucc(orderNo);
            } else {
                callback.callbackFail(orderNo, "支付失败");
            }
        }
    }

    /**
     * Fire-and-forget: the reply is only logged and does not change what the caller was told.
     */
    private static void getPayCallBack(PayCallbackRequest payCallbackRequest) {
        PayModel payModel = new PayModel();
        payModel.paymentCallback(payCallbackRequest, new RxCallBack<DataPayCallback>() {
            @Override
            public void onSuccess(DataPayCallback result) {
                Log.e("成功回调", result.getMessage());
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                Log.e("失败回调", e.getMessage());
            }
        });
    }
}
