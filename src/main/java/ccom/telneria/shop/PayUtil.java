/*
 * Routes a payment request, given as a string map, to one of two payment SDK calls. A request with
 * a non-empty amount other than "0" goes through toPay to PayApi.createPayment, and any other
 * request goes through flPayNoAmount and toPayNoAmount to PayApi.createQRScanV2. Both paths
 * require the four merchant and agent fields plus baseUrl, Base64-decode those four fields and
 * pack everything into a Charge. A missing field shows a toast and ends the flow. On the amount
 * path, a failed SDK parameter check sends a failure JSON back to the page through the SLH5Script
 * passed as t, using the callback that script stored.
 */
package ccom.telneria.shop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.obrenex.slSdk.SLSDK;
import com.google.gson.Gson;
import com.drasafen.android.PayApi;
import com.drasafen.android.beans.Charge;

import java.util.HashMap;

import org.json.JSONObject;

public class PayUtil<T> {

    /**
     * Holder class: the JVM creates the single instance the first time getInstance touches this
     * class, so no locking is needed.
     */
    private static class PayUtilInstance {
        private static final PayUtil instance = new PayUtil<Object>();
    }

    private PayUtil() {
    }

    public static PayUtil getInstance() {
        return PayUtilInstance.instance;
    }

    /**
     * A null context, a null map or an empty map returns with no toast. Example: amount "100"
     * passes the combined field check and goes to toPay, while amount "0", "" or a missing amount
     * goes to flPayNoAmount. "0.00" is not equal to "0", so it takes the amount path.
     */
    public void pay(Context context, HashMap<String, String> map, T t) {
        if (context == null) return;
        if (map == null) return;
        if (map.isEmpty()) return;


        String merchantId = map.get("merchantId");
        String merSignKey = map.get("merSignKey");
        String agentNo = map.get("agentNo");
        String agentSignKey = map.get("agentSignKey");

        String amount = map.get("amount");
        if (!TextUtils.isEmpty(amount) && !TextUtils.equals(amount, "0")) {
            // This combined check shows one general toast; toPay repeats the checks field by field
            // with a separate message for each.
            if (TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(merSignKey) || TextUtils.isEmpty(agentNo) || TextUtils.isEmpty(agentSignKey)) {
                Toast.makeText(context, "缺少商户号或代理商参数", Toast.LENGTH_SHORT).show();
            } else
                toPay(context, map, t);
        } else flPayNoAmount(context, map);
    }


    //无金额支付
    public static void flPayNoAmount(Context context, HashMap<String, String> map) {
        // Static, so it can be called without the singleton; it applies the same null, empty and
        // four-field guards as pay.
        if (context == null) return;
        if (map == null) return;
        if (map.isEmpty()) return;


        String merchantId = map.get("merchantId");
        String merSignKey = map.get("merSignKey");
        String agentNo = map.get("agentNo");
        String agentSignKey = map.get("agentSignKey");

        if (TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(merSignKey) || TextUtils.isEmpty(agentNo) || TextUtils.isEmpty(agentSignKey)) {
            Toast.makeText(context, "缺少商户号或代理商参数", Toast.LENGTH_SHORT).show();
        } else
            toPayNoAmount(context, map);
    }


    private void toPay(final Context context, HashMap<String, String> map, T t) {
        try {
            // Only a true result from SLSDK.slCheckParmas, called with the map, null and the names
            // sign, feeType and uniqueMark, leads to building the Charge.
            boolean isC = SLSDK.slCheckParmas(map, null, new String[]{"sign", "feeType", "uniqueMark"});
            if (isC) {
                String amount = map.get("amount");
                String tradeNumber = map.get("outTradeNo");

                String merchantId = map.get("merchantId");
                String merSignKey = map.get("merSignKey");
                String agentNo = map.get("agentNo");
                String agentSignKey = map.get("agentSignKey");

                String notifyUrl = map.get("notifyUrl");//非必要参数
                String baseUrl = map.get("baseUrl");
                String feeType = map.get("feeType");
                String companyOpenId = map.get("companyOpenId");
                String userOpenId = map.get("userOpenId");
                String channelType = map.get("channelType");//支付渠道
                // Only this path defaults an empty channel to "ALIPAY_HYL"; toPayNoAmount passes
                // channelType on as given.
                if (TextUtils.isEmpty(channelType)) channelType = "ALIPAY_HYL";



                //以下参数不允许为空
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
                if (TextUtils.isEmpty(baseUrl)) {
                    Toast.makeText(context, "缺少必要url地址参数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The four credentials are stored Base64-encoded in the map; each is decoded and
                // turned into a String with the platform default charset. A decoding exception is
                // caught below.
                merchantId = new String(Base64.decode(merchantId, Base64.DEFAULT));
                merSignKey = new String(Base64.decode(merSignKey, Base64.DEFAULT));
                agentNo = new String(Base64.decode(agentNo, Base64.DEFAULT));
                agentSignKey = new String(Base64.decode(agentSignKey, Base64.DEFAULT));
                // tradeNumber is used as both body and outTradeNo, and baseUrl gets "/" appended,
                // so "base" becomes "base/".
                final Charge charge = new Charge.Builder()
                        .amount(amount)//费用
                        .merchantId(merchantId)//商户号
                        .body(tradeNumber)
                        .outTradeNo(tradeNumber)//订单号
                        .merSignKey(merSignKey)//商户秘钥
                        .baseUrl(baseUrl + "/")//请求前缀
                        .notifyUrl(notifyUrl)
                        .agentNo(agentNo)//代理号
                        .agentSignKey(agentSignKey)//代理秘钥
                        .feeType(feeType)
                        .companyOpenId(companyOpenId)
                        .userOpenId(userOpenId)
                        .channelType(channelType)//支付渠道
                        .build();
                // The cast requires the Context to be an Activity; a ClassCastException, like any
                // other exception in this block, is caught and printed.
                PayApi.createPayment((Activity) context, charge);

            } else {
                Toast.makeText(context, "签名校验不通过！", Toast.LENGTH_SHORT).show();
                // The reply holds msg, status "0" and an empty JSON object as data. It is sent
                // only when t is an SLH5Script, to the callback name that SLH5Script.toPayCallback
                // stored.
                JSONObject callJsonObject = new JSONObject();
                callJsonObject.put("msg", "签名校验不通过！");
                callJsonObject.put("status", "0");
                callJsonObject.put("data", new JSONObject());
                if (t instanceof SLH5Script) {
                    SLH5Script slh5Script = (SLH5Script) t;
                    slh5Script.invokeJsFunction(slh5Script.getToPayCallback(), callJsonObject.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //无金额调起支付
    private static void toPayNoAmount(final Context context, HashMap<String, String> map) {
        // This path reads no amount and runs no SDK parameter check; it sets businessType "1" and
        // sends the Charge to createQRScanV2.
        String tradeNumber = map.get("outTradeNo");

        String merchantId = map.get("merchantId");
        String merSignKey = map.get("merSignKey");
        String agentNo = map.get("agentNo");
        String agentSignKey = map.get("agentSignKey");

        String notifyUrl = map.get("notifyUrl");//非必要参数
        final String baseUrl = map.get("baseUrl");
        String feeType = map.get("feeType");
        String companyOpenId = map.get("companyOpenId");
        String userOpenId = map.get("userOpenId");
        String channelType = map.get("channelType");//支付渠道



        //以下参数不允许为空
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
        if (TextUtils.isEmpty(baseUrl)) {
            Toast.makeText(context, "缺少必要url地址参数", Toast.LENGTH_SHORT).show();
            return;
        }
        // Here the decoding is outside the try block, so an exception from Base64.decode reaches
        // the caller.
        merchantId = new String(Base64.decode(merchantId, Base64.DEFAULT));
        merSignKey = new String(Base64.decode(merSignKey, Base64.DEFAULT));
        agentNo = new String(Base64.decode(agentNo, Base64.DEFAULT));
        agentSignKey = new String(Base64.decode(agentSignKey, Base64.DEFAULT));
        final Charge charge = new Charge.Builder()
                .merchantId(merchantId)//商户号
                .body(tradeNumber)
                .outTradeNo(tradeNumber)//订单号
                .merSignKey(merSignKey)//商户秘钥
                .baseUrl(baseUrl + "/")//请求前缀
                .notifyUrl(notifyUrl)//异步通知
                .agentNo(agentNo)//代理号
                .agentSignKey(agentSignKey)//代理秘钥
                .channelType(channelType)
                .businessType("1")
                .feeType(feeType)
                .companyOpenId(companyOpenId)
                .userOpenId(userOpenId)
                .build();
        try {
            // Exceptions from this call, including a failed Activity cast, are printed and go no
            // further.
            PayApi.createQRScanV2((Activity) context, charge);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
