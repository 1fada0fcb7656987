/*
 * Holds the logged-in user's profile as a tree: DataUserInfoBean wraps a UserInfoBean plus an
 * isPass code and a first-login flag, UserInfoBean lists the user's CompanysBean memberships, and
 * each membership lists its RolesBean entries. Only the membership type can be written to an
 * Android Parcel, and it does so by hand: its Parcel constructor and writeToParcel must stay in
 * step field for field, while the nested roles ride along through Parcel's generic list path.
 * UserInfoBean, CompanysBean and RolesBean also support Java serialization, so a UserInfoBean with
 * its companies and roles can be serialized as one graph.
 */
package com.telneria.gwyc.sdk.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder with no serialization interface of its own; only UserInfoBean, CompanysBean and
 * RolesBean below implement one.
 */
public class DataUserInfoBean {

    /**
     * Null until set; callers must check it before reading profile fields.
     */
    private UserInfoBean userInfo;
    /**
     * A primitive int, so an absent value reads as 0; nothing here gives any value a meaning.
     */
    private int isPass;
    // 是否第一次登录
    private boolean firstLogin;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    /**
     * Defaults to false when never set, so a missing value reads as not a first login.
     */
    public boolean isFirstLogin() {
        return firstLogin;
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained, e.g. new
     * DataUserInfoBean().setFirstLogin(true); tools that recognise only void setters will not
     * treat it as one.
     */
    public DataUserInfoBean setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
        return this;
    }

    /**
     * Declares no serialVersionUID, so the JVM derives one from the class shape; adding or
     * removing a field changes it, and older serialized copies then fail to read back.
     */
    public static class UserInfoBean implements Serializable {
        /**
         * All profile values are raw strings or ints with no checks; nothing here enforces that id
         * or phoneNumber is present.
         */
        private String id;
        private String userName;
        private String avatar;
        private String gender;
        private String phoneNumber;
        private String certificateCard;
        /**
         * An unset value reads 0, the not-completed case.
         */
        private int hasCertificated;//是否已经完善信息。1是，0否
        /**
         * Serializing this object also serializes the list, which succeeds only if the list
         * implementation and every element are Serializable; a null list is allowed.
         */
        private List<CompanysBean> companys;
        private String openId;
        /**
         * An unset value reads 0, which under the codes noted on this line means the normal state
         * rather than awaiting verification.
         */
        private int realPersonStatus;//  人脸 正常: 0 待验证: 1 通过: 2 不通过: 3
        private String realPersonRemark;//  备注 String

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getOpenId() {
            return openId;
        }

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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCertificateCard() {
            return certificateCard;
        }

        public void setCertificateCard(String certificateCard) {
            this.certificateCard = certificateCard;
        }

        public int getHasCertificated() {
            return hasCertificated;
        }

        public void setHasCertificated(int hasCertificated) {
            this.hasCertificated = hasCertificated;
        }

        public List<CompanysBean> getCompanys() {
            return companys;
        }

        public void setCompanys(List<CompanysBean> companys) {
            this.companys = companys;
        }

        public int getRealPersonStatus() {
            return realPersonStatus;
        }

        public void setRealPersonStatus(int realPersonStatus) {
            this.realPersonStatus = realPersonStatus;
        }

        public String getRealPersonRemark() {
            return realPersonRemark;
        }

        public void setRealPersonRemark(String realPersonRemark) {
            this.realPersonRemark = realPersonRemark;
        }

        /**
         * The only type here that implements Parcelable, so a membership can go into a Bundle or
         * Intent on its own; its parent UserInfoBean is Serializable but not Parcelable.
         */
        public static class CompanysBean implements Parcelable, Serializable {

            /**
             * Android rebuilds a Parcelable through a public static field named CREATOR;
             * createFromParcel delegates to the Parcel constructor, and newArray returns an array
             * of nulls of the requested size.
             */
            public static final Creator<CompanysBean> CREATOR = new Creator<CompanysBean>() {
                @Override
                public CompanysBean createFromParcel(Parcel in) {
                    // Reads from the parcel's current position, so the parcel must be positioned
                    // at the start of what writeToParcel wrote.
                    return new CompanysBean(in);
                }

                @Override
                public CompanysBean[] newArray(int size) {
                    return new CompanysBean[size];
                }
            };

            private String companyAlias;
            private String staffId;
            private String compName;
            private String departmentId;
            private String departmentName;
            private String positionId;
            private String positionName;
            private String staffTel;
            private String staffCardNo;
            private String realFlag;
            /**
             * Stored as a string like the flags below, so a value such as "1" must be compared as
             * text, not as a number.
             */
            private String jobStatus;    //工作状态 1：在职  2：离职
            private String employmentDate;   //任职日期
            private String leaveDate;    // 离职日期
            private String conversionDate; // 转正日期
            private String staffName;
            private String companyId;
            private String employmentStartDate;//任职开始日期
            private String employmentEndDate;//任职结束日期
            /**
             * Raw string returned by getIsMainCompany; isMainCompany() turns it into a boolean.
             */
            private String isMainCompany;//是否主公司
            private String isLoginCompany;//是否登录公司
            /**
             * Null unless set; the Parcel constructor restores it as an ArrayList even if the
             * original was another List type.
             */
            private List<RolesBean> roles;

            public String getCompanyAlias() {
                return companyAlias;
            }

            public void setCompanyAlias(String companyAlias) {
                this.companyAlias = companyAlias;
            }

            public String getStaffId() {
                return staffId;
            }

            public void setStaffId(String staffId) {
                this.staffId = staffId;
            }

            public String getCompName() {
                return compName;
            }

            public void setCompName(String compName) {
                this.compName = compName;
            }

            public String getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getPositionId() {
                return positionId;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getStaffTel() {
                return staffTel;
            }

            public void setStaffTel(String staffTel) {
                this.staffTel = staffTel;
            }

            public String getStaffCardNo() {
                return staffCardNo;
            }

            public void setStaffCardNo(String staffCardNo) {
                this.staffCardNo = staffCardNo;
            }

            public String getRealFlag() {
                return realFlag;
            }

            public void setRealFlag(String realFlag) {
                this.realFlag = realFlag;
            }

            public String getJobStatus() {
                return jobStatus;
            }

            public void setJobStatus(String jobStatus) {
                this.jobStatus = jobStatus;
            }

            public String getEmploymentDate() {
                return employmentDate;
            }

            public void setEmploymentDate(String employmentDate) {
                this.employmentDate = employmentDate;
            }

            public String getLeaveDate() {
                return leaveDate;
            }

            public void setLeaveDate(String leaveDate) {
                this.leaveDate = leaveDate;
            }

            public String getConversionDate() {
                return conversionDate;
            }

            public void setConversionDate(String conversionDate) {
                this.conversionDate = conversionDate;
            }

            public String getStaffName() {
                return staffName;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getEmploymentStartDate() {
                return employmentStartDate;
            }

            public void setEmploymentStartDate(String employmentStartDate) {
                this.employmentStartDate = employmentStartDate;
            }

            public String getEmploymentEndDate() {
                return employmentEndDate;
            }

            public void setEmploymentEndDate(String employmentEndDate) {
                this.employmentEndDate = employmentEndDate;
            }

            public String getIsMainCompany() {
                return isMainCompany;
            }

            public void setIsMainCompany(String isMainCompany) {
                this.isMainCompany = isMainCompany;
            }

            public String getIsLoginCompany() {
                return isLoginCompany;
            }

            public void setIsLoginCompany(String isLoginCompany) {
                this.isLoginCompany = isLoginCompany;
            }

            /**
             * Null-safe because the literal is the receiver: only the exact string "1" gives true,
             * while "0", null, " 1" or "true" all give false.
             */
            public boolean isLoginCompany() {
                return "1".equals(isLoginCompany);
            }

            /**
             * Same rule as isLoginCompany: true only for exactly "1", so a null or unset flag
             * counts as not the main company.
             */
            public boolean isMainCompany() {
                return "1".equals(isMainCompany);
            }

            public List<RolesBean> getRoles() {
                return roles;
            }

            public void setRoles(List<RolesBean> roles) {
                this.roles = roles;
            }

            /**
             * Reads the strings in exactly the order writeToParcel writes them. companyAlias comes
             * last of the strings in both, unlike its declared position, followed by the roles
             * list. Adding, removing or moving a field on
             * one side only shifts every later value into the wrong field.
             */
            public CompanysBean(Parcel in) {
                // Each readString returns null where writeString wrote null, so null fields
                // survive the round trip unchanged.
                staffId = in.readString();
                compName = in.readString();
                departmentId = in.readString();
                departmentName = in.readString();
                positionId = in.readString();
                positionName = in.readString();
                staffTel = in.readString();
                staffCardNo = in.readString();
                realFlag = in.readString();
                jobStatus = in.readString();
                employmentDate = in.readString();
                leaveDate = in.readString();
                conversionDate = in.readString();
                staffName = in.readString();
                companyId = in.readString();
                employmentStartDate = in.readString();
                employmentEndDate = in.readString();
                isMainCompany = in.readString();
                isLoginCompany = in.readString();
                companyAlias = in.readString();
                // Returns a new ArrayList, or null when writeList was given null; the class loader
                // lets the Parcel resolve RolesBean when it deserializes each element.
                roles = in.readArrayList(RolesBean.class.getClassLoader());
            }

            /**
             * flags is ignored: every field is written the same way whether or not the parcel is a
             * return value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(staffId);
                dest.writeString(compName);
                dest.writeString(departmentId);
                dest.writeString(departmentName);
                dest.writeString(positionId);
                dest.writeString(positionName);
                dest.writeString(staffTel);
                dest.writeString(staffCardNo);
                dest.writeString(realFlag);
                dest.writeString(jobStatus);
                // Dates are parcelled as the raw strings they were given, with no format checked
                // or converted.
                dest.writeString(employmentDate);
                dest.writeString(leaveDate);
                dest.writeString(conversionDate);
                dest.writeString(staffName);
                dest.writeString(companyId);
                dest.writeString(employmentStartDate);
                dest.writeString(employmentEndDate);
                dest.writeString(isMainCompany);
                dest.writeString(isLoginCompany);
                dest.writeString(companyAlias);
                // RolesBean is not Parcelable, so writeList stores each element through Parcel's
                // generic value path, which uses Java serialization for Serializable objects.
                dest.writeList(roles);
            }

            /**
             * Returns 0 because nothing written here is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Plain Serializable holder; it crosses a Parcel only inside the roles list, through
             * Java serialization, so it needs no CREATOR of its own.
             */
            public static class RolesBean implements Serializable {
                private String staffId;
                private String roleId;
                private String roleName;

                public String getStaffId() {
                    return staffId;
                }

                public void setStaffId(String staffId) {
                    this.staffId = staffId;
                }

                public String getRoleId() {
                    return roleId;
                }

                public void setRoleId(String roleId) {
                    this.roleId = roleId;
                }

                public String getRoleName() {
                    return roleName;
                }

                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }
            }
        }
    }
}
