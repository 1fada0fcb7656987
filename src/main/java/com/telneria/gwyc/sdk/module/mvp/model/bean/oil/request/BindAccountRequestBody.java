/*
 * Request body with three strings (company id, employee id and a flag) on top of whatever
 * BaseRequest adds. Each field stays null until its setter runs.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request;

import java.io.Serializable;

public class BindAccountRequestBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String companyId;
    private String employeeId;
    /**
     * flag is free text, and this class sets no limit on which values it may hold.
     */
    private String flag;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
