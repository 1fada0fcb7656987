/*
 * Models a list payload of contract template entries: the outer class fixes the payload type to an
 * ArrayList of Bean, and each Bean is a plain holder of String fields, one boolean and one nested
 * list, with no logic beyond getters and setters. Each getter returns exactly what the matching
 * setter last stored, or the default (null, or false for select) if nothing was set.
 */
package com.telneria.xxf.mainFunctionModule.contracts.entry;

public class ContractModuleListBean extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<ContractModuleListBean.Bean>> {

    /**
     * Has only the implicit no-argument constructor, so every field starts at its default and is
     * filled through setters. With no serialVersionUID declared, Java serialization derives one
     * from the class shape, so adding or removing a field makes earlier serialized Beans
     * unreadable.
     */
    public static class Bean implements java.io.Serializable {
        private String id;
        private String delFlag;
        private String message;
        /**
         * Null until setBasicInfoRelationList is called. Java serialization of a Bean writes this
         * list too, so a non-empty list needs Serializable elements.
         */
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> basicInfoRelationList;
        private String templateType;
        private String customerId;
        private String customerName;
        private String teamId;
        private String businessId;
        private String businessName;
        private String contactId;
        private String contactName;
        private String partnerId;
        private String partnerName;
        /**
         * A primitive, so it starts false and can never be null, unlike the other fields; isSelect
         * reads it.
         */
        private boolean select;
        private String templateName;
        private String templateDescription;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned
         * reference are changes to this Bean.
         */
        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getBasicInfoRelationList() {
            return basicInfoRelationList;
        }

        /**
         * Keeps the caller's reference rather than copying it. Later edits to that list by the
         * caller show up in this Bean, and passing null clears it.
         */
        public void setBasicInfoRelationList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> basicInfoRelationList) {
            this.basicInfoRelationList = basicInfoRelationList;
        }

        public String getTemplateType() {
            return templateType;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getTemplateDescription() {
            return templateDescription;
        }

        public void setTemplateDescription(String templateDescription) {
            this.templateDescription = templateDescription;
        }
    }
}
