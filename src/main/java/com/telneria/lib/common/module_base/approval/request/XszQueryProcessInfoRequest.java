package com.telneria.lib.common.module_base.approval.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The approval process a company set for a type of xsz application (13: the go-out application). */
public class XszQueryProcessInfoRequest extends BaseBean {
    public String companyCode;
    public String processType;
}
