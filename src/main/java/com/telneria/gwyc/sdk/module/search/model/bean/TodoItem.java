package com.telneria.gwyc.sdk.module.search.model.bean;

import java.util.ArrayList;
import java.util.List;

public class TodoItem {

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

    private String applierDepartment;

    private String applierPost;

    private String partContent;

    // 原始h5业务详情链接
    public String h5BusinessDetailUrl;

    /**
     * The no-argument constructor used by convert; every field starts null.
     */
    public TodoItem() {
    }

    public void setH5BusinessDetailUrl(String h5BusinessDetailUrl) {
        this.h5BusinessDetailUrl = h5BusinessDetailUrl;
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

    public String getPartContent() {
        return partContent;
    }

    public void setPartContent(String partContent) {
        this.partContent = partContent;
    }

    /**
     * Returns null for a null entity. Otherwise it returns a new item with fourteen fields set
     * from the entity's getters. The string references are shared rather than copied, which has no
     * side effect because strings are immutable.
     */
    public static TodoItem convert(TodoEntity entity) {
        if (entity == null) {
            return null;
        }
        TodoItem item = new TodoItem();
        item.setProcessInstanceId(entity.getProcessInstanceId());
        item.setTaskId(entity.getTaskId());
        item.setProcessState(entity.getProcessState());
        item.setBusinessKey(entity.getBusinessKey());
        item.setAuditItemName(entity.getAuditItemName());
        item.setApplyPeopleId(entity.getApplyPeopleId());
        item.setApplyPeople(entity.getApplyPeople());
        item.setAvatar(entity.getAvatar());
        item.setApplierDepartment(entity.getApplierDepartment());
        item.setApplierPost(entity.getApplierPost());
        item.setPartContent(entity.getPartContent());
        // Start and end time are set after the other fields. The order does not matter because
        // each setter writes only its own field.
        item.setStartTime(entity.getStartTime());
        item.setEndTime(entity.getEndTime());
        item.setH5BusinessDetailUrl(entity.getH5BusinessDetailUrl());
        return item;
    }

    /**
     * Never returns null. A null list gives a new empty list, and each call builds a fresh
     * ArrayList that the caller may modify. Null elements are dropped, so [e1, null, e2] yields
     * two items in the same order, and the result can be shorter than the input.
     */
    public static List<TodoItem> convert(List<TodoEntity> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        List<TodoItem> list1 = new ArrayList<>();
        for (TodoEntity entity : list) {
            // For a null element the single-entity convert returns null, and the check below is
            // what keeps that null out of the result.
            TodoItem item = convert(entity);
            if (item != null) {
                list1.add(item);
            }
        }
        return list1;
    }
}
