/*
 * One place found by search: its name, its district, and its position as the SDK's own LatLng. It
 * has plain getters and setters, and each field is null until set.
 */
package com.telneria.gwyc.sdk.ui.map.model;

import java.io.Serializable;

/**
 * A search tip: name, district and position.
 */
public class Address implements Serializable {

    private String name;
    private String district;
    private LatLng position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
