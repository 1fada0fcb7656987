/*
 * Holds the state of one customer-details notice: five boolean flags that default to false, a
 * position, an id and a team id, and a list of type strings. Each field has its own getter and
 * setter with no checks, and no field is derived from another.
 */
package com.telneria.xxf.mainFunctionModule.event;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 客户据截的eventBus
 */
public class CustomerDetailsEvent implements Serializable {
    private boolean isRefresh = false;
    private boolean isRelevantRefresh = false;
    private boolean isAllRefresh = false;
    private boolean isPop = false;
    private boolean isJurisdiction = false;
    /**
     * -1 marks that no position has been set. setPosition accepts any int without a range check.
     */
    private int position=-1;
    /**
     * Both ids start as empty strings, not null.
     */
    private String id = "",teamId="";
    /**
     * A new empty list for each event. getTypeList returns this same list, so changes made through
     * it show in the event.
     */
    private ArrayList<String> typeList = new ArrayList<>();

    public CustomerDetailsEvent() {

    }

    /**
     * Sets only isRefresh; position stays -1.
     */
    public CustomerDetailsEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public boolean isAllRefresh() {
        return isAllRefresh;
    }

    public void setAllRefresh(boolean allRefresh) {
        isAllRefresh = allRefresh;
    }

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
    }

    public boolean isJurisdiction() {
        return isJurisdiction;
    }

    public void setJurisdiction(boolean jurisdiction) {
        isJurisdiction = jurisdiction;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public ArrayList<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(ArrayList<String> typeList) {
        this.typeList = typeList;
    }
}
