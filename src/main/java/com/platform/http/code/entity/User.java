/*
 * Holds the signed-in user's identity fields and company list; PlatformManager.switchComUserOpenId
 * reads getComUserOpenId and falls back to getOpenId when it is empty, so these two values decide
 * the openId header that requests carry.
 */
package com.platform.http.code.entity;

import java.io.Serializable;
import java.util.List;

/** The signed-in user as the platform knows them, with their companies. */
public class User implements Serializable {
    private String userId;
    private String userName;
    private String avatar;
    private String companyId;
    private String gender;
    private String mobile;
    private String openId;
    private String platformOpenId;
    private String sys;
    private String staffId;
    /**
     * When this is null or empty, PlatformManager uses openId instead: comUserOpenId "" with
     * openId "u1" sends openId u1 on later requests.
     */
    private String comUserOpenId;
    /**
     * Every Company in this list must stay Serializable, or serializing the User throws at
     * runtime.
     */
    private List<Company> companys;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPlatformOpenId() {
        return platformOpenId;
    }

    public void setPlatformOpenId(String platformOpenId) {
        this.platformOpenId = platformOpenId;
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    /**
     * staffId and comUserOpenId have getters but no setters in this class, so they can be set only
     * by code that writes the fields directly.
     */
    public String getStaffId() {
        return staffId;
    }

    public String getComUserOpenId() {
        return comUserOpenId;
    }

    /**
     * The company list can be replaced here but has no getter in this class.
     */
    public void setCompanys(List<Company> companys) {
        this.companys = companys;
    }
}
