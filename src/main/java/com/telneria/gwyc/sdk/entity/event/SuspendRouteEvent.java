/*
 * Carries a location with its address, district and formatted address. The no-argument constructor
 * leaves all four null, and with no setters they are filled only by the full constructor or by
 * code in the same package.
 */
package com.telneria.gwyc.sdk.entity.event;

import com.telneria.gwyc.sdk.ui.map.model.LatLng;

public class SuspendRouteEvent {
    LatLng location;
    String address;
    String district;
    String formatAddress;

    public SuspendRouteEvent() {
    }

    public SuspendRouteEvent(LatLng location, String address, String district, String formatAddress) {
        this.location = location;
        this.address = address;
        this.district = district;
        this.formatAddress = formatAddress;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
