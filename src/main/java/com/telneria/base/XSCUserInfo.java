/*
 * Serializable carrier for the current XSC user's token, user id, company id and open id, built by
 * XSCInitUtil.getUserInfo. Its fields are public and are also exposed through getters and setters.
 * XSCInitUtil fills every field with "" rather than null.
 */
package com.telneria.base;

import java.io.Serializable;

public class XSCUserInfo implements Serializable {
    public String token;
    public String userId;
    public String userCompanyId;
    public String openId;


    public XSCUserInfo(String token, String userId, String userCompanyId, String openId) {
        this.token = token;
        this.userId = userId;
        this.userCompanyId = userCompanyId;
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public String getUserCompanyId() {
        return userCompanyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserCompanyId(String userCompanyId) {
        this.userCompanyId = userCompanyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
