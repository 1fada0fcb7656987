/*
 * Describes a person attached to a report and is the element type of reportApproverVOList in
 * ReportAppReportDetailItem.Bean. Three constructors each fill a different subset of fields and
 * leave the rest null, 0 or false. Readers must therefore use the getters that match how the
 * object was built. Every field also has a plain setter, and nothing is validated.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportApproverDTOListBean implements java.io.Serializable {
    private String createdBy;
    private String userName;
    private String userAvatar;
    private int likesFlagMyself;
    private int readFlag;
    private String mId;
    private String mReportType;
    private String tenantId;
    /**
     * A boolean set only by the nine-argument constructor or by setP8.
     */
    private boolean p8;
    private String id;
    private String avatar;
    private String initType;
    private String approverId;
    private String approverName;
    private String approverAvatar;
    private String p3;
    private String reportId;
    private String reportType;
    private boolean isMyLikes;
    private int likesFlag;

    public ReportApproverDTOListBean() {
    }

    /**
     * Fills createdBy, userName, userAvatar, likesFlagMyself, readFlag, mId, mReportType, tenantId
     * and p8. The approver fields and likesFlag stay null or 0.
     */
    public ReportApproverDTOListBean(String createdBy, String userName, String userAvatar, int likesFlagMyself, int readFlag, String mId, String mReportType, String tenantId, boolean p8) {
        this.createdBy = createdBy;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.likesFlagMyself = likesFlagMyself;
        this.readFlag = readFlag;
        this.mId = mId;
        this.mReportType = mReportType;
        this.tenantId = tenantId;
        this.p8 = p8;
    }

    /** An approver that the report page picked, under the names the report is sent and read with. */
    public ReportApproverDTOListBean(String id, String userName, String avatar, String initType) {
        // The parameters land in fields with other names: id goes to approverId, userName to
        // approverName, avatar to approverAvatar and initType to reportType. So getId,
        // getUserName, getAvatar and getInitType all return null for an object built here.
        this.approverId = id;
        this.approverName = userName;
        this.approverAvatar = avatar;
        this.reportType = initType;
    }

    /**
     * Differs from the nine-argument constructor only by that one's trailing boolean. Adding or
     * dropping the last argument switches the field set that gets filled; for example, the fourth
     * value lands in likesFlag here but in likesFlagMyself there.
     */
    public ReportApproverDTOListBean(String approverId, String approverName, String approverAvatar, int likesFlag, int readFlag, String reportId, String reportType, String tenantId) {
        this.approverId = approverId;
        this.approverName = approverName;
        this.approverAvatar = approverAvatar;
        this.likesFlag = likesFlag;
        this.readFlag = readFlag;
        this.reportId = reportId;
        this.reportType = reportType;
        this.tenantId = tenantId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getLikesFlagMyself() {
        return likesFlagMyself;
    }

    public void setLikesFlagMyself(int likesFlagMyself) {
        this.likesFlagMyself = likesFlagMyself;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getMReportType() {
        return mReportType;
    }

    public void setMReportType(String mReportType) {
        this.mReportType = mReportType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public boolean isP8() {
        return p8;
    }

    public void setP8(boolean p8) {
        this.p8 = p8;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInitType() {
        return initType;
    }

    public void setInitType(String initType) {
        this.initType = initType;
    }

    public String getApproverId() {
        return approverId;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getApproverAvatar() {
        return approverAvatar;
    }

    public void setApproverAvatar(String approverAvatar) {
        this.approverAvatar = approverAvatar;
    }

    public String getP3() {
        return p3;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * The accessors expose the field isMyLikes as property myLikes. It is separate from likesFlag
     * and likesFlagMyself, and none of the three is kept in step with the others.
     */
    public boolean isMyLikes() {
        return isMyLikes;
    }

    public void setMyLikes(boolean isMyLikes) {
        this.isMyLikes = isMyLikes;
    }

    public int getLikesFlag() {
        return likesFlag;
    }

    public void setLikesFlag(int likesFlag) {
        this.likesFlag = likesFlag;
    }
}
