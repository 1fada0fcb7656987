package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The user's quota of a month (yyyyMM) by type; dataType 1 the class quota, 2 the go-out subsidy. */
public class XszRequestQueryQuotaTypeBean extends BaseBean {
    public String userCode;
    public String companyCode;
    public int dataType;
    public String month;
}
