package com.telneria.attendance.login;

import com.telneria.commonHrm.network.BaseJsonData;

/**
 * The answer of the password login (implicitAuthorize): the HRM tokens, beside the error fields.
 */
public class DataLogin extends BaseJsonData<DataLogin> {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
