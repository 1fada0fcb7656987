/*
 * Models one contact's detail as BaseEntity parameterized with a single Bean rather than a list.
 * Bean carries the contact's identity, phone and address strings, ownership and audit fields, and
 * a link to a related object given by type, id and text. It also holds a list of template field
 * rows typed as ComponentLibraryListItem.Bean. Every field is an independent value with a plain
 * getter and setter, and nothing is computed or cross-checked.
 */
package com.telneria.xxf.mainFunctionModule.contacts.entry;

public class AppApiContactGetContactDetailItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppApiContactGetContactDetailItem.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * contactSex and sex are two separate fields. Setting one leaves the other unchanged, and
         * neither getter falls back to the other.
         */
        private String contactSex;
        public String getContactSex() { return contactSex; }
        public void setContactSex(String v) { this.contactSex = v; }
        private String sex;
        public String getSex() { return sex; }
        public void setSex(String v) { this.sex = v; }
        private String primaryPerson;
        public String getPrimaryPerson() { return primaryPerson; }
        public void setPrimaryPerson(String v) { this.primaryPerson = v; }

        /**
         * cellPhoneNumber and contactPhone are stored separately and share no logic.
         */
        private String cellPhoneNumber;
        public String getCellPhoneNumber() { return cellPhoneNumber; }
        public void setCellPhoneNumber(String v) { this.cellPhoneNumber = v; }
        private String contactPhone;
        public String getContactPhone() { return contactPhone; }
        public void setContactPhone(String v) { this.contactPhone = v; }
        /**
         * principalBy and principalName are independent; nothing here fills one from the other.
         */
        private String principalBy;
        public String getPrincipalBy() { return principalBy; }
        public void setPrincipalBy(String v) { this.principalBy = v; }
        private String detailAddress;
        public String getDetailAddress() { return detailAddress; }
        public void setDetailAddress(String v) { this.detailAddress = v; }
        /**
         * An int that reads 0 when never set, while objectId and objectStr stay null. A caller
         * seeing 0 here therefore cannot tell a real type 0 from a missing one without also
         * checking objectId.
         */
        private int objectType;
        public int getObjectType() { return objectType; }
        public void setObjectType(int v) { this.objectType = v; }
        private String objectId;
        public String getObjectId() { return objectId; }
        public void setObjectId(String v) { this.objectId = v; }
        private String objectStr;
        public String getObjectStr() { return objectStr; }
        public void setObjectStr(String v) { this.objectStr = v; }
        private String principalName;
        public String getPrincipalName() { return principalName; }
        public void setPrincipalName(String v) { this.principalName = v; }
        /**
         * tenantId and the created and updated audit fields are plain strings, and the times are
         * not parsed here.
         */
        private String tenantId;
        public String getTenantId() { return tenantId; }
        public void setTenantId(String v) { this.tenantId = v; }
        private String createdBy;
        public String getCreatedBy() { return createdBy; }
        public void setCreatedBy(String v) { this.createdBy = v; }
        private String createdTime;
        public String getCreatedTime() { return createdTime; }
        public void setCreatedTime(String v) { this.createdTime = v; }
        private String updatedBy;
        public String getUpdatedBy() { return updatedBy; }
        public void setUpdatedBy(String v) { this.updatedBy = v; }
        private String updatedTime;
        public String getUpdatedTime() { return updatedTime; }
        public void setUpdatedTime(String v) { this.updatedTime = v; }

        /**
         * Reuses ComponentLibraryListItem.Bean, so it holds the same field-row shape as the
         * component library list. It is null until setTemplateValueDOS runs and is returned by
         * reference.
         */
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> templateValueDOS;
        /**
         * id is distinct from objectId and relationBusinessId; each is stored in its own field.
         */
        private String id;
        private String contactName;
        private String contactDept;
        private String position;
        /**
         * relationBusinessId and relationBusinessName are set separately, and nothing keeps them
         * consistent.
         */
        private String relationBusinessId;
        private String relationBusinessName;
        /**
         * Declared as a single String, so callers receive text, not a list.
         */
        private String customerTeamList;

        /**
         * Returns the stored list itself, so callers that modify it change this bean's content.
         */
        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getTemplateValueDOS() {
            return templateValueDOS;
        }

        public void setTemplateValueDOS(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> templateValueDOS) {
            this.templateValueDOS = templateValueDOS;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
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
