package com.telneria.xfh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telneria.xfh.entity.MoBanData;
import com.telneria.xfh.ui.mine.data.MineData;
import com.telneria.xfh.ui.mine.data.RecordsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in person of the module, kept in the "xfh_user" preferences: the person's record
 * (MineData), the register id, the phone, the company and the members picked for a contract.
 */
public final class UserUtils {
    private static final String SP = "xfh_user";

    private UserUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP, Context.MODE_PRIVATE);
    }

    public static void setMineInfo(Context context, String json) {
        sp(context).edit().putString("mine", json).apply();
    }

    /** The person's record; an empty one before it is known. */
    public static MineData getMineInfoEntity(Context context) {
        MineData data = new Gson().fromJson(sp(context).getString("mine", null), MineData.class);
        return data == null ? new MineData() : data;
    }

    /** The register id given by a switch of account, else the one of the person's record. */
    public static String getRegistId(Context context) {
        String id = sp(context).getString("registId", null);
        return id != null ? id : getMineInfoEntity(context).getRegisterId();
    }

    public static void saveUserId(Context context, String registId) {
        sp(context).edit().putString("registId", registId).apply();
    }

    /** The phone of the module's own login, else the one of the person's record (a channel's ticket). */
    public static String getUserPhone(Context context) {
        String phone = sp(context).getString("phone", null);
        if (phone == null) phone = getMineInfoEntity(context).getPhoneNumber();
        return phone == null ? "" : phone;
    }

    public static void setUserPhone(Context context, String phone) {
        sp(context).edit().putString("phone", phone).apply();
    }

    public static String getCompanyInfo(Context context) {
        return sp(context).getString("company", "");
    }

    public static void saveCompanyInfo(Context context, String companyName) {
        sp(context).edit().putString("company", companyName).apply();
    }

    public static void saveSelectIdInfo(Context context, String json) {
        sp(context).edit().putString("selectId", json).apply();
    }

    public static void saveSelectMbInfo(Context context, String json) {
        sp(context).edit().putString("selectMb", json).apply();
    }

    public static List<RecordsBean> getSelectIdList(Context context) {
        return list(sp(context).getString("selectId", null), RecordsBean.class);
    }

    public static List<MoBanData> getSelectMbList(Context context) {
        return list(sp(context).getString("selectMb", null), MoBanData.class);
    }

    private static <T> List<T> list(String json, Class<T> type) {
        List<T> l = json == null ? null : new Gson().<List<T>>fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        return l == null ? new ArrayList<>() : l;
    }

    /** Forgets the person (a new token is coming). */
    public static void clearSaveData(Context context) {
        sp(context).edit().clear().apply();
    }
}
