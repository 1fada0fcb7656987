/*
 * Holds one message's detail: its title, text, creation time and company name, all strings with
 * get/set pairs. createTime is stored as text, so no date format is enforced, and every field is
 * null until set.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class MessageInDetailBean implements Serializable {
    private String companyName;
    private String createTime;
    private String msgText;
    private String msgTitle;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }
}
