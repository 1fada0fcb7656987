/*
 * Chooses an IMapController implementation for a map type, passing the context on to the
 * controller it builds.
 */
package com.telneria.gwyc.sdk.ui.map.controller;

import android.content.Context;

import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.controller.impl.AMapControllerImpl;

import java.security.InvalidParameterException;

public class MapControllerFactory {

    public static IMapController create(
            Context context,
            MapType mapType
    ) {
        // mapType is dereferenced before any comparison, so a null value, such as an unknown key
        // from MapType.parse, throws NullPointerException here.
        if (mapType.equals(MapType.AMap)) {
            return new AMapControllerImpl(context);
        } else if (mapType.equals(MapType.BaiduMap)) {
            return new AMapControllerImpl(context);
        } else {
            throw new InvalidParameterException("Bad parameter: mapType");
        }
    }
}
