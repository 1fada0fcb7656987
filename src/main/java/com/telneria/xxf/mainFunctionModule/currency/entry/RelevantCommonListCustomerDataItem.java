/*
 * Response wrapper whose BaseEntity payload is a list of CustomerListDataItem.Bean customer rows.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem;

import java.util.ArrayList;

public class RelevantCommonListCustomerDataItem extends BaseEntity<ArrayList<CustomerListDataItem.Bean>> { }
