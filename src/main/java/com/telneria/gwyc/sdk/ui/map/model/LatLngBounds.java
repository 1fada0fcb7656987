/*
 * A rectangle of the SDK's map model, given by its northeast and southwest corners. Both corners
 * are null until set.
 */
package com.telneria.gwyc.sdk.ui.map.model;

import java.io.Serializable;

public class LatLngBounds implements Serializable {

    private LatLng northeast;
    private LatLng southwest;

    public LatLng getNortheast() {
        return northeast;
    }

    public void setNortheast(LatLng northeast) {
        this.northeast = northeast;
    }

    public LatLng getSouthwest() {
        return southwest;
    }

    public void setSouthwest(LatLng southwest) {
        this.southwest = southwest;
    }
}
