package com.drasafen.android.util;

import android.text.TextUtils;

import com.drasafen.android.beans.Charge;

import java.util.TreeMap;

/** Request parameters of the pay server's calls. */
public class ParamsUtil {

    /** The call's parameters plus the charge's standby fields (standby1, standby2) when it has them, in key order. */
    public static TreeMap<String, String> getStandbyParams(TreeMap<String, String> params, Charge charge) {
        TreeMap<String, String> out = new TreeMap<>(params);
        if (!TextUtils.isEmpty(charge.getStandby1())) {
            out.put("standby1", charge.getStandby1());
        }
        if (!TextUtils.isEmpty(charge.getStandby2())) {
            out.put("standby2", charge.getStandby2());
        }
        return out;
    }
}
