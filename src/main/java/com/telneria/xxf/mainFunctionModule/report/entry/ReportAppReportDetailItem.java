/*
 * Carries one report as the entity payload, and the same Bean type also fills the row list in
 * ReportAppReportItem. Besides text fields such as work, nextJob, problemFeedback and fileName, it
 * nests two lists: work counts as ReportAppReportReportReportWorkAutoBean and approvers as
 * ReportApproverDTOListBean, each null until set. The counters are mixed in type: likesCount is an
 * int while readCount, approverCount and commentCount are strings, so callers parse the strings
 * before arithmetic. No field is validated or derived from another.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportAppReportDetailItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<ReportAppReportDetailItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private String reportId;
        public String getReportId() { return reportId; }
        public void setReportId(String v) { this.reportId = v; }

    private String problemFeedback;
    public String getProblemFeedback() { return problemFeedback; }
    public void setProblemFeedback(String v) { this.problemFeedback = v; }
    private String nextJob;
    public String getNextJob() { return nextJob; }
    public void setNextJob(String v) { this.nextJob = v; }
    /**
     * Null, not empty, when never set. Each element carries both an int count and a detail list
     * per category.
     */
    private java.util.ArrayList<ReportAppReportReportReportWorkAutoBean> reportWorkAutoVOList;
    public java.util.ArrayList<ReportAppReportReportReportWorkAutoBean> getReportWorkAutoVOList() { return reportWorkAutoVOList; }
    public void setReportWorkAutoVOList(java.util.ArrayList<ReportAppReportReportReportWorkAutoBean> v) { this.reportWorkAutoVOList = v; }
    private String fileName;
    public String getFileName() { return fileName; }
    public void setFileName(String v) { this.fileName = v; }
    /**
     * Per-approver entries for this report. approverCount is a separate string and is not derived
     * from this list's size.
     */
    private java.util.ArrayList<ReportApproverDTOListBean> reportApproverVOList;
    public java.util.ArrayList<ReportApproverDTOListBean> getReportApproverVOList() { return reportApproverVOList; }
    public void setReportApproverVOList(java.util.ArrayList<ReportApproverDTOListBean> v) { this.reportApproverVOList = v; }
    /**
     * Kept apart from likesFlag; the two int flags have separate setters and nothing here keeps
     * them in step.
     */
    private int likesFlagMyself;
    public int getLikesFlagMyself() { return likesFlagMyself; }
    public void setLikesFlagMyself(int v) { this.likesFlagMyself = v; }
    private String createdBy;
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String v) { this.createdBy = v; }
    private String tenantId;
    public String getTenantId() { return tenantId; }
    public void setTenantId(String v) { this.tenantId = v; }

        private String userName;
        private String reportTypeName;
        private String userAvatar;
        private String createdTime;
        private String reportType;
        /**
         * Held as one String, not a collection, and stored and returned here with no splitting.
         */
        private String workTypeNameList;
        private String work;
        private String urgencyLevel;
        /**
         * An int flag that defaults to 0; readCount beside it is a string, so the read flag and
         * the read count do not share a type.
         */
        private int readFlag;
        /**
         * The counts in this group are strings and may be null or non-numeric; parse them with a
         * fallback before using them as numbers.
         */
        private String readCount;
        private String approverCount;
        private String commentCount;
        /**
         * Both like fields are ints that default to 0. setLikesFlag does not touch likesCount, so
         * a caller that toggles the flag must adjust the count itself.
         */
        private int likesFlag;
        private int likesCount;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getReportTypeName() {
            return reportTypeName;
        }

        public void setReportTypeName(String reportTypeName) {
            this.reportTypeName = reportTypeName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public String getWorkTypeNameList() {
            return workTypeNameList;
        }

        public void setWorkTypeNameList(String workTypeNameList) {
            this.workTypeNameList = workTypeNameList;
        }

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }

        public String getUrgencyLevel() {
            return urgencyLevel;
        }

        public void setUrgencyLevel(String urgencyLevel) {
            this.urgencyLevel = urgencyLevel;
        }

        public int getReadFlag() {
            return readFlag;
        }

        public void setReadFlag(int readFlag) {
            this.readFlag = readFlag;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public String getApproverCount() {
            return approverCount;
        }

        public void setApproverCount(String approverCount) {
            this.approverCount = approverCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public int getLikesFlag() {
            return likesFlag;
        }

        public void setLikesFlag(int likesFlag) {
            this.likesFlag = likesFlag;
        }

        public int getLikesCount() {
            return likesCount;
        }

        public void setLikesCount(int likesCount) {
            this.likesCount = likesCount;
        }
    }
}
