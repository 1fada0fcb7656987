package com.telneria.xxf.mainFunctionModule.follow.entry;

public class SelectFollowUpObjectItem implements java.io.Serializable {
    private String p0;
    private String cusueCount;
    private String name;
    private int number;

    public SelectFollowUpObjectItem() {
    }

    public SelectFollowUpObjectItem(String p0, String cusueCount) {
        this.p0 = p0;
        this.cusueCount = cusueCount;
    }

    public String getP0() {
        return p0;
    }

    public void setP0(String p0) {
        this.p0 = p0;
    }

    public String getCusueCount() {
        return cusueCount;
    }

    public void setCusueCount(String cusueCount) {
        this.cusueCount = cusueCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
