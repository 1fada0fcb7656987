/*
 * Models a payload that is a list of team member Beans, each a flat set of 25 String fields with
 * plain getters and setters and no logic. Several fields overlap in meaning: four image-like
 * fields, two department names, several role fields and eight phone-like fields sit side by side.
 * No getter falls back from one field to another, so a caller that wants a value must check each
 * candidate itself.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class RelevantTeamsListDataItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<RelevantTeamsListDataItem.Bean>> {

    /**
     * Has only the implicit no-argument constructor. Every field starts null and is set one by
     * one, so any field the caller never sets reads as null.
     */
    public static class Bean implements java.io.Serializable {
        private String id;
        /**
         * customerId and cluesId are separate fields, and the Bean does not require either one, or
         * both, to be set.
         */
        private String customerId;
        private String cluesId;
        private String userId;
        private String teamRole;
        /**
         * userIcon, userAvatar, avatar and image are four independent fields. Setting one leaves
         * the others unchanged, or null if never set, so a reader picking a picture must test them
         * in its own order.
         */
        private String userIcon;
        private String userAvatar;
        private String avatar;
        private String image;
        private String userName;
        /**
         * deptName and departmentName are kept apart; nothing copies one into the other.
         */
        private String deptName;
        private String departmentName;
        private String positionName;
        private String roleId;
        /**
         * teamRoleName, roleName, teamRole and roleId are unrelated fields as far as this class
         * goes; changing one never updates another.
         */
        private String teamRoleName;
        private String roleName;
        /**
         * An opaque String here; this class does no parsing or validation of it.
         */
        private String permission;
        /**
         * cellPhoneNum, telephone, userTelephone, tel, phoneNum, phone, userPhone and mobile are
         * eight separate Strings with no shared getter. A caller that wants a number has to walk
         * them in its own order and treat null as missing.
         */
        private String cellPhoneNum;
        private String telephone;
        private String userTelephone;
        private String tel;
        private String phoneNum;
        private String phone;
        private String userPhone;
        private String mobile;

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

        public String getCluesId() {
            return cluesId;
        }

        public void setCluesId(String cluesId) {
            this.cluesId = cluesId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTeamRole() {
            return teamRole;
        }

        public void setTeamRole(String teamRole) {
            this.teamRole = teamRole;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getTeamRoleName() {
            return teamRoleName;
        }

        public void setTeamRoleName(String teamRoleName) {
            this.teamRoleName = teamRoleName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public String getCellPhoneNum() {
            return cellPhoneNum;
        }

        public void setCellPhoneNum(String cellPhoneNum) {
            this.cellPhoneNum = cellPhoneNum;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getUserTelephone() {
            return userTelephone;
        }

        public void setUserTelephone(String userTelephone) {
            this.userTelephone = userTelephone;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
