/*
 * Models the request and reply for loading an approval template. The request names a process and a
 * template along with the operator. The reply pairs the form definition, whose templateDetail
 * lists the form fields, with the workflow model. The model's bpmnModelNode starts a chain of
 * ChildNodeBean steps linked through childNode, and each step's properties hold its approvers and
 * copied users.
 */
package com.telneria.attendance.bean;

import com.telneria.approval.bean.CheckHomeDataBean;

import java.util.ArrayList;
import java.util.List;

public class TemplateInfo {

    public static class Request {
        public String processId;
        public String templateId;
        /**
         * The same operator type that TemplateDefaultBean.Request uses.
         */
        public CheckHomeDataBean.OperatorBean operator;
    }

    public static class Response {
        public FormInfoBean formInfo;
        public ModelInfoBean modelInfo;

        /*image	visible	false	流程图片地址
        assignee	visible	false	审批人
        assigneeUserName	visible	false	审批人名称
        avatar	visible	false	审批人头像
        transferCount	visible	false	审批人转交次数
        processState	visible	false	单据流程状态 参考枚举类
        backed	visible	false	是否退回
        modify	visible	false	是否允许修改提交
        claim	visible	false	任务节点领取状态
        revoker	visible	false	是否可撤回(1:可撤回; 其他:不可撤回)
        approvalTitle	visible	false	审批人角标
        appMsgRemind	visible	false	(定时)推送的消息提醒
        taskAttachmentList	visible	false	审批节点附件
        transferList	visible	false	审批人转交人员
        reject	visible	false	拒绝标示：0同意， 1拒绝，可提交重新审批
        taskRejectRemark	visible	false	拒绝原因，必须&&reject=1*/
        public static class ApprovalsBean {
            public String assignee;
            public String assigneeUserName;
            public String avatar;
            public int processState;
            /**
             * Wildcard lists, so their elements are read back only as Object.
             */
            public List<?> taskAttachmentList;
            public List<?> transferList;

            /**
             * The only accessor in this class; the other fields are read directly.
             */
            public String getAssignee() {
                return assignee;
            }
        }

        /**
         * Attached to each model node as its properties; approvals and ccUsers hold who acts on
         * the node and who is copied on it.
         */
        public static class PropertiesBean {
            public String activateType;
            public List<ApprovalsBean> approvals;
            public List<CcUsersBean> ccUsers;
            public boolean assigneeEmpty;
            public String groupType;
            public boolean manual;
            public int nodeEndLevel;
            public boolean waiting;
        }

        public static class CcUsersBean {
            public String ccStaffId;
            public String ccUserId;
            public String ccUserName;
        }

        public static class ChildNodeBean {
            /**
             * Points to the next step, so steps form a singly linked chain that ends where
             * childNode is null; walking the chain means following childNode until it is null.
             */
            public ChildNodeBean childNode;
            public String name;
            public String nodeId;
            public int operVersion;
            public String prevId;
            public PropertiesBean properties;
            public String type;
        }

        /**
         * The root of the chain: unlike ChildNodeBean it has no prevId, and its childNode is the
         * first step after it.
         */
        public static class BpmnModelNodeBean {
            public ChildNodeBean childNode;
            public String name;
            public String nodeId;
            public int operVersion;
            public PropertiesBean properties;
            public String type;
        }

        /**
         * Extension settings for the model, mostly int flags and ids.
         */
        public static class WkModelExtBean {
            public String updateTime;
            public int ccAudit;
            public String remark;
            public String businessId;
            public String id;
            public String companyId;
            public String modelId;
            public int processType;
            public int approvalOpinion;
            public int turnAudit;
            public int ccCustom;
            public int custModelType;
            public int customFlow;
            public int turnAppointLink;
            public String processName;
        }

        public static class FormInfoBean {
            public String companyId;
            public String orderNo;
            public String businessId;
            public String isUsing;
            public String templateId;
            public String templateName;
            public String templateGroupId;
            public String isDefault;
            public String modelId;
            public String templateImage;
            /**
             * The form fields in list order, one TemplateItemDetail per field.
             */
            public List<TemplateItemDetail> templateDetail;
            /**
             * Wildcard lists, read back only as Object.
             */
            public List<?> visibles;
            public List<?> templateManagerList;
            public String templateIconApp;
            public String isVisible;
        }

        public static class ModelInfoBean {
            public List<?> ccUserList;
            public String created;
            public String createdBy;
            public String description;
            public String key;
            public String lastUpdated;
            public String lastUpdatedBy;
            public String modelId;
            public String modelType;
            public String name;
            public String tenantId;
            public String modelEditorJson;
            public WkModelExtBean wkModelExt;
            public BpmnModelNodeBean bpmnModelNode;
        }

        /**
         * One form field, identified by key and fieldName, with its type, required flag,
         * placeholder data and an optional date list.
         */
        public static class TemplateItemDetail {
            public String key;
            public String name;
            /**
             * Object-typed, so these hold whatever value type was read in and must be checked or
             * cast before use.
             */
            public Object placeholder;
            public Object placeholderVal;
            public int len;
            public String type;
            public String lng;
            public boolean isCopye;
            public String dategs;
            public String lat;
            /**
             * Each DateInfo pairs a title value with a placeholder value.
             */
            public ArrayList<DateInfo> dateList;
            public boolean checked;
            public Object titleVal;
            public String relationComponent;
            public String chooseItem;
            public String fieldName;
            public boolean required;
            /**
             * Declared as Object rather than Options, so it must be converted before it is treated
             * as a list of Option.
             */
            public Object option;
            public String copyText;
            public int actived;
            public boolean selected;
        }

        public static class DateInfo {
            public String titleVal;
            public String placeholderVal;
        }

        /**
         * Wraps a list of Option name and value pairs, in the options shape shown in Option.
         */
        public static class Options {
            public ArrayList<Option> option;
        }
    }
}
