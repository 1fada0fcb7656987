/*
 * Holds a report filter selection. The int template and urgency types default to 0 when unset. The
 * start and end times are strings, with no parsing and no check that the start comes before the
 * end.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportMyAndOthersScreenItem implements java.io.Serializable {
    private int reportTemplateType;
    private int urgencyType;
    private String startTime;
    private String endTime;

    public int getReportTemplateType() {
        return reportTemplateType;
    }

    public void setReportTemplateType(int reportTemplateType) {
        this.reportTemplateType = reportTemplateType;
    }

    public int getUrgencyType() {
        return urgencyType;
    }

    public void setUrgencyType(int urgencyType) {
        this.urgencyType = urgencyType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
