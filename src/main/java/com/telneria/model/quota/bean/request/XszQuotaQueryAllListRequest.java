package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The company's tasks of a business module. */
public class XszQuotaQueryAllListRequest extends BaseBean {
    public String companyCode;
    public String moduleCode;
}
