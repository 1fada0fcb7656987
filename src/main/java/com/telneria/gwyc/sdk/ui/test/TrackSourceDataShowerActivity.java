/*
 * A test screen that lists the asset files under "routes" and plots their tracks on an AMap map.
 * Tapping a row draws both route lines and source points. The row's two buttons draw only the
 * points or only the lines. Each request reads and parses the file on an RxJava io thread, then
 * draws on the main thread. Every draw removes the previous overlays, gathers every plotted
 * coordinate into one bounds builder and moves the camera to fit them with 50 px padding. The
 * activity forwards its lifecycle callbacks to the map view.
 */
package com.telneria.gwyc.sdk.ui.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.utils.ImageUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrackSourceDataShowerActivity extends AppCompatActivity {
    TextureMapView mapView;
    /**
     * Each field holds only the overlay added last; clearRoutesAndPoints removes these and then
     * clears the whole map.
     */
    Polyline polyline;
    MultiPointOverlay multiPointOverlay;
    FileAdapter adapter;
    Gson gson;
    BitmapDescriptor bdException;
    BitmapDescriptor bdNormal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gwycsdk_activity_track_source_data_shower);

        // Both icons are built once here. Tracks with isException 0 use bdNormal, and all other
        // tracks use bdException.
        bdException = BitmapDescriptorFactory
                .fromBitmap(ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.gwycsdk_exception_point)));

        bdNormal = BitmapDescriptorFactory
                .fromBitmap(ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.gwycsdk_normal_point)));

        gson = new Gson();
        mapView = (TextureMapView) findViewById(R.id.map_view);
        // The map view needs the activity lifecycle forwarded to it, starting here with the saved
        // state. onResume, onPause, onSaveInstanceState and onDestroy forward the rest.
        mapView.onCreate(savedInstanceState);

        adapter = new FileAdapter();
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Asset reading and JSON parsing run on the io scheduler, and the map overlays are
                // changed only on the main thread, which is why the work hops back. Adapter items
                // are bare file names, so "a.json" becomes the asset path "routes/a.json".
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        final String fileName = "routes/" + adapter.getItem(position);
                        final List<TrackLocation> list = parseFile(fileName);
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                drawRouteAndSourcePoints(list);
                            }
                        });
                    }
                });
            }
        });
        // Only views whose ids are registered here report through the child-click listener set
        // below.
        adapter.addChildClickViewIds(R.id.btn_show_points);
        adapter.addChildClickViewIds(R.id.btn_show_line);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The points button plots only each track's srcList, and the line button plots
                // only its list. Both use the same read-on-io, draw-on-main pattern as a row tap.
                if (R.id.btn_show_points == view.getId()) {
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            final String fileName = "routes/" + adapter.getItem(position);
                            final List<TrackLocation> list = parseFile(fileName);
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    showPoints(list);
                                }
                            });
                        }
                    });
                } else if (R.id.btn_show_line == view.getId()) {
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            final String fileName = "routes/" + adapter.getItem(position);
                            final List<TrackLocation> list = parseFile(fileName);
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    drawRoute(list);
                                }
                            });
                        }
                    });
                }
            }
        });

        // Runs after the adapter is attached, so the names appear as soon as setList is called.
        initFileList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    private void initFileList() {
        try {
            // The call returns file names without the "routes/" prefix. If it fails with an
            // IOException, the error is only logged and the list stays empty.
            String[] list = getResources().getAssets().list("routes");
            List<String> files = new ArrayList<>(Arrays.asList(list));
            adapter.setList(files);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String readFileToString(String fileName) throws IOException {
        // The stream is decoded as UTF-8 and chunks are appended in order until read returns -1.
        InputStream inputStream = getResources().getAssets().open(fileName);
        try {
            Reader reader = new InputStreamReader(inputStream, "utf-8");
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[4096];
            while (true) {
                int readLen = reader.read(buffer);
                if (readLen != -1) {
                    sb.append(buffer, 0, readLen);
                } else {
                    return sb.toString();
                }
            }
        } finally {
            // Closing the underlying stream in finally also releases the asset when decoding fails
            // partway through.
            inputStream.close();
        }
    }

    /**
     * Every file is read in the record format that parseDestPointsFile handles.
     */
    private List<TrackLocation> parseFile(String fileName) {
        return parseDestPointsFile(fileName);
    }

    /**
     * Treats the file as one flat point array and wraps it as a single normal track (isException
     * 0). Only list is set, so drawRoute shows it and the srcList-based showPoints skips it.
     */
    private List<TrackLocation> parseSourcePointsFile(String fileName) {
        try {
            String json = readFileToString(fileName);
            List<LocationPoint> list = gson.fromJson(json, new TypeToken<List<LocationPoint>>() {
            }.getType());
            List<TrackLocation> locationList = new ArrayList<>();
            TrackLocation trackLocation = new TrackLocation();
            trackLocation.isException = 0;
            trackLocation.list = list;
            locationList.add(trackLocation);
            return locationList;
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * The JSON has two levels: the outer array holds records whose location and relLocationRemark
     * fields are JSON text of point arrays, decoded by a second fromJson. Null records are
     * skipped. A record whose inner text fails to parse is logged and dropped, so the rest
     * survive. A missing inner string gives a null list, which the drawing methods skip. A read
     * failure returns an empty list.
     */
    private List<TrackLocation> parseDestPointsFile(String fileName) {
        try {
            String json = readFileToString(fileName);
            List<TrackLocationSource> sourceList = gson.fromJson(json, new TypeToken<List<TrackLocationSource>>() {
            }.getType());
            List<TrackLocation> locationList = new ArrayList<>();
            for (TrackLocationSource source : sourceList) {
                if (source == null) {
                    continue;
                }
                try {
                    TrackLocation trackLocation = new TrackLocation();
                    trackLocation.isException = source.isException;
                    trackLocation.list = gson.fromJson(source.location, new TypeToken<List<LocationPoint>>() {
                    }.getType());
                    trackLocation.srcList = gson.fromJson(source.relLocationRemark, new TypeToken<List<LocationPoint>>() {
                    }.getType());
                    locationList.add(trackLocation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return locationList;
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Each track's source points get their own overlay, and all of them widen one shared bounds
     * builder.
     */
    private void showPoints(List<TrackLocation> list) {
        clearRoutesAndPoints();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (TrackLocation trackLocation : list) {
            showPoints(trackLocation.srcList, trackLocation.isException == 0 ? bdNormal : bdException, builder);
        }
        // The padding of 50 keeps the outermost points inside the map's edges.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    /**
     * Points without a parseable location are skipped and do not widen the bounds. Each call adds
     * a new overlay and stores it in multiPointOverlay, replacing the previous reference.
     */
    private void showPoints(List<LocationPoint> list, BitmapDescriptor bd, LatLngBounds.Builder builder) {
        if (list == null) {
            return;
        }
        List<MultiPointItem> pointItems = new ArrayList<>();
        for (LocationPoint point : list) {
            Double latitude = point.getLatitude();
            Double longitude = point.getLongitude();
            if (latitude == null || longitude == null) {
                continue;
            }
            LatLng latLng = new LatLng(latitude, longitude);
            builder.include(latLng);
            pointItems.add(new MultiPointItem(latLng));
        }
        MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();
        overlayOptions.icon(bd);
        // Centring the anchor puts the middle of the icon on the coordinate, not its corner.
        overlayOptions.anchor(0.5f, 0.5f);
        multiPointOverlay = mapView.getMap().addMultiPointOverlay(overlayOptions);
        multiPointOverlay.setItems(pointItems);
    }

    /**
     * The tracked overlays are removed first, and the multi-point overlay is also destroyed. Then
     * the map's clear removes whatever else is drawn.
     */
    private void clearRoutesAndPoints() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (multiPointOverlay != null) {
            multiPointOverlay.remove();
            multiPointOverlay.destroy();
            multiPointOverlay = null;
        }
        mapView.getMap().clear();
    }

    private void drawRoute(List<TrackLocation> list) {
        clearRoutesAndPoints();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (TrackLocation trackLocation : list) {
            // Normal tracks (isException 0) are blue. Any other value, for example 1, is drawn
            // red.
            drawRoute(trackLocation.list, trackLocation.isException == 0 ? Color.BLUE : Color.RED, builder);
        }
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    /**
     * Builds one 20-wide polyline per track from the points whose coordinates parse, and adds
     * their coordinates to the shared bounds. polyline keeps only the line added last.
     */
    private void drawRoute(List<LocationPoint> list, int color, LatLngBounds.Builder builder) {
        if (list == null) {
            return;
        }
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(color).width(20);
        for (LocationPoint point : list) {
            Double latitude = point.getLatitude();
            Double longitude = point.getLongitude();
            if (latitude == null || longitude == null) {
                continue;
            }
            LatLng latLng = new LatLng(latitude, longitude);
            builder.include(latLng);
            polylineOptions.add(latLng);
        }
        polyline = mapView.getMap().addPolyline(polylineOptions);
    }

    /**
     * For each track, its route line and its source points are added to the same bounds, so the
     * camera fits both together.
     */
    private void drawRouteAndSourcePoints(List<TrackLocation> list) {
        clearRoutesAndPoints();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (TrackLocation trackLocation : list) {
            drawRoute(trackLocation.list, trackLocation.isException == 0 ? Color.BLUE : Color.RED, builder);
            showPoints(trackLocation.srcList, trackLocation.isException == 0 ? bdNormal : bdException, builder);
        }
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    /**
     * One parsed track: list is the route drawn as a line, srcList holds the source points drawn
     * as icons, and isException picks the colour and icon.
     */
    public static class TrackLocation {
        private int isException;
        private List<LocationPoint> list;
        private List<LocationPoint> srcList;
    }

    /**
     * The raw Gson record. location and relLocationRemark hold JSON text, not objects, and are
     * decoded in a second step.
     */
    public static class TrackLocationSource {
        public int isException;
        public String location;
        public String relLocationRemark;
    }

    /**
     * latitude and longitude are transient, so Gson neither reads nor writes them. They are
     * derived on demand from the location string through LatLngUtils.getLatLng.
     */
    public static class LocationPoint {
        double height;
        double direction;
        String location;
        double speed;
        double accuracy;
        long locatetime;
        int locationType;
        int trustedLevel;
        transient Double latitude;
        transient Double longitude;

        /**
         * Each getter fills both cached values at once, so a location that parses is parsed only
         * once. If getLatLng returns null, both values stay null and every later call tries the
         * parse again.
         */
        public Double getLatitude() {
            if (latitude == null) {
                LatLng latLng = LatLngUtils.getLatLng(location);
                if (latLng != null) {
                    longitude = latLng.longitude;
                    latitude = latLng.latitude;
                }
            }
            return latitude;
        }

        public Double getLongitude() {
            if (longitude == null) {
                LatLng latLng = LatLngUtils.getLatLng(location);
                if (latLng != null) {
                    longitude = latLng.longitude;
                    latitude = latLng.latitude;
                }
            }
            return longitude;
        }
    }

    /**
     * Each row shows one asset file name in tv_text. The name is also the item that the click
     * handlers prefix with "routes/".
     */
    private static class FileAdapter extends CarBaseQuickAdapter<String> {
        public FileAdapter() {
            super(R.layout.gwycsdk_item_file_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_text, item);
        }
    }
}
