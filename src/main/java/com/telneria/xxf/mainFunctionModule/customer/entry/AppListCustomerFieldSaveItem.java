/*
 * Response wrapper whose payload, per BaseEntity's type argument, is one String.
 */
package com.telneria.xxf.mainFunctionModule.customer.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class AppListCustomerFieldSaveItem extends BaseEntity<String> {
}
