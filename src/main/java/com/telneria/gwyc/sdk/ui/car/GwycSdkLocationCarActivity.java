/*
 * Shows one vehicle's position on an AMap map, read from a coordinate string the caller passes
 * under the "latlng" extra. initData decodes the car icon, creates the map from the saved state,
 * applies the theme's map type and zooms to level 17, then adds a marker and centres the camera on
 * the parsed point. The lifecycle overrides forward resume, pause, save-state and destroy to the
 * MapView, which needs these calls to manage its rendering and state. Without a non-empty extra,
 * the map opens at zoom 17 with no marker.
 */
package com.telneria.gwyc.sdk.ui.car;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;

/**
 * 车辆位置页面
 */

public class GwycSdkLocationCarActivity extends BaseActivity {

    /**
     * Intent extra key whose string value is turned into a point by LatLngUtils.getLatLng2.
     */
    public static final String LOCATION_LATLNG="latlng";

    @BindView(R2.id.navi_view)
    MapView naviView;

    private AMap mAmap;

    /**
     * Built once in initData and used as the icon of the single car marker.
     */
    private BitmapDescriptor bitmapDescriptor = null;
    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_location_car;
    }

    @Override
    protected void configToolBar(View toolBar, TextView tvTitle) {
        tvTitle.setText("车辆位置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity and destroyed before it, mirroring onResume where
        // the activity resumes first.
        naviView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        naviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        naviView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.gwycsdk_icon_car_location));
        // MapView needs onCreate with the saved state before getMap is used, so this call must
        // stay ahead of the map setup below.
        naviView.onCreate(savedInstanceState);
        mAmap = naviView.getMap();
        mAmap.setMapType(ThemeModeUtils.getMapType(this));
        // Zoom is set first; changeLatLng below only moves the centre, so the view keeps level 17
        // when it jumps to the car.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17f));
        if (getIntent()!=null){
            String latlngStr=getIntent().getStringExtra(LOCATION_LATLNG);
            // A missing or empty extra skips the marker and camera move entirely.
            if (!TextUtils.isEmpty(latlngStr)){
                LatLng latLng= LatLngUtils.getLatLng2(latlngStr);
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor).snippet(null);
                mAmap.addMarker(markerOptions);
                mAmap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

            }
        }



    }



}
