/*
 * Reply carrying the server time as a boxed Long, which can be null.
 */
package com.telneria.attendance.bean;

import com.telneria.commonHrm.network.BaseJsonData;

/**
 * 服务器时间
 */
public class DataGetServerTime extends BaseJsonData {
    public Long data;
}
