/*
 * Starts a payment with the PayApi SDK from a JSON string of payment parameters. Each public
 * overload parses the JSON, turns it into a string map with CommontUtils.getJsonHashMap, and hands
 * the map with its Activity or Fragment to the private pay, which rejects other hosts and empty
 * maps. toPay then checks the required keys, builds a Charge, and launches the payment from that
 * host.
 */
package com.telneria.gwyc.sdk.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ccom.telneria.shop.CommontUtils;

import com.drasafen.android.PayApi;
import com.drasafen.android.beans.Charge;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CarPayUtils {

    public static void pay(Activity activity, String json) {
        // Stays null when parsing fails, so a malformed string shows a toast and no payment
        // starts.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            if (activity != null) Toast.makeText(activity, "支付参数格式错误", Toast.LENGTH_SHORT).show();
        }
        if (jsonObject != null) {
            HashMap<String, String> hashMap = CommontUtils.getJsonHashMap(jsonObject);
            // Because the second argument is a HashMap, this call resolves to the private
            // pay(Object, HashMap) rather than recursing into this method.
            pay(activity, hashMap);
        }
    }

    public static void pay(Fragment fragment, String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            if (fragment != null && fragment.getContext() != null) Toast.makeText(fragment.getContext(), "支付参数格式错误", Toast.LENGTH_SHORT).show();
        }
        if (jsonObject != null) {
            HashMap<String, String> hashMap = CommontUtils.getJsonHashMap(jsonObject);
            pay(fragment, hashMap);
        }
    }

    private static void pay(Object c, HashMap<String, String> hashMap) {
        // Returns silently on a null or unsupported host, or on a null or empty map; none of these
        // cases shows a toast.
        if (c == null) return;
        if (!(c instanceof Fragment) && (!(c instanceof Activity) )) return;
        if (hashMap == null) return;
        if (hashMap.isEmpty()) return;
        String merchantId = hashMap.get("merchantId");// 商户号
        String merSignKey = hashMap.get("merSignKey");// 商户号密钥
        String agentNo = hashMap.get("agentNo");
        String agentSignKey = hashMap.get("agentSignKey");
        // toPay itself tells which of these parameters is missing.
        toPay(c, hashMap);
    }

    private static void toPay(Object c, HashMap<String, String> hashMap) {
        String amount = hashMap.get("amount");// 金额
        String outTradeNo = hashMap.get("outTradeNo");// 商户订单号
        String merchantId = hashMap.get("merchantId");// 商户号
        String merSignKey = hashMap.get("merSignKey");// 商户号密钥
        String agentNo = hashMap.get("agentNo");//  代理商编号
        String agentSignKey = hashMap.get("agentSignKey");//  代理商秘钥
        String notifyUrl = hashMap.get("notifyUrl");// 支付结果，异步通知地址
        String baseUrl = hashMap.get("baseUrl");// 通用基础参数
        String feeType = hashMap.get("feeType");// 货币代码
        String companyOpenId = hashMap.get("companyOpenId");//  公众号id
        String userOpenId = hashMap.get("userOpenId");//  用户id
        String channelType = hashMap.get("channelType");//  支付通道
        String body = hashMap.get("body");//  商品描述

        // The host is checked again here because toPay needs a Context for its toasts: a
        // Fragment's own context, or the Activity itself.
        if (c == null) return;
        boolean isFragment = c instanceof Fragment;
        if (!isFragment && !(c instanceof Activity)) return;
        Context context;
        if (isFragment) {
            context = ((Fragment) c).getContext();
        } else {
            context = (Activity) c;
        }
        // Only merchantId, merSignKey, agentNo and baseUrl are required, checked in that order so
        // the toast names the first one missing; other keys may be null and go to the builder as
        // they are.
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
        if (TextUtils.isEmpty(baseUrl)) {
            Toast.makeText(context, "缺少必要url地址参数", Toast.LENGTH_SHORT).show();
            return;
        }

        // A slash is appended to baseUrl, so "base" becomes "base/", and a value already ending in
        // a slash gets a second one.
        Charge charge = new Charge.Builder()
                .amount(amount)// 金额
                .merchantId(merchantId)// 商户号
                .body(body)// 商品描述
                .outTradeNo(outTradeNo)// 商户订单号
                .merSignKey(merSignKey)// 商户号密钥
                .baseUrl(baseUrl+"/")// 通用基础参数
                .notifyUrl(notifyUrl)// 支付结果，异步通知地址
                .agentNo(agentNo)//  代理商编号
                .agentSignKey(agentSignKey)//  代理商秘钥
                .feeType(feeType)// 货币代码
                .companyOpenId(companyOpenId)//  公众号id
                .userOpenId(userOpenId)//  用户id
                .channelType(channelType)//  支付通道
                .build();
        // Any exception from createPayment is only printed, so the caller gets no sign that the
        // payment did not start.
        try {
            if (c instanceof Fragment) {
                PayApi.createPayment((Fragment) c, charge);
            } else {
                PayApi.createPayment((Activity) c, charge);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
