/*
 * Pairs a route id with a hasRoute flag, both plain strings; it is built empty and filled by
 * setters, or filled at once by the two-argument constructor.
 */
package com.telneria.gwyc.sdk.entity.bean;

public class GoTripApplyBean {
    private String routeId;
    private String hasRoute;

    public GoTripApplyBean() {
    }

    public GoTripApplyBean(String routeId, String hasRoute) {
        this.routeId = routeId;
        this.hasRoute = hasRoute;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getHasRoute() {
        return hasRoute;
    }

    public void setHasRoute(String hasRoute) {
        this.hasRoute = hasRoute;
    }
}
