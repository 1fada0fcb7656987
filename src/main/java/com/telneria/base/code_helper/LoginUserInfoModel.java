/*
 * Holds a user's profile as public fields, each also reachable through a plain getter and setter.
 * No method does more than read or write its own field, so instances carry data only and apply no
 * checks.
 */
package com.telneria.base.code_helper;

public class LoginUserInfoModel {

    /**
     * 用户登录名称
     */
    public String loginName;
    /**
     * 用户昵称
     */
    public String nickName;
    /**
     * 用户姓名
     */
    public String userName;

    /**
     * 手机号
     */
    public String mobile;

    /**
     * 头像
     */
    public String avatar;

    /**
     * role is a primitive int, so an unset value reads as 0 rather than null.
     */
    public int role;

    /**
     * 公司id
     */
    public String companyId;

    /**
     * staffId
     */

    public String staffId;

    /**
     * 企业名称
     */
    public String organName;

    public String openId;

    public String userId;


    public String channel;
    public String sys;
    /**
     * aclientId and aClientId are two separate fields that differ only in the case of one letter.
     * getAclientId and getAClientId each read their own field, so setting one never changes the
     * other.
     */
    public String aclientId;
    public String aClientId;


    public String getAClientId() {
        return aClientId;
    }

    public void setAClientId(String aClientId) {
        this.aClientId = aClientId;
    }

    public String getAclientId() {
        return aclientId;
    }

    public void setAclientId(String aclientId) {
        this.aclientId = aclientId;
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }


    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
