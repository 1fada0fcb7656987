/*
 * Carries a search filter as one event. The constructor sets the tab position and the start and
 * end time. Business line, preset period text, state and the custom-time flag are set afterwards
 * through setters. Those three strings start out empty rather than null.
 */
package com.telneria.common.event;

/** The filter a report/approval search tab chose ("search_report_filter"). */
public class SearchReportFilterEvents {

    private int position;
    private String startTime;
    private String endTime;
    /**
     * Stays an empty string, not null, when its setter is never called; the same holds for
     * `timeContent` and `state`.
     */
    private String businessLine = "";
    private String timeContent = "";
    private String state = "";
    /**
     * False unless `setCustomTime(true)` is called.
     */
    private boolean customTime;

    /**
     * Only the position and the two times are required here; the other fields keep their defaults.
     */
    public SearchReportFilterEvents(int position, String startTime, String endTime) {
        this.position = position;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public String getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(String businessLine) {
        this.businessLine = businessLine;
    }

    /** The preset period chosen ("全部", "最近三天" ...). */
    public String getTimeContent() {
        return timeContent;
    }

    public void setTimeContent(String timeContent) {
        this.timeContent = timeContent;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /** Whether the period is the custom start/end pair rather than a preset. */
    public boolean isCustomTime() {
        return customTime;
    }

    public void setCustomTime(boolean customTime) {
        this.customTime = customTime;
    }
}
