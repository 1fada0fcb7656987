/*
 * Company and employee codes shared by the request beans that extend it.
 */
package com.telneria.attendance.bean;

public class BaseRequestBean {
    public String companyCode;
    public String employeeCode;
}
