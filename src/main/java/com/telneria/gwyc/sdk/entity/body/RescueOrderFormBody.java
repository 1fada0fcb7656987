/*
 * Fixes a time range and a page position for a rescue-order list query in one constructor; there
 * are no accessors, and the times are strings stored without any format or order check.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class RescueOrderFormBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String startTime;
    private String endTime;
    private int pageIndex;
    private int pageSize;

    public RescueOrderFormBody(String startTime, String endTime, int pageIndex, int pageSize) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
