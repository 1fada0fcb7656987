package com.telneria.xxf.mainFunctionModule.jurisdiction.entry;

public class ReportJurisdictionData implements java.io.Serializable {
    private boolean isWriteReportJurisdiction;
    private String reportJurisdiction;
    private String viewInitiatingReportJurisdiction;
    private String writeReportJurisdiction;
    private String viewOtherPeoplesReportsJurisdiction;
    private String viewReportStatisticsJurisdiction;
    private String newFollowUpRecordJurisdiction;
    private String businessCopyJurisdiction;

    public boolean isWriteReportJurisdiction() {
        return isWriteReportJurisdiction;
    }

    public void setWriteReportJurisdiction(boolean isWriteReportJurisdiction) {
        this.isWriteReportJurisdiction = isWriteReportJurisdiction;
    }

    public String getReportJurisdiction() {
        return reportJurisdiction;
    }

    public void setReportJurisdiction(String reportJurisdiction) {
        this.reportJurisdiction = reportJurisdiction;
    }

    public String getViewInitiatingReportJurisdiction() {
        return viewInitiatingReportJurisdiction;
    }

    public void setViewInitiatingReportJurisdiction(String viewInitiatingReportJurisdiction) {
        this.viewInitiatingReportJurisdiction = viewInitiatingReportJurisdiction;
    }

    public String getWriteReportJurisdiction() {
        return writeReportJurisdiction;
    }

    public void setWriteReportJurisdiction(String writeReportJurisdiction) {
        this.writeReportJurisdiction = writeReportJurisdiction;
    }

    public String getViewOtherPeoplesReportsJurisdiction() {
        return viewOtherPeoplesReportsJurisdiction;
    }

    public void setViewOtherPeoplesReportsJurisdiction(String viewOtherPeoplesReportsJurisdiction) {
        this.viewOtherPeoplesReportsJurisdiction = viewOtherPeoplesReportsJurisdiction;
    }

    public String getViewReportStatisticsJurisdiction() {
        return viewReportStatisticsJurisdiction;
    }

    public void setViewReportStatisticsJurisdiction(String viewReportStatisticsJurisdiction) {
        this.viewReportStatisticsJurisdiction = viewReportStatisticsJurisdiction;
    }

    public String getNewFollowUpRecordJurisdiction() {
        return newFollowUpRecordJurisdiction;
    }

    public void setNewFollowUpRecordJurisdiction(String newFollowUpRecordJurisdiction) {
        this.newFollowUpRecordJurisdiction = newFollowUpRecordJurisdiction;
    }

    public String getBusinessCopyJurisdiction() {
        return businessCopyJurisdiction;
    }

    public void setBusinessCopyJurisdiction(String businessCopyJurisdiction) {
        this.businessCopyJurisdiction = businessCopyJurisdiction;
    }
}
