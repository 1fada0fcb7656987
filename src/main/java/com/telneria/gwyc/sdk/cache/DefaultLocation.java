/*
 * Fallback city name and coordinates, kept in public static fields that any code can overwrite.
 */
package com.telneria.gwyc.sdk.cache;

public class DefaultLocation {
    private static final String DEFAULT_CITY_NAME ="北京市";
    public static double lat =39.910084;
    public static double lng =116.398304;
    public static String city = DEFAULT_CITY_NAME;
}
