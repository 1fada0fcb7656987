/*
 * Carries one routeId string with a get/set pair; the value is stored as given, null included.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class InvoicesRouteIdBean implements Serializable {
    private String routeId;

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }
}
