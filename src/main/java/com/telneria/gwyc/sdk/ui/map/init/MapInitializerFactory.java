/*
 * Chooses an IInitializer by MapType. It returns an AMapInitializeImpl for MapType.AMap and null
 * for every other type, so callers must check the result for null.
 */
package com.telneria.gwyc.sdk.ui.map.init;

import android.content.Context;

import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.init.impl.AMapInitializeImpl;

public class MapInitializerFactory {

    public static IInitializer create(Context context, MapType mapType) {
        // A null mapType throws NullPointerException here, because equals is called on it.
        if (mapType.equals(MapType.AMap)) {
            return new AMapInitializeImpl();
        }
        return null;
    }
}
