/*
 * Runs one-shot high-accuracy AMap location requests and turns a successful fix into a Location
 * entity. That entity is stored in MapConstants and posted as a sticky LocationEvent on EventBus,
 * while failures post a sticky RefreshEvent instead. Callers get an instance, call startLocation,
 * and receive results only through MapConstants and EventBus. The client is created on the first
 * startLocation and reused. locationCount tracks callbacks since the last success, so repeated
 * failures stop the client after locationFailMaxCount.
 */
package com.telneria.core.plugin.map.util;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.telneria.common.event.LocationEvent;
import com.telneria.common.event.RefreshEvent;
import com.telneria.core.model.map.Location;
import com.telneria.core.model.map.MapConstants;
import com.telneria.core.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class LocationUtils implements AMapLocationListener {

    private static final String TAG = "mapdev";
    private static LocationUtils utils;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Context context;

    /**
     * Keeps the application context, so the instance does not hold on to an activity.
     */
    public LocationUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    private LocationUtils() {
        System.out.println("Singleton has loaded");
    }

    private static class SingletonHolder {
        private static LocationUtils instance = new LocationUtils();
    }

    /**
     * Double-checked creation gives one instance per process for callers using this method; it is
     * a different object from the one returned by getInstance(), and their client state is not
     * shared.
     */
    public static LocationUtils getInstance(Context context) {
        if (utils == null) {
            synchronized (LocationUtils.class) {
                if (utils == null) {
                    utils = new LocationUtils(context);
                }
            }
        }

        return utils;
    }

    public static LocationUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Synchronized so concurrent callers build at most one client; every call, including later
     * ones, restarts location on that same client.
     */
    public synchronized void startLocation() {
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(context);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setOnceLocation(true);
            mLocationOption.setMockEnable(true);
            mLocationOption.setSensorEnable(true);
            mlocationClient.setLocationOption(mLocationOption);
        }
        mlocationClient.startLocation();
    }

    /**
     * Counts callbacks since the last success; it is incremented before any check, so with a
     * maximum of 12 the client is stopped on the 13th failing callback.
     */
    int locationCount = 0;
    public static int locationFailMaxCount = 12;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        locationCount++;
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                LogUtil.e(TAG, aMapLocation.toString());
                // 可在其中解析amapLocation获取相应内容。
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getStreet();
                String streetNum = aMapLocation.getStreetNum();
                String cityName = aMapLocation.getCity();
                // 去掉城市名的最后一个字
                cityName = TextUtils.isEmpty(cityName) ? "" : cityName.substring(0, cityName.length() - 1);
                MapConstants.INSTANCE.setCityName(cityName);
                // These are stored before the parsing below, so they are updated even when parsing
                // fails.
                MapConstants.INSTANCE.setLocation(aMapLocation);
                com.amap.api.services.core.LatLonPoint latLonPoint = new com.amap.api.services.core.LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                LatLng latLng = AMapUtil.convertToLatLng(latLonPoint);
                // A good fix stops the client and resets the failure count.
                mlocationClient.stopLocation();
                locationCount = 0;
                try {
                    // An empty ad code or city code parses as 0; a non-numeric one throws and
                    // falls into the catch, which posts the failure event instead of a
                    // LocationEvent.
                    long adCodeValue = Long.parseLong(TextUtils.isEmpty(aMapLocation.getAdCode()) ? "0" : aMapLocation.getAdCode());
                    Location location = new Location();
                    long cityIdValue = Long.parseLong(TextUtils.isEmpty(aMapLocation.getCityCode()) ? "0" : aMapLocation.getCityCode());
                    location.setProvinceName(aMapLocation.getProvince());
                    location.setCityId(cityIdValue);
                    location.setAdCode(aMapLocation.getAdCode());
                    location.setRegionId(adCodeValue);
                    location.setCityName(cityName);
                    location.setDistrict(district);
                    location.setDistrictDetails(aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getDescription());
                    location.setLatLng(latLng);
                    location.setLongitude(String.valueOf(latLng.longitude));
                    location.setLatitude(String.valueOf(latLng.latitude));
                    MapConstants.INSTANCE.setLocationEntity(location);
                    LogUtil.e("hrm_test", "location111---------" + location.toString());
                    // Sticky posting lets subscribers that register later still receive the latest
                    // location.
                    EventBus.getDefault().postSticky(new LocationEvent(location));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    EventBus.getDefault().postSticky(new RefreshEvent("fine_location_fail"));
                }
            } else {
                //定位失败,可以发起重新定位
                LogUtil.e(TAG, "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                // Every error callback posts a failure event, but the client is stopped only once
                // the count passes the maximum.
                EventBus.getDefault().postSticky(new RefreshEvent("fine_location_fail"));
                if (locationCount > locationFailMaxCount) {
                    mlocationClient.stopLocation();
                    locationCount = 0;
                }
            }
        } else {
            // A null location posts the failure event only when it also stops the client after too
            // many callbacks.
            if (locationCount > locationFailMaxCount) {
                mlocationClient.stopLocation();
                locationCount = 0;
                EventBus.getDefault().postSticky(new RefreshEvent("fine_location_fail"));
            }

        }
    }
}
