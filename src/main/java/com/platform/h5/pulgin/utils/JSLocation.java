package com.platform.h5.pulgin.utils;

/** A place an H5 page asks to navigate to, with where the user is (GCJ-02 coordinates). */
public class JSLocation {

    private double latitude;
    private double longitude;
    private double userLatitude;
    private double userLongitude;
    private String name;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getUserLatitude() {
        return userLatitude;
    }

    public double getUserLongitude() {
        return userLongitude;
    }

    public String getName() {
        return name;
    }
}
