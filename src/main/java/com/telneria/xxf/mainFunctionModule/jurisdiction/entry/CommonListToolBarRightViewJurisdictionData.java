package com.telneria.xxf.mainFunctionModule.jurisdiction.entry;

public class CommonListToolBarRightViewJurisdictionData implements java.io.Serializable {
    private boolean isMoreJurisdiction;
    private String mMoreList;
    private boolean isViewListJurisdiction;
    private boolean isAddJurisdiction;
    private String viewListJurisdiction;
    private String searchJurisdiction;
    private String addJurisdiction;
    private String moreJurisdiction;
    private String detailsJurisdiction;

    public boolean isMoreJurisdiction() {
        return isMoreJurisdiction;
    }

    public void setMoreJurisdiction(boolean isMoreJurisdiction) {
        this.isMoreJurisdiction = isMoreJurisdiction;
    }

    public String getmMoreList() {
        return mMoreList;
    }

    public void setmMoreList(String mMoreList) {
        this.mMoreList = mMoreList;
    }

    public boolean isViewListJurisdiction() {
        return isViewListJurisdiction;
    }

    public void setViewListJurisdiction(boolean isViewListJurisdiction) {
        this.isViewListJurisdiction = isViewListJurisdiction;
    }

    public boolean isAddJurisdiction() {
        return isAddJurisdiction;
    }

    public void setAddJurisdiction(boolean isAddJurisdiction) {
        this.isAddJurisdiction = isAddJurisdiction;
    }

    public String getViewListJurisdiction() {
        return viewListJurisdiction;
    }

    public void setViewListJurisdiction(String viewListJurisdiction) {
        this.viewListJurisdiction = viewListJurisdiction;
    }

    public String getSearchJurisdiction() {
        return searchJurisdiction;
    }

    public void setSearchJurisdiction(String searchJurisdiction) {
        this.searchJurisdiction = searchJurisdiction;
    }

    public String getAddJurisdiction() {
        return addJurisdiction;
    }

    public void setAddJurisdiction(String addJurisdiction) {
        this.addJurisdiction = addJurisdiction;
    }

    public String getMoreJurisdiction() {
        return moreJurisdiction;
    }

    public void setMoreJurisdiction(String moreJurisdiction) {
        this.moreJurisdiction = moreJurisdiction;
    }

    public String getDetailsJurisdiction() {
        return detailsJurisdiction;
    }

    public void setDetailsJurisdiction(String detailsJurisdiction) {
        this.detailsJurisdiction = detailsJurisdiction;
    }
}
