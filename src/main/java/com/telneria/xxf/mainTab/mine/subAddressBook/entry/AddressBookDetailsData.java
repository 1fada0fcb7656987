/*
 * Carries one person's address-book profile as private fields behind getters and setters that
 * store and return values unchanged, with no checks or defaults. Scalar fields cover identity,
 * role, personal and contact details. staffInfoList holds each post as a StaffInfo, which has
 * getters alone, so its values can only come from deserialization or reflection.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook.entry;

public class AddressBookDetailsData implements java.io.Serializable {
    private String sex;
    public String getSex() { return sex; }
    public void setSex(String v) { this.sex = v; }
    private String userName;
    public String getUserName() { return userName; }
    public void setUserName(String v) { this.userName = v; }
    private String departmentName;
    public String getDepartmentName() { return departmentName; }
    public void setDepartmentName(String v) { this.departmentName = v; }
    private String roleName;
    public String getRoleName() { return roleName; }
    public void setRoleName(String v) { this.roleName = v; }
    private String birthday;
    public String getBirthday() { return birthday; }
    public void setBirthday(String v) { this.birthday = v; }
    private String hometown;
    public String getHometown() { return hometown; }
    public void setHometown(String v) { this.hometown = v; }
    private String email;
    public String getEmail() { return email; }
    public void setEmail(String v) { this.email = v; }
    private String qq;
    public String getQq() { return qq; }
    public void setQq(String v) { this.qq = v; }
    private String weiXin;
    public String getWeiXin() { return weiXin; }
    public void setWeiXin(String v) { this.weiXin = v; }
    private String introduction;
    public String getIntroduction() { return introduction; }
    public void setIntroduction(String v) { this.introduction = v; }
    /**
     * Returned as stored, possibly null; the setter keeps the caller's list itself, so later
     * changes to that list show here.
     */
    private java.util.List<StaffInfo> staffInfoList;
    public java.util.List<StaffInfo> getStaffInfoList() { return staffInfoList; }
    public void setStaffInfoList(java.util.List<StaffInfo> v) { this.staffInfoList = v; }
    /**
     * The accessors are isBeCollect and setBeCollect, so a JavaBeans-style mapper names this
     * property beCollect rather than isBeCollect.
     */
    private boolean isBeCollect;
    public boolean isBeCollect() { return isBeCollect; }
    public void setBeCollect(boolean v) { this.isBeCollect = v; }

    /**
     * Contact and avatar fields sit apart from the rest but behave the same way: stored and
     * returned unchanged.
     */
    private String avatar;
    private String telephone;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    /** One of the person's posts: company, department, role, job number and hire date. */
    public static class StaffInfo implements java.io.Serializable {
        /**
         * With no setter or constructor, a StaffInfo created with new keeps all five fields null;
         * only a deserializer or reflection fills them.
         */
        private String tenantName;
        private String departmentName;
        private String roleName;
        private String jobNumber;
        private String hireDate;

        public String getTenantName() { return tenantName; }
        public String getDepartmentName() { return departmentName; }
        public String getRoleName() { return roleName; }
        public String getJobNumber() { return jobNumber; }
        public String getHireDate() { return hireDate; }
    }
}
