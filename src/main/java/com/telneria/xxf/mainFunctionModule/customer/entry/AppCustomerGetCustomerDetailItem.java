package com.telneria.xxf.mainFunctionModule.customer.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/**
 * @description 客户详情
 */

public class AppCustomerGetCustomerDetailItem extends BaseEntity<CustomerListDataItem.Bean> {



}
