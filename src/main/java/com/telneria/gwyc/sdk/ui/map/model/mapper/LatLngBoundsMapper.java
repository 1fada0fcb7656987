/*
 * Converts AMap bounding boxes into the app's LatLngBounds, handing each corner to a LatLngMapper.
 */
package com.telneria.gwyc.sdk.ui.map.model.mapper;

import com.telneria.gwyc.sdk.ui.map.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class LatLngBoundsMapper {

    private LatLngMapper latLngMapper = new LatLngMapper();

    public LatLngBounds convertFromAMap(com.amap.api.maps.model.LatLngBounds bounds) {
        // Null maps to null here, so the list overload below keeps null entries as nulls instead
        // of skipping them. A null list gives an empty list.
        if (bounds == null) {
            return null;
        }
        LatLngBounds r = new LatLngBounds();
        r.setNortheast(latLngMapper.convertFromAMap(bounds.northeast));
        r.setSouthwest(latLngMapper.convertFromAMap(bounds.southwest));
        return r;
    }

    public List<LatLngBounds> convertFromAMap(List<com.amap.api.maps.model.LatLngBounds> bounds) {
        List<LatLngBounds> r = new ArrayList<>();
        if (bounds != null)
        for (com.amap.api.maps.model.LatLngBounds b : bounds) {
            r.add(convertFromAMap(b));
        }
        return r;
    }

}
