package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

public class AddressBookDepartData implements java.io.Serializable {
    private String departList;
    private String userList;

    public String getDepartList() {
        return departList;
    }

    public void setDepartList(String departList) {
        this.departList = departList;
    }

    public String getUserList() {
        return userList;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }

    public static class DepartListBean implements java.io.Serializable {
        private String departName;
        private int userSum;
        private String identifyingName;
        private boolean isChoosed;
        private String id;
        private int nodeType;
        private String userList;
        private String parentDepart;

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public int getUserSum() {
            return userSum;
        }

        public void setUserSum(int userSum) {
            this.userSum = userSum;
        }

        public String getIdentifyingName() {
            return identifyingName;
        }

        public void setIdentifyingName(String identifyingName) {
            this.identifyingName = identifyingName;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean isChoosed) {
            this.isChoosed = isChoosed;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNodeType() {
            return nodeType;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public String getUserList() {
            return userList;
        }

        public void setUserList(String userList) {
            this.userList = userList;
        }

        public String getParentDepart() {
            return parentDepart;
        }

        public void setParentDepart(String parentDepart) {
            this.parentDepart = parentDepart;
        }
    }

    public static class UserListBean implements java.io.Serializable {
        private String id;
        private String telephone;
        private String phone;
        private String avatar;
        private String userName;
        private String departmentName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }
    }
}
