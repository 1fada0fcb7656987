/*
 * Fills in readable start and end addresses on a route bean from its stored start and end
 * coordinates. start converts both positions and runs one reverse lookup for each point. Each
 * lookup's callback writes only its own address field, and only on success with non-null data.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.location.LatLng2Adress;

public class GetAdress4LarLng {
    private HardwareRouteBean bean;
    private Context context;

    public static GetAdress4LarLng getIntance(Context context, HardwareRouteBean bean) {
        return new GetAdress4LarLng(context, bean);
    }

    private GetAdress4LarLng(Context context, HardwareRouteBean bean) {
        this.context = context;
        this.bean = bean;
    }

    public void start() {
        if (bean == null) {
            return;
        }
        // A point that cannot be converted is skipped on its own, so the other address may still
        // be filled.
        LatLng startLatlng = LatLngUtils.getLatLng2(bean.getStartLocal());
        LatLng endLatLng = LatLngUtils.getLatLng2(bean.getEndLocal());
        location(true, startLatlng);
        location(false, endLatLng);
    }

    private void location(boolean isStart, LatLng latlng) {
        if (latlng == null) {
            return;
        }
        LatLng2Adress latLng2Adress = LatLng2Adress.getLatLng2Adress(context);
        latLng2Adress.setLocation(latlng.latitude, latlng.longitude);
        // The callback captures isStart so that the same handler code knows which of the two
        // fields to set.
        latLng2Adress.setLisener(new LatLng2Adress.GetAdressLisener() {
            @Override
            public void getAdress(boolean isSuccess, int erroDode, PoiItem data) {
                if (isSuccess && bean != null && data != null) {
                    if (isStart) {
                        // The POI title is preferred; a null or empty title falls back to the
                        // snippet.
                        if (!TextUtils.isEmpty(data.getTitle())) {
                            bean.setStartAddress(data.getTitle());
                        } else {
                            bean.setStartAddress(data.getSnippet());
                        }
                    } else {
                        if (!TextUtils.isEmpty(data.getTitle())) {
                            bean.setEndAddress(data.getTitle());
                        } else {
                            bean.setEndAddress(data.getSnippet());
                        }
                    }
                }
            }
        });
        latLng2Adress.start();
    }
}
