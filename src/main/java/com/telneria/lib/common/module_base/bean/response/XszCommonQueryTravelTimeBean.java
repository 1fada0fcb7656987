package com.telneria.lib.common.module_base.bean.response;

/** A company's working hours, which tell a trip's days and hours for the go-out subsidy. */
public class XszCommonQueryTravelTimeBean {
    public String startTime;
    public String endTime;
}
