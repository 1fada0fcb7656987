/*
 * Plain mutable holder for a located position: the constructor fills POI id, city, address and
 * coordinates, and setMdAddressInfo later fills country, province, area and region.
 */
package com.telneria.gwyc.sdk.cache;

public class CurrentLocationCache {

    public String country;
    public String province;
    public String city;
    public String area;
    public String address;
    public String region;
    public double lat;
    public double lng;
    public String poiId;

    public CurrentLocationCache(String poiId, String city, String address, double lat, double lng) {
        this.poiId = poiId;
        this.city = city;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Until this is called, those four fields stay null.
     */
    public void setMdAddressInfo(String country, String province, String area, String region) {
        this.country = country;
        this.province = province;
        this.area = area;
        this.region = region;
    }

}
