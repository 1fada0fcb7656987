/*
 * Keeps each search result row in the nested Bean; the outer class has no state of its own. Bean
 * gathers many optional fields, and any one row may leave most of them null. Bean implements
 * MultiItemEntity, and its getItemType returns viewType, so viewType is the value that code
 * reading rows through that interface sees. Selection is kept twice, as the String select and the
 * boolean isSelect, and the two are not linked.
 */
package com.telneria.xxf.mainFunctionModule.search.entry;

public class CommonSearchListItem implements java.io.Serializable {

    public static class Bean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
        private String id;
        /**
         * The value getItemType returns; setViewType and setItemType both change it.
         */
        private int viewType;
        private String title;
        private String companyName;
        private String phone;
        private String cluesStatus;
        private String followStatus;
        /**
         * A String, not a boolean, so callers compare its text rather than testing it as a flag.
         */
        private String isNotEdit;
        /**
         * A String selection value read by getSelect. The overload setSelect(String) writes this
         * field, while setSelect(boolean) writes isSelect, so the argument type decides which
         * field changes.
         */
        private String select;
        /**
         * principalNames and userVOList are separate lists; neither is derived from the other, and
         * both stay null until set.
         */
        private java.util.ArrayList<String> principalNames;
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem> userVOList;
        private String address;
        private String type;
        private String updateTime;
        private String remindTime;
        private String contactName;
        private String red;
        private String grade;
        private String time;
        private String content;
        private String objStr;
        private String position;
        /**
         * phone, phoneNumber and callPhoneNumber are three independent strings; no setter copies
         * one into another.
         */
        private String phoneNumber;
        private String callPhoneNumber;
        /**
         * A nested business record held by reference; it stays null for rows that were never given
         * one.
         */
        private com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem.Bean.RecordsBean appBusinessListSearchItem;
        private boolean isSelect;
        /**
         * Written only by setItemType, which also copies the value into viewType; getItemType
         * reads viewType.
         */
        private int itemType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getIsNotEdit() {
            return isNotEdit;
        }

        public void setIsNotEdit(String isNotEdit) {
            this.isNotEdit = isNotEdit;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getObjStr() {
            return objStr;
        }

        public void setObjStr(String objStr) {
            this.objStr = objStr;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCallPhoneNumber() {
            return callPhoneNumber;
        }

        public void setCallPhoneNumber(String callPhoneNumber) {
            this.callPhoneNumber = callPhoneNumber;
        }

        public com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem.Bean.RecordsBean getAppBusinessListSearchItem() {
            return appBusinessListSearchItem;
        }

        public void setAppBusinessListSearchItem(com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem.Bean.RecordsBean appBusinessListSearchItem) {
            this.appBusinessListSearchItem = appBusinessListSearchItem;
        }

        /**
         * The boolean selection mark. It defaults to false and is independent of the String
         * select.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        /**
         * Returns viewType, not itemType, so a row typed through setViewType alone still reports
         * its type: after setViewType(2), getItemType returns 2.
         */
        @Override
        public int getItemType() {
            return viewType;
        }

        /**
         * Sets both fields so that getItemType reflects the new value; for example, setItemType(3)
         * leaves itemType and viewType both at 3.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
            this.viewType = itemType;
        }
    }
}
