package com.telneria.xxf.mainFunctionModule.contacts.entry;

public class AppApiContactGetContactDetailItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
        private String templateValueDOS;
        private int id;
        private String contactName;
        private String contactDept;
        private String position;
        private String relationBusinessId;
        private String relationBusinessName;
        private String customerTeamList;

        public String getTemplateValueDOS() {
            return templateValueDOS;
        }

        public void setTemplateValueDOS(String templateValueDOS) {
            this.templateValueDOS = templateValueDOS;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactDept() {
            return contactDept;
        }

        public void setContactDept(String contactDept) {
            this.contactDept = contactDept;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getRelationBusinessId() {
            return relationBusinessId;
        }

        public void setRelationBusinessId(String relationBusinessId) {
            this.relationBusinessId = relationBusinessId;
        }

        public String getRelationBusinessName() {
            return relationBusinessName;
        }

        public void setRelationBusinessName(String relationBusinessName) {
            this.relationBusinessName = relationBusinessName;
        }

        public String getCustomerTeamList() {
            return customerTeamList;
        }

        public void setCustomerTeamList(String customerTeamList) {
            this.customerTeamList = customerTeamList;
        }
    }
}
