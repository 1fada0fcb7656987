/*
 * Holds one partner-details notice: four boolean flags that default to false, an id that defaults
 * to empty, and a list of type strings, each behind a plain getter and setter with no checks.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 伙伴据截的eventBus
 */
public class PartnerDetailsEvent implements Serializable {
    private boolean isRefresh=false;
    private boolean isRelevantRefresh=false;
    private boolean isJurisdiction=false;
    private boolean isPop=false;
    private String id="";
    /**
     * A new empty list for each event. getTypeList returns this same list, so changes made through
     * it show in the event. It is null only after setTypeList(null).
     */
    private ArrayList<String> typeList=new ArrayList<>();
    public PartnerDetailsEvent(){

    }
    /**
     * Sets only isRefresh; the other flags stay false and id stays empty.
     */
    public PartnerDetailsEvent(boolean isRefresh){
        this.isRefresh=isRefresh;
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

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
    }

    public ArrayList<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(ArrayList<String> typeList) {
        this.typeList = typeList;
    }
}
