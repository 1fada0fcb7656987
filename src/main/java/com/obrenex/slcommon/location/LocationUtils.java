/*
 * Keeps one shared location state for the app: it wraps the Baidu LocationClient, fans each fix
 * out to registered listeners, and stores the chosen city and a recent-city history in
 * SharedPreferences as Gson JSON. getInstance builds the object, and its constructor restores the
 * saved city and history. init must run before any getLocation call, because it creates the
 * listener map and the client. A request registers a weakly held listener under a random id, may
 * schedule a timeout message carrying that id, and starts the client. onReceiveLocation and
 * timeoutHandler both deliver to listeners, drop finished ones, and stop the client once autoStop
 * holds and no listeners remain.
 */
package com.obrenex.slcommon.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.listener.SlReqPermissinListener;
import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.PreferenceUtils;
import com.obrenex.slutils.ToastUtils;
import com.telneria.base.CommonCityBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registered with the LocationClient in init, so the client calls back into onReceiveLocation on
 * this same object.
 */
public class LocationUtils extends BDAbstractLocationListener {

    public static String SP_NAME_Location = "location";

    public List<CommonCityBean> historyCities;
    public CommonCityBean currentCity;

    /**
     * Keyed by a random UUID per request, so the same listener object can appear under several
     * ids. Weak references let a listener that nobody else holds be collected; such entries are
     * pruned lazily. Null until init runs.
     */
    public Map<String, WeakReference<LocationListener>> listeners;
    public LocationClient locationClient;
    public BDLocation lastLocation;
    /**
     * Created lazily and reused, so a timed request made without a listener still has an entry for
     * its timeout to find.
     */
    public EmptyLocationListener defaultListener;
    public boolean initialized = false;
    /**
     * ANDed with each request's enableRemoveAfterCallback in getLocation, so one request that
     * keeps its listener makes this false and the client keeps running. Only stopLocation sets it
     * back to true.
     */
    public boolean autoStop = true;

    public static final String ID_KEY = "id";
    public static final String LOCATION_INFO_KEY = "location_info";
    public static final String HISTORY_CITY_INFO_KEY = "history_city_info";

    public static volatile LocationUtils instance;

    /**
     * Double-checked locking on the volatile field, so concurrent first callers get the same
     * instance.
     */
    public static LocationUtils getInstance() {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils();
                }
            }
        }
        return instance;
    }

    public LocationUtils() {
        // loadFromPreferences yields null when nothing is saved, and Gson returns null for null
        // input, so a first run takes the fallback branch below.
        String strLocation = loadFromPreferences(LOCATION_INFO_KEY);
        Gson gson = new Gson();
        CommonCityBean bean = gson.fromJson(strLocation, CommonCityBean.class);
        if (bean != null
                && !TextUtils.isEmpty(bean.getProvinceName())
                && !TextUtils.isEmpty(bean.getCityName())
        ) {
            // The constructor takes neither lat nor lng, so they are copied separately; lat/lng
            // are the Baidu coordinates that getCurrentCity converts.
            currentCity = new CommonCityBean(bean.getProvinceName(), bean.getCityName(), bean.getFullName(), bean.getLatitude(), bean.getLongitude());
            currentCity.setLat(bean.getLat());
            currentCity.setLng(bean.getLng());
        } else {
            // Used when nothing is saved or the saved city lacks a province or city name: a fixed
            // default city with numeric lat/lng, so the conversion in getCurrentCity can parse
            // them.
            currentCity = new CommonCityBean("广东省", "佛山市", "顺德区", "", "");
            currentCity.setLat("23.02776");
            currentCity.setLng("113.1285095");
        }

        String strHistory = loadFromPreferences(HISTORY_CITY_INFO_KEY);
        if (!TextUtils.isEmpty(strHistory)){
            // Stored newest first, because setChooseCity inserts at index 0.
            historyCities = new Gson().fromJson(strHistory, new TypeToken<List<CommonCityBean>>(){}.getType());
        } else {
            historyCities = new ArrayList<>();
        }
    }

    /**
     * Must run before any getLocation call, which throws otherwise. Calling it again replaces the
     * map, dropping every registered listener, and creates a new client.
     */
    public void init(Context context) {
        //初始化地图SDK
        SDKInitializer.initialize(context);
        //设置百度地图默认为bd09ll坐标系，后面定位Lbs也是默认bd09ll坐标系
        SDKInitializer.setCoordType(CoordType.BD09LL);
        listeners = new HashMap<>();

        locationClient = new LocationClient(context.getApplicationContext());
        //注册定位监听
        locationClient.registerLocationListener(this);
        //定位参数配置;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A 1000 ms span makes the client report about once per second while started, which is why
        // the stop checks below matter.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        initialized = true;
    }

    /**
     * Forced refresh with no caller listener; a positive timeout makes getLocation substitute the
     * default listener.
     */
    public void getLocation(long timeoutMillis) {
        getLocation(timeoutMillis, true, true);
    }

    public void getLocation(long timeoutMillis, boolean forceRefresh, boolean enableRemoveAfterCallback) {
        getLocation(null, timeoutMillis, forceRefresh, enableRemoveAfterCallback);
    }

    public H5LocationBean getUserLocationInfo() {
        return H5LocationBean.parse(getCurrentCity());
    }

    /**
     * Does nothing at all before init. On permission failure it only shows a toast and never
     * touches the client.
     */
    public void getLocationAndPermission(Context context, final LocationListener listener, final long timeoutMillis, final boolean forceRefresh, final boolean enableRemoveAfterCallback) {
        if (initialized) {
            SLSDK.getInstance().requestPermissions(context, REQUIRED_PERMISSIONS,
                    null,
                    null,
                    null,
                    new SlReqPermissinListener() {
                        @Override
                        public void onSuccess() {
                            getLocation(listener, timeoutMillis, forceRefresh, enableRemoveAfterCallback);
                        }

                        @Override
                        public void onFail(String msg) {
                            ToastUtils.showShort("获取权限失败，无法定位！");
                        }
                    });
        }
    }

    //需要权限
    public void getLocation(LocationListener listener, long timeoutMillis, boolean forceRefresh, boolean enableRemoveAfterCallback) {
        // The map and client exist only after init, so later steps would fail without this guard.
        if (!initialized) {
            throw new RuntimeException("请先使用init()方法进行初始化");
        }

        // Cached path: returns the last fix synchronously without starting the client. With a null
        // listener the call has no effect.
        if (!forceRefresh && lastLocation != null) {
            if (listener != null) {
                listener.onReceiveLocation(lastLocation);
            }
            return;
        }

        // A positive timeout forces removal after the first callback and guarantees a listener, so
        // the timeout message has a map entry to act on.
        if (timeoutMillis > 0) {
            enableRemoveAfterCallback = true;
            if (listener == null) {
                if (defaultListener == null) {
                    defaultListener = new EmptyLocationListener();
                }
                listener = defaultListener;
            }
        }

        if (listener != null) {
            LocationListener.setRemoveAfterCallback(listener, enableRemoveAfterCallback);
            // This id ties the map entry to its timeout message.
            String id = UUID.randomUUID().toString();
            listeners.put(id, new WeakReference<LocationListener>(listener));
            Message msgTimeOut = new Message();
            Bundle data = new Bundle();
            data.putString(ID_KEY, id);
            msgTimeOut.setData(data);
            // With timeoutMillis 5000 the handler runs 5 s later. If a fix already arrived and
            // removed the entry, the handler finds nothing and only re-checks whether to stop. A
            // value of 0 or less schedules nothing.
            if (timeoutMillis > 0) {
                timeoutHandler.sendMessageDelayed(msgTimeOut, timeoutMillis);
            }
            listener.onGetLocationStart();
        }

        // Example: one request with enableRemoveAfterCallback false leaves autoStop false; later
        // requests passing true cannot turn it back on.
        autoStop &= enableRemoveAfterCallback;

        if (!locationClient.isStarted()) {
            locationClient.start();
        }

    }

    /**
     * 不请求权限，需要外部请求
     */
    public void getLocationNoTimeOut(LocationListener listener, boolean forceRefresh) {
        // A -1 timeout skips both the default listener and the timeout message, so a null listener
        // here only starts the client.
        getLocation(listener, -1L, forceRefresh, true);
    }

    /**
     * Restores auto-stopping and stops the client, but leaves registered listeners and pending
     * timeout messages in place.
     */
    public void stopLocation() {
        autoStop = true;
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    /**
     * Matches by identity and removes every id that holds this listener. Pending timeout messages
     * then find no entry and only re-check stopping.
     */
    public void unregisterListener(LocationListener listener) {
        if (listener == null) {
            return;
        }
        Iterator<Map.Entry<String, WeakReference<LocationListener>>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<LocationListener>> entry = iterator.next();
            WeakReference<LocationListener> targetListenerRef = entry.getValue();
            LocationListener targetListener = targetListenerRef.get();
            if (listener == targetListener) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Only these four result types count as a fix. Any other type leaves lastLocation
        // unchanged, notifies no listener, and posts -1 on the "change_location" bus.
        if (location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == BDLocation.TypeCacheLocation
                || location.getLocType() == BDLocation.TypeGpsLocation
                || location.getLocType() == BDLocation.TypeOffLineLocation
        ) {
            lastLocation = location;
            LogUtils.e("cys", "baidu>>>>>>>onReceiveLocation success");
            Iterator<Map.Entry<String, WeakReference<LocationListener>>> iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, WeakReference<LocationListener>> entry = iterator.next();
                WeakReference<LocationListener> targetListenerRef = entry.getValue();
                LocationListener targetListener = targetListenerRef.get();
                if (targetListener != null) {
                    targetListener.onReceiveLocation(location);
                    // Listeners whose flag is false stay registered and receive the next periodic
                    // fix.
                    if (LocationListener.isRemoveAfterCallback(targetListener)) {
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
            // When autoStop holds, every remaining listener is dropped, even those set to stay.
            if (autoStop) {
                listeners.clear();
            }
        } else {
            LogUtils.e("cys", "baidu>>>>>>>onReceiveLocation fail");
            LiveDataBus.get().with("change_location").postValue(-1);
        }
        // Runs on both branches, so a failed fix with an empty map and autoStop also stops the
        // client.
        if (autoStop && listeners.isEmpty() && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    /**
     * new Handler() binds to the looper of the thread that constructs the instance, so timeouts
     * are handled there.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            if (data == null) {
                return;
            }
            String id = data.getString(ID_KEY, "");
            if (!TextUtils.isEmpty(id)) {
                WeakReference<LocationListener> targetListenerRef = listeners.get(id);
                if (targetListenerRef != null) {
                    // The listener was collected before its timeout, so only the stale entry is
                    // removed.
                    if (targetListenerRef.get() == null) {
                        listeners.remove(id);
                    } else {
                        LocationListener targetListener = targetListenerRef.get();
                        // lastLocation may be null if no fix has arrived yet, or it may be an
                        // older fix from an earlier request.
                        targetListener.onGetLocationTimeOut(lastLocation);
                        if (LocationListener.isRemoveAfterCallback(targetListener)) {
                            listeners.remove(id);
                        }
                    }
                }
            }

            if (autoStop && listeners.isEmpty() && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    };

    public interface ILocationListener {

        void onGetLocationStart();

        void onReceiveLocation(BDLocation location);

        void onGetLocationTimeOut(BDLocation lastLocation);

    }

    public static abstract class LocationListener implements ILocationListener {

        /**
         * True unless getLocation sets it from enableRemoveAfterCallback; read by both delivery
         * paths.
         */
        public boolean removeAfterCallback = true;

        public static boolean isRemoveAfterCallback(LocationListener listener) {
            return listener.removeAfterCallback;
        }

        /**
         * Returns the value it was given.
         */
        public static boolean setRemoveAfterCallback(LocationListener listener, boolean removeAfterCallback) {
            listener.removeAfterCallback = removeAfterCallback;
            return removeAfterCallback;
        }

    }

    /**
     * Placeholder for timed requests with no caller listener; it exists only so a timeout has an
     * entry to track.
     */
    public static class EmptyLocationListener extends LocationListener {

        @Override
        public void onGetLocationStart() {
            // do nothing
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // do nothing
        }

        @Override
        public void onGetLocationTimeOut(BDLocation lastLocation) {
            // do nothing
        }

    }

    /**
     * Rebuilds the default city if the field is null, then fills the GD fields by converting
     * lat/lng. Empty or non-numeric lat/lng make parseDouble throw; that is caught and the
     * previous GD values stay.
     */
    public CommonCityBean getCurrentCity() {
        if (currentCity == null) {
            currentCity = new CommonCityBean("广东省", "佛山市", "顺德区", "","");
            currentCity.setLat("23.02776");
            currentCity.setLng("113.1285095");
        }
        try {
            LatLng latLng = convertBD2GD(Double.parseDouble(currentCity.getLat()), Double.parseDouble(currentCity.getLng()));
            currentCity.setLatitudeGD(String.valueOf(latLng.latitude));
            currentCity.setLongitudeGD(String.valueOf(latLng.longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentCity;
    }

    public void setChooseCity(CommonCityBean city) {
        // Cities without a province or city name are ignored.
        if (city == null
                || TextUtils.isEmpty(city.getProvinceName())
                || TextUtils.isEmpty(city.getCityName())) {
            return;
        }
        // Same province, city and full name (TextUtils.equals treats two nulls as equal) means no
        // event, no save and no history change.
        if (currentCity != null &&
            (city.getCityName().equals(currentCity.getCityName())
                && city.getProvinceName().equals(currentCity.getProvinceName())
                && TextUtils.equals(city.getFullName(), currentCity.getFullName()))
        ) {
            return;
        }
        LogUtils.e("cys", "city:" + city);
        currentCity = city;
        // Posts 1 on the bus; a failed fix in onReceiveLocation posts -1 on the same key.
        LiveDataBus.get().with("change_location").postValue(1);
        Gson gson = new Gson();
        String str = gson.toJson(currentCity);
        saveToPreferences(LOCATION_INFO_KEY, str);
        // Example: history [A, B, C], choosing B removes the B entry and inserts at the front,
        // giving [B, A, C]. An eleventh entry drops the oldest from the end, keeping at most 10.
        removeCity(city, historyCities);
        historyCities.add(0, city);
        if (historyCities.size() > 10){
            historyCities.remove(historyCities.size() - 1);
        }
        str = gson.toJson(historyCities);
        saveToPreferences(HISTORY_CITY_INFO_KEY, str);
    }

    /**
     * Matches first on full name with every "区" stripped from neng, then on city name with every
     * "市" stripped, checking containment in cur. If stripping leaves an empty string, contains
     * returns true. Null beans return false.
     */
    public boolean isSameCity(CommonCityBean cur, CommonCityBean neng) {
        boolean result = false;

        if (cur == null || neng == null){
            return false;
        }

        String curFullName = cur.getFullName();
        String curCityName = cur.getCityName();

        String nengFullName = neng.getFullName();
        String nengCityName = neng.getCityName();

        if (curFullName != null && nengFullName != null){
            if (curFullName.contains(nengFullName.replace("区",""))) {
                result = true;
            }
        }
        if (!result){
            if (curCityName != null && nengCityName != null){
                if (curCityName.contains(nengCityName.replace("市",""))) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Re-reads storage and replaces the in-memory list, so edits made to the list but not saved
     * are lost.
     */
    public List<CommonCityBean> getHistoryCity(){
        String strHistory = loadFromPreferences(HISTORY_CITY_INFO_KEY);
        if (!TextUtils.isEmpty(strHistory)){
            historyCities = new Gson().fromJson(strHistory, new TypeToken<List<CommonCityBean>>(){}.getType());
        } else {
            historyCities = new ArrayList<>();
        }
        return historyCities;
    }

    /**
     * Removes only the first entry with an equal city name, so two districts of one city count as
     * duplicates. Entries with null names are skipped.
     */
    public void removeCity(CommonCityBean addCity, List<CommonCityBean> historyCitys){
        for (int i = 0; i < historyCitys.size(); i++) {
            String addCityName = addCity.getCityName();
            String historyCityName = historyCitys.get(i).getCityName();
            if (addCityName != null && historyCityName != null){
                if (addCityName.equals(historyCityName)){
                    historyCitys.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Both beans come from getCurrentCity, and the result uses the latitude/longitude fields, not
     * lat/lng. If either value is empty, both array elements stay null.
     */
    public String[] getLatitudeAndLongitude() {

        String userLatitude = "";
        String userLongitude = "";
        String currentLatitude = "";
        String currentLongitude = "";

        CommonCityBean user = getCurrentCity();
        CommonCityBean current = getCurrentCity();
        if (user != null) {
            userLatitude = user.getLatitude();
            userLongitude = user.getLongitude();
        }
        if (current != null) {
            currentLatitude = current.getLatitude();
            currentLongitude = current.getLongitude();
        }
        String[] latandlng = new String[2];

        if (!TextUtils.isEmpty(userLatitude) && !TextUtils.isEmpty(userLongitude)){
            latandlng[0] = userLatitude;
            latandlng[1] = userLongitude;
        } else if (!TextUtils.isEmpty(currentLatitude) && !TextUtils.isEmpty(currentLongitude)){
            latandlng[0] = currentLatitude;
            latandlng[1] = currentLongitude;
        }
        return latandlng;
    }

    /**
     * These four parsers return -1 for a null bean or an unparsable value. This one reads lng,
     * getLongtitude reads longitude, getLat reads lat, and getLatitude reads latitude.
     */
    public double getLng(CommonCityBean userCityBean) {
        double longitude = -1;
        if (userCityBean != null) {
            try {
                longitude = Double.parseDouble(userCityBean.getLng());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return longitude;
    }

    public double getLatitude(CommonCityBean userCityBean) {
        double latitude = -1;
        if (userCityBean != null) {
            try {
                latitude = Double.parseDouble(userCityBean.getLatitude());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return latitude;
    }

    public double getLongtitude(CommonCityBean userCityBean) {
        double longitude = -1;
        if (userCityBean != null) {
            try {
                longitude = Double.parseDouble(userCityBean.getLongitude());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return longitude;
    }

    public double getLat(CommonCityBean userCityBean) {
        double latitude = -1;
        if (userCityBean != null) {
            try {
                latitude = Double.parseDouble(userCityBean.getLat());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return latitude;
    }

    /**
     * Updates only latitude/longitude, not the lat/lng used for conversion, and does not persist
     * the change.
     */
    public void changeCurrentLatAndLng(String lat, String lng) {
        currentCity = getCurrentCity();
        currentCity.setLatitude(lat);
        currentCity.setLongitude(lng);
    }

    /**
     * 百度坐标转高德坐标，失败时返回原坐标
     * @param gd_lat    纬度
     * @param gd_lon    经度
     */
    public static LatLng convertBD2GD(double gd_lat, double gd_lon) {
        LatLng sourceLatLng = null;
        try {
            // Any exception, including one from the converter, falls through to the catch and
            // returns the input point unconverted.
            CoordinateConverter converter = new CoordinateConverter(AppGlobals.getApplication());
            // CoordType.BAIDU 待转换坐标类型
            converter.from(CoordinateConverter.CoordType.BAIDU);
            // sourceLatLng待转换坐标点
            sourceLatLng = new LatLng(gd_lat, gd_lon);
            converter.coord(sourceLatLng);
            // 执行转换操作
            sourceLatLng = converter.convert();
        } catch (Exception e) {
            e.printStackTrace();
            sourceLatLng = new LatLng(gd_lat, gd_lon);
        }

        return sourceLatLng;
    }

    /**
     * Requested in getLocationAndPermission before a request starts.
     */
    public static String[] REQUIRED_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};


    // 存储至SharedPreferences中
    private void saveToPreferences(String key, String value) {
        // Every key is written to the same "location" preference file.
        PreferenceUtils.putString(SP_NAME_Location, key, value);
    }

    // 从SharedPreferences读取对应的值
    private String loadFromPreferences(String targetKey) {
        // The null default is what the constructor and getHistoryCity treat as "nothing saved".
        return PreferenceUtils.getString(SP_NAME_Location, targetKey, null);
    }

}
