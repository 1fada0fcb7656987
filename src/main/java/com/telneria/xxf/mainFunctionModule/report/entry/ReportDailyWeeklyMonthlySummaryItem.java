package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportDailyWeeklyMonthlySummaryItem implements java.io.Serializable {
    private boolean isMore;
    private String name;
    private String num;

    public ReportDailyWeeklyMonthlySummaryItem() {
    }

    public ReportDailyWeeklyMonthlySummaryItem(String name, String num) {
        this.name = name;
        this.num = num;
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
