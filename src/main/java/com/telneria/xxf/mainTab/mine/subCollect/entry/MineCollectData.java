/*
 * Wraps a list of collected records, each a MineCollectItem whose String and int fields sit behind
 * getters and setters that store and return values unchanged. Each record points at a business
 * through businessId and bussinessType with its display name. It also carries its source, text,
 * user name and collect date.
 */
package com.telneria.xxf.mainTab.mine.subCollect.entry;

public class MineCollectData implements java.io.Serializable {
    /**
     * Null until set, and getData returns it as stored, so callers must check before iterating.
     */
    private java.util.List<MineCollectItem> data;

    public java.util.List<MineCollectItem> getData() {
        return data;
    }

    public void setData(java.util.List<MineCollectItem> data) {
        this.data = data;
    }

    public static class MineCollectItem implements java.io.Serializable {
        private String businessId;
        public String getBusinessId() { return businessId; }
        public void setBusinessId(String v) { this.businessId = v; }
        private String id;
        public String getId() { return id; }
        public void setId(String v) { this.id = v; }

        /**
         * bussinessType is an int code and bussinessTypeName its text; nothing here checks that
         * the two agree.
         */
        private int bussinessType;
        private String bussinessTypeName;
        private String recordSource;
        private String businessText;
        private String userName;
        /**
         * Kept as the raw String; this class never parses it.
         */
        private String collectDate;

        public int getBussinessType() {
            return bussinessType;
        }

        public void setBussinessType(int bussinessType) {
            this.bussinessType = bussinessType;
        }

        public String getBussinessTypeName() {
            return bussinessTypeName;
        }

        public void setBussinessTypeName(String bussinessTypeName) {
            this.bussinessTypeName = bussinessTypeName;
        }

        public String getRecordSource() {
            return recordSource;
        }

        public void setRecordSource(String recordSource) {
            this.recordSource = recordSource;
        }

        public String getBusinessText() {
            return businessText;
        }

        public void setBusinessText(String businessText) {
            this.businessText = businessText;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCollectDate() {
            return collectDate;
        }

        public void setCollectDate(String collectDate) {
            this.collectDate = collectDate;
        }
    }
}
