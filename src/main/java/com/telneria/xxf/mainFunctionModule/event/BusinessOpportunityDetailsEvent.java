package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Mutable Serializable holder of refresh, pop and jurisdiction flags, an id and a list of type
 * strings. Flags default to false and the id defaults to an empty string. The one-argument
 * constructor sets only the refresh flag; every other value changes only through setters, and
 * nothing checks combinations of flags.
 */
public class BusinessOpportunityDetailsEvent implements Serializable {
    private boolean isRefresh = false;//刷新标志
    private boolean isRelevantRefresh = false;//刷新关联关系标志
    private boolean isPop = false;//是否是销毁当前页面标志
    private String id = "";//传递的Id
    private boolean isJurisdiction = false;//跟进需要独立权限

    /**
     * Starts as an empty list, so getTypeList returns null only after setTypeList(null); the
     * getter returns the live list, so callers can add to it in place.
     */
    private ArrayList<String> typeList = new ArrayList<>();//关联关系里面删除对象的类型

    /**
     * 构造是否要刷新类型
     *
     * @param isRefresh
     */
    public BusinessOpportunityDetailsEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public BusinessOpportunityDetailsEvent() {
    }

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isRelevantRefresh() {
        return isRelevantRefresh;
    }

    public void setRelevantRefresh(boolean relevantRefresh) {
        isRelevantRefresh = relevantRefresh;
    }

    public boolean isJurisdiction() {
        return isJurisdiction;
    }

    public void setJurisdiction(boolean jurisdiction) {
        isJurisdiction = jurisdiction;
    }

    public ArrayList<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(ArrayList<String> typeList) {
        this.typeList = typeList;
    }
}
