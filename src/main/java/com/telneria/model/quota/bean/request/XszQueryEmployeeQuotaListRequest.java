package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The employee's quotas of an order type. */
public class XszQueryEmployeeQuotaListRequest extends BaseBean {
    public String companyCode;
    public String employeeCode;
    public String orderType;
    public String dateType;
}
