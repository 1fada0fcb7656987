/*
 * Wraps a partner duplicate-check result as one Bean: a String total and a list whose elements are
 * the partner detail DataBean type, stored and returned by reference.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class AppPartnerDuplicationSelectDuplicationItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppPartnerDuplicationSelectDuplicationItem.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * A String, so the caller must parse any count, and it reads null if never set.
         */
        private String total;
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem.Bean.DataBean> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem.Bean.DataBean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem.Bean.DataBean> data) {
            this.data = data;
        }
    }
}
