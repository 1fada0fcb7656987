/*
 * Names an employee and a route and carries free-form params as a Gson JsonObject, so any keys can
 * be added without changing this class. The getter returns the stored object itself, so edits made
 * to it after setParams change this request.
 */
package com.telneria.gwyc.sdk.entity.request;

import java.io.Serializable;

public class InvoicesRequest extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String employeeId;
    private com.google.gson.JsonObject params;
    private String routeId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public com.google.gson.JsonObject getParams() {
        return params;
    }

    public void setParams(com.google.gson.JsonObject params) {
        this.params = params;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }
}
