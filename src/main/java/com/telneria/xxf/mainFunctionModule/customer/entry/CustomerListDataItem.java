/*
 * Holds customer list rows: BaseEntity takes an ArrayList of Bean as its type argument, and each
 * Bean is one customer with its contact, address, level, owner, pool and audit values. Each Bean
 * also keeps two row-side values: the isSelect mark and the itemType that getItemType reports to
 * MultiItemEntity. Every accessor reads or writes its own field with no conversion or fallback.
 * Fields stay null, false or 0 until set, and setters keep the caller's list object rather than a
 * copy.
 */
package com.telneria.xxf.mainFunctionModule.customer.entry;

public class CustomerListDataItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<CustomerListDataItem.Bean>> {

    /**
     * Java serialization of a Bean also walks its lists and their elements, so it only succeeds
     * when each element type is serializable too.
     */
    public static class Bean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
        /**
         * status and customerStatus are two separate fields, so setting one leaves the other null.
         */
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String v) { this.status = v; }
        /**
         * Kept as the text given, with no parsing, like every time field here.
         */
        private String followTime;
        public String getFollowTime() { return followTime; }
        public void setFollowTime(String v) { this.followTime = v; }

        /**
         * id and customerId are filled and read independently, and neither getter falls back to
         * the other.
         */
        private String id;
        private String customerId;
        private String customerName;
        /**
         * phone, customerTel, phoneNum and customerMobile are four separate fields. A row whose
         * number arrived only in phoneNum returns null from getPhone.
         */
        private String phone;
        private String customerTel;
        private String phoneNum;
        /**
         * address, custoemrAddr, detailAddress and addressDetail are likewise independent, so a
         * screen must read the one its data source fills.
         */
        private String address;
        private String custoemrAddr;
        private String detailAddress;
        /**
         * level and customerLevel are separate strings, with no mapping between them.
         */
        private String level;
        private String customerLevel;
        private String updatedTime;
        /**
         * remindTime is not derived from remindStatus, and the two can disagree.
         */
        private String remindTime;
        private String contactName;
        private String red;
        /**
         * principalNames is a plain name list that is not kept in step with userVOList. Changing
         * the owners in one does not update the other.
         */
        private java.util.ArrayList<String> principalNames;
        /**
         * userVOList and oldUserVOList are separate references. If both are set to the same list
         * object, adding one person through getUserVOList also shows up in getOldUserVOList.
         */
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem> userVOList;
        private String custCompanyId;
        private String cooperate;
        private String addressDetail;
        /**
         * The extra field values of the row, stored as the list object handed to the setter.
         */
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> customerFieldValueVOList;
        /**
         * A new Bean is unselected (false) until setSelect is called.
         */
        private boolean isSelect;
        /**
         * Starts at 0, so getItemType reports 0 for every row until setItemType gives it another
         * value.
         */
        private int itemType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public void setCustomerTel(String customerTel) {
            this.customerTel = customerTel;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCustoemrAddr() {
            return custoemrAddr;
        }

        public void setCustoemrAddr(String custoemrAddr) {
            this.custoemrAddr = custoemrAddr;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getRed() {
            return red;
        }

        public void setRed(String red) {
            this.red = red;
        }

        /**
         * Returns the stored list itself, so callers that add or remove names change this Bean.
         */
        public java.util.ArrayList<String> getPrincipalNames() {
            return principalNames;
        }

        public void setPrincipalNames(java.util.ArrayList<String> principalNames) {
            this.principalNames = principalNames;
        }

        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem> getUserVOList() {
            return userVOList;
        }

        public void setUserVOList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem> userVOList) {
            this.userVOList = userVOList;
        }

        public String getCustCompanyId() {
            return custCompanyId;
        }

        public void setCustCompanyId(String custCompanyId) {
            this.custCompanyId = custCompanyId;
        }

        public String getCooperate() {
            return cooperate;
        }

        public void setCooperate(String cooperate) {
            this.cooperate = cooperate;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getCustomerFieldValueVOList() {
            return customerFieldValueVOList;
        }

        public void setCustomerFieldValueVOList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> customerFieldValueVOList) {
            this.customerFieldValueVOList = customerFieldValueVOList;
        }

        /**
         * The pair isSelect/setSelect follows the bean naming for a boolean property called
         * select, while the field is named isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        /**
         * Satisfies MultiItemEntity by returning the stored itemType unchanged.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Independent of status, which is declared at the top of Bean.
         */
        private String customerStatus;

        public String getCustomerStatus() {
            return customerStatus;
        }

        public void setCustomerStatus(String customerStatus) {
            this.customerStatus = customerStatus;
        }

        /**
         * Defaults to false. isTeams/setTeams form the bean pair for a property called teams.
         */
        private boolean isTeams;

        public boolean isTeams() {
            return isTeams;
        }

        public void setTeams(boolean isTeams) {
            this.isTeams = isTeams;
        }

        /**
         * Setting this list copies nothing from userVOList, so a caller must fill it explicitly.
         */
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem> oldUserVOList;

        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem> getOldUserVOList() {
            return oldUserVOList;
        }

        public void setOldUserVOList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem> oldUserVOList) {
            this.oldUserVOList = oldUserVOList;
        }

        /**
         * Department names as a list of strings, null until set.
         */
        private java.util.ArrayList<String> departmentList;

        public java.util.ArrayList<String> getDepartmentList() {
            return departmentList;
        }

        public void setDepartmentList(java.util.ArrayList<String> departmentList) {
            this.departmentList = departmentList;
        }

        /**
         * The fourth phone field, which none of the other phone getters consult.
         */
        private String customerMobile;

        public String getCustomerMobile() {
            return customerMobile;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        /**
         * Stored as text, and no accessor checks it.
         */
        private String validRuleId;

        public String getValidRuleId() {
            return validRuleId;
        }

        public void setValidRuleId(String validRuleId) {
            this.validRuleId = validRuleId;
        }

        private String remindStatus;

        public String getRemindStatus() {
            return remindStatus;
        }

        public void setRemindStatus(String remindStatus) {
            this.remindStatus = remindStatus;
        }

        /**
         * highSeas and customerPoolId are set separately, and neither is derived from the other.
         */
        private String highSeas;

        public String getHighSeas() {
            return highSeas;
        }

        public void setHighSeas(String highSeas) {
            this.highSeas = highSeas;
        }

        private String customerPoolId;

        public String getCustomerPoolId() {
            return customerPoolId;
        }

        public void setCustomerPoolId(String customerPoolId) {
            this.customerPoolId = customerPoolId;
        }

        /**
         * createdByStr and updatedByStr are display strings. They sit beside createdTime and
         * updatedTime, which are also unparsed text, so any sorting on them compares characters,
         * not dates.
         */
        private String createdByStr;

        public String getCreatedByStr() {
            return createdByStr;
        }

        public void setCreatedByStr(String createdByStr) {
            this.createdByStr = createdByStr;
        }

        private String createdTime;

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        private String updatedByStr;

        public String getUpdatedByStr() {
            return updatedByStr;
        }

        public void setUpdatedByStr(String updatedByStr) {
            this.updatedByStr = updatedByStr;
        }
    }
}
