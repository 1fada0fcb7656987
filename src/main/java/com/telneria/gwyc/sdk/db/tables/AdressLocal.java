/*
 * Carries one saved-address row as a mutable bean: every field has a getter that returns it and a
 * setter that stores it unchanged, with no validation or derived values. The class neither orders
 * rows nor counts uses. useTimes, updateTime and deleted are only carried, so any ranking or
 * filtering happens wherever rows are read or written.
 */
package com.telneria.gwyc.sdk.db.tables;

/**
 * Table ADRESS_LOCAL (addresses picked in searches, most used first).
 */
public class AdressLocal {
    private String id;
    private String poiId;
    private String name;
    private String adress;
    private String district;
    /**
     * The coordinates are primitive doubles, so an unset row reads 0.0 for both rather than null,
     * and a caller cannot tell "no position" from a real 0,0 point.
     */
    private double lat;
    private double lng;
    /**
     * Boxed, unlike the other numbers, so it can stay null when no type was stored.
     */
    private Integer dataType;
    private int deleted;
    private long createTime;
    private long updateTime;
    private int useTimes;

    public AdressLocal() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUseTimes() {
        return useTimes;
    }

    public void setUseTimes(int useTimes) {
        this.useTimes = useTimes;
    }
}
