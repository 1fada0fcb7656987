package com.telneria.lib.common.module_base.bean.response;

/**
 * The company's go-out subsidy settings: travelRegister 0 lets employees register a go-out
 * themselves; the pushAllowanceFor... flags: reminders of subsidies applied for are pushed daily,
 * weekly or monthly.
 */
public class XszQueryAllowanceCompanyConfigBean {
    public int travelRegister = 1;
    public boolean pushAllowanceForDay;
    public boolean pushAllowanceForWeek;
    public boolean pushAllowanceForMonth;
}
