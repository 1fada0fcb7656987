/*
 * Response shape for one page of approvals the user started: code and message wrap data with a
 * page count and records, each naming the approval, applicant, template image, current approvers,
 * dates and flow state; unlike the pending and dealt-with pages, records carry no taskId.
 */
package com.telneria.approval.bean;

import java.util.List;

/**
 * A page of the approvals the current user started.
 */
public class MySendLoadingBean {
    private int code;
    private String message;
    private DataBean data;

    /**
     * code and message describe the outcome, and data stays null if the response carried none, so
     * read code before data.
     */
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
             * This is the key MainCheckDetailedActivity sends as processId to load one approval's
             * detail.
             */
            private String processInstanceId;
            private String applyPeople;
            private String auditItemName;
            private String templateImage;
            private String currentApprovers;
            private String startTime;
            private String dateShowString;
            private String flowState;

            public String getProcessInstanceId() {
                return processInstanceId;
            }

            public String getApplyPeople() {
                return applyPeople;
            }

            public String getAuditItemName() {
                return auditItemName;
            }

            public String getTemplateImage() {
                return templateImage;
            }

            public String getCurrentApprovers() {
                return currentApprovers;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getDateShowString() {
                return dateShowString;
            }

            public String getFlowState() {
                return flowState;
            }
        }
    }
}
