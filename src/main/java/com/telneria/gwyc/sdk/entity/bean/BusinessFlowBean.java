/*
 * Holds a tree of plain mutable values. A top-level bean carries one flag and two lists; each
 * entry in the nodes list carries per-node values and a list of assignee entries; each assignee
 * entry can carry one node configuration object. No method computes anything: every getter returns
 * its field as stored and every setter overwrites it. Data goes in only through setters, or tools
 * that call them, and comes out only through getters. No call order is required, so a property
 * read before it is set yields null, false or 0. A reader walks the tree by calling getNodes, then
 * getAssignees on each node, then getModelNodeConfig on each assignee.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.util.List;

/**
 * Root of the tree. It holds no logic, so it guarantees nothing about its contents: both lists may
 * be null, empty or contain null entries, and callers must check before iterating.
 */
public class BusinessFlowBean {
    /**
     * A primitive, so it is false until set and can never be null, unlike the two list fields
     * below.
     */
    private boolean customFlow;
    /**
     * Unlike the same-named list inside NodesBean, this one is typed, so its elements can be read
     * as NodesBean without a cast.
     */
    private List<NodesBean> nodes;
    private List<CcUsersBean> ccUsers;

    /**
     * Uses the is prefix that JavaBeans introspection recognises for a primitive boolean, so
     * property-based tools expose this as customFlow.
     */
    public boolean isCustomFlow() {
        return customFlow;
    }

    public void setCustomFlow(boolean customFlow) {
        this.customFlow = customFlow;
    }

    /**
     * Returns the list it holds, not a copy, so a caller that adds or removes entries through the
     * result changes this bean's contents.
     */
    public List<NodesBean> getNodes() {
        return nodes;
    }

    /**
     * Keeps the reference it is given. Later changes the caller makes to that list show up through
     * getNodes, and passing null makes getNodes return null again.
     */
    public void setNodes(List<NodesBean> nodes) {
        this.nodes = nodes;
    }

    /**
     * Null until setCcUsers is called. An empty list and a never-set list are distinguishable only
     * by this null.
     */
    public List<CcUsersBean> getCcUsers() {
        return ccUsers;
    }

    /**
     * Stores the caller's list by reference, with the same sharing as setNodes.
     */
    public void setCcUsers(List<CcUsersBean> ccUsers) {
        this.ccUsers = ccUsers;
    }

    /**
     * A flat record with seven String fields and two int fields. It refers to no other bean in
     * this file, so it is reached only through the outer bean's ccUsers list.
     */
    public static class CcUsersBean {
        /**
         * Every String field here starts as null, so a reader cannot tell an absent value from one
         * never supplied.
         */
        private String id;
        private String extId;
        private String ccUserId;
        private String ccUserName;
        private String deptId;
        /**
         * A primitive int, so an instance that never had setEnable called reports 0,
         * indistinguishable from an explicit 0.
         */
        private int enable;
        private String userId;
        private String userName;
        /**
         * Defaults to 0, like enable. NodesBean and AssigneesData each declare their own int flag,
         * and no value is copied between them.
         */
        private int flag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExtId() {
            return extId;
        }

        public void setExtId(String extId) {
            this.extId = extId;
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

        public String getDeptId() {
            return deptId;
        }

        /**
         * Declared between the deptId getter and setter. Member order has no effect, and property
         * tools still pair getDeptId with setDeptId by name.
         */
        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        /**
         * Pairs with getDeptId above. A property is readable and writable only because both names
         * match the field's capitalised name.
         */
        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Returns the stored int directly; 0 means either set to 0 or never set.
         */
        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }

    /**
     * Most fields are declared as Object or List<?>, so any kind of value can be stored and a
     * reader must cast or test with instanceof before use. Only activityId, activityType,
     * activityName, targetRefList, assignees and the primitive fields have a concrete type here.
     */
    public static class NodesBean {
        private String activityId;
        /**
         * A wildcard list rather than List<NodesBean>, so nested entries are not typed as nodes.
         * Code that recurses into them gets plain Object elements.
         */
        private List<?> nodes;
        /**
         * Object-typed, whereas the same-named property in AssigneesData is a String. Moving a
         * value between the two levels therefore needs a conversion or cast.
         */
        private Object modelKey;
        private Object parentActivityId;
        private String activityType;
        private String activityName;
        private Object gatewayId;
        private Object assignee;
        private boolean branch;
        private List<?> assigneeGroups;
        /**
         * The only list in this class with a String element type. Its counterpart sourceRefList is
         * a wildcard list, so the two cannot be treated alike without a cast.
         */
        private List<String> targetRefList;
        private List<?> sourceRefList;
        private List<?> parentNodes;
        private Object startTime;
        private Object endTime;
        private Object assigneeGroupId;
        private Object taskId;
        /**
         * An int defaulting to 0, so a node whose state was never set reads as state 0.
         */
        private int processState;
        private Object cancelReason;
        private Object processVariables;
        /**
         * The one typed link down to AssigneesData; everything below a node is reached through
         * this list.
         */
        private List<AssigneesData> assignees;
        private Object ownerUserId;
        private Object ownerName;
        private Object taskComment;
        private Object taskAttachments;
        private Object signatureImage;
        /**
         * Like the other primitive fields here, this has a fixed default and cannot be null,
         * whereas the Object fields around it start as null.
         */
        private int flag;

        private Object singleGateway;
        private Object formUrl;
        private Object h5FormUrl;
        private Object formData;
        /**
         * Three booleans that all default to false, so a node never given these values reads as
         * not waiting, not a branch and not passed.
         */
        private boolean waiting;
        private boolean pass;
        /**
         * Declared as Object even though AssigneesData declares its own modelNodeConfig as
         * NodeConfig, so here the value may be of any type.
         */
        private Object modelNodeConfig;
        private List<?> nodesCondition;
        private List<?> subProcess;

        /**
         * Returns whatever object was stored, possibly of any class; a caller expecting a String
         * must check first.
         */
        public Object getModelKey() {
            return modelKey;
        }

        public void setModelKey(Object modelKey) {
            this.modelKey = modelKey;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public Object getGatewayId() {
            return gatewayId;
        }

        public void setGatewayId(Object gatewayId) {
            this.gatewayId = gatewayId;
        }

        public Object getAssignee() {
            return assignee;
        }

        public void setAssignee(Object assignee) {
            this.assignee = assignee;
        }

        public Object getAssigneeGroupId() {
            return assigneeGroupId;
        }

        public void setAssigneeGroupId(Object assigneeGroupId) {
            this.assigneeGroupId = assigneeGroupId;
        }

        public Object getTaskComment() {
            return taskComment;
        }

        public void setTaskComment(Object taskComment) {
            this.taskComment = taskComment;
        }

        public Object getTaskAttachments() {
            return taskAttachments;
        }

        public void setTaskAttachments(Object taskAttachments) {
            this.taskAttachments = taskAttachments;
        }

        public Object getSignatureImage() {
            return signatureImage;
        }

        public void setSignatureImage(Object signatureImage) {
            this.signatureImage = signatureImage;
        }

        /**
         * Returns the stored int as is; no range is enforced anywhere in this class, so negative
         * values are kept unchanged.
         */
        public int getProcessState() {
            return processState;
        }

        public void setProcessState(int processState) {
            this.processState = processState;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getProcessVariables() {
            return processVariables;
        }

        public void setProcessVariables(Object processVariables) {
            this.processVariables = processVariables;
        }

        public Object getOwnerUserId() {
            return ownerUserId;
        }

        public void setOwnerUserId(Object ownerUserId) {
            this.ownerUserId = ownerUserId;
        }

        public Object getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(Object ownerName) {
            this.ownerName = ownerName;
        }

        public Object getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(Object cancelReason) {
            this.cancelReason = cancelReason;
        }

        public Object getTaskId() {
            return taskId;
        }

        public void setTaskId(Object taskId) {
            this.taskId = taskId;
        }

        public Object getModelNodeConfig() {
            return modelNodeConfig;
        }

        public void setModelNodeConfig(Object modelNodeConfig) {
            this.modelNodeConfig = modelNodeConfig;
        }

        public Object getSingleGateway() {
            return singleGateway;
        }

        public void setSingleGateway(Object singleGateway) {
            this.singleGateway = singleGateway;
        }

        public Object getFormUrl() {
            return formUrl;
        }

        public void setFormUrl(Object formUrl) {
            this.formUrl = formUrl;
        }

        public Object getH5FormUrl() {
            return h5FormUrl;
        }

        public void setH5FormUrl(Object h5FormUrl) {
            this.h5FormUrl = h5FormUrl;
        }

        public Object getFormData() {
            return formData;
        }

        public void setFormData(Object formData) {
            this.formData = formData;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        /**
         * The boolean getters use the is prefix, so bean introspection names these properties
         * waiting, branch and pass, not isWaiting and so on.
         */
        public boolean isWaiting() {
            return waiting;
        }

        public void setWaiting(boolean waiting) {
            this.waiting = waiting;
        }

        public boolean isBranch() {
            return branch;
        }

        public void setBranch(boolean branch) {
            this.branch = branch;
        }

        public boolean isPass() {
            return pass;
        }

        public void setPass(boolean pass) {
            this.pass = pass;
        }

        public Object getParentActivityId() {
            return parentActivityId;
        }

        public void setParentActivityId(Object parentActivityId) {
            this.parentActivityId = parentActivityId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        /**
         * Returns the live list, so edits through it alter this node's assignees in place.
         */
        public List<AssigneesData> getAssignees() {
            return assignees;
        }

        public void setAssignees(List<AssigneesData> assignees) {
            this.assignees = assignees;
        }

        /**
         * Elements come back as Object. Through a List<?> reference a caller cannot add any
         * non-null element without first casting the list.
         */
        public List<?> getAssigneeGroups() {
            return assigneeGroups;
        }

        public void setAssigneeGroups(List<?> assigneeGroups) {
            this.assigneeGroups = assigneeGroups;
        }

        public List<?> getNodesCondition() {
            return nodesCondition;
        }

        public void setNodesCondition(List<?> nodesCondition) {
            this.nodesCondition = nodesCondition;
        }

        /**
         * Returns the untyped child list; see the field note for why elements are not NodesBean
         * here.
         */
        public List<?> getNodes() {
            return nodes;
        }

        public void setNodes(List<?> nodes) {
            this.nodes = nodes;
        }

        public List<?> getParentNodes() {
            return parentNodes;
        }

        public void setParentNodes(List<?> parentNodes) {
            this.parentNodes = parentNodes;
        }

        public List<?> getSubProcess() {
            return subProcess;
        }

        public void setSubProcess(List<?> subProcess) {
            this.subProcess = subProcess;
        }

        /**
         * The only list getter in this class whose elements can be read as String without a cast.
         */
        public List<String> getTargetRefList() {
            return targetRefList;
        }

        public void setTargetRefList(List<String> targetRefList) {
            this.targetRefList = targetRefList;
        }

        /**
         * Returns List<?>, so even if the list holds strings the caller sees only Object elements.
         */
        public List<?> getSourceRefList() {
            return sourceRefList;
        }

        public void setSourceRefList(List<?> sourceRefList) {
            this.sourceRefList = sourceRefList;
        }

        /**
         * Repeats most of NodesBean's property names but declares them as String. It also types
         * modelNodeConfig as NodeConfig and both ref lists as List<String>, so values here are
         * more constrained than at node level. Its own assignees list is List<?>, so the typed
         * nesting ends at this level.
         */
        public static class AssigneesData {
            private String activityId;
            private String activityType;
            private String activityName;
            private String gatewayId;
            private String assignee;
            private String assigneeGroupId;
            private String taskId;
            /**
             * Defaults to 0 like the node-level field of the same name. Both are independent ints,
             * and nothing links their values.
             */
            private int processState;
            private String startTime;
            private String endTime;
            private String processVariables;
            private String ownerUserId;
            private String ownerName;
            private String taskComment;
            private String taskAttachments;
            private String signatureImage;
            /**
             * Independent of the flag fields in NodesBean and CcUsersBean; each instance keeps its
             * own value, starting at 0.
             */
            private int flag;
            private String cancelReason;
            private String singleGateway;
            private String formUrl;
            private String h5FormUrl;
            private String formData;
            /**
             * All three booleans default to false, matching the node-level defaults.
             */
            private boolean waiting;
            private boolean branch;
            private boolean pass;
            private String modelKey;
            private String parentActivityId;
            /**
             * The only field in the file declared with type NodeConfig, so a configuration is
             * reachable only through an assignee entry.
             */
            private NodeConfig modelNodeConfig;
            /**
             * Wildcard-typed, unlike the node-level assignees, so entries are not read back as
             * AssigneesData.
             */
            private List<?> assignees;
            private List<?> assigneeGroups;
            private List<?> nodesCondition;
            private List<?> nodes;
            private List<?> parentNodes;
            private List<?> subProcess;
            /**
             * Both ref lists are List<String> here, while at node level only targetRefList is.
             */
            private List<String> targetRefList;
            private List<String> sourceRefList;

            /**
             * Returns a String, where the node-level getter of the same name returns Object.
             */
            public String getModelKey() {
                return modelKey;
            }

            public void setModelKey(String modelKey) {
                this.modelKey = modelKey;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getGatewayId() {
                return gatewayId;
            }

            public void setGatewayId(String gatewayId) {
                this.gatewayId = gatewayId;
            }

            public String getAssignee() {
                return assignee;
            }

            public void setAssignee(String assignee) {
                this.assignee = assignee;
            }

            public String getAssigneeGroupId() {
                return assigneeGroupId;
            }

            public void setAssigneeGroupId(String assigneeGroupId) {
                this.assigneeGroupId = assigneeGroupId;
            }

            public String getTaskComment() {
                return taskComment;
            }

            public void setTaskComment(String taskComment) {
                this.taskComment = taskComment;
            }

            public String getTaskAttachments() {
                return taskAttachments;
            }

            public void setTaskAttachments(String taskAttachments) {
                this.taskAttachments = taskAttachments;
            }

            public String getSignatureImage() {
                return signatureImage;
            }

            public void setSignatureImage(String signatureImage) {
                this.signatureImage = signatureImage;
            }

            /**
             * Returns the stored int unchanged; 0 also stands for never set.
             */
            public int getProcessState() {
                return processState;
            }

            public void setProcessState(int processState) {
                this.processState = processState;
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

            public String getProcessVariables() {
                return processVariables;
            }

            public void setProcessVariables(String processVariables) {
                this.processVariables = processVariables;
            }

            public String getOwnerUserId() {
                return ownerUserId;
            }

            public void setOwnerUserId(String ownerUserId) {
                this.ownerUserId = ownerUserId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getCancelReason() {
                return cancelReason;
            }

            public void setCancelReason(String cancelReason) {
                this.cancelReason = cancelReason;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getSingleGateway() {
                return singleGateway;
            }

            public void setSingleGateway(String singleGateway) {
                this.singleGateway = singleGateway;
            }

            public String getParentActivityId() {
                return parentActivityId;
            }

            public void setParentActivityId(String parentActivityId) {
                this.parentActivityId = parentActivityId;
            }


            public String getFormUrl() {
                return formUrl;
            }

            public void setFormUrl(String formUrl) {
                this.formUrl = formUrl;
            }

            public String getH5FormUrl() {
                return h5FormUrl;
            }

            public void setH5FormUrl(String h5FormUrl) {
                this.h5FormUrl = h5FormUrl;
            }

            public String getFormData() {
                return formData;
            }

            public void setFormData(String formData) {
                this.formData = formData;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }


            public boolean isWaiting() {
                return waiting;
            }

            public void setWaiting(boolean waiting) {
                this.waiting = waiting;
            }

            public boolean isBranch() {
                return branch;
            }

            public void setBranch(boolean branch) {
                this.branch = branch;
            }

            public boolean isPass() {
                return pass;
            }

            public void setPass(boolean pass) {
                this.pass = pass;
            }

            /**
             * Null until set; callers reading configuration fields must check for null first.
             */
            public NodeConfig getModelNodeConfig() {
                return modelNodeConfig;
            }

            /**
             * Stores the NodeConfig reference itself, so later changes to that object are seen
             * through this entry and through any other holder of the same reference.
             */
            public void setModelNodeConfig(NodeConfig modelNodeConfig) {
                this.modelNodeConfig = modelNodeConfig;
            }

            /**
             * Returns the stored wildcard list, live and uncopied.
             */
            public List<?> getAssignees() {
                return assignees;
            }

            public void setAssignees(List<?> assignees) {
                this.assignees = assignees;
            }

            public List<?> getAssigneeGroups() {
                return assigneeGroups;
            }

            public void setAssigneeGroups(List<?> assigneeGroups) {
                this.assigneeGroups = assigneeGroups;
            }

            public List<?> getNodesCondition() {
                return nodesCondition;
            }

            public void setNodesCondition(List<?> nodesCondition) {
                this.nodesCondition = nodesCondition;
            }

            public List<?> getNodes() {
                return nodes;
            }

            public void setNodes(List<?> nodes) {
                this.nodes = nodes;
            }

            public List<?> getParentNodes() {
                return parentNodes;
            }

            public void setParentNodes(List<?> parentNodes) {
                this.parentNodes = parentNodes;
            }

            public List<?> getSubProcess() {
                return subProcess;
            }

            public void setSubProcess(List<?> subProcess) {
                this.subProcess = subProcess;
            }

            /**
             * Returns the live list of strings; appending through it changes this entry.
             */
            public List<String> getTargetRefList() {
                return targetRefList;
            }

            public void setTargetRefList(List<String> targetRefList) {
                this.targetRefList = targetRefList;
            }

            /**
             * Typed like targetRefList here, so no cast is needed, unlike the node-level
             * getSourceRefList.
             */
            public List<String> getSourceRefList() {
                return sourceRefList;
            }

            public void setSourceRefList(List<String> sourceRefList) {
                this.sourceRefList = sourceRefList;
            }

            /**
             * The deepest bean in the file. It has nine fields, none typed as another bean from
             * this file. cacheAssigneList is List<?>, so its elements are untyped.
             */
            public static class NodeConfig {
                /**
                 * False until set, so an unset config reports that the assignee list is not empty.
                 */
                private boolean assigneeEmpty;
                private String assigneeType;
                /**
                 * An int defaulting to 0, kept without range checks.
                 */
                private int nodeEndLevel;
                private List<?> cacheAssigneList;
                /**
                 * A single String, unlike the List<?> nodesCondition properties on the node and
                 * assignee beans.
                 */
                private String cacheNodeCondition;
                private String brancheNodeId;//当前节点的分支节点
                /**
                 * Starts as null like brancheNodeId; the two are set separately, and neither
                 * setter touches the other.
                 */
                private String brancheGatewayId;
                private String nodeGroup;
                /**
                 * Defaults to false.
                 */
                private boolean manual;

                public String getAssigneeType() {
                    return assigneeType;
                }

                public void setAssigneeType(String assigneeType) {
                    this.assigneeType = assigneeType;
                }

                public int getNodeEndLevel() {
                    return nodeEndLevel;
                }

                public void setNodeEndLevel(int nodeEndLevel) {
                    this.nodeEndLevel = nodeEndLevel;
                }

                /**
                 * Returns the stored list by reference, with elements readable only as Object.
                 */
                public List<?> getCacheAssigneList() {
                    return cacheAssigneList;
                }

                public void setCacheAssigneList(List<?> cacheAssigneList) {
                    this.cacheAssigneList = cacheAssigneList;
                }

                public String getCacheNodeCondition() {
                    return cacheNodeCondition;
                }

                public void setCacheNodeCondition(String cacheNodeCondition) {
                    this.cacheNodeCondition = cacheNodeCondition;
                }


                public String getBrancheNodeId() {
                    return brancheNodeId;
                }

                public void setBrancheNodeId(String brancheNodeId) {
                    this.brancheNodeId = brancheNodeId;
                }

                public String getBrancheGatewayId() {
                    return brancheGatewayId;
                }

                public void setBrancheGatewayId(String brancheGatewayId) {
                    this.brancheGatewayId = brancheGatewayId;
                }

                public String getNodeGroup() {
                    return nodeGroup;
                }

                public void setNodeGroup(String nodeGroup) {
                    this.nodeGroup = nodeGroup;
                }

                /**
                 * The is prefix makes property tools name this manual.
                 */
                public boolean isManual() {
                    return manual;
                }

                public void setManual(boolean manual) {
                    this.manual = manual;
                }

                /**
                 * Declared last although its field comes first; member order changes nothing, and
                 * the property is still named assigneeEmpty.
                 */
                public boolean isAssigneeEmpty() {
                    return assigneeEmpty;
                }

                /**
                 * Overwrites the flag directly; nothing here keeps it consistent with the contents
                 * of cacheAssigneList or any assignee list.
                 */
                public void setAssigneeEmpty(boolean assigneeEmpty) {
                    this.assigneeEmpty = assigneeEmpty;
                }
            }

        }
    }
}
