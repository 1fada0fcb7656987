/*
 * Holds one employee's company, department, post and picture fields as plain strings, each public
 * and also reachable through a getter and setter pair, so direct access and bean access read and
 * write the same value.
 */
package com.telneria.commonHrm.bean.user;

import java.io.Serializable;

/**
 * The signed-in employee in the chosen company, as the user centre returns it; cached by
 * ApplicationCache.
 */
public class DataGetUserCenterInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
     * removing or retyping a field makes copies serialized before the change fail to read back.
     * Any field absent from the parsed body stays null, so callers must check each one before use.
     */
    public String companyCode;
    public String companyName;
    public String employeeCode;
    public String userCode;
    public String name;
    public String deptCode;
    public String deptName;
    public String positionName;
    public String postCode;
    public String employeePhoto;
    public String userLogoUrl;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getEmployeePhoto() {
        return employeePhoto;
    }

    public void setEmployeePhoto(String employeePhoto) {
        this.employeePhoto = employeePhoto;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public void setUserLogoUrl(String userLogoUrl) {
        this.userLogoUrl = userLogoUrl;
    }
}
