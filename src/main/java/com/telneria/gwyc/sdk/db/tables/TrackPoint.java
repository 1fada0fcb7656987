/*
 * Represents one recorded position as a mutable bean, built either empty and filled through
 * setters or in one step through the ten-argument constructor. The string keys routeId,
 * routeSubId, tid and trid are stored side by side with the position and time. uploadJson and
 * isException are opaque strings that this class never builds or reads.
 */
package com.telneria.gwyc.sdk.db.tables;

/**
 * Table TRACK_POINT (a trip's recorded track points, kept until uploaded).
 */
public class TrackPoint {
    /**
     * Boxed so it can be null, unlike the primitive position and time fields, which read 0 when
     * unset.
     */
    private Long id;
    private String routeId;
    private String routeSubId;
    private String tid;
    private String trid;
    private double latitude;
    private double longitude;
    /**
     * No unit is fixed here; whoever sets it decides, and every writer must use the same unit for
     * times to compare.
     */
    private long locationTime;
    private String uploadJson;
    private String isException;

    public TrackPoint() {
    }

    /**
     * Assigns every field in parameter order. latitude comes before longitude, and because both
     * are doubles, swapping them at a call site still compiles.
     */
    public TrackPoint(Long id, String routeId, String routeSubId, String tid, String trid, double latitude, double longitude, long locationTime, String uploadJson, String isException) {
        this.id = id;
        this.routeId = routeId;
        this.routeSubId = routeSubId;
        this.tid = tid;
        this.trid = trid;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationTime = locationTime;
        this.uploadJson = uploadJson;
        this.isException = isException;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteSubId() {
        return routeSubId;
    }

    public void setRouteSubId(String routeSubId) {
        this.routeSubId = routeSubId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public String getUploadJson() {
        return uploadJson;
    }

    public void setUploadJson(String uploadJson) {
        this.uploadJson = uploadJson;
    }

    public String getIsException() {
        return isException;
    }

    public void setIsException(String isException) {
        this.isException = isException;
    }
}
