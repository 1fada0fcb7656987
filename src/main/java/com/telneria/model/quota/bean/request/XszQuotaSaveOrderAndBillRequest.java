package com.telneria.model.quota.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** An order with its bills, as its caller builds it. */
public class XszQuotaSaveOrderAndBillRequest extends BaseBean {
}
