/*
 * Returns a new AMapLocationClient for every map type; mapType is not read.
 */
package com.telneria.gwyc.sdk.utils.navi;

import com.telneria.gwyc.sdk.ui.map.MapType;

public class LocationClientFactory {
    public static ILocationClient create(MapType mapType) {
        return new AMapLocationClient();
    }
}
