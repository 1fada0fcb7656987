/*
 * Names a leave type together with its smallest unit, which is kept as a String code rather than a
 * number.
 */
package com.telneria.approval.bean;

import java.io.Serializable;

public class HolidayType implements Serializable {
    public String holidayTypeName;
    /**
     * 0:天, 1:小时
     */
    public String minUnit;
}
