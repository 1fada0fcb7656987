/*
 * Typed reply of a business list search: the base entity's data is a Bean holding a total, a page
 * of RecordsBean rows and a relationBusinessList string. Each RecordsBean is one business record
 * that is serializable and a MultiItemEntity, so a multi-type list adapter can pick its layout
 * from getItemType. The same RecordsBean type is the payload of the single-record detail reply, so
 * any field added here appears in both replies.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.entry;

public class AppBusinessListSearchItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppBusinessListSearchItem.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * total is a String, not a number, so comparing it with the record count needs parsing
         * first.
         */
        private String total;
        /**
         * Declared as ArrayList, so setRecords accepts only an ArrayList; it is null until set and
         * the getter hands out the stored list itself.
         */
        private java.util.ArrayList<RecordsBean> records;
        /**
         * Held as one String; nothing here parses it.
         */
        private String relationBusinessList;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public java.util.ArrayList<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(java.util.ArrayList<RecordsBean> records) {
            this.records = records;
        }

        public String getRelationBusinessList() {
            return relationBusinessList;
        }

        public void setRelationBusinessList(String relationBusinessList) {
            this.relationBusinessList = relationBusinessList;
        }

        /**
         * One business row; implementing MultiItemEntity lets an adapter call getItemType to
         * choose a view for it.
         */
        public static class RecordsBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            /**
             * Four contact numbers are kept apart, principal phone and telephone plus customer
             * phone and telephone; no getter falls back to another when one is null.
             */
            private String principalPhone;
            public String getPrincipalPhone() { return principalPhone; }
            public void setPrincipalPhone(String v) { this.principalPhone = v; }
            private String principalTelephone;
            public String getPrincipalTelephone() { return principalTelephone; }
            public void setPrincipalTelephone(String v) { this.principalTelephone = v; }
            private String customerPhone;
            public String getCustomerPhone() { return customerPhone; }
            public void setCustomerPhone(String v) { this.customerPhone = v; }
            private String customerTelephone;
            public String getCustomerTelephone() { return customerTelephone; }
            public void setCustomerTelephone(String v) { this.customerTelephone = v; }
            /**
             * Accessors are isEnableAfterSaleStage and setEnableAfterSaleStage, following boolean
             * bean naming; the flag is false until set.
             */
            private boolean isEnableAfterSaleStage;
            public boolean isEnableAfterSaleStage() { return isEnableAfterSaleStage; }
            public void setEnableAfterSaleStage(boolean v) { this.isEnableAfterSaleStage = v; }
            /**
             * Holds ComponentLibraryListItem.Bean entries; the list is stored and returned by
             * reference and is null until set.
             */
            private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> values;
            public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getValues() { return values; }
            public void setValues(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> v) { this.values = v; }
            private String createdName;
            public String getCreatedName() { return createdName; }
            public void setCreatedName(String v) { this.createdName = v; }
            private String updatedName;
            public String getUpdatedName() { return updatedName; }
            public void setUpdatedName(String v) { this.updatedName = v; }
            private String updatedTime;
            public String getUpdatedTime() { return updatedTime; }
            public void setUpdatedTime(String v) { this.updatedTime = v; }

            /**
             * The fields below are plain text or flags, each with its own getter and setter and no
             * checks on the values.
             */
            private String id;
            private String businessName;
            /**
             * finishStatus and finishStatusName are set independently; nothing here keeps the name
             * in step with the status value.
             */
            private String finishStatus;
            private String finishStatusName;
            private String principalName;
            private String completeTime;
            /**
             * businessMoney is a String, so an amount keeps the exact text it was given and must
             * be parsed before any arithmetic.
             */
            private String businessMoney;
            private String status;
            private String customerName;
            /**
             * remainDay is text as well; no date or day arithmetic happens in this class.
             */
            private String remainDay;
            private String createdTime;
            /**
             * stageTotal and currentStageIndex are boxed Integers and may be null, so unboxing one
             * into an int, as in int i = getCurrentStageIndex(), throws a NullPointerException
             * when it is absent.
             */
            private Integer stageTotal;
            private Integer currentStageIndex;
            /**
             * Selection flag, false by default and changed only through setSelect.
             */
            private boolean isSelect;
            /**
             * isNotEdit is a String, not a boolean; getIsNotEdit returns the text as stored, so
             * checks on it compare strings.
             */
            private String isNotEdit;
            /**
             * Defaults to 0, so every record reports type 0 unless setItemType is called first.
             */
            private int itemType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getFinishStatus() {
                return finishStatus;
            }

            public void setFinishStatus(String finishStatus) {
                this.finishStatus = finishStatus;
            }

            public String getFinishStatusName() {
                return finishStatusName;
            }

            public void setFinishStatusName(String finishStatusName) {
                this.finishStatusName = finishStatusName;
            }

            public String getPrincipalName() {
                return principalName;
            }

            public void setPrincipalName(String principalName) {
                this.principalName = principalName;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public void setCompleteTime(String completeTime) {
                this.completeTime = completeTime;
            }

            public String getBusinessMoney() {
                return businessMoney;
            }

            public void setBusinessMoney(String businessMoney) {
                this.businessMoney = businessMoney;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getRemainDay() {
                return remainDay;
            }

            public void setRemainDay(String remainDay) {
                this.remainDay = remainDay;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public Integer getStageTotal() {
                return stageTotal;
            }

            public void setStageTotal(Integer stageTotal) {
                this.stageTotal = stageTotal;
            }

            public Integer getCurrentStageIndex() {
                return currentStageIndex;
            }

            public void setCurrentStageIndex(Integer currentStageIndex) {
                this.currentStageIndex = currentStageIndex;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getIsNotEdit() {
                return isNotEdit;
            }

            public void setIsNotEdit(String isNotEdit) {
                this.isNotEdit = isNotEdit;
            }

            /**
             * Returns the stored itemType with no mapping, so the value must be set before an
             * adapter asks for it.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * customerId and customerName are set independently; neither is derived from the
             * other.
             */
            private String customerId;

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            /**
             * Held as given; null when the record was built without it.
             */
            private String mainCluesId;

            public String getMainCluesId() {
                return mainCluesId;
            }

            public void setMainCluesId(String mainCluesId) {
                this.mainCluesId = mainCluesId;
            }

            /**
             * principalBy and principalDept sit beside principalName; each has its own setter and
             * none is derived from another.
             */
            private String principalBy;

            public String getPrincipalBy() {
                return principalBy;
            }

            public void setPrincipalBy(String principalBy) {
                this.principalBy = principalBy;
            }

            private String principalDept;

            public String getPrincipalDept() {
                return principalDept;
            }

            public void setPrincipalDept(String principalDept) {
                this.principalDept = principalDept;
            }

            /**
             * stageName and stageRequirement are text, held apart from the numeric
             * currentStageIndex with no link kept between them.
             */
            private String stageName;

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            private String stageRequirement;

            public String getStageRequirement() {
                return stageRequirement;
            }

            public void setStageRequirement(String stageRequirement) {
                this.stageRequirement = stageRequirement;
            }

            /**
             * Stored per record, so each row carries its own tenantId; null when absent.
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
}
