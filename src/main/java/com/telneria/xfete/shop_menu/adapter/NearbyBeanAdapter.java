/*
 * Adapts NearbyBean items to the single-choice text list, showing each name. Taps report to one
 * listener, and a programmatic choice replaces the selection silently.
 */
package com.telneria.xfete.shop_menu.adapter;

import android.text.TextUtils;

import com.telneria.xfete.shop_menu.model.javabean.NearbyBean;

import java.util.Collections;
import java.util.List;

/** The nearby menu's distances: one is selected at a time. */
public class NearbyBeanAdapter extends MenuTextAdapter<NearbyBean> {
    public OnRightNearbyItemSelectedListener listener;

    public interface OnRightNearbyItemSelectedListener {
        void onItemSelected(NearbyBean nearbyBean, int position);
    }

    public NearbyBeanAdapter(List<NearbyBean> dataList) {
        super(dataList, false);
    }

    public NearbyBeanAdapter setOnRightNearbyItemSelectedListener(OnRightNearbyItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public String nameOf(NearbyBean item) {
        return item.getName();
    }

    @Override
    public boolean same(NearbyBean a, NearbyBean b) {
        // Matches by distance alone, so two entries with equal distances both show selected when
        // either one is chosen.
        return a == b || TextUtils.equals(a.getDistance(), b.getDistance());
    }

    @Override
    public void onTap(NearbyBean item, int position, boolean selected) {
        if (listener != null) listener.onItemSelected(item, position);
    }

    public void setSelectedDistance(NearbyBean nearbyBean) {
        // Passing null clears the selection; no listener is told.
        select(nearbyBean == null ? null : Collections.singletonList(nearbyBean));
    }
}
