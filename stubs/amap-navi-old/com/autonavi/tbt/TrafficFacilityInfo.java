// Stand-in for AMap navi classes of the older SDK that the served navi-3dmap 10.0.800 no longer has: the old traffic facility record.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
    public int type, distance, limitSpeed;
}
