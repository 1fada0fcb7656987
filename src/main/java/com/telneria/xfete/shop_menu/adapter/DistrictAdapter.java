/*
 * Adapts District items to the single-choice text list, showing each district's full name. Taps
 * report to one listener, and a programmatic choice replaces the selection without notifying it.
 */
package com.telneria.xfete.shop_menu.adapter;

import android.text.TextUtils;

import com.telneria.xfete.shop_menu.model.javabean.District;

import java.util.Collections;
import java.util.List;

/** The nearby menu's districts of the current city: one is selected at a time. */
public class DistrictAdapter extends MenuTextAdapter<District> {
    public OnRightItemSelectedListener listener;

    public interface OnRightItemSelectedListener {
        void onItemSelected(District district, int position);
    }

    public DistrictAdapter(List<District> dataList) {
        super(dataList, false);
    }

    public DistrictAdapter setOnRightItemSelectedListener(OnRightItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public String nameOf(District item) {
        return item.getFullName();
    }

    @Override
    public boolean same(District a, District b) {
        // && binds tighter than ||, so this reads as same object or (same code and same full
        // name). Two nulls count as equal.
        return a == b || TextUtils.equals(a.getCode(), b.getCode()) && TextUtils.equals(a.getFullName(), b.getFullName());
    }

    @Override
    public void onTap(District item, int position, boolean selected) {
        if (listener != null) listener.onItemSelected(item, position);
    }

    public void setSelectedDistrict(District district) {
        // Unlike the category setter, this never calls the listener.
        select(district == null ? null : Collections.singletonList(district));
    }
}
