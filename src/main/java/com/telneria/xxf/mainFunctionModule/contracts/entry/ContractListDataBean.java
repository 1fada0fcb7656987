/*
 * Models a list of contract records as BaseEntity parameterized with Bean, whose records list
 * holds RecordBean entries. A RecordBean holds a contract's names, status, customer and principal
 * details, dates and money, all as strings. It also holds two lists of
 * ComponentLibraryListItem.Bean field rows and two lists of RelationInfo links for contacts and
 * partners. RelationInfo is nested in the outer class rather than inside Bean, and RecordBean
 * reaches it by simple name through the enclosing scope. All nested classes are static and
 * Serializable, so Java serialization of a record reaches every nested object.
 */
package com.telneria.xxf.mainFunctionModule.contracts.entry;

public class ContractListDataBean extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<ContractListDataBean.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * Named records, as in CommonDetailsApprovalInformationItem. It is null until setRecords
         * runs, and getRecords returns it without copying.
         */
        private java.util.ArrayList<RecordBean> records;

        public java.util.ArrayList<RecordBean> getRecords() {
            return records;
        }

        public void setRecords(java.util.ArrayList<RecordBean> records) {
            this.records = records;
        }

        public static class RecordBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            /**
             * The fields in this first block are declared together; the rest of RecordBean
             * declares each field next to its accessors.
             */
            private String contractName;
            private String id;
            /**
             * One of two field-row lists typed as ComponentLibraryListItem.Bean, the other being
             * fieldVOList. The two are independent, and filling one leaves the other null.
             */
            private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> contractFieldValueList;
            /**
             * contractStatusCode and contractStatus are separate strings; setting the code does
             * not update the status text, nor the reverse.
             */
            private String contractStatusCode;
            private String contractStatus;
            private String customerName;
            private String principalName;
            /**
             * contractBeginTime here and contractStartTime further down are two distinct fields,
             * so a caller reading one sees nothing written to the other.
             */
            private String contractBeginTime;
            private String contractEndTime;
            /**
             * Money is kept as text, so any sum or comparison across records needs parsing first;
             * comparing the strings directly orders "100" before "20".
             */
            private String contractMoney;
            /**
             * A String, not a boolean, so it is compared as text; it is null until set.
             */
            private String isNotEdit;
            /**
             * Starts false and changes only through setSelect; bean-style tools see the property
             * as select.
             */
            private boolean isSelect;
            /**
             * Reads 0 until setItemType stores a value, and getItemType returns it as is.
             */
            private int itemType;

            public String getContractName() {
                return contractName;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getContractFieldValueList() {
                return contractFieldValueList;
            }

            public void setContractFieldValueList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> contractFieldValueList) {
                this.contractFieldValueList = contractFieldValueList;
            }

            public String getContractStatusCode() {
                return contractStatusCode;
            }

            public void setContractStatusCode(String contractStatusCode) {
                this.contractStatusCode = contractStatusCode;
            }

            public String getContractStatus() {
                return contractStatus;
            }

            public void setContractStatus(String contractStatus) {
                this.contractStatus = contractStatus;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getPrincipalName() {
                return principalName;
            }

            public void setPrincipalName(String principalName) {
                this.principalName = principalName;
            }

            public String getContractBeginTime() {
                return contractBeginTime;
            }

            public void setContractBeginTime(String contractBeginTime) {
                this.contractBeginTime = contractBeginTime;
            }

            public String getContractEndTime() {
                return contractEndTime;
            }

            public void setContractEndTime(String contractEndTime) {
                this.contractEndTime = contractEndTime;
            }

            public String getContractMoney() {
                return contractMoney;
            }

            public void setContractMoney(String contractMoney) {
                this.contractMoney = contractMoney;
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
             * This is the MultiItemEntity method; it returns the stored number and does not look
             * at the record's other fields.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * name is a separate field from contractName, and neither getter falls back to the
             * other.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * contractPrincipalDeptName, contractPrincipalBy and principalName are three
             * independent fields, and none is filled from another.
             */
            private String contractPrincipalDeptName;

            public String getContractPrincipalDeptName() {
                return contractPrincipalDeptName;
            }

            public void setContractPrincipalDeptName(String contractPrincipalDeptName) {
                this.contractPrincipalDeptName = contractPrincipalDeptName;
            }

            private String contractPrincipalBy;

            public String getContractPrincipalBy() {
                return contractPrincipalBy;
            }

            public void setContractPrincipalBy(String contractPrincipalBy) {
                this.contractPrincipalBy = contractPrincipalBy;
            }

            /**
             * customerId pairs with customerName above, and businessId with businessName below.
             * Each pair is set separately, and no method keeps a pair aligned.
             */
            private String customerId;

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            /**
             * Declared as a single String, not a list.
             */
            private String customerTeamId;

            public String getCustomerTeamId() {
                return customerTeamId;
            }

            public void setCustomerTeamId(String customerTeamId) {
                this.customerTeamId = customerTeamId;
            }

            private String businessId;

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            private String businessName;

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            /**
             * Typed as List of RelationInfo, the nested class at the end of this file. Java
             * serialization of the record needs the assigned list implementation to be
             * serializable too.
             */
            private java.util.List<RelationInfo> contactInfoList;

            /**
             * Returns the stored list itself, so changes made through it alter this record.
             */
            public java.util.List<RelationInfo> getContactInfoList() {
                return contactInfoList;
            }

            public void setContactInfoList(java.util.List<RelationInfo> contactInfoList) {
                this.contactInfoList = contactInfoList;
            }

            /**
             * Uses the same RelationInfo type as contactInfoList, but is held in a separate field
             * and set through its own setter.
             */
            private java.util.List<RelationInfo> partnerInfoList;

            public java.util.List<RelationInfo> getPartnerInfoList() {
                return partnerInfoList;
            }

            public void setPartnerInfoList(java.util.List<RelationInfo> partnerInfoList) {
                this.partnerInfoList = partnerInfoList;
            }

            private String templateId;

            public String getTemplateId() {
                return templateId;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            /**
             * templateId and templateType are plain strings; nothing here checks that they match.
             */
            private String templateType;

            public String getTemplateType() {
                return templateType;
            }

            public void setTemplateType(String templateType) {
                this.templateType = templateType;
            }

            /**
             * Held as a single String; nothing here splits or parses it.
             */
            private String contractAnnex;

            public String getContractAnnex() {
                return contractAnnex;
            }

            public void setContractAnnex(String contractAnnex) {
                this.contractAnnex = contractAnnex;
            }

            private String contractStartTime;

            public String getContractStartTime() {
                return contractStartTime;
            }

            public void setContractStartTime(String contractStartTime) {
                this.contractStartTime = contractStartTime;
            }

            /**
             * Mirrors the tenantId field in AppApiContactGetContactDetailItem.Bean, but the two
             * classes share no code.
             */
            private String tenantId;

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            /**
             * contractPrincipalPhone and contractPrincipalTelephone are two fields with their own
             * accessors; setting one leaves the other unchanged.
             */
            private String contractPrincipalPhone;

            public String getContractPrincipalPhone() {
                return contractPrincipalPhone;
            }

            public void setContractPrincipalPhone(String contractPrincipalPhone) {
                this.contractPrincipalPhone = contractPrincipalPhone;
            }

            private String contractPrincipalTelephone;

            public String getContractPrincipalTelephone() {
                return contractPrincipalTelephone;
            }

            public void setContractPrincipalTelephone(String contractPrincipalTelephone) {
                this.contractPrincipalTelephone = contractPrincipalTelephone;
            }

            /**
             * The created and updated name and time fields are plain strings; times are not parsed
             * or ordered here.
             */
            private String createdName;

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }

            private String createdTime;

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            private String updatedName;

            public String getUpdatedName() {
                return updatedName;
            }

            public void setUpdatedName(String updatedName) {
                this.updatedName = updatedName;
            }

            private String updatedTime;

            public String getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(String updatedTime) {
                this.updatedTime = updatedTime;
            }

            /**
             * A second ComponentLibraryListItem.Bean list, returned by reference from
             * getFieldVOList. It holds its own rows, separate from contractFieldValueList.
             */
            private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> fieldVOList;

            public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getFieldVOList() {
                return fieldVOList;
            }

            public void setFieldVOList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> fieldVOList) {
                this.fieldVOList = fieldVOList;
            }
        }
    }

    /** A contact or partner the contract is related to. */
    public static class RelationInfo implements java.io.Serializable {
        /**
         * RelationInfo has no setters and no constructor arguments, so within Java these fields
         * get values only through field-level population such as deserialization. Otherwise they
         * read as null.
         */
        private String relationId;
        private String relationName;

        public String getRelationId() {
            return relationId;
        }

        /**
         * Returns the name stored with the relation; nothing here looks it up from relationId.
         */
        public String getRelationName() {
            return relationName;
        }
    }
}
