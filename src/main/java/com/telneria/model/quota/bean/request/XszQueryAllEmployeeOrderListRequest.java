package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** One page of the employee's orders, by quota type, use, keywords, amount and pay time or month. */
public class XszQueryAllEmployeeOrderListRequest extends BaseBean {
    public String userCode;
    public String companyCode;
    public String employeeCode;
    public String orderType;
    public String quotaTypeCode;
    public String clientId;
    public String rows;
    public String page;
    public String keywords;
    public String minAmount;
    public String maxAmount;
    public String payTimeOrderBy;
    public String isUsed;
    public String startPayTime;
    public String endPayTime;
    public String yearMonth;
}
