package com.telneria.xxf.mainFunctionModule.businessopportunity.entry;

public class ChangeBusinessStageItem implements java.io.Serializable {
    private String businessId;
    private String changeToStageId;
    private String fieldDataList;
    private String feedbackContent;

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

    public String getFieldDataList() {
        return fieldDataList;
    }

    public void setFieldDataList(String fieldDataList) {
        this.fieldDataList = fieldDataList;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }
}
