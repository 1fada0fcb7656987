package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/** Where the employee is now, to check it against the company's subsidy locations. */
public class XszCheckEmployeeAllowanceLocationRequestBean extends BaseBean {
    public String companyCode;
    public String employeeCode;
    public String companyResidentProvince;
    public String companyResidentCity;
    public String companyResidentAddress;
    public String latitude;
    public String longitude;
}
