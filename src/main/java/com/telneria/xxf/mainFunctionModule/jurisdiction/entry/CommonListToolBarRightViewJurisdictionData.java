/*
 * Holds one list screen's toolbar rights as independent booleans, plus a list of more-menu
 * entries; no method combines them.
 */
package com.telneria.xxf.mainFunctionModule.jurisdiction.entry;

import java.util.ArrayList;

/** A list screen's toolbar rights: view, search, add, more (with the more-menu entries) and details. */
public class CommonListToolBarRightViewJurisdictionData implements java.io.Serializable {
    /**
     * All five flags start false, so an object that is never filled grants nothing.
     */
    private boolean viewListJurisdiction;
    private boolean searchJurisdiction;
    private boolean addJurisdiction;
    private boolean moreJurisdiction;
    private boolean detailsJurisdiction;
    /**
     * Starts as an empty list rather than null, but setmMoreList can replace it with null.
     * getmMoreList returns this list itself, so adding to it changes this object.
     */
    private ArrayList<String> mMoreList = new ArrayList<>();

    public boolean isViewListJurisdiction() { return viewListJurisdiction; }
    public void setViewListJurisdiction(boolean v) { viewListJurisdiction = v; }
    public boolean isSearchJurisdiction() { return searchJurisdiction; }
    public void setSearchJurisdiction(boolean v) { searchJurisdiction = v; }
    public boolean isAddJurisdiction() { return addJurisdiction; }
    public void setAddJurisdiction(boolean v) { addJurisdiction = v; }
    public boolean isMoreJurisdiction() { return moreJurisdiction; }
    public void setMoreJurisdiction(boolean v) { moreJurisdiction = v; }
    public boolean isDetailsJurisdiction() { return detailsJurisdiction; }
    public void setDetailsJurisdiction(boolean v) { detailsJurisdiction = v; }
    public ArrayList<String> getmMoreList() { return mMoreList; }
    public void setmMoreList(ArrayList<String> v) { mMoreList = v; }
}
