/*
 * Wraps one nearby-distance choice as a code string and turns that code into a display label with
 * a kilometre suffix, or an empty label for an unknown code.
 */
package com.telneria.xfete.shop_menu.model.javabean;

public class NearbyBean {

    /**
     * Each code except DISTANCE_10_P begins with a space, and getName matches it exactly, so "1"
     * without the space falls to the default and returns an empty label.
     */
    public static final String DISTANCE_1 = " 1";
    public static final String DISTANCE_3 = " 3";
    public static final String DISTANCE_5 = " 5";
    public static final String DISTANCE_10 = " 10";
    public static final String DISTANCE_10_P = "-1";

    public String mDistance;

    public NearbyBean() {
    }

    public NearbyBean(String mDistance) {
        this.mDistance = mDistance;
    }

    public String getDistance() {
        return mDistance;
    }

    public String getName() {
        // Switching on a String throws NullPointerException when mDistance is null, as it is after
        // the no-argument constructor until the field is set.
        switch (mDistance) {
            case DISTANCE_1:
                return "1km";
            case DISTANCE_3:
                return "3km";
            case DISTANCE_5:
                return "5km";
            case DISTANCE_10:
                return "10km";
            case DISTANCE_10_P:
                return "10km以上";
            default:
                return "";
        }
    }
}
