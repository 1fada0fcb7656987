package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportDailyWeeklyMonthlySummaryItem implements java.io.Serializable {
    private String p0;
    private String p1;
    private boolean isMore;
    private String name;
    private String num;

    public ReportDailyWeeklyMonthlySummaryItem() {
    }

    public ReportDailyWeeklyMonthlySummaryItem(String p0, String p1) {
        this.p0 = p0;
        this.p1 = p1;
    }

    public String getP0() {
        return p0;
    }

    public void setP0(String p0) {
        this.p0 = p0;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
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
