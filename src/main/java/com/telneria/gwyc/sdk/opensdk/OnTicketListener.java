package com.telneria.gwyc.sdk.opensdk;

/**
 * Callbacks around the communication ticket request. Keep onSuccess short, as its comment
 * requires.
 */
public interface OnTicketListener {
    /**
     * 通信钥匙获取成功
     * 请注意：此方法不允许执行耗时任务，否则在gwyc包含的项目中会产生不同程度的问题。
     */
    void onSuccess();

    /**
     * 通信钥匙获取失败
     *
     * @param errorCode 失败错误码
     * @param errorMsg  失败描述信息
     */
    void onFailure(int errorCode, String errorMsg);

    /**
     * 请求通信钥匙接口之前的回调
     */
    void onBefore();
}
