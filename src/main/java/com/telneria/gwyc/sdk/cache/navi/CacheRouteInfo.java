/*
 * Holds four route identifiers passed to its constructor, in public fields that callers may read
 * or reassign later.
 */
package com.telneria.gwyc.sdk.cache.navi;

public class CacheRouteInfo {
    public String routeId;
    public String routeSubId;
    public String tid;
    public String trid;

    public CacheRouteInfo(String routeId, String routeSubId, String tid, String trid) {
        this.routeId = routeId;
        this.routeSubId = routeSubId;
        this.tid = tid;
        this.trid = trid;
    }
}
