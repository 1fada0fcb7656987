package com.lansavio.library.h5.utils;

import com.lansavio.base.constant.Constant;

/**
 * Settings the host gives the wallet's H5 pages: the request codes of the bank card and ID card
 * scans, and the package type (online or not) that picks the base library's keys.
 */
public class FLH5Config {

    public static int REQUEST_CODE_BANKCARD = Constant.BASE_REQUEST_CODE_BANKCARD;
    public static int REQUEST_CODE_ID_CARD = Constant.BASE_REQUEST_CODE_ID_CARD;

    public static void init(boolean packageType) {
        Constant.BASE_REQUEST_CODE_BANKCARD = REQUEST_CODE_BANKCARD;
        Constant.BASE_REQUEST_CODE_ID_CARD = REQUEST_CODE_ID_CARD;
        Constant.init(packageType);
    }
}
