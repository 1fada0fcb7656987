/*
 * Wraps an AMap TextureMapView behind the IMapView interface. It converts the SDK's own LatLng,
 * Location and RoutePath models to AMap types, using LatLngMapper for coordinates and the source
 * objects each model wraps. The host must call addToContainer before init, because init reads the
 * map from the view that addToContainer creates, and it must forward the activity lifecycle to
 * onCreate, onSaveInstanceState, onResume, onPause and onDestroy. An external location source
 * feeds fixes through setLocationSource into latestLocation and the map's location layer, and may
 * recenter the camera. Markers are kept in a list by AMap id, route overlays in a SparseArray by
 * route key, and padding set once is reused by fitToShow.
 */
package com.telneria.gwyc.sdk.ui.map.view.impl;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.RouteOverLay;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.model.RoutePath;
import com.telneria.gwyc.sdk.ui.map.model.mapper.LatLngMapper;
import com.telneria.gwyc.sdk.ui.map.view.IMapLocationSource;
import com.telneria.gwyc.sdk.ui.map.view.IMapView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AMapViewImpl implements IMapView {

    /**
     * Selected and unselected routes share the same width, so the selected route stands out only
     * by its full opacity and topmost z-index.
     */
    private static final float ROUTE_LINE_SELECTED_WIDTH = 50F;
    private static final float ROUTE_LINE_NORMAL_WIDTH = 50F;

    /**
     * Opacity passed to RouteOverLay.setTransparency: 1 for the selected route and 0.40 for every
     * other route.
     */
    private static final float ROUTE_LINE_SELECTED_APHA = 1F;
    private static final float ROUTE_LINE_NORMAL_APHA = 0.40F;

    private Context context;
    private TextureMapView mapView;
    private AMap.OnCameraChangeListener onCameraChangeListener;

    private IMapView.CameraCenterLatLngChangedCallback cameraCenterLatLngChangedCallback;
    /**
     * Read by initMyLocationStyle to pick the accuracy circle colour. Changing it later does not
     * recolour the circle until initMyLocationStyle runs again.
     */
    private boolean darkMode = false;
    private boolean showTrafficLine = false;
    /**
     * Only stored here. addRoutePath applies it when an overlay is created, so overlays already on
     * the map keep the value they were built with.
     */
    private boolean showTrafficLights = false;
    private AMap map;
    private LatLngMapper latLngMapper = new LatLngMapper();
    private List<Marker> markers;
    /**
     * Last non-null fix from the location source. It stays null until the first fix arrives, and
     * that null is what makes the first fix recenter the camera.
     */
    private Location latestLocation;
    /**
     * When true, every new fix recenters the camera; when false, only the first fix does.
     */
    private boolean bindToMyLocation = false;
    private SparseArray<RouteOverLay> routeOverLays;
    /**
     * The four paddings hold the caller's values plus 20, written by setMapViewPadding and read
     * later by fitToShow; they stay 0 until that call.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;


    public AMapViewImpl(Context context) {
        this.context = context;
        this.markers = new ArrayList<>();
        this.routeOverLays = new SparseArray<>();
    }

    @Override
    public void addToContainer(ViewGroup container) {
        // Creates the view that init later reads the AMap instance from, so this must run before
        // init and before any lifecycle call is forwarded.
        mapView = new TextureMapView(context);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(mapView, layoutParams);
    }

    @Override
    public void init() {
        this.map = mapView.getMap();
        this.map.setMapType(AMap.MAP_TYPE_NORMAL);
        setZoomControllersVisible(false);
        setMyLocationButtonVisible(false);
        setMyLocationEnabled(false);
        showTrafficLine(true);
        showTrafficLights(false);

        // initMyLocationStyle ends by enabling the location layer, so the disable a few lines
        // above lasts only until here.
        initMyLocationStyle();

        // Both events convert the camera target to the SDK LatLng. The callback field is read on
        // each event, so it can be set before or after init.
        onCameraChangeListener = new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (cameraCenterLatLngChangedCallback != null) {
                    cameraCenterLatLngChangedCallback.onChangeStart(latLngMapper.convertFromAMap(cameraPosition.target));
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (cameraCenterLatLngChangedCallback != null) {
                    cameraCenterLatLngChangedCallback.onChangeEnd(latLngMapper.convertFromAMap(cameraPosition.target));
                }
            }
        };
        map.addOnCameraChangeListener(onCameraChangeListener);
    }

    @Override
    public void darkMode(boolean darkMode) {
        this.darkMode = darkMode;
        if (darkMode) {
            this.map.setMapType(AMap.MAP_TYPE_NIGHT);
        } else {
            this.map.setMapType(AMap.MAP_TYPE_NORMAL);
        }
    }

    @Override
    public void bindToMyLocation(boolean bindToMyLocation) {
        this.bindToMyLocation = bindToMyLocation;
    }

    @Override
    public Location getLatestLocation() {
        return latestLocation;
    }

    @Override
    public void setZoomControllersVisible(boolean visible) {
        this.map.getUiSettings().setZoomControlsEnabled(visible);
    }

    @Override
    public void setMyLocationButtonVisible(boolean visible) {
        this.map.getUiSettings().setMyLocationButtonEnabled(visible);
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        this.map.setMyLocationEnabled(enabled);
    }

    @Override
    public void initMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.radiusFillColor(ContextCompat.getColor(context,
                darkMode ? R.color.gwycsdk_color_ffffff_70 : R.color.gwycsdk_color_d96067bf));
        this.map.setMyLocationStyle(myLocationStyle);
        setMyLocationEnabled(true);
    }

    @Override
    public void showTrafficLine(boolean showTrafficLine) {
        this.showTrafficLine = showTrafficLine;
        this.map.setTrafficEnabled(this.showTrafficLine);
    }

    @Override
    public void showTrafficLights(boolean showTrafficLights) {
        this.showTrafficLights = showTrafficLights;
    }

    @Override
    public void setLocationSource(IMapLocationSource locationSource) {
        // Location display is switched off while the source is replaced and switched on again
        // afterwards, so the map's activate and deactivate calls go to the new source.
        setMyLocationEnabled(false);
        map.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                if (locationSource != null) {
                    locationSource.activate(new IMapLocationSource.OnLocationChangedListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            if (location != null) {
                                // The first fix always centers the camera; later fixes do so only
                                // while bindToMyLocation is true.
                                if (latestLocation == null || bindToMyLocation) {
                                    moveTo(location.getLocationLatLng());
                                }
                                latestLocation = location;
                                // getSrc must hold an android.location.Location, or this cast
                                // throws. Passing it on is what lets AMap draw its own location
                                // layer.
                                onLocationChangedListener.onLocationChanged((android.location.Location) location.getSrc());
                            }
                        }
                    });
                }
            }

            @Override
            public void deactivate() {
                if (locationSource != null) {
                    locationSource.deactivate();
                }
            }
        });
        setMyLocationEnabled(true);
    }

    @Override
    public void zoomTo(float zoom) {
        map.animateCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    @Override
    public void moveTo(LatLng latLng) {
        map.animateCamera(CameraUpdateFactory.changeLatLng(latLngMapper.convertToAMap(latLng)));
    }

    @Override
    public void moveToLatestLocation() {
        if (latestLocation != null) {
            map.animateCamera(CameraUpdateFactory.changeLatLng(latLngMapper.convertToAMap(latestLocation.getLocationLatLng())));
        }
    }

    @Override
    public void setMapViewPadding(int left, int top, int right, int bottom) {
        // Example: left 0 and bottom 100 become 20 and 120. The logo margins use only the left and
        // bottom values.
        paddingLeft = left + 20;
        paddingTop = top + 20;
        paddingRight = right + 20;
        paddingBottom = bottom + 20;

        map.getUiSettings().setLogoLeftMargin(paddingLeft);
        map.getUiSettings().setLogoBottomMargin(paddingBottom);
    }

    @Override
    public void fitToShow(List<LatLng> latLngList) {
        LatLngBounds.Builder builder = LatLngBounds.builder();

        for (LatLng latLng : latLngList) {
            builder.include(latLngMapper.convertToAMap(latLng));
        }
        final LatLngBounds latLngBounds = builder.build();
        // The camera move runs on the main thread 200 ms later with another 50 added per side, so
        // a caller padding of 0 ends up as 70. The null check skips the move if onDestroy has run
        // in the meantime.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds,
                            paddingLeft + 50,
                            paddingRight + 50,
                            paddingTop + 50,
                            paddingBottom + 50));
                }
            }
        }, 200, TimeUnit.MILLISECONDS);
    }

    @Override
    public String addMarker(LatLng latLng, int resId) {
        // The bitmap is decoded from resId on every call. The returned AMap marker id is the
        // handle that removeMarker expects.
        Marker marker = this.map.addMarker(new MarkerOptions()
                .position(latLngMapper.convertToAMap(latLng))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), resId))));
        this.markers.add(marker);
        return marker.getId();
    }

    @Override
    public void removeMarker(String id) {
        // The linear search removes only the first marker with a matching id and destroys it on
        // the map. An unknown id changes nothing.
        for (int i = 0; i < this.markers.size(); i++) {
            Marker marker = this.markers.get(i);
            if (marker.getId().equals(id)) {
                this.markers.remove(i);
                marker.destroy();
                break;
            }
        }
    }

    @Override
    public void addRoutePath(RoutePath routePath) {
        // getSrcRoutePath must hold an AMapNaviPath. Traffic-light visibility is taken from
        // showTrafficLights as it stands at this call.
        RouteOverLay routeOverLay = new RouteOverLay(map, (AMapNaviPath) routePath.getSrcRoutePath(), context);
        routeOverLay.setLightsVisible(showTrafficLights);
        routeOverLay.addToMap();
        routeOverLays.put(routePath.getKey(), routeOverLay);
    }

    @Override
    public void selectRoutePath(int key) {
        RouteOverLay selectedRouteOverLay = routeOverLays.get(key);

        // Non-selected overlays get z-index 0, 1, 2 and so on in ascending key order, and the
        // selected one takes the next value, so it draws on top. Example: with keys 1, 2 and 3 and
        // key 2 selected, key 1 gets 0, key 3 gets 1 and key 2 gets 2. An unknown key leaves every
        // route dimmed.
        int zindex = 0;
        // 不选中的路径
        for (int i = 0; i < routeOverLays.size(); i++) {
            RouteOverLay routeOverLay = routeOverLays.valueAt(i);
            if (routeOverLay != null && (selectedRouteOverLay == null || !selectedRouteOverLay.equals(routeOverLay))) {
                setLineWidth(routeOverLay, ROUTE_LINE_NORMAL_WIDTH);
                routeOverLay.setTransparency(ROUTE_LINE_NORMAL_APHA);
                routeOverLay.setZindex(zindex++);
            }
        }

        // 选中的路径
        if (selectedRouteOverLay != null) {
            setLineWidth(selectedRouteOverLay, ROUTE_LINE_SELECTED_WIDTH);
            selectedRouteOverLay.setTransparency(ROUTE_LINE_SELECTED_APHA);
            selectedRouteOverLay.setZindex(zindex);
        }
    }

    @Override
    public void removeRoutePath(int key) {
        // An unknown key is ignored. Otherwise the overlay is taken off the map before its entry
        // is dropped.
        RouteOverLay routeOverLay = routeOverLays.get(key);
        if (routeOverLay != null) {
            routeOverLay.removeFromMap();
            routeOverLays.remove(key);
        }
    }

    @Override
    public void clearRoutePaths() {
        // Each overlay is removed from the map first, because clearing the array alone would leave
        // its lines drawn.
        for (int i = 0; i < routeOverLays.size(); i++) {
            RouteOverLay routeOverLay = routeOverLays.valueAt(i);
            if (routeOverLay != null) {
                routeOverLay.removeFromMap();
            }
        }
        routeOverLays.clear();
    }

    @Override
    public void setCameraCenterLatLngChangedCallback(CameraCenterLatLngChangedCallback cameraCenterLatLngChangedCallback) {
        this.cameraCenterLatLngChangedCallback = cameraCenterLatLngChangedCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires addToContainer to have run, since mapView is created there.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The listener is detached before the view is destroyed. Afterwards the view, map, marker
        // list and context are null, so no other method can be used on this instance.
        map.removeOnCameraChangeListener(onCameraChangeListener);
        routeOverLays.clear();
        mapView.onDestroy();

        mapView = null;
        map = null;
        markers = null;
        context = null;
    }

    /** AMap navi 10 keeps the route polyline inside the overlay: its width is set through the overlay's options. */
    private static void setLineWidth(RouteOverLay overLay, float width) {
        // Reuses the overlay's current options so its other settings are kept, creates new options
        // only when none are set, and writes them back with the new width.
        RouteOverlayOptions options = overLay.getRouteOverlayOptions();
        if (options == null) {
            options = new RouteOverlayOptions();
        }
        options.setLineWidth(width);
        overLay.setRouteOverlayOptions(options);
    }
}
