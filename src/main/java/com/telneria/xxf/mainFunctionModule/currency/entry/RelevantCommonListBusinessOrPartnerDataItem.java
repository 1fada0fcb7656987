/*
 * Wraps one Bean holding only a list of business search RecordsBean entries; the getter and setter
 * pass the same list reference in and out.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class RelevantCommonListBusinessOrPartnerDataItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<RelevantCommonListBusinessOrPartnerDataItem.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * Stays null until setData runs, so readers must handle a missing list.
         */
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem.Bean.RecordsBean> data;
        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem.Bean.RecordsBean> getData() { return data; }
        public void setData(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem.Bean.RecordsBean> v) { this.data = v; }

    }
}
