/*
 * Plain holder for one oil gun entry: ids, gun name, a sort value, a station id, the quality text
 * and a price. It has only getters and setters.
 */
package com.telneria.gwyc.sdk.entity;

public class OilGunQualityBean {

    private String id;
    private String oilQualityId;
    private String oilGunName;
    /**
     * A primitive int, so an unset sort value reads as 0, and entries without one sort together at
     * 0 when ordered by this field.
     */
    private int oilSort;
    private String stationId;
    private String oilQuality;
    /**
     * A primitive double that reads 0.0 when unset, so a missing price cannot be told apart from a
     * real zero; values such as 7.35 are not exact in binary, so round before showing or comparing
     * totals.
     */
    private double oilPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOilQualityId() {
        return oilQualityId;
    }

    public void setOilQualityId(String oilQualityId) {
        this.oilQualityId = oilQualityId;
    }

    public String getOilGunName() {
        return oilGunName;
    }

    public void setOilGunName(String oilGunName) {
        this.oilGunName = oilGunName;
    }

    public int getOilSort() {
        return oilSort;
    }

    public void setOilSort(int oilSort) {
        this.oilSort = oilSort;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getOilQuality() {
        return oilQuality;
    }

    public void setOilQuality(String oilQuality) {
        this.oilQuality = oilQuality;
    }

    public double getOilPrice() {
        return oilPrice;
    }

    public void setOilPrice(double oilPrice) {
        this.oilPrice = oilPrice;
    }
}
