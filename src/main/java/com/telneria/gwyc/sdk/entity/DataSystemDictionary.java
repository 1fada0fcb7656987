/*
 * Holds one string value, mapValue, with a plain getter and setter and no other state.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataSystemDictionary implements Serializable {
    private String mapValue;

    public String getMapValue() {
        return mapValue;
    }

    public void setMapValue(String mapValue) {
        this.mapValue = mapValue;
    }
}
