package com.telneria.gwyc.sdk.callback;

import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;

/**
 * UserInfoCallback
 */
public interface UserInfoCallback {
    /**
     * success
     *
     * @param userInfoBean
     */
    void success(DataUserInfoBean userInfoBean);

    /**
     * failure
     *
     * @param msg
     * @param httpCode
     * @param isNetError
     */
    void failure(String msg, int httpCode, boolean isNetError);
}
