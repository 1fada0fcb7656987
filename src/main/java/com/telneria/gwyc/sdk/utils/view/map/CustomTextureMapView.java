/*
 * Wraps an AMap texture map view in a RelativeLayout and draws routes on it as thick polylines
 * with optional start and end markers. The host forwards onCreate and onDestroy to the inner map
 * view; onCreate also sets the map type from the theme, hides the zoom buttons and zooms to level
 * 17. Each point list added becomes one polyline and also extends one shared bounds builder, so
 * drawTrackOnMap can animate the camera to fit every point added since the last clear.
 * clearTracksOnMap removes all drawn polylines and markers and starts a new bounds builder. Touch
 * handling keeps enclosing scrollable parents from taking the map's gestures.
 */
package com.telneria.gwyc.sdk.utils.view.map;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CustomTextureMapView extends RelativeLayout {

    /**
     * Filled by ButterKnife.bind in init from the inflated layout, so it is null before init and
     * after unbind.
     */
    @BindView(R2.id.navi_view)
    TextureMapView textureMapView;
    private AMap mAmap;
    /**
     * Every polyline drawn since the last clear, kept so clearTracksOnMap can remove them from the
     * map.
     */
    private List<Polyline> polylines = new LinkedList<>();
    /**
     * Start and end markers drawn since the last clear, removed together with the polylines.
     */
    private List<Marker> endMarkers = new LinkedList<>();

    /**
     * Collects every point of every drawn track; only clearTracksOnMap replaces it.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Read by getPolyline but set only by addLatLngss, so direct addLatLngs calls use the last
     * value passed there, or false if it was never called.
     */
    private boolean isShowMaker;

    public CustomTextureMapView(Context context) {
        super(context);
        init();
    }

    public CustomTextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without a parent, so the layout's root params are dropped; match-parent params
        // are set before it is added as the child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gwycsdk_ab_common_texture_map, null);
        ButterKnife.bind(this, view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        addView(view);
    }

    /**
     * mAmap is assigned only here.
     */
    public void onCreate(Bundle savedInstanceState) {
        textureMapView.onCreate(savedInstanceState);
        mAmap = textureMapView.getMap();
        mAmap.setMapType(ThemeModeUtils.getMapType(getContext()));
        UiSettings uiSettings = mAmap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }

    /**
     * Defaults to color 0, which addLatLngs turns into blue, with markers shown.
     */
    public void addLatLngss(List<List<LatLng>> latLngss) {
        addLatLngss(latLngss, 0, true);
    }

    /**
     * Each inner list becomes its own polyline in the same color; a null outer list draws nothing
     * and leaves isShowMaker unchanged.
     */
    public void addLatLngss(List<List<LatLng>> latLngss, int color, boolean isShowMaker) {
        if (latLngss == null) {
            return;
        }
        this.isShowMaker = isShowMaker;
        for (List<LatLng> latLngs : latLngss) {
            addLatLngs(latLngs, color);
        }
    }

    public void addLatLngs(List<LatLng> latLngs, int color) {
        // Recreates both collections if either is null; the new polyline list is an ArrayList.
        if (polylines == null || boundsBuilder == null) {
            polylines = new ArrayList<>();
            boundsBuilder = new LatLngBounds.Builder();
        }
        // 0 means no color was chosen, so 0x00000000 (transparent) can't be drawn and becomes
        // blue.
        if (color == 0) color = Color.BLUE;
        if (latLngs == null) return;
        LogUtil.i("xjm", "addLatLngs=" + latLngs.size());
        // Draws right away and adds the points to the shared bounds.
        Polyline polyline = getPolyline(latLngs, boundsBuilder, color);
        polylines.add(polyline);
    }

    /**
     * Returns the live list, so changes by the caller affect what clearTracksOnMap removes.
     */
    public List<Polyline> getPolylines() {
        return polylines;
    }

    public void drawTrackOnMap() {
        if (boundsBuilder == null) return;
        LatLngBounds bounds = boundsBuilder.build();
        // 150 is the padding in pixels kept between the bounds and the map's edges.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 150);
        textureMapView.getMap().animateCamera(cameraUpdate);
    }

    private Polyline getPolyline(List<LatLng> latLngList, LatLngBounds.Builder boundsBuilder, int color) {
        PolylineOptions polylineOption = new PolylineOptions();
        polylineOption.color(color).width(20);
        // One point gives only a start marker; two or more give a start marker at the first and an
        // end marker at the last; an empty list gives no markers and an empty polyline.
        if (latLngList.size() > 0 && isShowMaker) {
            LatLng latLng = latLngList.get(0);
            MarkerOptions latLngMarker = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.gwycsdk_start)));
            Marker marker = textureMapView.getMap().addMarker(latLngMarker);
            endMarkers.add(marker);
        }

        if (latLngList.size() > 1 && isShowMaker) {
            LatLng latLng = latLngList.get(latLngList.size() - 1);
            MarkerOptions latLngMarker = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.gwycsdk_end)));
            Marker marker = textureMapView.getMap().addMarker(latLngMarker);
            endMarkers.add(marker);
        }


        for (LatLng latLng : latLngList) {
            polylineOption.add(latLng);
            boundsBuilder.include(latLng);
        }
        // Returned so addLatLngs can keep it for later removal.
        Polyline polyline = textureMapView.getMap().addPolyline(polylineOption);
        return polyline;
    }

    public void clearTracksOnMap() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }

        for (Marker marker : endMarkers) {
            marker.remove();
        }

        // A new builder drops the points of removed tracks, so the next drawTrackOnMap fits only
        // tracks added afterwards.
        boundsBuilder = new LatLngBounds.Builder();
        endMarkers.clear();
        polylines.clear();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Always reports horizontal scrollability so parents that ask this before paging, such as
        // ViewPager, leave horizontal drags to the map.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keep the parent from stealing map gestures until the gesture is cancelled
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets every event reach the map child.
        return false;
    }

    public void onDestroy() {
        // Skipped if unbind has already cleared the field.
        if (textureMapView != null) {
            textureMapView.onDestroy();
        }
    }
}
