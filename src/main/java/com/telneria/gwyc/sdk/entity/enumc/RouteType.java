/*
 * String codes for how a trip relates to its application: before applying, after applying,
 * backfilled afterwards, or corrected afterwards.
 */
package com.telneria.gwyc.sdk.entity.enumc;

public class RouteType {
    /**
     * 事前出行
     */
    public static String TRAVEL_BEFORE_APPLYING ="1";

    /**
     * 事后出行
     */
    public static String TRAVEL_AFTER_APPLYING = "2";

    /**
     * 事后补录
     */
    public static String TRAVEL_FOR_AMENDS = "3";

    /**
     * 事后修正
     */
    public static String TRAVEL_FOR_FIXING = "4";
}
