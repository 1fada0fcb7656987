/*
 * Wraps a list of reports as the entity payload, using ReportAppReportDetailItem.Bean for each row
 * so list rows and the detail share one shape; data stays null until set.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportAppReportItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<ReportAppReportItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private java.util.ArrayList<ReportAppReportDetailItem.Bean> data;

        public java.util.ArrayList<ReportAppReportDetailItem.Bean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<ReportAppReportDetailItem.Bean> data) {
            this.data = data;
        }
    }
}
