/*
 * Serializable holder combining a business id, a target stage id, free-text feedback, a loss
 * reason and remark, and a list of CommonEditValueItem field values. Only getters and setters
 * exist, and every field starts null.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.entry;

public class ChangeBusinessStageItem implements java.io.Serializable {
    private String loseReason;
    public String getLoseReason() { return loseReason; }
    public void setLoseReason(String v) { this.loseReason = v; }
    private String loseRemark;
    public String getLoseRemark() { return loseRemark; }
    public void setLoseRemark(String v) { this.loseRemark = v; }

    /**
     * Holds CommonEditValueItem values, unlike the ComponentLibraryListItem.Bean lists on stage
     * entries; the list is kept by reference, so later edits to the caller's list show here.
     */
    private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> fieldDataList;
    private String businessId;
    private String changeToStageId;
    /**
     * A single string, separate from fieldDataList.
     */
    private String feedbackContent;

    public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> getFieldDataList() {
        return fieldDataList;
    }

    public void setFieldDataList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> fieldDataList) {
        this.fieldDataList = fieldDataList;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getChangeToStageId() {
        return changeToStageId;
    }

    public void setChangeToStageId(String changeToStageId) {
        this.changeToStageId = changeToStageId;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }
}
