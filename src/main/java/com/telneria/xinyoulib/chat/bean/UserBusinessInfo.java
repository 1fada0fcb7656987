package com.telneria.xinyoulib.chat.bean;

import java.io.Serializable;
import java.util.List;

/** A user's business card: the nickname and one entry per company the user works for. */
public class UserBusinessInfo implements Serializable {

    private String nickName;
    private List<CompanyStaff> companyStaffVos;

    public String getNickName() {
        return nickName;
    }

    public List<CompanyStaff> getCompanyStaffVos() {
        return companyStaffVos;
    }

    /** The user's place in one company. */
    public static class CompanyStaff implements Serializable {
        private String companyName;
        private String departmentName;
        private String positionName;

        public String getCompanyName() {
            return companyName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}
