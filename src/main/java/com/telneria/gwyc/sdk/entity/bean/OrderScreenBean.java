package com.telneria.gwyc.sdk.entity.bean;

public class OrderScreenBean {

    private String bizTypeList;
    private String searchTimeType;
    private String name;
    private boolean isChose;

    public OrderScreenBean() {
    }

    public OrderScreenBean(String bizTypeList, String searchTimeType, String name, boolean isChose) {
        this.bizTypeList = bizTypeList;
        this.searchTimeType = searchTimeType;
        this.name = name;
        this.isChose = isChose;
    }

    public String getBizTypeList() {
        return bizTypeList;
    }

    public void setBizTypeList(String bizTypeList) {
        this.bizTypeList = bizTypeList;
    }

    public String getSearchTimeType() {
        return searchTimeType;
    }

    public void setSearchTimeType(String searchTimeType) {
        this.searchTimeType = searchTimeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}
