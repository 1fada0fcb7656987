/*
 * One stage entry, as held in the two stage lists of BusinessStageGetBusinessStageInfoItem.Bean.
 * It is a passive serializable holder: strings describing the stage, its requirements, feedback
 * and loss details, one boolean, and two lists of ComponentLibraryListItem.Bean. Every field
 * starts null or false, and the accessors neither validate nor convert, so callers must turn
 * numbers and times out of the strings themselves.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.entry;

public class BusinessStageGetBusinessStageInfoItemSaleStage implements java.io.Serializable {
    /**
     * Held by reference, and separate from stageFeedbackFieldList; the two lists may contain
     * different field entries.
     */
    private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> stageRelationFieldList;
    public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getStageRelationFieldList() { return stageRelationFieldList; }
    public void setStageRelationFieldList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> v) { this.stageRelationFieldList = v; }

    private String stageId;
    /**
     * businessStageStatus and status are two independent strings; setting one leaves the other as
     * it was.
     */
    private String businessStageStatus;
    private String status;
    private String stageName;
    /**
     * Stored apart from stageName; nothing keeps the two names in step.
     */
    private String changToStageName;
    /**
     * winRate and remainDay are strings, not numbers: a value such as "30" must be parsed by the
     * reader, and null or non-numeric text passes through unchecked.
     */
    private String winRate;
    private String remainDay;
    private String stageRequirement;
    /**
     * Defaults to false until setFillInFeedback(true) is called; setFillInFeedback writes this
     * is-named field and isFillInFeedback reads it.
     */
    private boolean isFillInFeedback;
    private String stageFeedback;
    /**
     * changTime is kept as text with no format enforced here.
     */
    private String changTime;
    /**
     * Stored and returned by reference, so a caller that edits the returned list also changes this
     * entry's list.
     */
    private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> stageFeedbackFieldList;
    /**
     * The three requirement strings are stored separately from stageRequirement, with no check
     * tying them together.
     */
    private String remindRequirement;
    private String sureRequirement;
    private String contactNumRequirement;
    /**
     * loseReason and loseRemark share their names with fields of ChangeBusinessStageItem but are
     * not linked to them; any copying between the two is left to callers.
     */
    private String loseReason;
    private String loseRemark;

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getBusinessStageStatus() {
        return businessStageStatus;
    }

    public void setBusinessStageStatus(String businessStageStatus) {
        this.businessStageStatus = businessStageStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getChangToStageName() {
        return changToStageName;
    }

    public void setChangToStageName(String changToStageName) {
        this.changToStageName = changToStageName;
    }

    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public String getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(String remainDay) {
        this.remainDay = remainDay;
    }

    public String getStageRequirement() {
        return stageRequirement;
    }

    public void setStageRequirement(String stageRequirement) {
        this.stageRequirement = stageRequirement;
    }

    public boolean isFillInFeedback() {
        return isFillInFeedback;
    }

    public void setFillInFeedback(boolean isFillInFeedback) {
        this.isFillInFeedback = isFillInFeedback;
    }

    public String getStageFeedback() {
        return stageFeedback;
    }

    public void setStageFeedback(String stageFeedback) {
        this.stageFeedback = stageFeedback;
    }

    public String getChangTime() {
        return changTime;
    }

    public void setChangTime(String changTime) {
        this.changTime = changTime;
    }

    public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getStageFeedbackFieldList() {
        return stageFeedbackFieldList;
    }

    public void setStageFeedbackFieldList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> stageFeedbackFieldList) {
        this.stageFeedbackFieldList = stageFeedbackFieldList;
    }

    public String getRemindRequirement() {
        return remindRequirement;
    }

    public void setRemindRequirement(String remindRequirement) {
        this.remindRequirement = remindRequirement;
    }

    public String getSureRequirement() {
        return sureRequirement;
    }

    public void setSureRequirement(String sureRequirement) {
        this.sureRequirement = sureRequirement;
    }

    public String getContactNumRequirement() {
        return contactNumRequirement;
    }

    public void setContactNumRequirement(String contactNumRequirement) {
        this.contactNumRequirement = contactNumRequirement;
    }

    public String getLoseReason() {
        return loseReason;
    }

    public void setLoseReason(String loseReason) {
        this.loseReason = loseReason;
    }

    public String getLoseRemark() {
        return loseRemark;
    }

    public void setLoseRemark(String loseRemark) {
        this.loseRemark = loseRemark;
    }
}
