/*
 * Request body that names one quota task by its qcrecordCode.
 */
package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** One quota task. */
public class XszQueryRecordDetailRequest extends BaseBean {
    public String qcrecordCode;
}
