/*
 * Paging request with the same four fields as HardwareBody: company id, employee id, pageNum and
 * pageSize. Its constructor stores them unchecked, so any int values pass through.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class HardwareOrderFormBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String companyId;
    private String employeeId;
    private int pageNum;
    private int pageSize;

    public HardwareOrderFormBody(String companyId, String employeeId, int pageNum, int pageSize) {
        this.companyId = companyId;
        this.employeeId = employeeId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
