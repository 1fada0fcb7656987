package com.telneria.xxf.utils;

import com.telneria.common.constant.CommonConstant;

/** Passwords go to the CRM's server encrypted with the app's RSA public key. */
public class RSAUtils {

    public static String rsaEncode(String text) {
        try {
            return com.telneria.common.utils.RSAUtils.encryptDataByPublicKey(
                    text.getBytes("UTF-8"),
                    com.telneria.common.utils.RSAUtils.keyStrToPublicKey(CommonConstant.INSTANCE.getPUBLIC_KEY_STR()));
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
