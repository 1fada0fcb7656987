/*
 * Wraps a contact duplicate-check result as one Bean that holds a String total and a list of
 * contact list entries, with plain getters and setters.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class AppContactsGetDuplicationListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppContactsGetDuplicationListItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private String total;
        /**
         * Null until setData runs. getData hands back this same list, so edits made through it
         * change the Bean.
         */
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem.Bean> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem.Bean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem.Bean> data) {
            this.data = data;
        }
    }
}
