package com.telneria.approval.bean;

/**
 * The applicant as the approval service names him: company, staff, user and name.
 */
public class CheckHomeDataBean {

    public static class OperatorBean {
        public String compId;
        public String staffId;
        public String userId;
        public String userName;

        public void setCompId(String compId) {
            this.compId = compId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
