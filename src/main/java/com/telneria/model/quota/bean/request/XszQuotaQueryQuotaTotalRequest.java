package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** The employee's quota totals, as its caller builds it. */
public class XszQuotaQueryQuotaTotalRequest extends BaseBean {
}
