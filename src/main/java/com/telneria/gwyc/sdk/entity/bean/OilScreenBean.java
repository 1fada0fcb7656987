/*
 * Holds one key/value pair of strings, each with its own getter and setter; both start as null,
 * and nothing here links or checks the two.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class OilScreenBean implements Serializable {
    private String mapKey;

    public String getMapKey() {
        return mapKey;
    }

    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    private String mapValue;

    public String getMapValue() {
        return mapValue;
    }

    public void setMapValue(String mapValue) {
        this.mapValue = mapValue;
    }
}
