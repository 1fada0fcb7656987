/*
 * Request body that names, by its qcrecordCode, the quota task to withdraw.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** Withdraws a quota task. */
public class XszQuotaRepealProcessRequest extends BaseBean {
    public String qcrecordCode;
}
