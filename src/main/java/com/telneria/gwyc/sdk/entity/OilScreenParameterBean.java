/*
 * Holds three filter choices as strings (discount, oil gun type and distance), set through the
 * three-argument constructor or the setters; the no-argument constructor leaves all three null.
 */
package com.telneria.gwyc.sdk.entity;

/**
 * 自定义筛选
 */
public class OilScreenParameterBean {

    /**
     * 加油站优惠
     */
    private String recommend;

    /**
     * 油枪类型
     */
    private String oilType;

    /**
     * 加油站距离
     */
    private String distance;

    public OilScreenParameterBean() {
    }

    /**
     * Argument order is recommend, oilType, distance; swapping two of them still compiles because
     * all three are Strings.
     */
    public OilScreenParameterBean(String recommend, String oilType, String distance) {
        this.recommend = recommend;
        this.oilType = oilType;
        this.distance = distance;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
