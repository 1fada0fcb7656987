/*
 * Computes the travelled distance of a route from its trajectory points and stores it on the route
 * bean in kilometres. The first Runnable given to RxUtils.asyncRun sums the straight-line
 * distances between consecutive points into the distance field. The second reads that field and
 * writes it to the bean.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.net.RxUtils;

import java.util.List;

public class GetRunRoad {
    public static final String TAG = GetRunRoad.class.getSimpleName();
    private HardwareRouteBean bean;
    private Context context;

    private GetRunRoad(Context context, HardwareRouteBean bean) {
        this.context = context;
        this.bean = bean;
    }

    public static GetRunRoad getIntance(Context context, HardwareRouteBean bean) {
        return new GetRunRoad(context, bean);
    }

    public void start() {
        calculate();
    }

    /**
     * Running total in metres, shared between the two Runnables.
     */
    float distance = 0;

    private void calculate() {
        RxUtils.asyncRun(new Runnable() {
            @Override
            public void run() {
                if (bean == null) {
                    return;
                }
                List<LatLng> latLngs = bean.getLatLngsByTrajectory();
                // With fewer than two points the total stays 0, so the bean receives 0.0.
                if (latLngs != null && latLngs.size() >= 2) {
                    for (int i = 0; i < latLngs.size() - 1; i++) {
                        distance += AMapUtils.calculateLineDistance(latLngs.get(i), latLngs.get(i + 1));
                    }
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (bean == null) {
                    return;
                }
                try {
                    // Converts metres to kilometres: segments of 400 and 600 give 1000 / 1000 =
                    // 1.0.
                    bean.setRunRoad(Double.valueOf(distance / 1000));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
