/*
 * Describes one to-do entry: the business it concerns, contact and company details, status, money,
 * stage progress, customer and principal names, remaining days, push time and an id. Most values
 * are kept as strings exactly as set, so amounts, stage numbers and day counts are neither parsed
 * nor checked here. The item type is returned through MultiItemEntity.getItemType, so code that
 * reads items through that interface sees whatever setItemType stored.
 */
package com.telneria.xxf.mainTab.todo.entry;

public class TodoListItem implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    private String businessName;
    private String businessType;
    private String telephone;
    private String address;
    private String companyName;
    /**
     * Status is held both as this numeric code and as the text label in statusName; the two are
     * stored independently, so nothing here keeps them consistent.
     */
    private int statusType;
    private String statusName;
    /**
     * Money stays text, so its format and number of decimals are whatever was set.
     */
    private String businessMoney;
    private String date;
    /**
     * Stage index and total are both strings; code that shows progress must parse them and handle
     * null.
     */
    private String currentStageIndex;
    private String stageTotal;
    private String customerName;
    private String principalName;
    /**
     * Remaining days are kept as text, not as a number.
     */
    private String remainDay;
    private String pushTime;
    private String businessId;
    /**
     * The int fields count, statusType and itemType read 0 when never set, whereas the string
     * fields read null.
     */
    private int count;
    private int itemType;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getBusinessMoney() {
        return businessMoney;
    }

    public void setBusinessMoney(String businessMoney) {
        this.businessMoney = businessMoney;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCurrentStageIndex() {
        return currentStageIndex;
    }

    public void setCurrentStageIndex(String currentStageIndex) {
        this.currentStageIndex = currentStageIndex;
    }

    public String getStageTotal() {
        return stageTotal;
    }

    public void setStageTotal(String stageTotal) {
        this.stageTotal = stageTotal;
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

    public String getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(String remainDay) {
        this.remainDay = remainDay;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
