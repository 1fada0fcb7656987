package com.telneria.xxf.mainFunctionModule.clue.entry;

/** One lead handed to a new owner: the lead's id and the owner's (empty when the user claims it). */
public class AppCluesBatchDistributionCluesItem implements java.io.Serializable {
    private String id;
    private String principalBy;

    public AppCluesBatchDistributionCluesItem() {
    }

    public AppCluesBatchDistributionCluesItem(String id, String principalBy) {
        this.id = id;
        this.principalBy = principalBy;
    }

    public String getMId() {
        return id;
    }

    public void setMId(String mId) {
        this.id = mId;
    }

    public String getMPrincipalBy() {
        return principalBy;
    }

    public void setMPrincipalBy(String mPrincipalBy) {
        this.principalBy = mPrincipalBy;
    }
}
