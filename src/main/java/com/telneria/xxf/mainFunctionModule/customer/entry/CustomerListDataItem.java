package com.telneria.xxf.mainFunctionModule.customer.entry;

public class CustomerListDataItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
        private boolean isSelect;
        private String customerName;
        private String detailAddress;
        private String id;
        private String cooperate;
        private String addressDetail;
        private String red;
        private String custCompanyId;
        private String principalNames;
        private String customerLevel;
        private String customerId;
        private String phone;
        private String customerTel;
        private String phoneNum;
        private String address;
        private String custoemrAddr;
        private String level;
        private String updatedTime;
        private String remindTime;
        private String contactName;
        private String userVOList;
        private String customerFieldValueVOList;
        private int itemType;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getRed() {
            return red;
        }

        public void setRed(String red) {
            this.red = red;
        }

        public String getCustCompanyId() {
            return custCompanyId;
        }

        public void setCustCompanyId(String custCompanyId) {
            this.custCompanyId = custCompanyId;
        }

        public String getPrincipalNames() {
            return principalNames;
        }

        public void setPrincipalNames(String principalNames) {
            this.principalNames = principalNames;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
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

        public String getUserVOList() {
            return userVOList;
        }

        public void setUserVOList(String userVOList) {
            this.userVOList = userVOList;
        }

        public String getCustomerFieldValueVOList() {
            return customerFieldValueVOList;
        }

        public void setCustomerFieldValueVOList(String customerFieldValueVOList) {
            this.customerFieldValueVOList = customerFieldValueVOList;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
