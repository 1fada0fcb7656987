/*
 * Holds one cell of a report summary: either a count with its label, or a label-only cell marked
 * by isMore.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportDailyWeeklyMonthlySummaryItem implements java.io.Serializable {
    private boolean isMore;
    private String name;
    private String num;

    public ReportDailyWeeklyMonthlySummaryItem() {
    }

    /** A summary cell: the count and its label. */
    public ReportDailyWeeklyMonthlySummaryItem(String num, String name) {
        // The count comes first. For example, new ReportDailyWeeklyMonthlySummaryItem("5",
        // "label") sets num to 5 and name to label, and isMore stays false.
        this.name = name;
        this.num = num;
    }

    /** The "more" cell: only a label. */
    public ReportDailyWeeklyMonthlySummaryItem(String name, boolean isMore) {
        // Chosen over the (num, name) constructor only by the boolean second argument. num stays
        // null here, so a reader checks isMore before showing num.
        this.name = name;
        this.isMore = isMore;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean isMore) {
        this.isMore = isMore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
