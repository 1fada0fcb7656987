/*
 * A location fix in the SDK's own map model. It holds coordinates, altitude, speed, bearing and
 * accuracy, the address parts, satellite count, provider and time, each with a plain getter and
 * setter. getLocationLatLng derives a LatLng from the current latitude and longitude. src holds
 * the engine's own object and is transient, so serializing a Location drops it, and a deserialized
 * copy returns null from getSrc.
 */
package com.telneria.gwyc.sdk.ui.map.model;

import java.io.Serializable;

/**
 * A location fix of the SDK's own map model; src keeps the engine's original object.
 */
public class Location implements Serializable {
    private float accuracy;
    /**
     * Status, type and trust level are stored as raw ints; this class gives them no meaning and
     * checks no range.
     */
    private int accuracyStatus;
    private int locationType;
    private String country;
    private String adCode;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNum;
    private String address;
    /**
     * Bearing and speed are floats copied as given; no conversion happens here.
     */
    private float bearing;
    private float speed;
    /**
     * Primitive fields default to 0 and strings to null, so a Location that was created but never
     * filled reads as latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;
    private double altitude;
    private int trustedLevel;
    private String poiName;
    private String aoiName;
    private String description;
    private int satelliteCount;
    private String provider;
    private long time;
    /**
     * Typed as Object, so a caller must cast it back to whatever engine type it stored.
     */
    private transient Object src;

    /**
     * Builds a new LatLng on each call, so later changes to this fix do not affect points already
     * returned.
     */
    public LatLng getLocationLatLng() {
        return new LatLng(latitude, longitude);
    }

    /** Same as getSatelliteCount, under the engine's name. */
    public int getSatellites() {
        return satelliteCount;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getAccuracyStatus() {
        return accuracyStatus;
    }

    public void setAccuracyStatus(int accuracyStatus) {
        this.accuracyStatus = accuracyStatus;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        // Any double is accepted, out-of-range values and NaN included.
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public int getTrustedLevel() {
        return trustedLevel;
    }

    public void setTrustedLevel(int trustedLevel) {
        this.trustedLevel = trustedLevel;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public void setSatelliteCount(int satelliteCount) {
        this.satelliteCount = satelliteCount;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public long getTime() {
        return time;
    }

    /**
     * Stored as a raw long; this class applies no unit or time zone.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public Object getSrc() {
        return src;
    }

    public void setSrc(Object src) {
        // Stores the reference as given, so the caller and this Location share the same object.
        this.src = src;
    }
}
