/*
 * Describes one node's properties through private fields with getters and setters: how the node is
 * activated, its grouping, its flags, and its approvers and copied-in users as nested bean lists.
 * Getters return the stored list objects themselves, and setters keep the reference they are
 * given, so changes made through a returned list show up in this bean. It overlaps with
 * TemplateInfo.Response.PropertiesBean, but activateType is an int here and a String there.
 */
package com.telneria.approval.bean;

import java.util.List;

public class LinkDateBean {

    /**
     * activateType and nodeEndLevel are ints and read 0 until set.
     */
    private int activateType;
    private String groupType;
    private String varKey;
    private int nodeEndLevel;
    /**
     * manual, waiting and assigneeEmpty are primitive booleans and read false until set.
     */
    private boolean manual;
    private boolean waiting;
    private boolean assigneeEmpty;
    private List<ApprovalsBean> approvals;
    private List<CcUsersBean> ccUsers;
    /**
     * groups is a List<?>, so its elements have no declared type and come back as plain Objects.
     */
    private List<?> groups;

    public int getActivateType() {
        return activateType;
    }

    public void setActivateType(int activateType) {
        this.activateType = activateType;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getVarKey() {
        return varKey;
    }

    public void setVarKey(String varKey) {
        this.varKey = varKey;
    }

    public int getNodeEndLevel() {
        return nodeEndLevel;
    }

    public void setNodeEndLevel(int nodeEndLevel) {
        this.nodeEndLevel = nodeEndLevel;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public boolean isAssigneeEmpty() {
        return assigneeEmpty;
    }

    public void setAssigneeEmpty(boolean assigneeEmpty) {
        this.assigneeEmpty = assigneeEmpty;
    }

    /**
     * Returns the stored list, or null if none was set, so check for null before iterating.
     */
    public List<ApprovalsBean> getApprovals() {
        return approvals;
    }

    public void setApprovals(List<ApprovalsBean> approvals) {
        this.approvals = approvals;
    }

    public List<CcUsersBean> getCcUsers() {
        return ccUsers;
    }

    public void setCcUsers(List<CcUsersBean> ccUsers) {
        this.ccUsers = ccUsers;
    }

    public List<?> getGroups() {
        return groups;
    }

    public void setGroups(List<?> groups) {
        this.groups = groups;
    }

    /**
     * One approver with an int state; its transfer and attachment lists are untyped List<?>,
     * unlike the typed lists in ApprovalDetail.
     */
    public static class ApprovalsBean {
        private String assignee;
        private String assigneeUserName;
        /**
         * processState reads 0 until set.
         */
        private int processState;
        private List<?> transferList;
        private List<?> taskAttachmentList;

        public String getAssignee() {
            return assignee;
        }

        public void setAssignee(String assignee) {
            this.assignee = assignee;
        }

        public String getAssigneeUserName() {
            return assigneeUserName;
        }

        public void setAssigneeUserName(String assigneeUserName) {
            this.assigneeUserName = assigneeUserName;
        }

        public int getProcessState() {
            return processState;
        }

        public void setProcessState(int processState) {
            this.processState = processState;
        }

        public List<?> getTransferList() {
            return transferList;
        }

        public void setTransferList(List<?> transferList) {
            this.transferList = transferList;
        }

        public List<?> getTaskAttachmentList() {
            return taskAttachmentList;
        }

        public void setTaskAttachmentList(List<?> taskAttachmentList) {
            this.taskAttachmentList = taskAttachmentList;
        }
    }

    /**
     * A copied-in user, identified by both a user id and a staff id.
     */
    public static class CcUsersBean {
        private String ccUserId;
        private String ccUserName;
        private String ccStaffId;

        public String getCcUserId() {
            return ccUserId;
        }

        public void setCcUserId(String ccUserId) {
            this.ccUserId = ccUserId;
        }

        public String getCcUserName() {
            return ccUserName;
        }

        public void setCcUserName(String ccUserName) {
            this.ccUserName = ccUserName;
        }

        public String getCcStaffId() {
            return ccStaffId;
        }

        public void setCcStaffId(String ccStaffId) {
            this.ccStaffId = ccStaffId;
        }
    }
}
