/*
 * Describes an approval flow as a list of nodes, a list of copied users and an int customFlow.
 * Each node, ApproveData, has an activity name and type and a list of assignees; each assignee,
 * AssignData, repeats the activity name and type beside one assignee string. CopyData, for a
 * copied user, has its own id, name and int flag, plus the same activity name, type and assignee
 * list, reusing AssignData. Nothing here keeps the names and types of a node and its assignees in
 * step; they are separate fields, set one by one.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class BusinessApproveBean implements Serializable {
    /**
     * ccUsers and nodes are null until set; each list keeps the order it was given, and nothing
     * sorts the nodes.
     */
    private List<BusinessApproveBean.CopyData> ccUsers;
    /**
     * An int with no checks; it reads 0 until set, and no code here reads it.
     */
    private int customFlow;
    private List<BusinessApproveBean.ApproveData> nodes;

    public List<BusinessApproveBean.CopyData> getCcUsers() {
        return ccUsers;
    }

    public void setCcUsers(List<BusinessApproveBean.CopyData> ccUsers) {
        this.ccUsers = ccUsers;
    }

    public int getCustomFlow() {
        return customFlow;
    }

    public void setCustomFlow(int customFlow) {
        this.customFlow = customFlow;
    }

    public List<BusinessApproveBean.ApproveData> getNodes() {
        return nodes;
    }

    public void setNodes(List<BusinessApproveBean.ApproveData> nodes) {
        this.nodes = nodes;
    }

    public static class ApproveData implements Serializable {
        private String activityName;
        private String activityType;
        private List<AssignData> assignees;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public List<AssignData> getAssignees() {
            return assignees;
        }

        public void setAssignees(List<AssignData> assignees) {
            this.assignees = assignees;
        }

        /**
         * Nested inside ApproveData yet also used by CopyData, so a change to its fields alters
         * both kinds of assignee list.
         */
        public static class AssignData implements Serializable {
            private String activityName;
            private String activityType;
            /**
             * Each entry holds a single assignee string, so a node with several assignees holds
             * several entries.
             */
            private String assignee;

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public String getAssignee() {
                return assignee;
            }

            public void setAssignee(String assignee) {
                this.assignee = assignee;
            }
        }
    }

    public static class CopyData implements Serializable {
        private String activityName;
        private String activityType;
        private List<BusinessApproveBean.ApproveData.AssignData> assignees;
        private String ccUserId;
        private String ccUserName;
        /**
         * An int that reads 0 until set; this class attaches no meaning to its values.
         */
        private int flag;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public List<BusinessApproveBean.ApproveData.AssignData> getAssignees() {
            return assignees;
        }

        public void setAssignees(List<BusinessApproveBean.ApproveData.AssignData> assignees) {
            this.assignees = assignees;
        }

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

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
