package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** One page of the user's invoices, by use, type, consume type, amount and date or month. */
public class XszQueryUserAllInvoiceListRequest extends BaseBean {
    public String userCode;
    public String companyCode;
    public String employeeCode;
    public String order;
    public String isUsed;
    public String type;
    public String rows;
    public String page;
    public String consumeTypeId;
    public String minAmount;
    public String maxAmount;
    public String startTime;
    public String endTime;
    public String yearMonth;
}
