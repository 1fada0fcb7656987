/*
 * Carries the query for a store search: a service type, a city, a keyword, a start point, paging
 * numbers and a sort factor, all fixed by the single constructor. There are no getters or setters,
 * so ordinary calls can't read or change the values after construction.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class MaintainStoreBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String serviceType;
    private String city;
    private String keyword;
    private LonLatData startLonLat;
    private int pageNum;
    private int pageSize;
    private String sortFactor;

    public MaintainStoreBody(String serviceType, String city, String keyword, LonLatData startLonLat, int pageNum, int pageSize, String sortFactor) {
        this.serviceType = serviceType;
        this.city = city;
        this.keyword = keyword;
        this.startLonLat = startLonLat;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.sortFactor = sortFactor;
    }

    /**
     * Keeps the start point as two strings, stored exactly as given with no parsing or range
     * check.
     */
    public static class LonLatData implements Serializable {
        private String lon;
        private String lat;

        public LonLatData(String lon, String lat) {
            this.lon = lon;
            this.lat = lat;
        }
    }
}
