package com.telneria.xxf.mainFunctionModule.clue.entry;

public class AppCluesBatchDistributionCluesItem implements java.io.Serializable {
    private String mId;
    private String mPrincipalBy;

    public AppCluesBatchDistributionCluesItem() {
    }

    public AppCluesBatchDistributionCluesItem(String mId, String mPrincipalBy) {
        this.mId = mId;
        this.mPrincipalBy = mPrincipalBy;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getMPrincipalBy() {
        return mPrincipalBy;
    }

    public void setMPrincipalBy(String mPrincipalBy) {
        this.mPrincipalBy = mPrincipalBy;
    }
}
