/*
 * Wraps a customer duplicate-check result as one Bean holding a String total and a list of
 * customer list entries. Nothing here checks that total matches the list size.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class AppCustomerGetDuplicationListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppCustomerGetDuplicationListItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private String total;
        /**
         * Stored and returned by reference; it stays null until setData is called.
         */
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem.Bean> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem.Bean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem.Bean> data) {
            this.data = data;
        }
    }
}
