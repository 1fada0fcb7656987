/*
 * Groups the request bodies for acting on a running approval: completing, cancelling, inserting a
 * node, rolling back, listing rollback points, naming a copied-in user and transferring. Each
 * action that takes a comment also takes an attachment list. That list starts as an empty
 * ArrayList, so callers can add to it without a null check.
 */
package com.telneria.approval.bean;

import java.util.ArrayList;
import java.util.List;

public class HandleApprovalRequest {
    public static class Complete {
        public String taskId;
        public String userId;
        public String tenantId;
        public String comment;
        /**
         * isPass is a primitive boolean, so leaving it unset means false.
         */
        public boolean isPass;
        /**
         * 获取formInfo是的processId
         */
        public String processId;
        public String ccUserId;
        public List<TransmitImgBean.AttachmentListBean> attachmentList = new ArrayList<>();

    }

    public static class Cancel {
        public String processId;
        public String userId;
        public String comment;
        public List<TransmitImgBean.AttachmentListBean> attachmentList = new ArrayList<>();
    }

    public static class BpmnModelProperties {
        public String activateType;
        /**
         * Approvers reuse HandleApprovalResult.Approval, so the assignee pairs read from rollback
         * points have the same type as the ones set here.
         */
        public ArrayList<HandleApprovalResult.Approval> approvals;
    }

    public static class InsertNode {
        public String insertDirection;
        public BpmnModelProperties bpmnModelProperties;
        public String processId;
        public String userId;
        public String taskId;

        public String comment;
        public List<TransmitImgBean.AttachmentListBean> attachmentList =new ArrayList<>();
    }

    public static class Rollback {
        public String processId;
        public String userId;
        public String taskId;
        /**
         * activityId has the same name as the field in HandleApprovalResult.RollbackPoints.
         */
        public String activityId;

        public String comment;
        public List<TransmitImgBean.AttachmentListBean> attachmentList =new ArrayList<>();
    }

    public static class RollbackPoints {
        public String processId;
        public String userId;
    }

    public static class CcUser {
        public String userId;
        public String userName;
    }

    public static class Transfer {
        public String processId;
        public String userId;
        public String taskId;

        public String comment;
        /**
         * ownerUserId is separate from userId, so a transfer carries two user ids.
         */
        public String ownerUserId;
        public List<TransmitImgBean.AttachmentListBean> attachmentList =new ArrayList<>();
    }
}
