/*
 * Holds a code, a message and a list of UserEmployeeList entries, each giving one user's company,
 * department, position, address and logo fields.
 */
package com.telneria.commonHrm.bean;

import java.util.List;

public class UserEmployee {

    public int code;
    public String message;
    /**
     * Stays null unless assigned, because nothing here creates the list.
     */
    public List<UserEmployeeList> data;

    public static class UserEmployeeList {

        public String allAddress;
        public String areaCode;
        public String cityCode;
        public String companyCode;
        public String companyName;
        public boolean currentCompany;
        public String deptCode;
        public String detailAddress;
        public String employeeCode;
        public String logo;
        public String positionCode;
        public String positionName;
        public String provinceCode;
        public String userCode;
        public String userName;

    }
}
