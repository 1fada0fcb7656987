/*
 * Binds an AMap map to a location client made by LocationClientFactory for MapType.AMap. The class
 * acts both as the map's LocationSource and as the client's listener. Each factory method builds
 * an instance whose constructor sets the map type from ThemeModeUtils, registers the instance as
 * the source, configures the client, and then enables the my-location layer so the map calls
 * activate to start the client. Each fix is stored, passed to the optional caller listener, and
 * converted for the map's own dot. On the first fix, or when centering is on, the fix also moves
 * the camera.
 */
package com.telneria.gwyc.sdk.utils.navi;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;

public class LocationMap implements LocationSource, ILocationClient.OnLocationChangedListener {
    private static final String TAG = "LocationMap";
    private AMap mAmap;
    private LocationSource.OnLocationChangedListener mListener;
    private ILocationClient locationClient;
    private Context context;

    private ILocationClient.OnLocationChangedListener locationListener;

    /**
     * When true, every fix recenters the camera; otherwise only the first fix does, through
     * isFirst.
     */
    private boolean isLocationCenter = false;
    /**
     * Cleared after the first non-null fix, so by default the camera jumps to the user only once.
     */
    private boolean isFirst = true;
    /**
     * Last non-null fix; it stays null until the client reports one.
     */
    private Location nowLocation;

    public boolean isLocationCenter() {
        return isLocationCenter;
    }

    /**
     * Delegates with once=false; that constructor in turn passes needAddress=false.
     */
    private LocationMap(Context context, AMap aMap, ILocationClient.OnLocationChangedListener locationListener) {
        this(context, aMap, locationListener, false);
    }

    private LocationMap(Context context, AMap aMap, ILocationClient.OnLocationChangedListener locationListener, boolean once, boolean needAddress) {
        this.context = context;
        mAmap = aMap;
        mAmap.setMapType(ThemeModeUtils.getMapType(context));
        // My-location stays off while the source and client are set up; showPoint turns it on
        // last, so the map asks for activate only after the client is ready.
        mAmap.setMyLocationEnabled(false);
        mAmap.setLocationSource(this);
        this.locationListener = locationListener;
        locationClient = LocationClientFactory.create(MapType.AMap);
        locationClient.setOnLocationChangedListener(this);
        // Arguments go straight to ILocationClient.init; once and needAddress come from the
        // factory overload used, and both default to false.
        locationClient.init(
                1,
                5000L,
                needAddress,
                once);
        showPoint();
    }

    private LocationMap(Context context, AMap aMap, ILocationClient.OnLocationChangedListener locationListener, boolean once) {
        this(context, aMap, locationListener, once, false);
    }

    private LocationMap(Context context, AMap aMap) {
        this(context, aMap, null);
    }

    public void setLocationListen(ILocationClient.OnLocationChangedListener locationListener) {
        this.locationListener = locationListener;
    }

    public ILocationClient.OnLocationChangedListener getLocationListen() {
        return locationListener;
    }

    /**
     * Each overload builds a new instance, so each call sets up a fresh location client on the
     * given map; missing arguments default to a null listener and false flags.
     */
    public static LocationMap getLocationMap(Context context, AMap aMap) {
        return new LocationMap(context, aMap);
    }

    public static LocationMap getLocationMap(Context context, AMap aMap, ILocationClient.OnLocationChangedListener locationListen) {
        return new LocationMap(context, aMap, locationListen);
    }

    public static LocationMap getLocationMap(Context context, AMap aMap, boolean once, ILocationClient.OnLocationChangedListener locationListen) {
        return new LocationMap(context, aMap, locationListen, once);
    }

    public static LocationMap getLocationMap(Context context, AMap aMap, boolean once, boolean needAddress, ILocationClient.OnLocationChangedListener locationListen) {
        return new LocationMap(context, aMap, locationListen, once, needAddress);
    }

    private void showPoint() {
        // The style is applied before the layer is enabled; a zero stroke width draws the accuracy
        // circle with no border.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeWidth(0f);
        mAmap.setMyLocationStyle(myLocationStyle);
        mAmap.setMyLocationEnabled(true);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (locationClient != null) {
            locationClient.start();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (locationClient != null) {
            locationClient.stop();
            locationClient.onDestroy();
        }
    }

    public Location getNowLocation() {
        return nowLocation;
    }

    /**
     * Animates only the camera's center to the last fix and keeps the zoom; it does nothing before
     * the first fix.
     */
    public void showLocation() {
        Location location = nowLocation;
        if (location != null) {
            mAmap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix is ignored and leaves nowLocation and isFirst unchanged; the caller's
        // listener gets each fix before the map does.
        if (location == null) {
            return;
        }
        nowLocation = location;
        if (locationListener != null) {
            locationListener.onLocationChanged(location);
        }
        if (mListener != null) {
            // The map's listener takes android.location.Location, so each field of the SDK
            // Location is copied across; setProvider below replaces the empty provider given here.
            android.location.Location location1 = new android.location.Location("");
            location1.setLatitude(location.getLatitude());
            location1.setLongitude(location.getLongitude());
            location1.setAltitude(location.getAltitude());
            location1.setAccuracy(location.getAccuracy());
            location1.setBearing(location.getBearing());
            location1.setSpeed(location.getSpeed());
            location1.setTime(location.getTime());
            location1.setProvider(location.getProvider());
            mListener.onLocationChanged(location1);
        }
        // For example, with centering off, the first fix moves the camera and later fixes only
        // move the dot.
        if (isLocationCenter || isFirst) {
            showLocation();
        }
        isFirst = false;
    }

    @Override
    public void onLocationFailed(String des) {
        // Failures are only logged; no listener hears of them and the camera stays put.
        Log.e(TAG, "定位失败：" + des);
    }

    public interface LocationListen {
        void location(AMapLocation aMapLocation);
    }
}
