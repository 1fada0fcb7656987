/*
 * Wraps one serializable string id with a plain getter and setter and no checks on its value.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class CarApplyForId implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
