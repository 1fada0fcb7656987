/*
 * Holds eight strings: name, sex, nation, birth, address, id, issuingAuthority and validDate, each
 * with a get/set pair. Nothing is parsed or validated; birth and validDate keep whatever text they
 * are given, so a caller comparing dates must parse them first. Every field is null until its
 * setter runs.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class OcrDiscernBean implements Serializable {
    private String address;
    private String birth;
    /**
     * Kept as a String like the other fields, so leading zeros or letters are preserved.
     */
    private String id;
    private String issuingAuthority;
    private String name;
    private String nation;
    private String sex;
    private String validDate;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
