package com.telneria.lib.common.module_base.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.telneria.lib.common.module_base.base.XszBaseApplication;

/** What the xsz pages remember for the signed-in user across launches, one preferences file per user. */
public class UserSPCacheHelper {

    private static final UserSPCacheHelper INSTANCE = new UserSPCacheHelper();
    private static final String GO_OUT_MONTH_MONEY_EYE = "goOutMonthMoneyEyeState";

    public static UserSPCacheHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return XszBaseApplication.getContext().getSharedPreferences(
                "xsz_user_" + RunMemoryCache.getInstance().getUserCode(), Context.MODE_PRIVATE);
    }

    public boolean getCommonEvent(String key) {
        return sp().getBoolean(key, false);
    }

    public void setCommonEvent(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /** Whether the go-out page shows the month's amounts (true) or hides them. */
    public boolean getGoOutMonthMoneyEyeState() {
        return sp().getBoolean(GO_OUT_MONTH_MONEY_EYE, false);
    }

    public void setGoOutMonthMoneyEyeState(boolean show) {
        sp().edit().putBoolean(GO_OUT_MONTH_MONEY_EYE, show).apply();
    }
}
