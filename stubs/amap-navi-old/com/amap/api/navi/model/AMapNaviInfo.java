// Stand-in for AMap navi classes of the older SDK that the served navi-3dmap 10.0.800 no longer has: the old navigation progress record (path remain distance and time).
package com.amap.api.navi.model;

public class AMapNaviInfo {
    private int pathRemainDistance, pathRemainTime;

    public int getPathRemainDistance() { return pathRemainDistance; }

    public int getPathRemainTime() { return pathRemainTime; }
}
