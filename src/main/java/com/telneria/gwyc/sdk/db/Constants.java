/*
 * Integer flags 1 and 0 for boolean database columns, such as the deleted marker.
 */
package com.telneria.gwyc.sdk.db;

public class Constants {

    public static final int TRUE = 1;

    public static final int FALSE = 0;
}
