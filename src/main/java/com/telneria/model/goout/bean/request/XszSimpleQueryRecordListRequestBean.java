package com.telneria.model.goout.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The employee's subsidy applications made between two times (yyyy-MM-dd HH:mm:ss, null: no bound). */
public class XszSimpleQueryRecordListRequestBean extends BaseBean {
    public String companyCode;
    public String employeeCode;
    public String startTime;
    public String endTime;
}
