/*
 * Serializable holder for a place: province, city and district names plus three coordinate pairs,
 * all stored as strings. The constructor copies latitude and longitude into lat and lng. The
 * setters then keep every field separate, so the two pairs can differ after construction. The GD
 * pair is not set by the constructor and starts null.
 */
package com.telneria.base;

import android.text.TextUtils;

import java.io.Serializable;

public class CommonCityBean implements Serializable {

    public String provinceName; // 省名
    public String cityName;     // 市名
    public String fullName;     // 区、县

    public String latitude;  // 纬度
    public String longitude; // 经度

    public String lat;  // 纬度
    public String lng; // 经度

    public String latitudeGD;  // 纬度·高德
    public String longitudeGD; // 经度·高德

    public CommonCityBean(String provinceName, String cityName, String fullName, String latitude, String longitude) {
        this.fullName = fullName;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.latitude = latitude;
        this.longitude = longitude;
        // lat and lng start as the same strings as latitude and longitude. A later setLatitude or
        // setLongitude does not update them.
        lat = this.latitude;
        lng = this.longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLat() {
        return lat;
    }

    public String getLatitude() {
        // An empty string maps to null here. The "" coordinates of XSCInitUtil's default city
        // therefore read back as null, while getLat returns them unchanged.
        return TextUtils.isEmpty(latitude) ? null : latitude;
    }

    public String getLatitudeGD() {
        return latitudeGD;
    }

    public String getLng() {
        return lng;
    }

    public String getLongitude() {
        return TextUtils.isEmpty(longitude) ? null : longitude;
    }

    public String getLongitudeGD() {
        return longitudeGD;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLatitudeGD(String latitudeGD) {
        this.latitudeGD = latitudeGD;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLongitudeGD(String longitudeGD) {
        this.longitudeGD = longitudeGD;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
