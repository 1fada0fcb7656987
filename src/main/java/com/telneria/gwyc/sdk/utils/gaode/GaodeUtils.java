/*
 * Wraps AMap SDK calls for route distance, device location, POI search by id or by radius, live
 * weather, reverse geocoding, coordinate conversion, input tips and address lookup. Each search
 * method builds its own SDK search object and sets a listener that turns the SDK callback into a
 * call on the project's listener. It then starts an asynchronous request, so results arrive only
 * through those listeners and never as return values. The only state kept per object is
 * mlocationClient, which getCurrentLocation replaces and which stopLocation and destroy act on. A
 * one-shot location fix is also saved to SharedPreferences, throttled by a static timestamp shared
 * by all instances.
 */
package com.telneria.gwyc.sdk.utils.gaode;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.navi.AMapNavi;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.cache.CurrentLocationCache;
import com.telneria.gwyc.sdk.utils.AppDefine;
import com.telneria.gwyc.sdk.utils.gaode.constant.GDistanceSearch;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodeDistanceListener;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodeLocationListener;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodePoiItemSearchListener;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodePoiSearchListener;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodeRegeocodeSearchListener;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyInputTipsListener;
import com.telneria.gwyc.sdk.utils.gaode.listener.OnAddressListener;
import com.google.gson.Gson;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class GaodeUtils {

    public static final String TAG = "GaodeUtils";
    private Context mContext;

    private GaodeUtils(Context context) {
        // The SoftReference is read at once and not kept, so mContext ends up holding an ordinary
        // strong reference to the passed Context.
        this.mContext = new SoftReference<>(context).get();
    }

    /**
     * Every call returns a new object, so a location client started through one instance can only
     * be stopped or destroyed through that same instance.
     */
    public static GaodeUtils getInstance(Context context) {
        return new GaodeUtils(context);
    }

    /**
     * 获取路线 距离
     *
     * @param startPoint
     * @param endPoint
     * @param listener
     */
    public void getRouteDistance(LatLonPoint startPoint, LatLonPoint endPoint, MyGaodeDistanceListener listener) {
        // Wraps the single start point in a one-element origin list and fixes the type to driving
        // distance, then delegates to the list overload.
        List<LatLonPoint> originList = new ArrayList<>();
        originList.add(startPoint);
        getRouteDistance(originList, endPoint, GDistanceSearch.TYPE_DRIVING_DISTANCE, listener);
    }

    /**
     * 路线 距离
     *
     * @param startPointList
     * @param endPoint
     * @param distanceType   {@link GDistanceSearch.DistanceType}
     * @param listener
     */
    public void getRouteDistance(List<LatLonPoint> startPointList, LatLonPoint endPoint, @GDistanceSearch.DistanceType int distanceType, MyGaodeDistanceListener listener) {

        DistanceSearch distanceSearch = new DistanceSearch(mContext);
        // Any SDK error code, and a success carrying a null or empty result list, both reach the
        // listener as (null, -1), so the real error code is not passed on; a null listener is
        // simply skipped.
        distanceSearch.setDistanceSearchListener((distanceResult, errorCode) -> {
            if (AMapException.CODE_AMAP_SUCCESS == errorCode) {
                List<DistanceItem> list = distanceResult.getDistanceResults();
                if (list != null && !list.isEmpty()) {
                    if (listener != null)
                        listener.onDistanceResult(list, AMapException.CODE_AMAP_SUCCESS);
                } else {
                    if (listener != null)
                        listener.onDistanceResult(null, -1);
                }
            } else {
                if (listener != null)
                    listener.onDistanceResult(null, -1);
            }
        });
        // The listener is set before the asynchronous call starts, so no result can arrive without
        // a handler.
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(startPointList);
        distanceQuery.setDestination(endPoint);
        distanceQuery.setType(distanceType);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    /**
     * The one location client this instance holds; getCurrentLocation replaces it on each call.
     */
    private AMapLocationClient mlocationClient;


    /**
     * 获取当前位置
     *
     * @param listener
     */
    public void getCurrentLocation(MyGaodeLocationListener listener) {
        // Defaults to a single high-accuracy fix with a 2000 ms interval.
        getCurrentLocation(true, 2000, AMapLocationClientOption.AMapLocationMode.Hight_Accuracy, listener);
    }

    /**
     * 获取位置
     *
     * @param isOnceLocation      是否需要定位一次
     * @param interval            定位间隔时间
     * @param locationMode        定位模式
     * @param myGaodeLocationLIstener 位置变更监听
     */
    public void getCurrentLocation(boolean isOnceLocation, long interval, AMapLocationClientOption.AMapLocationMode locationMode, MyGaodeLocationListener myGaodeLocationLIstener) {

        // Any earlier client is stopped and destroyed first, so each instance has at most one
        // client delivering callbacks.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }

        mlocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mlocationClient.setLocationListener((location) -> {
            // Error code 0 counts as success; the listener then gets CODE_AMAP_SUCCESS and an
            // empty message.
            if (location != null && location.getErrorCode() == 0) {
                LogUtils.dTag(TAG, "定位成功回调信息 poiName:" + location.getPoiName());
                if (myGaodeLocationLIstener != null) {
                    myGaodeLocationLIstener.onLocationChanged(location, AMapException.CODE_AMAP_SUCCESS, "");
                }

                if (isOnceLocation) {
                    long currentMillis = System.currentTimeMillis();
                    // 一次定位 缓存至本地
                    if (currentMillis - AppDefine.Cache.lastSaveCurrentLocationTimeMillis > 1000 * 6) {

                        AppDefine.Cache.lastSaveCurrentLocationTimeMillis = currentMillis;
                        CurrentLocationCache locationCache = new CurrentLocationCache(location.getPoiName(), location.getCity(), location.getAddress(), location.getLatitude(), location.getLongitude());
                        locationCache.setMdAddressInfo(location.getCountry(), location.getProvince(), location.getDistrict(), location.getAoiName());
                        // Stored as JSON under key "cache_current_location" in the "gwyc_cache"
                        // preferences file, so any reader must use these same two names.
                        SPUtils.getInstance("gwyc_cache").put("cache_current_location", new Gson().toJson(locationCache));
                    }
                }

            } else {
                // A null location and a non-zero error code are reported the same way: (null, -1,
                // "定位失败").
                if (myGaodeLocationLIstener != null)
                    myGaodeLocationLIstener.onLocationChanged(null, -1, "定位失败");
            }
            // Error details are logged only when the SDK delivered a location object; a null
            // location is reported but not logged.
            if (location != null)
                if (location.getErrorCode() != 0) {
                    LogUtils.dTag("TAG", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置高德定位模式
        option.setLocationMode(locationMode);
        //设置定位间隔时间
        option.setInterval(interval);
        //定位一次
        option.setOnceLocation(isOnceLocation);
        // Options must be applied before startLocation so that the first request uses them.
        mlocationClient.setLocationOption(option);
        mlocationClient.startLocation();

    }


    /**
     * Pauses the client but keeps it; destroy releases it, and the next getCurrentLocation
     * replaces it.
     */
    public void stopLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * 根据 poiId 搜索 poi
     *
     * @param poiId    id
     * @param listener 监听
     */
    public void searchByPoiId(String poiId, MyGaodePoiItemSearchListener listener) {
        // No query is needed for a lookup by id, so the search is built with a null query.
        PoiSearch poiSearch = new PoiSearch(mContext, null);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem item, int errorCode) {
                // Only the item is forwarded and errorCode is dropped, so the listener must judge
                // success from the item itself.
                if (listener != null)
                    listener.onPoiItemSearched(item);
            }

            @Override
            public void onPoiSearched(PoiResult result, int errorCode) {

            }
        });
        poiSearch.searchPOIIdAsyn(poiId);
    }


    /**
     * 查询范围包括 周边停车场等
     *
     * @param geoPoint
     * @param poiCode
     * @param cityCode  POI搜索区域
     * @param radius
     * @param listener
     */
    public void searchByPoiBound(LatLonPoint geoPoint, String poiCode, String cityCode,
                                 int radius, MyGaodePoiSearchListener listener) {

        // An empty keyword makes this a pure category search by poiCode within cityCode.
        PoiSearch.Query query = new PoiSearch.Query("", poiCode, cityCode);
        // 第一个参数为搜索关键字（此处传空），第二个参数表示POI搜索类型，
        // cityCode表示POI搜索区域
        query.setPageSize(10);// 设置每页最多返回多少条poiItem
        // Only the first page of at most 10 results is requested, and no further pages are
        // fetched.
        query.setPageNum(1);// 设置查第一页

        PoiSearch poiSearch = new PoiSearch(mContext, query);
        // 设置搜索区域为以geoPoint点为圆心，半径为radius米的范围
        poiSearch.setBound(new PoiSearch.SearchBound(geoPoint, radius));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int code) {
                // Success needs code CODE_AMAP_SUCCESS, a non-null result and a non-empty POI
                // list; anything else yields (null, -1). The listener is called without a null
                // check, so callers must pass one.
                if (AMapException.CODE_AMAP_SUCCESS == code && poiResult != null && !poiResult.getPois().isEmpty()) {
                    ArrayList<PoiItem> list = poiResult.getPois();
                    listener.onPoiItemSearched(list, AMapException.CODE_AMAP_SUCCESS);
                } else {
                    listener.onPoiItemSearched(null, -1);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int code) {

            }
        });
        poiSearch.searchPOIAsyn();// 异步搜索

    }

    /**
     * 获取天气信息
     *
     * @param city     位置
     * @param listener {@link WeatherSearch.OnWeatherSearchListener}
     */
    public void getWeather(String city, WeatherSearch.OnWeatherSearchListener listener) {
        // Requests live conditions rather than a forecast for the given city.
        WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mWeatherSearch = new WeatherSearch(mContext);
        // The caller's listener is handed to the SDK unchanged, so it gets the raw SDK callbacks
        // and error codes.
        mWeatherSearch.setOnWeatherSearchListener(listener);
        mWeatherSearch.setQuery(mquery);
        mWeatherSearch.searchWeatherAsyn(); //异步搜索
    }


    /**
     * 根据经纬度获取详细地址信息
     *
     * @param latitude  维度
     * @param longitude 经度
     * @param listener  回调监听
     *                  <p>
     *                  逆地理编码
     */
    public void getAddressInfoByLatLng(double latitude, double longitude, MyGaodeRegeocodeSearchListener listener) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
        // result and rCode are passed on unfiltered; the listener must be non-null and must check
        // rCode itself.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                //解析result获取地址描述信息
                listener.onRegeocodeSearched(result, rCode);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // Searches within 200 metres of the point, and the point is treated as AMap coordinates,
        // so GPS input should go through converterAMapLatLng first.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }


    /**
     * 转换为 AMapLatLng gps，用来计算高德地图距离时需要(所有经纬度默认gps坐标 GPS)
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return AMapLatLng 高德内部实体对象
     */
    public LatLng converterAMapLatLng(double latitude, double longitude) {
        // Assumes raw GPS input and returns the point in AMap's own coordinate system.
        return converterAMapLatLng(latitude, longitude, CoordinateConverter.CoordType.GPS);
    }

    /**
     * 转换为 AMapLatLng，用来计算高德地图距离时需要
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param sourceGpsType 原始坐标系
     * @return AMapLatLng 高德内部实体对象
     */
    public LatLng converterAMapLatLng(double latitude, double longitude, CoordinateConverter.CoordType sourceGpsType) {
        // 转换 简单来说 高德地图支持GPS、MAPBAR、AMAP，而高德上的经纬度使用的是gcj02坐标系 (用来计算高德地图距离时需要)
        CoordinateConverter converter = new CoordinateConverter(mContext);

        // The converter must get the point and the source type before convert() is called.
        LatLng latLng = new LatLng(latitude, longitude);
        converter.coord(latLng);
        converter.from(sourceGpsType);
        return converter.convert();
    }


    /**
     * 搜索提示，根据关键字获取包含POI ID的搜索提示
     *
     * @param keyWord   输入关键字 例如：“到这里”
     * @param latitude  纬度
     * @param longitude 经度
     * @param listener  监听回调
     */
    public void getInputTips(String keyWord, double latitude, double longitude, MyInputTipsListener listener) {
        InputtipsQuery inputQuery = new InputtipsQuery(keyWord, "");
        inputQuery.setCityLimit(false);//不限制在当前城市
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        inputQuery.setLocation(latLonPoint);
        Inputtips inputTips = new Inputtips(mContext, inputQuery);
        inputTips.setInputtipsListener((list, code) -> {
            // On failure the listener gets (null, -1) and the filtering below is skipped.
            if (code != AMapException.CODE_AMAP_SUCCESS) {
                if (listener != null)
                    listener.onGetInputTips(null, -1);
                return;
            }

            // 返回的提示 过滤
            List<Tip> list2 = new ArrayList<>();
            // Keeps only tips that have a non-blank POI id and a point, so suggestions that name
            // no POI are dropped: of three tips where one has a blank id, the listener gets two.
            for (Tip tip : list) {
                if (tip == null) continue;
                if (StringUtils.isTrimEmpty(tip.getPoiID())) continue;
                if (tip.getPoint() == null) continue;
                list2.add(tip);
            }

            if (listener != null)
                listener.onGetInputTips(list2, code);
        });
        inputTips.requestInputtipsAsyn();

    }


    /**
     * 获取地址
     *
     * @param location
     * @param listener
     */
    public void getAddress(AMapLocation location, OnAddressListener listener) {

        // Tries the POI name, then the AOI name, then the street address, and takes the first that
        // is not blank after trimming; that value is delivered synchronously, before this method
        // returns.
        String address = location.getPoiName();
        if (StringUtils.isTrimEmpty(address)) {
            address = location.getAoiName();
        }
        if (StringUtils.isTrimEmpty(address)) {
            address = location.getAddress();
        }

        if (!StringUtils.isTrimEmpty(address)) {
            if (listener != null)
                listener.address(address);
            return;
        }

        // Only when all three local fields are blank does it fall back to asynchronous reverse
        // geocoding of the coordinates.
        getAddressInfoByLatLng(location.getLatitude(), location.getLongitude(), new MyGaodeRegeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (AMapException.CODE_AMAP_SUCCESS == rCode && result != null) {
                    String address = result.getRegeocodeAddress().getFormatAddress();
                    LogUtils.dTag(TAG, " 逆编码得到的地址 " + address);
                    if (listener != null)
                        listener.address(address);
                } else {
                    // A failed lookup delivers an empty string rather than null, so callers always
                    // receive a String.
                    if (listener != null)
                        listener.address("");
                }
            }
        });
    }

    /**
     * Releases the client, but the field stays set, so a later getCurrentLocation still runs its
     * stop-and-destroy step on it before creating a new one.
     */
    public void destroy() {
        if (mlocationClient != null)
            mlocationClient.onDestroy();
    }

    /**
     * The navigator. AMap navi 10 declares AMapException on getInstance (it refuses an instance
     * until the map privacy terms are agreed); that refusal is thrown on unchecked.
     */
    public static AMapNavi getNavi(Context context) {
        try {
            return AMapNavi.getInstance(context);
        } catch (com.amap.api.maps.AMapException e) {
            // The original exception is kept as the cause, and callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
