package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The quota types of a company for a month (yyyyMM), with the user's quota in each. */
public class XszQueryQuotaTypeRequest extends BaseBean {
    public String userCode;
    public String companyCode;
    public int dataType;
    public boolean searchOrderNum;
    public String month;
}
