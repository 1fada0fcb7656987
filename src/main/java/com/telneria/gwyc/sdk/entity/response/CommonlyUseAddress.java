/*
 * Holds a user's two saved places, home and company, each as a POI id, an address text and a
 * location string. Gson maps the JSON keys named in @SerializedName onto these differently named
 * fields, so renaming a Java field is harmless, but changing an annotation value changes which
 * JSON key is read and written.
 */
package com.telneria.gwyc.sdk.entity.response;

import com.google.gson.annotations.SerializedName;

public class CommonlyUseAddress {
    private String id;
    /**
     * 家的POIID
     */
    @SerializedName("addressHomeId")
    private String homePoiId;
    /**
     * 家的地址描述
     */
    @SerializedName("addressHome")
    private String homeAddress;
    /**
     * 家的经纬度
     */
    @SerializedName("addressHomeLocal")
    private String homeLocation;
    /**
     * 公司的POIID
     */
    @SerializedName("addressCompanyId")
    private String companyPoiId;
    /**
     * 公司的地址描述
     */
    @SerializedName("addressCompany")
    private String companyAddress;
    /**
     * 公司的经纬度
     */
    @SerializedName("addressCompanyLocal")
    private String companyLocation;

    public String getId() {
        return id;
    }

    /**
     * Setters only assign the field; null and empty values are accepted as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getHomePoiId() {
        return homePoiId;
    }

    public void setHomePoiId(String homePoiId) {
        this.homePoiId = homePoiId;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    /**
     * Returns the stored location string unchanged; no coordinate parsing happens here.
     */
    public String getHomeLocation() {
        return homeLocation;
    }

    public void setHomeLocation(String homeLocation) {
        this.homeLocation = homeLocation;
    }

    public String getCompanyPoiId() {
        return companyPoiId;
    }

    public void setCompanyPoiId(String companyPoiId) {
        this.companyPoiId = companyPoiId;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyLocation() {
        return companyLocation;
    }

    public void setCompanyLocation(String companyLocation) {
        this.companyLocation = companyLocation;
    }
}
