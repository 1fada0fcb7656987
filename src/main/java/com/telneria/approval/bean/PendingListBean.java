/*
 * Response shape for one page of approvals waiting on the user; each record pairs the taskId to
 * act on with the processInstanceId of the whole approval, plus applicant, photo, item name, two
 * start-time strings and the manual flag.
 */
package com.telneria.approval.bean;

import java.util.List;

/**
 * A page of the approvals waiting for the current user.
 */
public class PendingListBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * MainCheckDetailedActivity receives a task id as the TaskID intent extra and hands it
             * to the agree and refuse screens.
             */
            private String taskId;
            private String processInstanceId;
            private String applyPeople;
            private String photo;
            private String auditItemName;
            private String startTime;
            /**
             * startTimeStr sits beside startTime as a separate string, and this class does no
             * conversion between the two.
             */
            private String startTimeStr;
            /** Whether the approver picks the next approver by hand when agreeing. */
            private boolean manual;

            /**
             * This is a primitive boolean, so a value missing from the response reads as false.
             */
            public boolean isManual() {
                return manual;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getProcessInstanceId() {
                return processInstanceId;
            }

            public String getApplyPeople() {
                return applyPeople;
            }

            public String getPhoto() {
                return photo;
            }

            public String getAuditItemName() {
                return auditItemName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStartTimeStr() {
                return startTimeStr;
            }
        }
    }
}
