/*
 * Carries a car info id, an employee id and a beginDate-to-endDate range, all as strings with
 * get/set pairs. Nothing checks that beginDate comes before endDate or that either one is set.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class JumpRouteH5Bean implements Serializable {
    private String beginDate;
    private String carInfoId;
    private String employeeId;
    private String endDate;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
