/*
 * Builds a query over a company's routes from a company id, a list of route ids and an optional
 * time window given as Long begin and end values. It extends BaseRequest, and its setters return
 * this so calls can be chained, for example new
 * RouteRepetitionBody().setCompanyId(c).setRouteIds(ids).
 */
package com.telneria.gwyc.sdk.entity.body;

import com.telneria.gwyc.sdk.entity.request.BaseRequest;

import java.util.List;

public class RouteRepetitionBody extends BaseRequest {

    private String companyId;

    private List<String> routeIds;

    /**
     * Long rather than long, so the window bounds stay null when left out instead of becoming 0.
     */
    private Long beginTime;

    private Long endTime;

    public RouteRepetitionBody() {
    }

    /**
     * The parameter is named routeId but holds the whole list, which is assigned directly rather
     * than copied, so later changes the caller makes to it show up here.
     */
    public RouteRepetitionBody(List<String> routeId, String companyId) {
        this.routeIds = routeId;
        this.companyId = companyId;
    }

    /**
     * The bounds are stored as given; nothing checks that beginTime is not after endTime.
     */
    public RouteRepetitionBody(List<String> routeId, String companyId, Long beginTime, Long endTime) {
        this.routeIds = routeId;
        this.companyId = companyId;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }


    public List<String> getRouteIds() {
        return routeIds;
    }

    public RouteRepetitionBody setRouteIds(List<String> routeIds) {
        this.routeIds = routeIds;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public RouteRepetitionBody setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public RouteRepetitionBody setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public Long getEndTime() {
        return endTime;
    }

    public RouteRepetitionBody setEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }
}
