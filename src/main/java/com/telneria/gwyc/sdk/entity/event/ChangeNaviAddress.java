/*
 * Carries a new navigation destination as public fields: its POI id, name, latitude and longitude,
 * all set together by the constructor.
 */
package com.telneria.gwyc.sdk.entity.event;

public class ChangeNaviAddress {
    public double lat; //目的地纬度

    public double lng; //目的地经度

    public String poiId; //目的地id

    public String address; //目的地名字

    public ChangeNaviAddress(String poiId, String address, double lat, double lng) {
        this.poiId = poiId;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }
}
