package com.telneria.gwyc.sdk.entity;

/**
 * @描述 支付回调参数
 */
public class DataPayCallback extends BaseJsonData {

}
