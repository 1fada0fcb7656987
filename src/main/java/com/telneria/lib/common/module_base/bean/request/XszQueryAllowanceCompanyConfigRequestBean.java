package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The company's go-out subsidy settings. */
public class XszQueryAllowanceCompanyConfigRequestBean extends BaseBean {
    public String companyCode;
}
