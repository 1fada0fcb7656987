/*
 * Holds one app-list entry as ten string fields, each with a plain getter and setter. The class
 * declares no constructor, so a new instance starts with every field null until set.
 */
package com.telneria.gwyc.sdk.db.tables;

/** An offline H5 app of the app list, as saved in the H5 table. */
public class FrameApp {
    private String name;
    /**
     * Stored as given; nothing checks that it or url is a well-formed address.
     */
    private String iocUrl;
    private String code;
    /**
     * Kept as text and never parsed here, so ordering versions is left to the caller: compared as
     * strings, "1.10" sorts before "1.9".
     */
    private String version;
    private String url;
    private String group;
    /**
     * showType, msgCode and jumpType are free strings, and nothing here restricts them to a fixed
     * set of values.
     */
    private String showType;
    private String msgCode;
    private String jumpType;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIocUrl() {
        return iocUrl;
    }

    public void setIocUrl(String iocUrl) {
        this.iocUrl = iocUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
