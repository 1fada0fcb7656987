/*
 * Persists navigation state in a SharePreferenceUtil: the last track point, the route being
 * tracked, a sub-route id and the map type. Objects and the id are written as Gson JSON by the
 * private set, and each getter reverses that. The map type instead stores its key string and is
 * rebuilt through MapType.parse.
 */
package com.telneria.gwyc.sdk.utils.sp;

import com.telneria.gwyc.sdk.db.tables.TrackPoint;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.utils.SharePreferenceUtil;
import com.google.gson.Gson;

public class UserInfoSP {
    private static final String KEY_LASTTRACK = "lastTrack";
    private static final String KEY_ROUTE_DATA = "route-data";
    private static final String KEY_SUBROUTEID = "subRouteId";
    private static final String KEY_MAP_TYPE = "map_type";

    private SharePreferenceUtil mAppSharePreference;

    public UserInfoSP(SharePreferenceUtil sharePreferenceUtil) {
        mAppSharePreference = sharePreferenceUtil;
    }

    public void setSubRouteId(String subRouteId) {
        set(KEY_SUBROUTEID, subRouteId);
    }

    public String getSubrouteId() {
        // Because set writes the id as JSON, a value abc is stored as "abc" with quotes and
        // decoded back to abc here, while a missing key gives null.
        String json = mAppSharePreference.getStringValue(KEY_SUBROUTEID, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, String.class);
    }

    public void setLastTrack(TrackPoint trackPoint) {
        set(KEY_LASTTRACK, trackPoint);
    }

    public TrackPoint getLastTrack() {
        try {
            String json = mAppSharePreference.getStringValue(KEY_LASTTRACK, null);
            if (json == null) {
                return null;
            }
            return new Gson().fromJson(json, TrackPoint.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setTrackingRoute(DataNaviBegin.DataBean route) {
        set(KEY_ROUTE_DATA, route);
    }

    public DataNaviBegin.DataBean getTrackingRoute() {
        try {
            String json = mAppSharePreference.getStringValue(KEY_ROUTE_DATA, null);
            if (json == null) {
                return null;
            }

            return new Gson().fromJson(json, DataNaviBegin.DataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setMapType(MapType mapType) {
        // A null type is saved as an empty string rather than by removing the key.
        mAppSharePreference.writeStringValue(KEY_MAP_TYPE, mapType == null ? "" : mapType.key);
    }

    public MapType getMapType() {
        String typeStr = mAppSharePreference.getStringValue(KEY_MAP_TYPE);
        try {
            return MapType.parse(typeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void set(String key, Object value) {
        // Gson turns a null value into the text "null", which the getters decode back to null.
        String json = new Gson().toJson(value);
        mAppSharePreference.writeStringValue(key, json);
    }
}
