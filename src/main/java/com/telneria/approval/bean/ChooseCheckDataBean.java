package com.telneria.approval.bean;

import java.io.Serializable;

/**
 * A person picked in the approval screens (approver, copy recipient, transferee): employee code,
 * name, photo and the platform staff id the flow engine knows them by.
 */
public class ChooseCheckDataBean implements Serializable {
    private String userId;
    private String userName;
    private String userImage;
    public String ztstaffId;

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

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
