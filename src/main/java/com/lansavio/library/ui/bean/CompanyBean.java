package com.lansavio.library.ui.bean;

/** A company the user works for. */
public class CompanyBean {

    private String companyId;
    private String realCompanyName;

    public String getCompanyId() {
        return companyId;
    }

    public String getRealCompanyName() {
        return realCompanyName;
    }
}
