/*
 * Starts the PolyPayment activity for a payment and passes every order, agent and merchant
 * parameter as a string Intent extra. The result callback cannot travel inside the Intent. Each
 * entry point therefore stores it first in the static callBack field, and PolyPayment copies it
 * from there in onCreate. That field must be set before startActivity runs, and a second call
 * replaces the callback of the first.
 */
package com.telneria.xxf.webView.xlpay;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class PaymentHelper {

    /**
     * Package-private static handoff read by PolyPayment. It holds one callback at a time, so only
     * the latest caller's is kept.
     */
    static PayCallBack callBack;

    public interface PayCallBack {
        void onResult(int errorCode, String errorMsg);

    }

    /**
     * 调起聚合支付
     *
     * @param context      上下文
     * @param orderSummary 商品描述
     * @param amount       支付金额
     * @param outTradeNo   商户订单号
     * @param callBack     支付结果回调
     */
    public static void jump2PolyPay(Context context, String orderSummary, String amount, String outTradeNo, String agentNo,
                                    String agentSignKey, String baseUrl,
                                    String companyOpenId, String userOpenId, String merchantId,
                                    String merSignKey,String notifyUrl,final PaymentHelper.PayCallBack callBack) {
        PaymentHelper.callBack = callBack;
        Intent intent = new Intent(context, PolyPayment.class);
        intent.putExtra("orderSummary", orderSummary);
        intent.putExtra("amount", amount);
        intent.putExtra("outTradeNo", outTradeNo);
        intent.putExtra("agentNo", agentNo);
        intent.putExtra("agentSignKey", agentSignKey);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("companyOpenId", companyOpenId);
        intent.putExtra("userOpenId", userOpenId);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("merSignKey", merSignKey);
        intent.putExtra("notifyUrl", notifyUrl);
        // This overload always sends an empty currency and no channelType extra, so PolyPayment
        // reads channelType as null.
        intent.putExtra("feeType", "");//【币种】
        context.startActivity(intent);

    }
    /**
     * 调起聚合支付
     *
     * @param context      上下文
     * @param paramsMaps 支付参数集合
     * @param callBack     支付结果回调
     */
    public static void jump2PolyPay(Context context, Map<String,String> paramsMaps,final PaymentHelper.PayCallBack callBack) {
        // The map must be non-null. Any key it lacks turns into a null extra, which PolyPayment
        // reads back as null.
        PaymentHelper.callBack = callBack;
        Intent intent = new Intent(context, PolyPayment.class);
        // Without NEW_TASK the platform refuses to start an activity from a non-Activity context
        // such as the application context. The other overload does not set this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("amount", paramsMaps.get("amount"));//【支付金额】
        intent.putExtra("agentNo", paramsMaps.get("agentNo"));//【代理商号】
        intent.putExtra("agentSignKey", paramsMaps.get("agentSignKey"));//【代理商签名】
        intent.putExtra("baseUrl", paramsMaps.get("baseUrl"));//【baseurl】
        intent.putExtra("companyOpenId", paramsMaps.get("companyOpenId"));//【公司openid】
        intent.putExtra("userOpenId", paramsMaps.get("userOpenId"));//【操作人openid】
        intent.putExtra("outTradeNo", paramsMaps.get("outTradeNo"));//【商户订单号】
        intent.putExtra("merchantId", paramsMaps.get("merchantId"));//【商户号】
        intent.putExtra("merSignKey", paramsMaps.get("merSignKey"));//【商户签名】
        intent.putExtra("notifyUrl", paramsMaps.get("notifyUrl"));//【商户订单回调地址】
        intent.putExtra("feeType", paramsMaps.get("feeType"));//【币种】
        intent.putExtra("channelType", paramsMaps.get("channelType"));//【支付渠道】
        context.startActivity(intent);

    }

}
