/*
 * Response wrapper extending BaseResponse whose data field carries the UserInfoData payload.
 */
package com.telneria.base;

import com.obrenex.slcommon.login.model.BaseResponse;

public class UserInfoResponse extends BaseResponse {
    public UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }
}
