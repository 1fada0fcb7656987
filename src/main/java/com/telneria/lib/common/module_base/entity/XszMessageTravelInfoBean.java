/*
 * Holds one trip as plain fields; a destination is given three ways: a single name and code,
 * parallel lists of names and codes, and a list of city beans with positions. Being Serializable,
 * the whole bean can travel in an Intent extra or a Bundle.
 */
package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;
import java.util.List;

/** The trip a go-out message tells of: dates, cities, subsidy type, position and reminder. */
public class XszMessageTravelInfoBean implements Serializable {
    public String beginDate;
    public String endDate;
    /**
     * Integer rather than int, so an absent day count stays null; unboxing it then throws a
     * NullPointerException.
     */
    public Integer travelDays;
    public String departureCity;
    public String departureCityCode;
    public String departureProvinceCode;
    public String departureProvinceName;
    public String destinationCity;
    public String destinationCityCode;
    public List<String> destCity;
    public List<String> destCityCode;
    public List<XszDataDestCityListBean> destCityList;
    public int allowanceType;
    public String startTime;
    public String endTime;
    public String timeType;
    public String mealType;
    public double latitude;
    public double longitude;
    public double radiusOfResident;
    public float distance;
    /**
     * Only getters are shown for the remind and timestamp fields, so outside code can read them
     * but not set them.
     */
    private int remindType;
    private String remindTypeStr;
    private long startTimestamp;
    private long endTimestamp;

    public int getRemindType() {
        return remindType;
    }

    public String getRemindTypeStr() {
        return remindTypeStr;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }
}
