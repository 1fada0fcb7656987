/*
 * Copies the access and refresh tokens from a login response into a new DataAccessInfo, leaving
 * its other fields at their defaults.
 */
package com.telneria.attendance.login;

import com.telneria.commonHrm.bean.DataAccessInfoResult;

public class NetBeanHelper {

    public static DataAccessInfoResult.DataAccessInfo setDataLogin2DataAccessToken(DataLogin
                                                                                   dataLogin, int tokenType) {
        // dataLogin must be non-null, because its getters are called directly.
        DataAccessInfoResult.DataAccessInfo tokenInfo =  new DataAccessInfoResult.DataAccessInfo();
        tokenInfo.access_token = dataLogin.getAccess_token();
        tokenInfo.refresh_token = dataLogin.getRefresh_token();
        return tokenInfo;
    }

}
