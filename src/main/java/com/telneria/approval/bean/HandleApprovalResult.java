/*
 * Response types for the approval actions, each with type, code and message fields.
 * RollbackPointsResult is the only one whose data has a type: a list of rollback points, each with
 * its approvers. The other results keep data as a plain Object that callers must check and cast or
 * convert before use.
 */
package com.telneria.approval.bean;

import java.util.ArrayList;

public class HandleApprovalResult {

    public static class Approval {
        public String assignee;
        public String assigneeUserName;
    }
    public static class RollbackPoints {
        public String activityId;
        public String activityName;
        public String activateType;
        public ArrayList<Approval> approvals;
    }

    public static class RollbackPointsResult {
        public String type;
        public int code;
        public String message;
        public ArrayList<RollbackPoints> data;
    }
    public static class RollbackResult {
        public String type;
        public int code;
        public String message;
        public Object data;

    }
    public static class CancelResult {
        public String type;
        public int code;
        public String message;
        public Object data;

    }
    public static class InsertNodeResult {
        public String type;
        public int code;
        public String message;
        public Object data;

    }
}
