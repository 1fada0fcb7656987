/*
 * Holds the report statistics counts as the entity payload. For the user's own reports it keeps
 * the report, comment and like counts; for others' reports it keeps the report, like, comment,
 * read and unread counts. Every count is a String, stored as given. A caller parses each one
 * before charting or arithmetic, and must handle null or non-numeric values.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportAppReportReportCountItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<ReportAppReportReportCountItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private String myReport;
        private String otherReport;
        private String myComment;
        private String myLikes;
        private String otherLikes;
        private String otherComment;
        /**
         * otherRead and otherUnread are set independently; nothing here checks that they add up to
         * otherReport.
         */
        private String otherRead;
        private String otherUnread;

        public String getMyReport() {
            return myReport;
        }

        public void setMyReport(String myReport) {
            this.myReport = myReport;
        }

        public String getOtherReport() {
            return otherReport;
        }

        public void setOtherReport(String otherReport) {
            this.otherReport = otherReport;
        }

        public String getMyComment() {
            return myComment;
        }

        public void setMyComment(String myComment) {
            this.myComment = myComment;
        }

        public String getMyLikes() {
            return myLikes;
        }

        public void setMyLikes(String myLikes) {
            this.myLikes = myLikes;
        }

        public String getOtherLikes() {
            return otherLikes;
        }

        public void setOtherLikes(String otherLikes) {
            this.otherLikes = otherLikes;
        }

        public String getOtherComment() {
            return otherComment;
        }

        public void setOtherComment(String otherComment) {
            this.otherComment = otherComment;
        }

        public String getOtherRead() {
            return otherRead;
        }

        public void setOtherRead(String otherRead) {
            this.otherRead = otherRead;
        }

        public String getOtherUnread() {
            return otherUnread;
        }

        public void setOtherUnread(String otherUnread) {
            this.otherUnread = otherUnread;
        }
    }
}
