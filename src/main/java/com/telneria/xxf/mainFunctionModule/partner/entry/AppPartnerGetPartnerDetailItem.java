package com.telneria.xxf.mainFunctionModule.partner.entry;

public class AppPartnerGetPartnerDetailItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
        private String name;
        private String type;
        private String followStatus;
        private String grade;
        private String id;
        private String fieldList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFieldList() {
            return fieldList;
        }

        public void setFieldList(String fieldList) {
            this.fieldList = fieldList;
        }
    }
}
