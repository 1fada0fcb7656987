/*
 * Holds one person row in a selectable list: identity fields, business type and number, a
 * cooperation company id, and a selected flag. selected is the only boolean and defaults to false;
 * the rest are strings stored as given. It shares its simple name with MemberResponse.RecordsBean
 * but is a separate top-level class, and it has a setter for every field.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's RecordsBean record as the pages read it. */
public class RecordsBean implements Serializable {
    private String businessType;
    /**
     * The underscore is carried into the accessor names getBusiness_no and setBusiness_no, which
     * callers use as written, so renaming the field renames those too.
     */
    private String business_no;
    private String cooperationCompanyId;
    private String createTime;
    private String idNumber;
    private String name;
    private String phoneNumber;
    private String recruitSite;
    private boolean selected;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    public String getCooperationCompanyId() {
        return cooperationCompanyId;
    }

    public void setCooperationCompanyId(String cooperationCompanyId) {
        this.cooperationCompanyId = cooperationCompanyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRecruitSite() {
        return recruitSite;
    }

    public void setRecruitSite(String recruitSite) {
        this.recruitSite = recruitSite;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
