package com.telneria.gwyc.sdk.module.search.model.bean;

import com.google.gson.annotations.SerializedName;

public class TodoEntity {

    private String processInstanceId;

    private String taskId;

    private String processState;

    private String businessKey;

    private String auditItemName;

    private String startTime;

    private String endTime;

    private String applyPeopleId;

    private String applyPeople;

    private String avatar;

    /**
     * Gson reads and writes this field under the applyUserDept key. Renaming the Java field
     * changes nothing in the data, but changing the annotation value changes which key is used.
     */
    @SerializedName("applyUserDept")
    private String applierDepartment;

    /**
     * In the same way, this field is mapped to the applyUserJob key.
     */
    @SerializedName("applyUserJob")
    private String applierPost;

    private String modelId;

    private String startCompName;

    private String partContent;

    private String templateId;

    // 原始h5业务详情链接
    public String h5BusinessDetailUrl;

    /**
     * An explicit no-argument constructor; every field starts null.
     */
    public TodoEntity() {
    }

    public void setH5BusinessDetailUrl(String h5BusinessDetailUrl) {
        this.h5BusinessDetailUrl = h5BusinessDetailUrl;
    }

    public String getH5BusinessDetailUrl() {
        return h5BusinessDetailUrl;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public String getAuditItemName() {
        return auditItemName;
    }

    public void setAuditItemName(String auditItemName) {
        this.auditItemName = auditItemName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getApplyPeopleId() {
        return applyPeopleId;
    }

    public void setApplyPeopleId(String applyPeopleId) {
        this.applyPeopleId = applyPeopleId;
    }

    public String getApplyPeople() {
        return applyPeople;
    }

    public void setApplyPeople(String applyPeople) {
        this.applyPeople = applyPeople;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getApplierDepartment() {
        return applierDepartment;
    }

    public void setApplierDepartment(String applierDepartment) {
        this.applierDepartment = applierDepartment;
    }

    public String getApplierPost() {
        return applierPost;
    }

    public void setApplierPost(String applierPost) {
        this.applierPost = applierPost;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getStartCompName() {
        return startCompName;
    }

    public void setStartCompName(String startCompName) {
        this.startCompName = startCompName;
    }

    public String getPartContent() {
        return partContent;
    }

    public void setPartContent(String partContent) {
        this.partContent = partContent;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
