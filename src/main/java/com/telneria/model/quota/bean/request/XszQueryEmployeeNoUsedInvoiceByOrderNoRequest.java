package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The employee's unused invoices of an order. */
public class XszQueryEmployeeNoUsedInvoiceByOrderNoRequest extends BaseBean {
    public String companyName;
    public String employeeCode;
    public String order;
    public String orderCode;
    public String userCode;
}
