/*
 * Wraps one page of report comments. The payload Bean holds a list of DataBean rows and an int
 * total. Each row carries the commenter's avatar, the name, the comment text and its creation
 * time, all as strings.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportAppReportCommentItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<ReportAppReportCommentItem.Bean> {

    public static class Bean implements java.io.Serializable {
    private java.util.ArrayList<DataBean> data;
    public java.util.ArrayList<DataBean> getData() { return data; }
    public void setData(java.util.ArrayList<DataBean> v) { this.data = v; }
    /**
     * Stored as given, not computed from data, so it can differ from data.size(). When never set
     * it is 0 while data is null.
     */
    private int total;
    public int getTotal() { return total; }
    public void setTotal(int v) { this.total = v; }


        /**
         * Every field is a raw string, including createdTime, which is kept without parsing.
         */
        public static class DataBean implements java.io.Serializable {
            private String userAvatar;
            private String userName;
            private String content;
            private String createdTime;

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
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

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }
        }
    }
}
