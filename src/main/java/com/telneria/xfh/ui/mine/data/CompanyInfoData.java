/*
 * Holds a company's details as the server sends them: name, code, licence, representative,
 * business scope, type, accommodation and a note. Every field is a String with a plain getter and
 * setter.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's CompanyInfoData record as the pages read it. */
public class CompanyInfoData implements Serializable {
    /**
     * No field has a default, so each stays null until it is set or filled from an answer.
     */
    private String accommodation;
    private String businessScope;
    private String companyCode;
    private String companyLicense;
    private String companyName;
    private String note;
    private String representative;
    /**
     * Held as text here, unlike the int type of InvoiceData.
     */
    private String type;

    public String getAccommodation() {
        return accommodation;
    }

    public void setAccommodation(String accommodation) {
        this.accommodation = accommodation;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyLicense() {
        return companyLicense;
    }

    public void setCompanyLicense(String companyLicense) {
        this.companyLicense = companyLicense;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRepresentative() {
        return representative;
    }

    public void setRepresentative(String representative) {
        this.representative = representative;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
