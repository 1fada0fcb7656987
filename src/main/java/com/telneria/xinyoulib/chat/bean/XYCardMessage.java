package com.telneria.xinyoulib.chat.bean;

import java.io.Serializable;

/** The payload of a personal card message: whose card it is. */
public class XYCardMessage implements Serializable {

    private String userId;
    private String userName;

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
}
