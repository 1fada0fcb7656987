package com.telneria.gwyc.sdk.opensdk;

/**
 * Result of user info initialisation. A failure carries an error code and a message.
 */
public interface OnUserInitListener {
    /**
     * 用户初始化信息成功回调
     *
     */
    void onSuccess();

    /**
     * 用户初始化信息失败回调
     *
     * @param errorCode 失败错误码
     * @param errorMsg  失败描述信息
     */
    void onFailure(int errorCode, String errorMsg);
}
