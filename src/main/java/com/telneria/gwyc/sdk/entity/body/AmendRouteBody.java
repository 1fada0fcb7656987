/*
 * Request object describing a route change: a location, a route id, a run-road string, a usage
 * time as a long, and a trajectory list of RouteBody points, each carrying one location string.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;
import java.util.*;

public class AmendRouteBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String location;
    private String routeId;
    private String runRoad;
    /**
     * Stored and returned by reference; point order stays exactly as the caller builds the list.
     */
    private List<AmendRouteBody.RouteBody> trajectory;
    /**
     * Primitive long, so it is 0 until set; this class does not fix its unit.
     */
    private long useTime;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRunRoad() {
        return runRoad;
    }

    public void setRunRoad(String runRoad) {
        this.runRoad = runRoad;
    }

    public List<AmendRouteBody.RouteBody> getTrajectory() {
        return trajectory;
    }

    public void setTrajectory(List<AmendRouteBody.RouteBody> trajectory) {
        this.trajectory = trajectory;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    /**
     * Wraps a single location string for each trajectory point.
     */
    public static class RouteBody implements Serializable {
        private String location;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

    }
}
