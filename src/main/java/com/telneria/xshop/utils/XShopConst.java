package com.telneria.xshop.utils;

import android.net.Uri;

import com.telneria.base.H5RegisterHelper;

/** The mall's Taobao addresses on the shop line. */
public class XShopConst {
    /** Trades a Taobao authorisation code for the user's access token. */
    public static String getTaoBaoAccessTokenForCode(String code, String userId) {
        return H5RegisterHelper.baseUrlForSC + "/mall/app/taobao/accessToken?code=" + Uri.encode(code) + "&userId=" + Uri.encode(userId);
    }
}
