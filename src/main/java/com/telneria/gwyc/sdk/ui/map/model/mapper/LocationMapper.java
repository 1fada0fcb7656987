/*
 * Translates AMap location data into the app's Location model and translates its integer codes in
 * both directions. convertFromAMap copies the address, motion and coordinate fields and passes
 * three codes through the From converters. The static ToAMap methods map the app codes back.
 */
package com.telneria.gwyc.sdk.ui.map.model.mapper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.ui.map.model.Location;

public class LocationMapper {

    public Location convertFromAMap(AMapLocation location) {
        if (location == null) {
            return null;
        }
        Location target = new Location();
        target.setAccuracy(location.getAccuracy());
        // Accuracy status passes 0 and 1 through unchanged. Any other value becomes -1.
        target.setAccuracyStatus(convertAccuracyStatusFromAMap(location.getGpsAccuracyStatus()));
        target.setLocationType(convertLocationTypeFromAMap(location.getLocationType()));
        target.setCountry(location.getCountry());
        target.setAdCode(location.getAdCode());
        target.setProvince(location.getProvince());
        target.setCity(location.getCity());
        target.setCityCode(location.getCityCode());
        target.setDistrict(location.getDistrict());
        target.setStreet(location.getStreet());
        target.setStreetNum(location.getStreetNum());
        target.setAddress(location.getAddress());
        target.setBearing(location.getBearing());
        target.setSpeed(location.getSpeed());
        target.setLatitude(location.getLatitude());
        target.setLongitude(location.getLongitude());
        target.setAltitude(location.getAltitude());
        target.setTrustedLevel(convertLocationTrustedLevelFromAMap(location.getTrustedLevel()));
        target.setPoiName(location.getPoiName());
        target.setAoiName(location.getAoiName());
        target.setDescription(location.getDescription());
        target.setSatelliteCount(location.getSatellites());
        target.setProvider(location.getProvider());
        target.setTime(location.getTime());
        // Stores a reference to the AMap object itself alongside the copied fields.
        target.setSrc(location);
        return target;
    }

    public Location convertFromAMapPoi(Poi poi) {
        if (poi == null) {
            return null;
        }
        // Only the POI name and coordinate are set, and every other field keeps its default. The
        // coordinate must be non-null.
        Location location = new Location();
        location.setPoiName(poi.getName());
        location.setLatitude(poi.getCoordinate().latitude);
        location.setLongitude(poi.getCoordinate().longitude);
        return location;
    }

    private int convertAccuracyStatusFromAMap(int status) {
        switch (status) {
            case 0:
                return 0;
            case 1:
                return 1;
        }
        return -1;
    }

    public static int convertAccuracyStatusToAMap(int status) {
        switch (status) {
            case 0:
                return 0;
            case 1:
                return 1;
        }
        return -1;
    }

    /**
     * Renumbers AMap types into the range 1..7. 2 stays 2, 4..6 shift down by one to 3..5, and 8
     * and 9 become 6 and 7. Anything else, including 1, 3 and 7, becomes 1.
     */
    public int convertLocationTypeFromAMap(int type) {
        switch (type) {
            case 2:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 8:
                return 6;
            case 9:
                return 7;
        }
        return 1;
    }

    /**
     * Inverts convertLocationTypeFromAMap for app codes 1..7, so 3 gives 4 and 7 gives 9, and
     * unknown codes give 1. App codes round-trip, but AMap codes 3 and 7 come back as 1.
     */
    public static int convertLocationTypeToAMap(int type) {
        switch (type) {
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 8;
            case 7:
                return 9;
        }
        return 1;
    }

    /**
     * Levels 1, 3 and 4 pass through. Any other value, including 2 itself, becomes 2, and the
     * static ToAMap version applies the same rule.
     */
    public int convertLocationTrustedLevelFromAMap(int level) {
        switch (level) {
            case 1:
                return 1;
            case 3:
                return 3;
            case 4:
                return 4;
        }
        return 2;
    }

    public static int convertLocationTrustedLevelToAMap(int level) {
        switch (level) {
            case 1:
                return 1;
            case 3:
                return 3;
            case 4:
                return 4;
        }
        return 2;
    }
}
