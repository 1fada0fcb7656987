package com.telneria.xxf.mainTab.mine.subCollect.entry;

public class MineCollectData implements java.io.Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class MineCollectItem implements java.io.Serializable {
        private int bussinessType;
        private String bussinessTypeName;
        private String recordSource;
        private String businessText;
        private String userName;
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
