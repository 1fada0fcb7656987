/*
 * Carries customer-pool log entries: the BaseEntity payload is Bean, which holds a data list of
 * DataBean entries. Beside that list, Bean has its own operationDay, createdTime, userName and
 * content, and DataBean has the same four string fields. Nothing here copies the top-level fields
 * into the entries or back. Code reading the log must therefore know which level the response
 * filled.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry;

public class CustomerPoolLogListAllItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<CustomerPoolLogListAllItem.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * Null until setData is called; getData returns this list itself rather than a copy.
         */
        private java.util.ArrayList<DataBean> data;
        /**
         * These share their names with DataBean's fields but are stored separately, so setting
         * them on Bean leaves every entry unchanged.
         */
        private String operationDay;
        private String createdTime;
        private String userName;
        private String content;

        public java.util.ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<DataBean> data) {
            this.data = data;
        }

        public String getOperationDay() {
            return operationDay;
        }

        public void setOperationDay(String operationDay) {
            this.operationDay = operationDay;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public static class DataBean implements java.io.Serializable {
    private String operationDay;
    public String getOperationDay() { return operationDay; }
    public void setOperationDay(String v) { this.operationDay = v; }
    private String createdTime;
    public String getCreatedTime() { return createdTime; }
    public void setCreatedTime(String v) { this.createdTime = v; }
    private String userName;
    public String getUserName() { return userName; }
    public void setUserName(String v) { this.userName = v; }
    private String content;
    public String getContent() { return content; }
    public void setContent(String v) { this.content = v; }

        }
    }
}
