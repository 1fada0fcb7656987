/*
 * Types its payload as a list of work-count beans and adds no fields of its own.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportAppReportReportReportWorkAutoItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<ReportAppReportReportReportWorkAutoBean>> {
}
