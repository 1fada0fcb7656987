/*
 * Describes one address choice with an id, address text, a local value and an order, plus three
 * transient fields (a current-location flag, district and formatted address) that Gson skips when
 * reading or writing JSON. isEmty treats the entry as empty unless both address and local hold
 * text.
 */
package com.telneria.gwyc.sdk.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ExpectEndAddressEntity {
    /**
     * Gson reads and writes this field under the JSON key addressId, while Java code uses poiId.
     */
    @SerializedName(value = "addressId")
    private String poiId;
    private String address;
    private String local;
    private String order;
    /**
     * Transient, so Gson neither writes nor fills it; after deserialization it is false, and
     * district and formatAddress are null.
     */
    private transient boolean isCurrentLocation = false;
    private transient String district;
    private transient String formatAddress;

    public ExpectEndAddressEntity() {
    }

    public ExpectEndAddressEntity(String address) {
        this.address = address;
    }

    /**
     * Argument order is local first, then address.
     */
    public ExpectEndAddressEntity(String local, String address) {
        this.address = address;
        this.local = local;
    }

    public boolean isCurrentLocation() {
        return isCurrentLocation;
    }

    public void setCurrentLocation(boolean currentLocation) {
        isCurrentLocation = currentLocation;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setDistrict(String district){
        this.district = district;
    }

    public String getDistrict(){
        return district;
    }

    public void setFormatAddress(String formatAddress){
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress(){
        return formatAddress;
    }

    /**
     * True when either address or local is null or empty, e.g. an address with a null local gives
     * true; only both non-empty gives false.
     */
    public boolean isEmty(){
        return TextUtils.isEmpty(address) || TextUtils.isEmpty(local);
    }
}
