/*
 * Reply carrying one business record, typed as a list search row.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.entry;

public class AppBusinessGetBusinessDetailItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppBusinessListSearchItem.Bean.RecordsBean> {
}
