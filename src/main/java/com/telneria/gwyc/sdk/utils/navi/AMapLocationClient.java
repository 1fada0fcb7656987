/*
 * Adapts the AMap location SDK to ILocationClient. init builds the SDK client from createOption
 * and registers this object as its listener, and start, stop and onDestroy forward to that client.
 * Each successful fix is converted by LocationMapper and handed to the registered
 * OnLocationChangedListener. When an address was requested but a fix arrives without one, the fix
 * first goes through an asynchronous reverse geocode, and the listener then gets either the
 * enriched location or a failure message. The lifecycle methods do nothing until init has created
 * the client.
 */
package com.telneria.gwyc.sdk.utils.navi;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.ui.map.model.mapper.LocationMapper;

import java.util.List;

public class AMapLocationClient implements AMapLocationListener, ILocationClient {
    /**
     * Search radius given to RegeocodeQuery, in meters, around the fix when looking up address,
     * AOI and POI names.
     */
    private static final float REGEOCODE_RADIUS= 200F;

    private com.amap.api.location.AMapLocationClient client;
    private ILocationClient.OnLocationChangedListener locationListener;
    /**
     * Set by init; onLocationChanged reads it per fix to decide whether an address-less fix must
     * be reverse geocoded.
     */
    private boolean needAddress=false;
    private GeocodeSearch geocodeSearch = null;
    private LocationMapper locationMapper=new LocationMapper();
    @Override
    public void init(int mode, long interval, boolean needAddress ,boolean onceLocation) {
        this.needAddress=needAddress;
        client = new com.amap.api.location.AMapLocationClient(AppHolder.getContext());
        // The same needAddress flag is passed to the SDK option, so the SDK itself is asked for
        // addresses; reverse geocoding only covers fixes where it returned none.
        client.setLocationOption(createOption(mode, interval, needAddress,onceLocation));
        client.setLocationListener(this);
    }

    /**
     * 创建定位选项
     */
    private AMapLocationClientOption createOption(int mode, long interval, boolean needAddress,boolean onceLocation) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        //是否为单次定位
        option.setOnceLocation(onceLocation);
        //是否需要地址信息
        option.setNeedAddress(needAddress);
        //定位间隔时间，毫秒
        option.setInterval(interval);
        //定位模式
        if (mode == LOCATION_MODE_HIGHT_ACCURACY) {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        } else if (mode == LOCATION_MODE_BATTERY_SAVING) {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        } else if (mode == LOCATION_MODE_DEVICE_SENSORS) {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        }
        //定位时是否允许使用wifi扫描模块，禁用后会导致定位速度、精度降低
        option.setWifiScan(true);
        option.setKillProcess(false);

        option.setLocationCacheEnable(false);
        return option;
    }

    @Override
    public void setOnLocationChangedListener(OnLocationChangedListener l) {
        this.locationListener = l;
    }

    @Override
    public void start() {
        if (client != null) {
            client.startLocation();
        }
    }

    @Override
    public void stop() {
        if (client != null) {
            client.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (locationListener != null) {
            // A null fix carries no error code, so a fixed generic message is reported instead.
            if (location == null) {
                locationListener.onLocationFailed("未知错误");
            } else if (location.getErrorCode() == 0) {
                // When an address is required but missing, delivery waits for reverse geocoding.
                // If that lookup does not return CODE_AMAP_SUCCESS, a failure is reported instead.
                if (TextUtils.isEmpty(location.getAddress()) && needAddress) {
                    queryAddressByLocation(location);
                } else {
                    locationListener.onLocationChanged(locationMapper.convertFromAMap(location));
                }
            } else {
                // Any non-zero SDK error code is reported using the SDK's own error text.
                locationListener.onLocationFailed(location.getErrorInfo());
            }
        }
    }

    /**
     * 地址逆编码
     *
     * @param location 经纬度信息
     */
    private void queryAddressByLocation(AMapLocation location) {
        // A new GeocodeSearch is created for each lookup so its listener stays bound to this fix.
        geocodeSearch = new GeocodeSearch(AppHolder.getContext());
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // GeocodeSearch.AMAP marks the point as being in AMap's coordinate system, which matches
        // the fixes this SDK client returns.
        RegeocodeQuery query = new RegeocodeQuery(point, REGEOCODE_RADIUS, GeocodeSearch.AMAP);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                //ignore
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Any other code is reported as a failure.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // The formatted address is always used; the AOI and POI names come from the
                    // first entry of each list, or stay empty when a list is null or empty.
                    String strAddress = result.getRegeocodeAddress().getFormatAddress();
                    List<AoiItem> aois = result.getRegeocodeAddress().getAois();
                    String aoiName = "";
                    if (aois != null && aois.size() > 0) {
                        aoiName = aois.get(0).getAoiName();
                    }
                    List<PoiItem> pois = result.getRegeocodeAddress().getPois();
                    String poiName = "";
                    if (pois != null && pois.size() > 0) {
                        poiName = pois.get(0).getTitle();
                    }
                    // The original AMapLocation is mutated so the mapper sees the address, AOI and
                    // POI filled in, exactly as if the SDK had supplied them.
                    location.setAoiName(aoiName);
                    location.setPoiName(poiName);
                    location.setAddress(strAddress);
                    // Checked again because this callback runs later, and the listener may have
                    // been replaced or set to null since the request.
                    if (locationListener != null) {
                        locationListener.onLocationChanged(locationMapper.convertFromAMap(location));
                    }
                } else if (locationListener != null) {
                    locationListener.onLocationFailed("逆地理编码失败:" + rCode);
                }
            }
        });
        // Returns at once; the outcome arrives in onRegeocodeSearched above.
        geocodeSearch.getFromLocationAsyn(query);
    }

}
