/*
 * Holds one approval's detail as plain public fields: a status code and message, plus a data part
 * that joins the process header, the submitted field values and the flow's node tree. The node
 * tree sits in an untyped Gson JsonObject, so nothing here checks its shape. The separate
 * top-level node types (ChildNotes, its properties, approvers, transfers and attachments) describe
 * a chain of nodes, but the data field does not refer to them. Two small standalone types describe
 * start-node approvers and a user's profile.
 */
package com.telneria.approval.bean;

import com.google.gson.JsonObject;

import java.util.List;

public class ApprovalDetail {
    public int code;
    public String message;
    public ApprovalDetailData data;

    public static class ApprovalDetailData{
        /**
         * Node tree of the flow, reached through processNodeDetail.bpmnModelNode; it stays null
         * when the data sets no node detail.
         */
        public ProcessNodeDetail processNodeDetail;
        /**
         * 审批流程信息
         */
        public ProcessInfo processInfo;
        /**
         * 申请内容
         */
        public List<ApplyValues> applyValuesList;

        /**
         * One submitted form field in which every value is text, the sort key fieldOrdernum
         * included, so sorting it as text puts "10" before "2"; parse it to get numeric order.
         */
        public static class ApplyValues {
            /**
             * 流程id
             */
            public String processId;
            /**
             * 字段名称（名称唯一）
             */
            public String fieldName;
            /**
             * 字段类型
             */
            public String fieldType;
            /**
             * 排序
             */
            public String fieldOrdernum;
            /**
             * 该字段展示名称
             */
            public String fieldText;
            /**
             * 字段值
             */
            public String fieldValue;
            public String id;
            public String processState;
            /**
             * createTime is plain text, not a number or date type, so parse it in its real format
             * before comparing times.
             */
            public String createTime;
            public String createUserId;
        }
        /**
         * Header of the approval process; every field, flags such as reapply included, is a
         * String, so test values by text comparison rather than as booleans or numbers.
         */
        public static class ProcessInfo{
            /**
             * 所属行业
             */
            public String businessKe;
            public String deployId;
            /**
             * 上次点进去的位置
             */
            public String applyUserRead;
            /**
             * 流程名称
             */
            public String processName;
            /**
             * 是否再次申请
             */
            public String reapply;
            /**
             * 详情地址
             */
            public String businessDetailUrl;
            /**
             * 模板id
             */
            public String templateId;
            public String modelId;
            public String searchDictionary;
            /**
             * 流程id(在流程中的唯一id)
             */
            public String processId;
            /**
             * 公司名称
             */
            public String companyName;
            /**
             * 流程状态
             */
            public String processState;
            /**
             * 申请人id
             */
            public String applyUserId;
            /**
             * 申请人名称
             */
            public String applyUserName;
            /**
             * 申请人部门
             */
            public String applyUserDept;
            /**
             * 申请时间
             */
            public String applyTime;
            /**
             * 申请人电话
             */
            public String applyUserMobile;
            /**
             * 申请人员工id
             */
            public String applyStaffId;
            /**
             * 所属公司
             */
            public String companyId;
            /**
             * 正文内容
             */
            public String partContent;

        }
    }

    /**
     * Keeps the node tree as a raw JsonObject, so readers must look up members by name and handle
     * missing members themselves.
     */
    public static class ProcessNodeDetail{
        public JsonObject bpmnModelNode;

    }
    /**
     * One node in a chain: childNode points to the next node, so a walk starts at the first node
     * and follows childNode until it is null. Each node has at most one successor, so this type
     * cannot hold branches.
     */
    public static class ChildNotes{
        public String type;
        public String name;
        public ChildNotesProperties properties;
        public int nodeProcessState;
        public ChildNotes childNode;

    }
    public static class ChildNotesProperties{
        /**
         * activateType is an int here, while TemplateInfo's node properties keep it as a String;
         * convert it when moving values between them.
         */
        public int activateType;
        public List<PropertiesApprovals> approvals;
    }
    /**
     * One approver on a node, with an int state, a comment, attachments and any transfers; avatar
     * and endTime are text.
     */
    public static class PropertiesApprovals{
        public String assignee;
        public String assigneeUserName;
        public int processState;
        /**
         * 审批时的评论或理由
         */
        public String taskComment;
        /**
         * 附件
         */
        public List<AttachmentListBean> taskAttachmentList;
        /**
         * Transfers made on this approver's task, each carrying owner fields next to assignee
         * fields.
         */
        public List<Transfer> transferList;
        public String avatar;
        public String endTime;
    }
    public static class Transfer{
        /**
         * 审批时的评论或理由
         */
        public String taskComment;
        /**
         * 附件
         */
        public List<AttachmentListBean> taskAttachmentList;
        public String assignee;
        public String assigneeUserName;
        public int processState;
        public String ownerName;
        public String ownerUserId;
        public String avatar;

    }
    /**
     * fileSize is an int, so it cannot go above 2,147,483,647.
     */
    public static class AttachmentListBean {
        public String filePath;
        public String fileName;
        public String fileType;
        public int fileSize;
        public String userId;
        public String description;
        /**
         * isSignPic is a primitive boolean, so an unset value reads false.
         */
        public boolean isSignPic;
    }
    /**
     * Slim approver view with only a name and an int state.
     */
    public static class StartNodeApprovals {
        public String assigneeUserName;
        public int processState;
    }

    /**
     * A user's profile; photo, appPhoto and pcphoto are three separate fields, and none of them
     * falls back to another here.
     */
    public static class ApprovalDetailUserInfo {
        public String userCode;
        public String employeeCode;
        public String positionName;
        public String employeeName;
        public String companyCode;
        public String companyName;
        public String deptCode;
        public String deptName;
        public String phoneNumber;
        public String photo;
        public String appPhoto;
        public String pcphoto;
    }
}
