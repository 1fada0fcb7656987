/*
 * Response whose data is a boxed Boolean, so it can be null as well as true or false.
 */
package com.telneria.gwyc.sdk.entity;

/**
 * 是否是驾驶车请求返回对象
 */
public class IsDriveCarBean extends BaseJsonData {
    /**
     * Unboxing a null value here in a condition throws NullPointerException.
     */
    public Boolean data;
}
