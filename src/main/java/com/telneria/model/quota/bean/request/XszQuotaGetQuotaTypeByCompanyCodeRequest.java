package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The company's quota types open to the employee. */
public class XszQuotaGetQuotaTypeByCompanyCodeRequest extends BaseBean {
    public String companyCode;
    public String employeeCode;
    public String dataType;
}
