/*
 * Response type whose BaseEntity payload is an ArrayList of Bean rows. The same Bean is the single
 * payload of AppCluesSelectByIdItem, so one row and a list of rows share one shape. Besides plain
 * strings, each Bean carries isSelect, a boolean that starts false and changes only through
 * setSelect, and a list of ComponentLibraryListItem.Bean. No method validates or derives anything.
 */
package com.telneria.xxf.mainFunctionModule.clue.entry;

public class AppCluesListPageItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<AppCluesListPageItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        /**
         * telePhone and phone are separate string fields; neither is filled from the other.
         */
        private String telePhone;
        public String getTelePhone() { return telePhone; }
        public void setTelePhone(String v) { this.telePhone = v; }
        private String detailAddress;
        public String getDetailAddress() { return detailAddress; }
        public void setDetailAddress(String v) { this.detailAddress = v; }
        /**
         * The created and updated name and time pairs are plain strings; no format is checked, and
         * nothing here sets them automatically.
         */
        private String createdName;
        public String getCreatedName() { return createdName; }
        public void setCreatedName(String v) { this.createdName = v; }
        private String createdTime;
        public String getCreatedTime() { return createdTime; }
        public void setCreatedTime(String v) { this.createdTime = v; }
        private String updatedName;
        public String getUpdatedName() { return updatedName; }
        public void setUpdatedName(String v) { this.updatedName = v; }
        private String updatedTime;
        public String getUpdatedTime() { return updatedTime; }
        public void setUpdatedTime(String v) { this.updatedTime = v; }

        /**
         * cluesId and id are distinct, as in AppCluesCluesRecordListItem.Bean; code matching rows
         * must choose one consistently.
         */
        private String cluesId;
        private String id;
        private String cluesName;
        private String companyName;
        private String phone;
        private String cluesStatus;
        /**
         * followStatus and follwStatus are independent fields; setting either leaves the other
         * unchanged.
         */
        private String followStatus;
        private String follwStatus;
        private String cluesReason;
        /**
         * Held by reference: the setter keeps the caller's list and the getter returns that same
         * list, so changes on either side are shared.
         */
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> cluesFieldValueDOList;
        /**
         * Free text with no value list enforced here.
         */
        private String source;
        private String principalName;
        private String principalDept;
        /**
         * A string, not a boolean; a reader has to compare it with the text it expects, and it is
         * null when unset.
         */
        private String isNotEdit;
        /**
         * Defaults to false; isSelect reads it and setSelect writes it, so rows start unselected
         * until code marks them.
         */
        private boolean isSelect;

        public String getCluesId() {
            return cluesId;
        }

        public void setCluesId(String cluesId) {
            this.cluesId = cluesId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCluesName() {
            return cluesName;
        }

        public void setCluesName(String cluesName) {
            this.cluesName = cluesName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCluesStatus() {
            return cluesStatus;
        }

        public void setCluesStatus(String cluesStatus) {
            this.cluesStatus = cluesStatus;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public String getFollwStatus() {
            return follwStatus;
        }

        public void setFollwStatus(String follwStatus) {
            this.follwStatus = follwStatus;
        }

        public String getCluesReason() {
            return cluesReason;
        }

        public void setCluesReason(String cluesReason) {
            this.cluesReason = cluesReason;
        }

        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getCluesFieldValueDOList() {
            return cluesFieldValueDOList;
        }

        public void setCluesFieldValueDOList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> cluesFieldValueDOList) {
            this.cluesFieldValueDOList = cluesFieldValueDOList;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public void setPrincipalName(String principalName) {
            this.principalName = principalName;
        }

        public String getPrincipalDept() {
            return principalDept;
        }

        public void setPrincipalDept(String principalDept) {
            this.principalDept = principalDept;
        }

        public String getIsNotEdit() {
            return isNotEdit;
        }

        public void setIsNotEdit(String isNotEdit) {
            this.isNotEdit = isNotEdit;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        /**
         * Set on its own, beside principalName and principalDept; none of the three is derived
         * from another.
         */
        private String principalBy;

        public String getPrincipalBy() {
            return principalBy;
        }

        public void setPrincipalBy(String principalBy) {
            this.principalBy = principalBy;
        }

        /**
         * Like the other strings, tenantId stays null until set.
         */
        private String tenantId;

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
    }
}
