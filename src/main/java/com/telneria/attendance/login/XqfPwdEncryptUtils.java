/*
 * Hashes a login password by appending a fixed salt and taking MD5Utils.md5 of the result.
 */
package com.telneria.attendance.login;

import com.telneria.commonHrm.utils.MD5Utils;

public class XqfPwdEncryptUtils {
    private static String MD5KEY_LOGINPWD = "YOUR_LOGIN_PWD_SALT";

    /**
     * md5加密算法
     *
     * @param val
     * @return
     */
    public synchronized static String loginPwdMd5(String val) {
        try {
            return MD5Utils.md5(val + MD5KEY_LOGINPWD);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the empty string is returned, and the caller then sends that as the
            // password.
            return "";
        }
    }
}
