/*
 * Maps AMap data between forms: a PoiItem becomes an AMapLocation, and either a located
 * AMapLocation or a RegeocodeResult becomes a PoiItem. A null argument gives a null result. A
 * throw anywhere during copying prints the stack trace and also gives null, never a half-built
 * object. Where a PoiItem is built, its title is taken from the first non-empty candidate field,
 * ending in the literal "[位置]".
 */
package com.telneria.xxf.mainTab.location.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

public class LocationConversionUtils {
    /**
     * Creates an "lbs" location. Its address concatenates province, city, district and snippet
     * directly, so a POI with snippet "S" in province P, city C and district D yields "PCDS".
     */
    public static AMapLocation changeToAMapLocation(PoiItem poiItem) {
        AMapLocation aMapLocation = null;
        if (poiItem != null) {
            try {
                aMapLocation = new AMapLocation("lbs");
                aMapLocation.setAdCode(poiItem.getAdCode());
                aMapLocation.setAddress(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                aMapLocation.setCity(poiItem.getCityName());
                aMapLocation.setCityCode(poiItem.getCityCode());
                aMapLocation.setDistrict(poiItem.getAdName());
                // Reading coordinates throws when the POI has no LatLonPoint, and the catch then
                // returns null.
                aMapLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                aMapLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                aMapLocation.setPoiName(poiItem.getTitle());
                aMapLocation.setProvince(poiItem.getProvinceName());
                // The POI's business area fills the street field, and
                // changeToPoiItem(AMapLocation) reads the street back into the business area.
                aMapLocation.setStreet(poiItem.getBusinessArea());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return aMapLocation;
    }

    /**
     * The POI uses the building id as its id, the fix's latitude and longitude as its point, and
     * the whole address as its snippet.
     */
    public static PoiItem changeToPoiItem(AMapLocation aMapLocation) {
        PoiItem poiItem = null;
        if (aMapLocation != null) {
            try {
                // The title falls back from description to POI name to street to "[位置]". For
                // example, a fix with only a POI name "N" is titled "N".
                String title = aMapLocation.getDescription();
                if (TextUtils.isEmpty(title)) {
                    title = aMapLocation.getPoiName();
                }
                if (TextUtils.isEmpty(title)) {
                    title = aMapLocation.getStreet();
                }
                if (TextUtils.isEmpty(title)) {
                    title = "[位置]";
                }
                poiItem = new PoiItem(aMapLocation.getBuildingId(), new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), title, aMapLocation.getAddress());
                poiItem.setAdCode(aMapLocation.getAdCode());
                poiItem.setAdName(aMapLocation.getDistrict());
                poiItem.setBusinessArea(aMapLocation.getStreet());
                poiItem.setCityCode(aMapLocation.getCityCode());
                poiItem.setCityName(aMapLocation.getCity());
                poiItem.setProvinceName(aMapLocation.getProvince());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return poiItem;
    }

    /**
     * The point comes from the original query, not the returned address, and the snippet is the
     * formatted address.
     */
    public static PoiItem changeToPoiItem(RegeocodeResult regeocodeResult) {
        PoiItem poiItem = null;
        if (regeocodeResult != null) {
            try {
                // The title falls back from building to neighborhood to township to "[位置]". For
                // example, no building but neighborhood "H" gives the title "H", while the id
                // stays the empty building.
                String title = regeocodeResult.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(title)) {
                    title = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                }
                if (TextUtils.isEmpty(title)) {
                    title = regeocodeResult.getRegeocodeAddress().getTownship();
                }
                if (TextUtils.isEmpty(title)) {
                    title = "[位置]";
                }
                poiItem = new PoiItem(regeocodeResult.getRegeocodeAddress().getBuilding(), regeocodeResult.getRegeocodeQuery().getPoint(), title, regeocodeResult.getRegeocodeAddress().getFormatAddress());
                poiItem.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                poiItem.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                // The first business area is used when the list has one.
                if (!regeocodeResult.getRegeocodeAddress().getBusinessAreas().isEmpty()) {
                    poiItem.setBusinessArea(regeocodeResult.getRegeocodeAddress().getBusinessAreas().get(0).getName());
                }
                poiItem.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
                poiItem.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());
            } catch (Exception e) {
                e.printStackTrace();
                // Any null address or query inside the result lands here and returns null.
                return null;
            }
        }
        return poiItem;
    }
}
