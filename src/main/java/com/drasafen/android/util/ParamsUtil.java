package com.drasafen.android.util;

import android.net.Uri;
import android.text.TextUtils;

import com.drasafen.android.beans.Charge;

import java.util.Map;
import java.util.TreeMap;

/** Request parameters of the pay server's calls. */
public class ParamsUtil {

    /** The call's parameters plus the charge's standby fields (standby1 to standby10) that it has, in key order. */
    public static TreeMap<String, String> getStandbyParams(TreeMap<String, String> params, Charge charge) {
        TreeMap<String, String> out = new TreeMap<>(params);
        String[] standby = {charge.getStandby1(), charge.getStandby2(), charge.getStandby3(), charge.getStandby4(),
                charge.getStandby5(), charge.getStandby6(), charge.getStandby7(), charge.getStandby8(),
                charge.getStandby9(), charge.getStandby10()};
        for (int i = 0; i < standby.length; i++) {
            if (!TextUtils.isEmpty(standby[i])) {
                out.put("standby" + (i + 1), standby[i]);
            }
        }
        return out;
    }

    /** As getStandbyParams, but standby1 and standby2 are the call's own (from standby3 on the charge's). */
    public static TreeMap<String, String> getStandbyParams3(TreeMap<String, String> params, Charge charge) {
        TreeMap<String, String> out = getStandbyParams(params, charge);
        for (String own : new String[]{"standby1", "standby2"}) {
            if (params.containsKey(own)) {
                out.put(own, params.get(own));
            } else {
                out.remove(own);
            }
        }
        return out;
    }

    /**
     * The query of the mini program's pay page: the order (the amount left to pay, in cents), the
     * payer and the business code, signed like the cashier's calls; standby3 "1" marks the second
     * pay of a combined pay.
     */
    public static String getParams(String bizCode, Charge charge, boolean isMergePay, String amount) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        params.put("merchantId", charge.getMerchantId());
        params.put("companyOpenId", charge.getCompanyOpenId());
        params.put("userOpenId", charge.getUserOpenId());
        params.put("outTradeNo", charge.getOutTradeNo());
        params.put("bizCode", bizCode);
        params.put("amount", UnitUtil.amountToCent(amount));
        TreeMap<String, String> all = getStandbyParams(params, charge);
        if (isMergePay) {
            all.put("standby3", "1");
        }
        all.put("sign", SignUtil.signature(all, TextUtils.isEmpty(charge.getMerchantId()) ? charge.getAgentSignKey() : charge.getMerSignKey()));
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (TextUtils.isEmpty(e.getValue())) continue;
            if (query.length() > 0) query.append('&');
            query.append(e.getKey()).append('=').append(Uri.encode(e.getValue()));
        }
        return query.toString();
    }
}
