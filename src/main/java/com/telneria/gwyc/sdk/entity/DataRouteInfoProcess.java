/*
 * Gson-mapped holders for a JSON document describing a workflow model: the data object carries a
 * model type, an untyped model node and an ordered list of nodes. Each node carries its own
 * process variables and a list of assignee entries, and those entries have nearly the same shape
 * and nest recursively. Gson fills fields by reflection and matches each JSON key to a field name,
 * or to the @SerializedName value, so the getters and setters play no part in parsing and renaming
 * a field changes the key it reads. Absent keys leave null, 0 or false, while Object and List<?>
 * fields accept any JSON value as Gson's generic maps, lists, strings, numbers or booleans.
 */
package com.telneria.gwyc.sdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level object; Gson also fills any fields declared in BaseJsonData, so keys handled there
 * must not be redeclared here.
 */
public class DataRouteInfoProcess extends BaseJsonData {

    /**
     * Bound to the JSON key data; it stays null when that key is missing or null, so callers must
     * check it before reaching getModelNodes().
     */
    private DataBean data;

    /**
     * Returns the stored bean itself, so changes made through it change this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    /**
     * Static, so Gson and callers can create it without an enclosing DataRouteInfoProcess
     * instance.
     */
    public static class DataBean {

        /**
         * Typed Object, so Gson keeps whatever the JSON holds: an object becomes a Map, an array a
         * List, a number a Number; check the runtime type before casting.
         */
        private Object bpmnModelNode;
        /**
         * Stays 0 when the key is absent; a fractional or non-numeric JSON value here makes the
         * whole parse fail.
         */
        private int custModelType;
        /**
         * Gson fills this list in array order, so index i is the i-th node sent; it is null, not
         * empty, when the key is absent.
         */
        private List<ModelNodesBean> modelNodes;

        public Object getBpmnModelNode() {
            return bpmnModelNode;
        }

        public void setBpmnModelNode(Object bpmnModelNode) {
            this.bpmnModelNode = bpmnModelNode;
        }

        public int getCustModelType() {
            return custModelType;
        }

        public void setCustModelType(int custModelType) {
            this.custModelType = custModelType;
        }

        /**
         * Returns the stored list without copying, so edits through it change this bean.
         */
        public List<ModelNodesBean> getModelNodes() {
            return modelNodes;
        }

        public void setModelNodes(List<ModelNodesBean> modelNodes) {
            this.modelNodes = modelNodes;
        }

        /**
         * A single node; AssigneesData repeats most of these keys but types some differently
         * (taskComment, ownerName, taskId and parentActivityId are String there, formUrl and
         * h5FormUrl are Object there, and sourceRefList is List<String>), so copying values
         * between the two needs conversions.
         */
        public static class ModelNodesBean {

            private String activityId;
            private String activityType;
            private String activityName;
            /**
             * Object-typed fields like this accept any JSON value without failing the parse; their
             * meaning is left to the caller, who must inspect the runtime type.
             */
            private Object gatewayId;
            private String assignee;
            private Object assigneeGroupId;
            /**
             * Object here, so a comment given as text, number or nested object all parse; the
             * matching AssigneesData field is a String.
             */
            private Object taskComment;
            /**
             * Each element is read as text: a JSON number or boolean becomes its string form,
             * while an object inside the array makes parsing fail.
             */
            private List<String> taskAttachments;
            private Object signatureImage;
            /**
             * Stays 0 when the key is absent, so a real 0 cannot be told apart from a missing
             * value.
             */
            private int processState;
            /**
             * Times are kept as the raw text sent; nothing here parses or checks their format, and
             * both are null when absent.
             */
            private String startTime;
            private String endTime;
            /**
             * Resolves to ModelNodesBean.ProcessVariablesBean, the full variable set; assignee
             * entries use a different class with the same simple name.
             */
            private ProcessVariablesBean processVariables;
            private Object ownerUserId;
            private Object ownerName;
            private Object cancelReason;
            private Object taskId;
            private Object modelNodeConfig;
            private Object singleGateway;
            private Object parentActivityId;
            /**
             * Node-level keys formUrl and h5FormUrl; the hyphenated form keys inside
             * processVariables are separate fields and may differ.
             */
            private String formUrl;
            private String h5FormUrl;
            private Object formData;
            /**
             * Default 0 when absent, like the other int fields of this class.
             */
            private int flag;
            /**
             * Bound to the key pass; the process variables use the key isPass instead, so the two
             * are read independently.
             */
            private boolean pass;
            private boolean waiting;
            private boolean branch;
            private Object modelKey;
            /**
             * Element type is unbound, so Gson builds each element as a generic Map, List, String,
             * Number or Boolean, never as a ModelNodesBean; walk these as maps.
             */
            private List<?> nodes;
            private List<?> parentNodes;
            /**
             * Each entry is an AssigneesData, which has its own assignees list, so entries nest as
             * deep as the JSON does.
             */
            private List<AssigneesData> assignees;
            /**
             * Elements must be JSON strings or primitives; an object element fails the parse.
             */
            private List<String> targetRefList;
            /**
             * Unlike targetRefList, elements here stay generic, so a string element needs a cast
             * from Object when read.
             */
            private List<?> sourceRefList;
            private List<?> assigneeGroups;

            /**
             * Both this and nodesCondition hold generic values only, so sub-process and condition
             * entries arrive as maps rather than typed beans.
             */
            private List<?> subProcess;


            private List<?> nodesCondition;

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

            public Object getGatewayId() {
                return gatewayId;
            }

            public void setGatewayId(Object gatewayId) {
                this.gatewayId = gatewayId;
            }

            public String getAssignee() {
                return assignee;
            }

            public void setAssignee(String assignee) {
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

            public List<String> getTaskAttachments() {
                return taskAttachments;
            }

            public void setTaskAttachments(List<String> taskAttachments) {
                this.taskAttachments = taskAttachments;
            }

            public Object getSignatureImage() {
                return signatureImage;
            }

            public void setSignatureImage(Object signatureImage) {
                this.signatureImage = signatureImage;
            }

            /**
             * Returns the parsed value or 0 when it was never set.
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

            public ProcessVariablesBean getProcessVariables() {
                return processVariables;
            }

            public void setProcessVariables(ProcessVariablesBean processVariables) {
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

            public Object getParentActivityId() {
                return parentActivityId;
            }

            public void setParentActivityId(Object parentActivityId) {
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
             * Gson ignores accessors, so renaming isPass() or the other is-getters changes nothing
             * on the wire.
             */
            public boolean isPass() {
                return pass;
            }

            public void setPass(boolean pass) {
                this.pass = pass;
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

            /**
             * Null when the key was absent; an empty JSON array gives an empty list instead.
             */
            public List<AssigneesData> getAssignees() {
                return assignees;
            }

            /**
             * Stores the caller's list itself, so later changes the caller makes to it show
             * through this bean.
             */
            public void setAssignees(List<AssigneesData> assignees) {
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

            /**
             * Elements are generic maps or primitives, not ModelNodesBean, so casting them to a
             * bean type fails at runtime.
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
             * Holds the same list instance Gson built, in array order.
             */
            public List<String> getTargetRefList() {
                return targetRefList;
            }

            public void setTargetRefList(List<String> targetRefList) {
                this.targetRefList = targetRefList;
            }

            public List<?> getSourceRefList() {
                return sourceRefList;
            }

            public void setSourceRefList(List<?> sourceRefList) {
                this.sourceRefList = sourceRefList;
            }

            public Object getModelKey() {
                return modelKey;
            }

            public void setModelKey(Object modelKey) {
                this.modelKey = modelKey;
            }

            /**
             * Flat set of workflow variables; Gson skips JSON keys that match no field, so any
             * variable not declared here is dropped without error.
             */
            public static class ProcessVariablesBean {

                private String approvedByUserId;
                private String task_state;
                /**
                 * Defaults to 0 when absent; a fractional or non-numeric value here fails the
                 * parse.
                 */
                private int activityType2;
                private int synchronizeIm;
                private String businessNo;
                private String businessKey;
                /**
                 * An int here while the node-level activityType is a String; a non-numeric text
                 * value in this key makes parsing fail.
                 */
                private int activityType;
                /**
                 * Hyphenated keys cannot be Java identifiers, so the annotation binds this key and
                 * the next to plain field names.
                 */
                @SerializedName("gwyc-form-url")
                private String gwycformurl;
                @SerializedName("h5-form-url")
                private String h5formurl;
                /**
                 * Bound to the key isPass, not pass; the isIsPass/setIsPass pair follows the bean
                 * rule for a boolean field with this name, and it is false when absent.
                 */
                private boolean isPass;
                // Named exactly as its JSON key
                private String c054a21aeba94c8b9f262b53e4eda247b7fbc8cf881d483bbf3bc75f874c2e6e;


                /**
                 * Null when absent; each element is parsed as an ApplyValuesListBean, and keys it
                 * does not declare are dropped.
                 */
                private List<ApplyValuesListBean> applyValuesList;


                /**
                 * The key is spelled exactly as this field name, so correcting the spelling here
                 * would stop the value from being read.
                 */
                private String tranferId;

                /**
                 * Accessors are named after the field rather than the hyphenated key, which only
                 * the annotation carries.
                 */
                public String getGwycformurl() {
                    return gwycformurl;
                }

                public void setGwycformurl(String gwycformurl) {
                    this.gwycformurl = gwycformurl;
                }

                public String getTranferId() {
                    return tranferId;
                }

                public void setTranferId(String tranferId) {
                    this.tranferId = tranferId;
                }

                public String getH5formurl() {
                    return h5formurl;
                }

                public void setH5formurl(String h5formurl) {
                    this.h5formurl = h5formurl;
                }

                public String getC054a21aeba94c8b9f262b53e4eda247b7fbc8cf881d483bbf3bc75f874c2e6e() {
                    return c054a21aeba94c8b9f262b53e4eda247b7fbc8cf881d483bbf3bc75f874c2e6e;
                }

                public void setC054a21aeba94c8b9f262b53e4eda247b7fbc8cf881d483bbf3bc75f874c2e6e(String c054a21aeba94c8b9f262b53e4eda247b7fbc8cf881d483bbf3bc75f874c2e6e) {
                    this.c054a21aeba94c8b9f262b53e4eda247b7fbc8cf881d483bbf3bc75f874c2e6e = c054a21aeba94c8b9f262b53e4eda247b7fbc8cf881d483bbf3bc75f874c2e6e;
                }

                public String getTask_state() {
                    return task_state;
                }

                public void setTask_state(String task_state) {
                    this.task_state = task_state;
                }


                public int getActivityType2() {
                    return activityType2;
                }

                public void setActivityType2(int activityType2) {
                    this.activityType2 = activityType2;
                }

                public String getApprovedByUserId() {
                    return approvedByUserId;
                }

                public void setApprovedByUserId(String approvedByUserId) {
                    this.approvedByUserId = approvedByUserId;
                }

                public int getSynchronizeIm() {
                    return synchronizeIm;
                }

                public void setSynchronizeIm(int synchronizeIm) {
                    this.synchronizeIm = synchronizeIm;
                }

                public String getBusinessNo() {
                    return businessNo;
                }

                public void setBusinessNo(String businessNo) {
                    this.businessNo = businessNo;
                }

                /**
                 * Returns null when no start user was sent.
                 */
                public String getStartUserId() {
                    return startUserId;
                }

                public void setStartUserId(String startUserId) {
                    this.startUserId = startUserId;
                }

                public String getProcessName() {
                    return processName;
                }

                public void setProcessName(String processName) {
                    this.processName = processName;
                }

                /**
                 * Declared after its accessors; field position matters to neither Java nor Gson,
                 * which binds it to the key startUserId.
                 */
                private String startUserId;


                private String processName;

                /**
                 * Returns null when the key was absent.
                 */
                public String getStartUserName() {
                    return startUserName;
                }

                public void setStartUserName(String startUserName) {
                    this.startUserName = startUserName;
                }

                private String startUserName;

                public String getBusinessKey() {
                    return businessKey;
                }

                public void setBusinessKey(String businessKey) {
                    this.businessKey = businessKey;
                }

                public int getActivityType() {
                    return activityType;
                }

                public void setActivityType(int activityType) {
                    this.activityType = activityType;
                }

                /**
                 * Reads the isPass variable, false when it was absent or null.
                 */
                public boolean isIsPass() {
                    return isPass;
                }

                public void setIsPass(boolean isPass) {
                    this.isPass = isPass;
                }

                /**
                 * Returns the stored list without copying.
                 */
                public List<ApplyValuesListBean> getApplyValuesList() {
                    return applyValuesList;
                }

                public void setApplyValuesList(List<ApplyValuesListBean> applyValuesList) {
                    this.applyValuesList = applyValuesList;
                }


                /**
                 * One entry of applyValuesList; all five values are Strings, so a JSON number or
                 * boolean is kept as its text (12 becomes "12") and an object or array in any of
                 * them fails the parse.
                 */
                public static class ApplyValuesListBean {

                    private String fieldName;

                    public String getFieldName() {
                        return fieldName;
                    }

                    public void setFieldName(String fieldName) {
                        this.fieldName = fieldName;
                    }

                    public String getFieldType() {
                        return fieldType;
                    }

                    public void setFieldType(String fieldType) {
                        this.fieldType = fieldType;
                    }

                    /**
                     * Returns the text exactly as stored, with no conversion to the type that
                     * fieldType might name.
                     */
                    public String getFieldValue() {
                        return fieldValue;
                    }

                    public void setFieldValue(String fieldValue) {
                        this.fieldValue = fieldValue;
                    }

                    public String getFieldText() {
                        return fieldText;
                    }

                    public void setFieldText(String fieldText) {
                        this.fieldText = fieldText;
                    }

                    public String getOtherType() {
                        return otherType;
                    }

                    public void setOtherType(String otherType) {
                        this.otherType = otherType;
                    }

                    /**
                     * Declared after the accessors; Gson still binds each one to the key of the
                     * same name.
                     */
                    private String fieldType;
                    private String fieldValue;
                    private String fieldText;
                    private String otherType;
                }
            }


            /**
             * Entry of a node's assignees list; it declares the node keys again with its own
             * types, its own assignees list and its own ProcessVariablesBean.
             */
            public static class AssigneesData {

                private String activityId;
                private String activityType;
                private String activityName;
                private Object gatewayId;
                private String assignee;
                private Object assigneeGroupId;
                /**
                 * A String here, so a JSON object in this key fails the parse, whereas the node's
                 * Object field accepts one.
                 */
                private String taskComment;
                private List<String> taskAttachments;
                private Object signatureImage;
                private int processState;
                private String startTime;
                private String endTime;
                /**
                 * Resolves to AssigneesData.ProcessVariablesBean below, which shadows the
                 * enclosing ModelNodesBean.ProcessVariablesBean; only isPass is read, and every
                 * other variable in an assignee entry is dropped.
                 */
                private ProcessVariablesBean processVariables;
                private Object ownerUserId;
                /**
                 * Text here, while the node-level ownerName is an Object.
                 */
                private String ownerName;
                private Object cancelReason;
                private String taskId;
                private Object modelNodeConfig;
                private Object singleGateway;
                private String parentActivityId;
                /**
                 * Object here while the node-level formUrl is a String, so any JSON value parses
                 * and callers must check its type before use.
                 */
                private Object formUrl;
                private Object h5FormUrl;
                private Object formData;
                private int flag;
                private boolean pass;
                private boolean waiting;
                private boolean branch;
                private Object modelKey;
                private List<?> nodes;
                private List<?> parentNodes;
                /**
                 * Recursive: each assignee may hold further assignees, and Gson fills them to
                 * whatever depth the JSON has.
                 */
                private List<AssigneesData> assignees;
                private List<String> targetRefList;
                /**
                 * Typed List<String> here, unlike the node-level sourceRefList, so elements need
                 * no cast but an object element fails the parse.
                 */
                private List<String> sourceRefList;
                private List<?> assigneeGroups;
                private List<?> subProcess;

                private List<?> nodesCondition;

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

                public Object getGatewayId() {
                    return gatewayId;
                }

                public void setGatewayId(Object gatewayId) {
                    this.gatewayId = gatewayId;
                }

                public String getAssignee() {
                    return assignee;
                }

                public void setAssignee(String assignee) {
                    this.assignee = assignee;
                }

                public Object getAssigneeGroupId() {
                    return assigneeGroupId;
                }

                public void setAssigneeGroupId(Object assigneeGroupId) {
                    this.assigneeGroupId = assigneeGroupId;
                }

                public String getTaskComment() {
                    return taskComment;
                }

                public void setTaskComment(String taskComment) {
                    this.taskComment = taskComment;
                }

                public List<String> getTaskAttachments() {
                    return taskAttachments;
                }

                public void setTaskAttachments(List<String> taskAttachments) {
                    this.taskAttachments = taskAttachments;
                }

                public Object getSignatureImage() {
                    return signatureImage;
                }

                public void setSignatureImage(Object signatureImage) {
                    this.signatureImage = signatureImage;
                }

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

                public ProcessVariablesBean getProcessVariables() {
                    return processVariables;
                }

                public void setProcessVariables(ProcessVariablesBean processVariables) {
                    this.processVariables = processVariables;
                }

                public Object getOwnerUserId() {
                    return ownerUserId;
                }

                public void setOwnerUserId(Object ownerUserId) {
                    this.ownerUserId = ownerUserId;
                }

                public String getOwnerName() {
                    return ownerName;
                }

                public void setOwnerName(String ownerName) {
                    this.ownerName = ownerName;
                }

                public Object getCancelReason() {
                    return cancelReason;
                }

                public void setCancelReason(Object cancelReason) {
                    this.cancelReason = cancelReason;
                }

                /**
                 * Returns text or null; the node-level getTaskId returns an Object instead.
                 */
                public String getTaskId() {
                    return taskId;
                }

                public void setTaskId(String taskId) {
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

                public String getParentActivityId() {
                    return parentActivityId;
                }

                public void setParentActivityId(String parentActivityId) {
                    this.parentActivityId = parentActivityId;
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

                public boolean isPass() {
                    return pass;
                }

                public void setPass(boolean pass) {
                    this.pass = pass;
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

                /**
                 * Null when the key was absent; otherwise it holds the nested entries in array
                 * order.
                 */
                public List<AssigneesData> getAssignees() {
                    return assignees;
                }

                public void setAssignees(List<AssigneesData> assignees) {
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

                public List<String> getTargetRefList() {
                    return targetRefList;
                }

                public void setTargetRefList(List<String> targetRefList) {
                    this.targetRefList = targetRefList;
                }

                public List<String> getSourceRefList() {
                    return sourceRefList;
                }

                public void setSourceRefList(List<String> sourceRefList) {
                    this.sourceRefList = sourceRefList;
                }

                public Object getModelKey() {
                    return modelKey;
                }

                public void setModelKey(Object modelKey) {
                    this.modelKey = modelKey;
                }

                /**
                 * Holds only isPass; to read more variables of an assignee, add fields here rather
                 * than to the outer class of the same name.
                 */
                public static class ProcessVariablesBean {

                    /**
                     * Bound to the key isPass; it stays false when the key is absent or null.
                     */
                    private boolean isPass;

                    public boolean isIsPass() {
                        return isPass;
                    }

                    public void setIsPass(boolean isPass) {
                        this.isPass = isPass;
                    }


                }
            }
        }
    }
}
