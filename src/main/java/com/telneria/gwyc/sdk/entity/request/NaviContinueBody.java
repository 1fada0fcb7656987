/*
 * Holds seven string fields, a route id, a start address and location, an expected end id, address
 * and location, and expectPredis. Each starts null and has its own getter and setter, so callers
 * fill only the ones they need, in any order.
 */
package com.telneria.gwyc.sdk.entity.request;

public class NaviContinueBody extends BaseRequest {
    private String routeId;
    private String startAddress;
    /**
     * Each location is a single string; nothing here fixes how latitude and longitude are combined
     * into it.
     */
    private String startLocal;
    private String expectEndId;
    private String expectEndAddress;
    private String expectEndLocal;
    /**
     * Kept as a string like the rest; its content is not parsed or checked here.
     */
    private String expectPredis;


    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartLocal() {
        return startLocal;
    }

    public void setStartLocal(String startLocal) {
        this.startLocal = startLocal;
    }

    public String getExpectEndId() {
        return expectEndId;
    }

    public void setExpectEndId(String expectEndId) {
        this.expectEndId = expectEndId;
    }

    public String getExpectEndAddress() {
        return expectEndAddress;
    }

    public void setExpectEndAddress(String expectEndAddress) {
        this.expectEndAddress = expectEndAddress;
    }

    public String getExpectEndLocal() {
        return expectEndLocal;
    }

    public void setExpectEndLocal(String expectEndLocal) {
        this.expectEndLocal = expectEndLocal;
    }

    public String getExpectPredis() {
        return expectPredis;
    }

    public void setExpectPredis(String expectPredis) {
        this.expectPredis = expectPredis;
    }

}
