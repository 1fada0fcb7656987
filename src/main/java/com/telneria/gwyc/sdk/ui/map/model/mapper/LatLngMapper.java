/*
 * Converts coordinates both ways between the app's LatLng and AMap's map LatLng and NaviLatLng,
 * and from AMapLocation to LatLng. Each list method walks its input and calls the matching
 * single-item method, and returns an empty list for a null input.
 */
package com.telneria.gwyc.sdk.ui.map.model.mapper;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LatLngMapper {

    //从AMap经纬度到基础经纬度
    public LatLng convertFromAMap(com.amap.api.maps.model.LatLng latLng) {
        // The argument must be non-null, since this direction has no null guard.
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    public List<LatLng> convertFromAMapList(List<com.amap.api.maps.model.LatLng> latLngs) {
        List<LatLng> r = new ArrayList<>();
        if (latLngs != null)
        for (com.amap.api.maps.model.LatLng ll : latLngs) {
            r.add(convertFromAMap(ll));
        }
        return r;
    }

    //从定位点到基础经纬度
    public LatLng convertFromAMapLocation(AMapLocation location) {
        // Only latitude and longitude are kept. Every other field of the location fix is dropped.
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    //从基础经纬度到AMap经纬度
    public com.amap.api.maps.model.LatLng convertToAMap(LatLng ll) {
        // Returning null keeps null entries in convertToAMapList and in the NaviLatLng list
        // overload as nulls rather than failing.
        if (ll == null) {
            return null;
        }
        return new com.amap.api.maps.model.LatLng(ll.latitude, ll.longitude);
    }

    public List<com.amap.api.maps.model.LatLng> convertToAMapList(List<LatLng> latLngs) {
        List<com.amap.api.maps.model.LatLng> r = new ArrayList<>();
        if (latLngs != null)
        for (LatLng ll : latLngs) {
            r.add(convertToAMap(ll));
        }
        return r;
    }

    //从NaviLatLng到基础经纬度
    public LatLng convertFromAMapNavi(NaviLatLng ll) {
        // Like convertFromAMap, this has no null guard, so convertFromAMapNaviList needs non-null
        // elements.
        return new LatLng(ll.getLatitude(), ll.getLongitude());
    }

    public List<LatLng> convertFromAMapNaviList(List<NaviLatLng> latLngs) {
        List<LatLng> r = new ArrayList<>();
        if (latLngs != null)
        for (NaviLatLng ll : latLngs) {
            r.add(convertFromAMapNavi(ll));
        }
        return r;
    }

    //从基础经纬度到NaviLatLng
    public NaviLatLng convertToAMapNavi(LatLng ll) {
        if (ll == null) {
            return null;
        }
        return new NaviLatLng(ll.latitude, ll.longitude);
    }

    public List<NaviLatLng> convertToAMapNavi(List<LatLng> latLngs) {
        List<NaviLatLng> r = new ArrayList<>();
        if (latLngs != null)
        for (LatLng ll : latLngs) {
            r.add(convertToAMapNavi(ll));
        }
        return r;
    }
}
