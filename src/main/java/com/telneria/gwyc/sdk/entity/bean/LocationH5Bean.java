/*
 * Holds an address with latitude and longitude strings, set once in the constructor. There are no
 * setters, so an instance does not change afterwards.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class LocationH5Bean implements Serializable {
    private String address;
    private String latitude;
    private String longitude;

    public LocationH5Bean(String address, String latitude, String longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
