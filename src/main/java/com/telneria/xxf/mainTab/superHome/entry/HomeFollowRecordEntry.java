package com.telneria.xxf.mainTab.superHome.entry;

public class HomeFollowRecordEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class HomeFollowRecordData implements java.io.Serializable {
        private String data;
        private String sortBy;
        private String total;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getSortBy() {
            return sortBy;
        }

        public void setSortBy(String sortBy) {
            this.sortBy = sortBy;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
