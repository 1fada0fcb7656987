package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** A page of the employee's go-out applications made between two days (yyyy-MM-dd). */
public class XszQueryTravelSubsAllRequestBean extends BaseBean {
    public String companyCode;
    public String employeeCode;
    public int page;
    public int rows = 10;
    public String startTime;
    public String endTime;
}
