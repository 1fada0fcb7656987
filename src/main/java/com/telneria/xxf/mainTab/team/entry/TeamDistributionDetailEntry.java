/*
 * Carries one team distribution detail: a nested TeamDetailBean with the user's id, name and
 * avatar, the record's id and int type, department and role names, and a list of
 * TeamDistributionDetailData name/value rows; the outer class only fixes that bean as BaseEntity's
 * type parameter. Every field is set and read through plain accessors and starts null, or zero for
 * recordType.
 */
package com.telneria.xxf.mainTab.team.entry;

public class TeamDistributionDetailEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<TeamDistributionDetailEntry.TeamDetailBean> {

    public static class TeamDetailBean implements java.io.Serializable {
        private String userId;
        private String userName;
        private String avatar;
        /**
         * An int, unlike the string identifiers around it, so it reads 0 when never set.
         */
        private int recordType;
        private String recordId;
        private String departmentName;
        private String roleName;
        /**
         * Both the bean and its element type implement Serializable, so the whole record, rows
         * included, can go through Java serialization.
         */
        private java.util.List<TeamDistributionDetailData> recordFields;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getRecordType() {
            return recordType;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public java.util.List<TeamDistributionDetailData> getRecordFields() {
            // Returns the stored list itself, and setRecordFields keeps the caller's list, so
            // edits on either side show in the other; null until set.
            return recordFields;
        }

        public void setRecordFields(java.util.List<TeamDistributionDetailData> recordFields) {
            this.recordFields = recordFields;
        }
    }
}
