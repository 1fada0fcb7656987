package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The go-out records pushed to the employee in a month (yyyy-MM), rows at most, filtered by status (isUsed, "" for all). */
public class XszQueryMessagePageRequestBean extends BaseBean {
    public String companyCode;
    public String employeeCode;
    public int page = 1;
    public int rows;
    public String yearMonth;
    public String isUsed;
}
