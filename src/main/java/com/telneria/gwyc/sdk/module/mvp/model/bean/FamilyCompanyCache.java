/*
 * Pairs two cached Info places, family and company, each holding a location string, address text
 * and POI id.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean;

/**
 * 家和公司缓存信息
 */

public class FamilyCompanyCache {

    public static class Info {
        public String location;//坐标
        public String address;//地址
        public String poiId;//高德地图地址id
    }

    public Info family;
    public Info company;
}
