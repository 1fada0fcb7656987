package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportAppReportReportReportWorkAutoBean implements java.io.Serializable {
    private String includeSubFlag;
    private String visitCount;
    private String telCount;
    private String dineCount;
    private String giftCount;
    private String clueCount;
    private String cutomerCount;
    private String partnerCount;
    private String visitCountDetail;
    private String telCountDetail;
    private String dineCountDetail;
    private String giftCountDetail;
    private String clueCountDetail;
    private String cutomerCountDetail;
    private String partnerCountDetail;

    public String getIncludeSubFlag() {
        return includeSubFlag;
    }

    public void setIncludeSubFlag(String includeSubFlag) {
        this.includeSubFlag = includeSubFlag;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public String getTelCount() {
        return telCount;
    }

    public void setTelCount(String telCount) {
        this.telCount = telCount;
    }

    public String getDineCount() {
        return dineCount;
    }

    public void setDineCount(String dineCount) {
        this.dineCount = dineCount;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getClueCount() {
        return clueCount;
    }

    public void setClueCount(String clueCount) {
        this.clueCount = clueCount;
    }

    public String getCutomerCount() {
        return cutomerCount;
    }

    public void setCutomerCount(String cutomerCount) {
        this.cutomerCount = cutomerCount;
    }

    public String getPartnerCount() {
        return partnerCount;
    }

    public void setPartnerCount(String partnerCount) {
        this.partnerCount = partnerCount;
    }

    public String getVisitCountDetail() {
        return visitCountDetail;
    }

    public void setVisitCountDetail(String visitCountDetail) {
        this.visitCountDetail = visitCountDetail;
    }

    public String getTelCountDetail() {
        return telCountDetail;
    }

    public void setTelCountDetail(String telCountDetail) {
        this.telCountDetail = telCountDetail;
    }

    public String getDineCountDetail() {
        return dineCountDetail;
    }

    public void setDineCountDetail(String dineCountDetail) {
        this.dineCountDetail = dineCountDetail;
    }

    public String getGiftCountDetail() {
        return giftCountDetail;
    }

    public void setGiftCountDetail(String giftCountDetail) {
        this.giftCountDetail = giftCountDetail;
    }

    public String getClueCountDetail() {
        return clueCountDetail;
    }

    public void setClueCountDetail(String clueCountDetail) {
        this.clueCountDetail = clueCountDetail;
    }

    public String getCutomerCountDetail() {
        return cutomerCountDetail;
    }

    public void setCutomerCountDetail(String cutomerCountDetail) {
        this.cutomerCountDetail = cutomerCountDetail;
    }

    public String getPartnerCountDetail() {
        return partnerCountDetail;
    }

    public void setPartnerCountDetail(String partnerCountDetail) {
        this.partnerCountDetail = partnerCountDetail;
    }
}
