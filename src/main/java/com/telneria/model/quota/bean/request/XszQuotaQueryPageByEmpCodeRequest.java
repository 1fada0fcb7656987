package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** One page of the employee's quota tasks, as its caller builds it. */
public class XszQuotaQueryPageByEmpCodeRequest extends BaseBean {
}
