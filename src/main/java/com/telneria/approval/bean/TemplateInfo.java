/*
 * Request and response types for loading a template. The request names a template or process and
 * the applicant, and the response pairs the form definition with the approval model. The form part
 * lists field definitions (TemplateItemDetail). The model part holds flow settings and a root node
 * from which the flow runs as a chain, each ChildNodeBean pointing to the next through childNode
 * until it is null. Node properties hold the approvers and copied-in users for each step.
 */
package com.telneria.approval.bean;

import java.util.ArrayList;
import java.util.List;

public class TemplateInfo {
    public static class Request {
        public String templateId;

        public String processId;
        /**
         * 申请人信息
         */
        public CheckHomeDataBean.OperatorBean operator;
    }

    public static class Response {

        public FormInfoBean formInfo;
        public ModelInfoBean modelInfo;

        public static class FormInfoBean {
            /**
             * isUsing, isVisible, isDefault and orderNo are Strings rather than booleans or
             * numbers, so test them by text.
             */
            public String isUsing;
            public String isVisible;
            public String modelId;
            public String companyId;
            public String orderNo;
            public String isDefault;
            public String businessId;
            public String templateGroupId;
            public String templateIconApp;
            public String templateImage;
            public String templateName;
            public String templateId;
            /**
             * templateManagerList and visibles are untyped List<?>; their elements come back as
             * plain Objects.
             */
            public List<?> templateManagerList;
            public List<?> visibles;
            public List<TemplateItemDetail> templateDetail;

        }

        /**
         * Several members (placeholder, option, placeholderVal, titleVal) are typed Object, so
         * their runtime shape depends on the data, and callers must check it before casting.
         */
        public static class TemplateItemDetail{
            /**
             * 字段是否选中，true-选中，false非选中
             */
            public boolean selected;
            /**
             * checked is a second flag beside selected; nothing here ties the two together.
             */
            public boolean checked;
            /**
             * 字段是否必填
             */
            public boolean required;
            /**
             * 字段相关信息
             */
            public String name;
            public String fieldName;
            /**
             * 	字段提示语
             */
            public Object placeholder;
            /**
             * 填充数据的最小值
             */
            public int len;
            /**
             * 字段类型，radio-单选，checkbox-多选，arrcheckbox-自定义多选，textarea-文本域，
             * address-多地点，image-图片，video-视频，building-建筑物，custom-其他（文本）
             */
            public String type;
            /**
             * 自定义选项单选字段的选择项
             */
            public Object option;
            /**
             * 填充数据的最大值
             */
            public String numMax;
            /**
             * 标题
             */
            public String dategs;
            /**
             * minMax is a list of Strings, while len is an int and numMax a String, so the bounds
             * come in mixed types and need parsing before they are compared.
             */
            public ArrayList<String> minMax;
            /**
             * 	提示语内容
             */
            public Object placeholderVal;
            /**
             * 标题内容
             */
            public Object titleVal;
            /**
             * 详细说明字段是否选中  true-选中，false非选中, 凡是属于详细说明的字段都是这个变量，如果是根据条件关联字段，增量字段都不需要传
             */
            public boolean isCopye;

            /**
             * sizeMax is an int and reads 0 when unset.
             */
            public int sizeMax;
            /**
             * isConditionField is a primitive boolean and reads false when unset.
             */
            public boolean isConditionField;
            /**
             * 数组中标题和名字字段
             */
            public ArrayList<DateInfo> dateList;
            /**
             * 唯一值前面是UUID，后面是毫秒值
             */
            public String key;
            /**
             *   传archeckbox多选对象 [{"name":"dd","value":"0"},{"name":"dd","value":"0"}], radio字段以及审批人
             * {"name":"dd","value":"0"}  值全部取name
             * ,其他非必填字段没需要传
             */
            public String chooseItem;
            public String relationComponent;
            /**
             * actived is an int, not a boolean.
             */
            public int actived;
            public String copyText;

            /**图片上传后的path值放到lat里面*/
            public String lng;
            /**特殊判断的ids*/
            public String lat;
        }

        /**
         * Wraps a list of Option name and value pairs.
         */
        public static class Options {
            public ArrayList<Option> option;
        }

        /**
         * A title and placeholder pair of the kind held in dateList.
         */
        public static class DateInfo{
            public String titleVal;
            public String placeholderVal;
        }

        /**
         * Model metadata, in which created and lastUpdated are plain text rather than date types.
         */
        public static class ModelInfoBean {
            public String created;
            public String description;
            public String key;
            public String lastUpdated;
            public String createdBy;
            public String modelEditorJson;
            public String modelId;
            public String modelType;
            public String name;
            public String tenantId;
            public String lastUpdatedBy;
            public WkModelExtBean wkModelExt;
            /**
             * Root of the flow's node chain; a walk starts here and follows childNode.
             */
            public BpmnModelNodeBean bpmnModelNode;
            public List<?> ccUserList;
        }

        /**
         * Most settings are ints and read 0 when unset; updateTime is text.
         */
        public static class WkModelExtBean {
            public int processType;
            public int custModelType;
            public int customFlow;
            public String businessId;
            public int approvalOpinion;
            public String companyId;
            public String id;
            public String modelId;
            public int turnAppointLink;
            public int turnAudit;
            public int ccAudit;
            public String updateTime;
            public int ccCustom;
            public String remark;
            public String processName;
        }

        /**
         * Root node: unlike ChildNodeBean it has no prevId, and its childNode is the first step
         * after it.
         */
        public static class BpmnModelNodeBean {
            public int operVersion;
            public ChildNodeBean childNode;
            public String type;
            public String name;
            public String nodeId;
            public PropertiesBean properties;
        }

        /**
         * One step in the chain; childNode is the next step and is null at the end, so a loop that
         * follows it stops there.
         */
        public static class ChildNodeBean {
            public ChildNodeBean childNode;
            public String type;
            public String name;
            public String nodeId;
            public PropertiesBean properties;
            public String prevId;
            public int operVersion;
        }


        /**
         * isManual and manual are two separate booleans that are not linked here, so set whichever
         * one the reader expects. activateType is a String here but an int in LinkDateBean.
         */
        public static class PropertiesBean {
            public String activateType;
            public boolean isManual;
            public boolean autoComplete;
            public String groupType;
            public int nodeEndLevel;
            public boolean assigneeEmpty;
            public boolean manual;
            public boolean waiting;
            public List<ApprovalsBean> approvals;
            public List<CcUsersBean> ccUsers;
        }

        public static class CcUsersBean {
            public String ccStaffId;
            public String ccUserId;
            public String ccUserName;
        }

        /**
         * An approver entry whose activateType is a String; its transfer and attachment lists are
         * untyped List<?>.
         */
        public static class ApprovalsBean {
            public String activateType;
            public String assignee;
            public String assigneeUserName;
            public String nodeId;
            public int processState;
            public String avatar;
            public List<?> taskAttachmentList;
            public List<?> transferList;
        }

    }
}
