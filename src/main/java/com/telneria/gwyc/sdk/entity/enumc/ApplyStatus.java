/*
 * Holds string codes for an application's approval status, from not submitted through pending,
 * passed and refused to cancelled, so callers compare them as strings rather than numbers.
 */
package com.telneria.gwyc.sdk.entity.enumc;

public class ApplyStatus {
    /**
     * 0:未提
     */
    public static final String NOT_COMMIT = "0";

    /**
     * 1:待审批
     */
    public static final String WAIT_APPLYING = "1";

    /**
     * 2:已通过
     */
    public static final String PASSED = "2";


    /**
     * 3:已拒绝
     */
    public static final String REFUSED = "3";


    /**
     * 4:已撤销
     */
    public static final String CANCELED = "4";
}
