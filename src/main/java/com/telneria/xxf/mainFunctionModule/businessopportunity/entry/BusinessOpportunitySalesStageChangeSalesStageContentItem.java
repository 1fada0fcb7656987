/*
 * Plain serializable holder with no behaviour beyond getters and setters: a business id, a target
 * stage id, that stage's name and content text, and a list of ComponentLibraryListItem.Bean
 * entries under the feedback field name. Every field starts null, and nothing checks that the ids,
 * name and content belong together.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.entry;

public class BusinessOpportunitySalesStageChangeSalesStageContentItem implements java.io.Serializable {
    private String businessId;
    private String changeToStageId;
    private String phaseChangedToName;
    private String phaseChangedToContent;
    /**
     * The setter keeps the caller's list and the getter hands back that same list, so edits made
     * through either side show in both.
     */
    private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> stageFeedbackFieldList;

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

    public String getPhaseChangedToName() {
        return phaseChangedToName;
    }

    public void setPhaseChangedToName(String phaseChangedToName) {
        this.phaseChangedToName = phaseChangedToName;
    }

    public String getPhaseChangedToContent() {
        return phaseChangedToContent;
    }

    public void setPhaseChangedToContent(String phaseChangedToContent) {
        this.phaseChangedToContent = phaseChangedToContent;
    }

    public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getStageFeedbackFieldList() {
        return stageFeedbackFieldList;
    }

    public void setStageFeedbackFieldList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> stageFeedbackFieldList) {
        this.stageFeedbackFieldList = stageFeedbackFieldList;
    }
}
