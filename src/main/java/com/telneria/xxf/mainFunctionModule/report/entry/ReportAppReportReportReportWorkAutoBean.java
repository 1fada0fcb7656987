/*
 * Holds a report's work counts across seven categories: visit, tel, dine, gift, clue, cutomer and
 * partner. Each category has an int count and a List<String> of detail entries. The two are set
 * separately, so a count is never derived from its list's size and they can disagree. Counts
 * default to 0 and lists to null, so a reader checks each list before iterating. The class appears
 * both inside ReportAppReportDetailItem.Bean and as the element type of
 * ReportAppReportReportReportWorkAutoItem.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportAppReportReportReportWorkAutoBean implements java.io.Serializable {
    /**
     * An int flag that defaults to 0; the class only stores it and applies no rule to the counts
     * based on it.
     */
    private int includeSubFlag;
    private int visitCount;
    private int telCount;
    private int dineCount;
    private int giftCount;
    private int clueCount;
    /**
     * The field and its accessors are spelled cutomer. Renaming either changes the bean property
     * name cutomerCount that callers use.
     */
    private int cutomerCount;
    private int partnerCount;
    /**
     * The detail lists are typed as java.util.List, not ArrayList, so any List implementation may
     * be passed in. The setters keep the passed reference without copying it.
     */
    private java.util.List<String> visitCountDetail;
    private java.util.List<String> telCountDetail;
    private java.util.List<String> dineCountDetail;
    private java.util.List<String> giftCountDetail;
    private java.util.List<String> clueCountDetail;
    private java.util.List<String> cutomerCountDetail;
    private java.util.List<String> partnerCountDetail;

    public int getIncludeSubFlag() {
        return includeSubFlag;
    }

    public void setIncludeSubFlag(int includeSubFlag) {
        this.includeSubFlag = includeSubFlag;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getTelCount() {
        return telCount;
    }

    public void setTelCount(int telCount) {
        this.telCount = telCount;
    }

    public int getDineCount() {
        return dineCount;
    }

    public void setDineCount(int dineCount) {
        this.dineCount = dineCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getClueCount() {
        return clueCount;
    }

    public void setClueCount(int clueCount) {
        this.clueCount = clueCount;
    }

    public int getCutomerCount() {
        return cutomerCount;
    }

    public void setCutomerCount(int cutomerCount) {
        this.cutomerCount = cutomerCount;
    }

    public int getPartnerCount() {
        return partnerCount;
    }

    public void setPartnerCount(int partnerCount) {
        this.partnerCount = partnerCount;
    }

    public java.util.List<String> getVisitCountDetail() {
        return visitCountDetail;
    }

    public void setVisitCountDetail(java.util.List<String> visitCountDetail) {
        this.visitCountDetail = visitCountDetail;
    }

    public java.util.List<String> getTelCountDetail() {
        return telCountDetail;
    }

    public void setTelCountDetail(java.util.List<String> telCountDetail) {
        this.telCountDetail = telCountDetail;
    }

    public java.util.List<String> getDineCountDetail() {
        return dineCountDetail;
    }

    public void setDineCountDetail(java.util.List<String> dineCountDetail) {
        this.dineCountDetail = dineCountDetail;
    }

    public java.util.List<String> getGiftCountDetail() {
        return giftCountDetail;
    }

    public void setGiftCountDetail(java.util.List<String> giftCountDetail) {
        this.giftCountDetail = giftCountDetail;
    }

    public java.util.List<String> getClueCountDetail() {
        return clueCountDetail;
    }

    public void setClueCountDetail(java.util.List<String> clueCountDetail) {
        this.clueCountDetail = clueCountDetail;
    }

    public java.util.List<String> getCutomerCountDetail() {
        return cutomerCountDetail;
    }

    public void setCutomerCountDetail(java.util.List<String> cutomerCountDetail) {
        this.cutomerCountDetail = cutomerCountDetail;
    }

    public java.util.List<String> getPartnerCountDetail() {
        return partnerCountDetail;
    }

    public void setPartnerCountDetail(java.util.List<String> partnerCountDetail) {
        this.partnerCountDetail = partnerCountDetail;
    }
}
