/*
 * Wraps a clue duplicate-check result as one Bean holding a total and a list of clue list entries.
 * Its getters and setters store and return the same references without copying them.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class AppClueGetDuplicationListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppClueGetDuplicationListItem.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * Kept as a String, not a number, so callers must parse it before doing arithmetic and
         * must handle null.
         */
        private String total;
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem.Bean> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem.Bean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem.Bean> data) {
            this.data = data;
        }
    }
}
