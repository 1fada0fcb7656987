package com.telneria.lib.common.module_base.bean.response;

/** The user as an employee of one company. */
public class XszEmployee {
    public String employeeCode;
    public String companyCode;
    public String companyName;
}
