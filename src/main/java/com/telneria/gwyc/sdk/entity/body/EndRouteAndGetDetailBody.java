/*
 * Carries the data for ending a route: the route id, the get-off time and picture, the end-of-trip
 * flag, the end address and coordinates, and the predis value, all as strings. It extends
 * BaseRequest and declares no constructor, so it has only the implicit no-argument one and callers
 * fill every field through setters.
 */
package com.telneria.gwyc.sdk.entity.body;

import com.telneria.gwyc.sdk.entity.request.BaseRequest;

public class EndRouteAndGetDetailBody extends BaseRequest {

    private String routeId;

    private String getOffCarTime;  //下车时间

    private String getOffCarPic;  //下车图片

    /**
     * The flag is a String rather than a boolean, so its encoding is whatever the sender and
     * receiver agree on; nothing here checks it.
     */
    private String isEnd; //是否下车打卡

    private String endAddress;  //结束地址

    private String endLocal;  //终点经纬度

    /**
     * Distance stays a String, like the coordinates above, so any parsing or unit handling happens
     * outside this class.
     */
    private String predis;  //公里数

    public void setGetOffCarPic(String getOffCarPic) {
        this.getOffCarPic = getOffCarPic;
    }

    public void setGetOffCarTime(String getOffCarTime) {
        this.getOffCarTime = getOffCarTime;
    }

    public String getGetOffCarPic() {
        return getOffCarPic;
    }

    public String getGetOffCarTime() {
        return getOffCarTime;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLocal() {
        return endLocal;
    }

    public void setEndLocal(String endLocal) {
        this.endLocal = endLocal;
    }

    public String getPredis() {
        return predis;
    }

    public void setPredis(String predis) {
        this.predis = predis;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }
}
