// Stand-in for the Baidu map SDK base (not served): keeps the chosen coordinate system; there is no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
