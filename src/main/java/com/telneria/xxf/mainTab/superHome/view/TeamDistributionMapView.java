/*
 * A FrameLayout that inflates an AMap map view and places one count-labelled marker per team
 * point. It then moves the camera to frame those markers, or to a preset zoom chosen by type when
 * there are no points. initMarkData is the entry point: it clears the previous markers and stores
 * the points' center and paddings in fields. zoomToSpanWithCenter and getLatLngBounds then read
 * those fields to build bounds that are symmetric about the center. Marker taps go to an optional
 * listener, and touches on this view keep ancestors from intercepting the gesture.
 */
package com.telneria.xxf.mainTab.superHome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.telneria.xxf.R;
import com.telneria.xxf.mainTab.superHome.entry.HomeItemsData;

import java.util.ArrayList;
import java.util.List;

public class TeamDistributionMapView extends FrameLayout {

    /**
     * These are compared against the data's type in initMarkData when there are no points; any
     * other type leaves the camera unchanged.
     */
    public static final int CountryMapScaleType = 0;
    public static final int ProvinceMapScaleType = 1;
    public static final int CityMapScaleType = 2;

    public static final float CountryMapScaleLevel = 1.2f;
    public static final float ProvinceMapScaleLevel = 2.1f;
    public static final float CityMapScaleLevel = 3.9f;
    public static final float RegionMapScaleLevel = 4.9f;

    /**
     * This padding, in degrees, is used on every side when all markers share one location, so the
     * bounds never collapse to a single point.
     */
    public static final double MinMapScaleLevel = 0.01;

    public static final Pair<Double, Double> CountryMapCenter = new Pair<>(33.594476, 114.022969);

    private AMap mAMapControl;

    /**
     * These are degree paddings set by initMarkData and pushed beyond each point in
     * getLatLngBounds; they stay zero until initMarkData has run.
     */
    private double mUpLatitudeScaleLevel;
    private double mDownLatitudeScaleLevel;
    private double mUpLongitudeScaleLevel;
    private double mDownLongitudeScaleLevel;

    private double mMarkerListCenterLatitude;

    /**
     * Holds the markers currently on the map, so clearMarker can remove them before the next data
     * set is drawn.
     */
    private List<Marker> mLastMarkerListData = new ArrayList<>();

    private double mMarkerListCenterLongitude;

    private TeamMapMarkListener mTeamMapMarkListener;

    public TeamDistributionMapView(Context context) {
        this(context, null);
    }

    public TeamDistributionMapView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TeamDistributionMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initEventListener();
    }

    private void init() {
        inflate(getContext(), R.layout.crm_adapter_home_team_item, this);
        TextureMapView mapView = findViewById(R.id.home_team_mapView);
        mapView.onCreate(null);
        mAMapControl = mapView.getMap();
        UiSettings uiSettings = mAMapControl.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-50);
        mAMapControl.setMyLocationEnabled(false);
    }

    private void initEventListener() {
        // Clicking the view with id iv_map_zoom_out zooms the camera in by one level, and clicking
        // iv_map_zoom_in zooms it out by one level.
        findViewById(R.id.iv_map_zoom_out).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mAMapControl.moveCamera(CameraUpdateFactory.zoomIn());
            }
        });
        findViewById(R.id.iv_map_zoom_in).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mAMapControl.moveCamera(CameraUpdateFactory.zoomOut());
            }
        });
        mAMapControl.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (null != mTeamMapMarkListener) {
                    mTeamMapMarkListener.onMarkListener(marker);
                }
                // Returning true reports the tap as handled, whether or not a listener is set.
                return true;
            }
        });
    }

    public void initMarkData(HomeItemsData.STATISTICALANALYSESBean.TeamMemberDistributionBean data) {
        double minLatitude = 0.0;
        double maxLatitude = 0.0;
        double minLongitude = 0.0;
        double maxLongitude = 0.0;
        // Old markers are removed first, so the size check below counts only markers added in this
        // call.
        clearMarker();
        List<HomeItemsData.STATISTICALANALYSESBean.TeamMemberDistributionBean.PointsBean> points = data.getPoints();
        if (null != points && !points.isEmpty()) {
            for (int i = 0; i < points.size(); i++) {
                HomeItemsData.STATISTICALANALYSESBean.TeamMemberDistributionBean.PointsBean itemData = points.get(i);
                // A point whose latitude or longitude fails to parse is logged and skipped, and it
                // does not affect the extremes.
                try {
                    double latitude = Double.parseDouble(itemData.getLatitude());
                    double longitude = Double.parseDouble(itemData.getLongitude());
                    Marker marker = mAMapControl.addMarker(createMarker(new LatLng(latitude, longitude),
                            itemData.getCount() + "次"));
                    marker.setObject(itemData);
                    mLastMarkerListData.add(marker);
                    // The first valid point seeds the min and max values; later points widen them.
                    if (1 == mLastMarkerListData.size()) {
                        minLatitude = maxLatitude = latitude;
                        minLongitude = maxLongitude = longitude;
                    } else {
                        minLatitude = Math.min(minLatitude, latitude);
                        maxLatitude = Math.max(maxLatitude, latitude);
                        minLongitude = Math.min(minLongitude, longitude);
                        maxLongitude = Math.max(maxLongitude, longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The center is the midpoint of the extreme coordinates, not the average of all the
            // points.
            mMarkerListCenterLatitude = (minLatitude + maxLatitude) / 2;
            mMarkerListCenterLongitude = (minLongitude + maxLongitude) / 2;
            // Equal extremes mean every valid marker sits on one spot, so that spot gets the fixed
            // minimum padding instead of a zero span.
            if ((maxLatitude == minLatitude) && (maxLongitude == minLongitude)) {
                mDownLatitudeScaleLevel = MinMapScaleLevel;
                mUpLatitudeScaleLevel = MinMapScaleLevel;
                mUpLongitudeScaleLevel = MinMapScaleLevel;
                mDownLongitudeScaleLevel = MinMapScaleLevel;
            } else {
                // Each padding is half the distance from the center to that extreme, which is a
                // quarter of the span. For example, latitudes 30 and 34 give a center of 32 and up
                // and down paddings of 1 degree each.
                mUpLatitudeScaleLevel = (maxLatitude - mMarkerListCenterLatitude) / 2;
                mDownLatitudeScaleLevel = (mMarkerListCenterLatitude - minLatitude) / 2;
                mUpLongitudeScaleLevel = (maxLongitude - mMarkerListCenterLongitude) / 2;
                mDownLongitudeScaleLevel = (mMarkerListCenterLongitude - minLongitude) / 2;
            }
            zoomToSpanWithCenter(new LatLng(mMarkerListCenterLatitude, mMarkerListCenterLongitude), points);
        } else {
            switch (data.getType()) {
                case CountryMapScaleType:
                    // The country case centers on fixed coordinates at the minimum zoom plus 1.2.
                    // The province and city cases keep the current center and multiply the minimum
                    // zoom instead, so a minimum of 3 gives 6.3 and 11.7.
                    mAMapControl.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CountryMapCenter.first, CountryMapCenter.second), mAMapControl.getMinZoomLevel() + CountryMapScaleLevel));
                    break;
                case ProvinceMapScaleType:
                    mAMapControl.moveCamera(CameraUpdateFactory.zoomTo(mAMapControl.getMinZoomLevel() * ProvinceMapScaleLevel));
                    break;
                case CityMapScaleType:
                    mAMapControl.moveCamera(CameraUpdateFactory.zoomTo(mAMapControl.getMinZoomLevel() * CityMapScaleLevel));
                    break;
            }
        }
    }

    /**
     * This depends on the center and paddings set by initMarkData, and a null or empty list leaves
     * the camera where it is. The bounds are fitted with a padding of 50 around them.
     */
    public void zoomToSpanWithCenter(LatLng center, List<HomeItemsData.STATISTICALANALYSESBean.TeamMemberDistributionBean.PointsBean> itemList) {
        if (null != itemList && !itemList.isEmpty()) {
            LatLngBounds bounds = getLatLngBounds(center, itemList);
            mAMapControl.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    /**
     * Each point is pushed outward by the padding for its side, and its mirror image through the
     * center is added too, which keeps the camera centered on center. A point exactly on the
     * center counts as upper or eastern, and unparseable points are skipped without logging.
     */
    private LatLngBounds getLatLngBounds(LatLng center, List<HomeItemsData.STATISTICALANALYSESBean.TeamMemberDistributionBean.PointsBean> itemList) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (center != null) {
            for (int i = 0; i < itemList.size(); i++) {
                try {
                    HomeItemsData.STATISTICALANALYSESBean.TeamMemberDistributionBean.PointsBean itemData = itemList.get(i);
                    double latitude = Double.parseDouble(itemData.getLatitude());
                    double longitude = Double.parseDouble(itemData.getLongitude());
                    if (center.latitude <= latitude) {
                        latitude += mUpLatitudeScaleLevel;
                    } else if (center.latitude > latitude) {
                        latitude -= mDownLatitudeScaleLevel;
                    }
                    if (center.longitude <= longitude) {
                        longitude += mUpLongitudeScaleLevel;
                    } else if (center.longitude > longitude) {
                        longitude -= mDownLongitudeScaleLevel;
                    }
                    LatLng east = new LatLng(latitude, longitude);
                    // The mirror is taken through the center, so latitude 35 around a center of 32
                    // gives 29.
                    LatLng west = new LatLng(center.latitude * 2 - east.latitude, center.longitude * 2 - east.longitude);
                    builder.include(east);
                    builder.include(west);
                } catch (Exception e) {
                }
            }
        }
        return builder.build();
    }

    protected void clearMarker() {
        // Every tracked marker is destroyed on the map before the list is emptied, so none of them
        // stays drawn.
        for (Marker marker : mLastMarkerListData) {
            marker.destroy();
        }
        mLastMarkerListData.clear();
    }

    protected MarkerOptions createMarker(LatLng latLng, String text) {
        // Each call inflates a fresh label view and turns it into a bitmap icon, so every marker
        // carries its own text.
        View view = inflate(getContext(), R.layout.crm_adapter_home_team_map_mark_item, null);
        TextView tvCount = view.findViewById(R.id.tv_team_count);
        tvCount.setText(text);
        return new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(view));
    }

    public void setTeamMapMarkListener(TeamMapMarkListener listener) {
        mTeamMapMarkListener = listener;
    }

    public interface TeamMapMarkListener {
        void onMarkListener(Marker marker);
    }

    private void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent == null) {
            return;
        }
        parent.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Asking on ACTION_DOWN keeps ancestors from intercepting the rest of the gesture,
                // so a scrolling parent cannot take over map pans. Returning false means this view
                // never takes events away from the map inside it.
                requestParentDisallowInterceptTouchEvent(true);
                break;
        }
        return false;
    }
}
