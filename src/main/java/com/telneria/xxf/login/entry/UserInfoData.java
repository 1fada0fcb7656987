/*
 * Serializable user profile bean of private String fields with plain getters and setters, one
 * boolean certification flag and two lists: the companies the user belongs to, as Companys
 * records, and per-company staff details, as nested StaffInfoBean records. Department, role and
 * hire date exist both at the top level and inside each StaffInfoBean, so those details can be
 * held once overall and again per company; nothing here copies one set into the other.
 */
package com.telneria.xxf.login.entry;

import java.io.Serializable;
import java.util.List;

/** The logged-in user: profile, current company and the companies (tenants) the user belongs to. */
public class UserInfoData implements Serializable {

    private String id;
    private String userName;
    private String avatar;
    private String sex;
    /**
     * telephone and phone are two separate fields, stored and returned independently; neither
     * getter falls back to the other when one is null.
     */
    private String telephone;
    private String phone;
    private String email;
    /**
     * Dates such as birthday and hireDate are kept as text; no parsing or format check happens in
     * this class.
     */
    private String birthday;
    private String hometown;
    private String introduction;
    private String qq;
    private String weixin;
    private String workNo;
    private String departmentName;
    private String roleName;
    private String hireDate;
    /**
     * Accessors are isCertificated and setCertificated, following boolean bean naming; the flag is
     * false until set.
     */
    private boolean isCertificated;
    private String companyName;
    /**
     * crmCompanyId and companyId are two distinct ids kept side by side; no method here links or
     * converts between them.
     */
    private String crmCompanyId;
    private String companyId;
    /**
     * Null until setTenants is called; the setter stores the given list itself and the getter
     * returns that same list, so changes made through either reference show in this object.
     */
    private List<Companys> tenants;
    /**
     * Same reference handling as tenants: the stored list is shared with whoever passed it in or
     * fetched it, and it is null until set.
     */
    private List<StaffInfoBean> staffInfoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getHireDate() {
        return hireDate;
    }

    public void setHireDate(String hireDate) {
        this.hireDate = hireDate;
    }

    public boolean isCertificated() {
        return isCertificated;
    }

    public void setCertificated(boolean isCertificated) {
        this.isCertificated = isCertificated;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCrmCompanyId() {
        return crmCompanyId;
    }

    public void setCrmCompanyId(String crmCompanyId) {
        this.crmCompanyId = crmCompanyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<Companys> getTenants() {
        return tenants;
    }

    public void setTenants(List<Companys> tenants) {
        this.tenants = tenants;
    }

    public List<StaffInfoBean> getStaffInfoList() {
        return staffInfoList;
    }

    public void setStaffInfoList(List<StaffInfoBean> staffInfoList) {
        this.staffInfoList = staffInfoList;
    }

    /** The user's post in one company. */
    public static class StaffInfoBean implements Serializable {
        /**
         * Only the company name is kept here, with no tenant id beside it.
         */
        private String tenantName;
        private String departmentName;
        private String roleName;
        /**
         * jobNumber is a separate field from the top-level workNo; nothing copies one to the
         * other.
         */
        private String jobNumber;
        /**
         * Per-company hire date as text, independent of the outer hireDate.
         */
        private String hireDate;

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getJobNumber() {
            return jobNumber;
        }

        public void setJobNumber(String jobNumber) {
            this.jobNumber = jobNumber;
        }

        public String getHireDate() {
            return hireDate;
        }

        public void setHireDate(String hireDate) {
            this.hireDate = hireDate;
        }
}
}
