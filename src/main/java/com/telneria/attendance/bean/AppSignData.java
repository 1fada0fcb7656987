/*
 * A Serializable holder passed as the APP_SIGN_DATA extra into the camera screen, which reads its
 * fields through their getters to build the clock-in request. Every field is a String, including
 * the coordinates, and has a plain getter and setter with no checks, so unset fields stay null.
 */
package com.telneria.attendance.bean;

import java.io.Serializable;

/**
 * One clock-in as the app sends it: whether it is inside the allowed range ("1"/"0"), the
 * position and address, the device, and the photo taken for it.
 */
public class AppSignData implements Serializable {
    /**
     * Kept as a string, this value goes into the request exactly as set; null means it was never
     * set.
     */
    private String isSignScope;
    /**
     * Longitude and latitude are text, so their precision and format are whatever the setter was
     * given.
     */
    private String signLongitude;
    private String signLatitude;
    private String signAddress;
    private String deviceCode;
    private String deviceType;
    private String signIp;
    /**
     * XqfCameraActivity does not read this field; it sends the URL from its own upload instead.
     */
    private String photoUrl;
    private String assessmentRecordCode;

    public String getIsSignScope() {
        return isSignScope;
    }

    public void setIsSignScope(String isSignScope) {
        this.isSignScope = isSignScope;
    }

    public String getSignLongitude() {
        return signLongitude;
    }

    public void setSignLongitude(String signLongitude) {
        this.signLongitude = signLongitude;
    }

    public String getSignLatitude() {
        return signLatitude;
    }

    public void setSignLatitude(String signLatitude) {
        this.signLatitude = signLatitude;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSignIp() {
        return signIp;
    }

    public void setSignIp(String signIp) {
        this.signIp = signIp;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getAssessmentRecordCode() {
        return assessmentRecordCode;
    }

    public void setAssessmentRecordCode(String assessmentRecordCode) {
        this.assessmentRecordCode = assessmentRecordCode;
    }
}
