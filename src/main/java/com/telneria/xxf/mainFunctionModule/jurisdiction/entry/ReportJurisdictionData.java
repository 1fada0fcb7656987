/*
 * Holds the report module's rights as seven separate booleans, each with a getter and a setter. No
 * accessor reads another field, so the flags never depend on one another here. For example,
 * writeReportJurisdiction can be true while reportJurisdiction is false. Any rule that the module
 * right gates the others must be applied by the code that reads them.
 */
package com.telneria.xxf.mainFunctionModule.jurisdiction.entry;

/** The report module's rights: the module itself, own and others' reports, writing, statistics, follow-ups, copying. */
public class ReportJurisdictionData implements java.io.Serializable {
    /**
     * Every flag starts false, so a newly created object grants no report right until its setters
     * run.
     */
    private boolean reportJurisdiction;
    private boolean viewInitiatingReportJurisdiction;
    private boolean writeReportJurisdiction;
    private boolean viewOtherPeoplesReportsJurisdiction;
    private boolean viewReportStatisticsJurisdiction;
    private boolean newFollowUpRecordJurisdiction;
    private boolean businessCopyJurisdiction;

    public boolean isReportJurisdiction() { return reportJurisdiction; }
    public void setReportJurisdiction(boolean v) { reportJurisdiction = v; }
    public boolean isViewInitiatingReportJurisdiction() { return viewInitiatingReportJurisdiction; }
    public void setViewInitiatingReportJurisdiction(boolean v) { viewInitiatingReportJurisdiction = v; }
    public boolean isWriteReportJurisdiction() { return writeReportJurisdiction; }
    public void setWriteReportJurisdiction(boolean v) { writeReportJurisdiction = v; }
    public boolean isViewOtherPeoplesReportsJurisdiction() { return viewOtherPeoplesReportsJurisdiction; }
    public void setViewOtherPeoplesReportsJurisdiction(boolean v) { viewOtherPeoplesReportsJurisdiction = v; }
    public boolean isViewReportStatisticsJurisdiction() { return viewReportStatisticsJurisdiction; }
    public void setViewReportStatisticsJurisdiction(boolean v) { viewReportStatisticsJurisdiction = v; }
    public boolean isNewFollowUpRecordJurisdiction() { return newFollowUpRecordJurisdiction; }
    public void setNewFollowUpRecordJurisdiction(boolean v) { newFollowUpRecordJurisdiction = v; }
    public boolean isBusinessCopyJurisdiction() { return businessCopyJurisdiction; }
    public void setBusinessCopyJurisdiction(boolean v) { businessCopyJurisdiction = v; }
}
