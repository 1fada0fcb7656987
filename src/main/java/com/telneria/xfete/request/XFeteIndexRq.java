/*
 * Plain holder for the banquet home's index query, with no checks and no defaults. Every field,
 * the coordinates and moduleType included, is a String, so each is written as a JSON string when
 * serialized. An unset field stays null.
 */
package com.telneria.xfete.request;

/** The banquet home's index query: the city (district unless the whole city), the user, the user's position and the tab (moduleType 1 banquet, 2 leisure). */
public class XFeteIndexRq {
    public String provinceName;
    public String cityName;
    public String districtName;
    public String userId;
    public String userLatitude;
    /**
     * Coordinates are kept as given; this class neither parses nor reformats them.
     */
    public String userLongitude;
    public String moduleType;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLatitude() {
        return userLatitude;
    }

    public void setUserLatitude(String userLatitude) {
        this.userLatitude = userLatitude;
    }

    public String getUserLongitude() {
        return userLongitude;
    }

    public void setUserLongitude(String userLongitude) {
        this.userLongitude = userLongitude;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
}
