package com.telneria.xfete.shop_menu.adapter;

import com.telneria.xfete.shop_menu.model.javabean.LeftBean;

import java.util.Collections;
import java.util.List;

/** The nearby menu's left column (whole city, nearby, area): one is selected at a time. */
public class LeftAdapter extends MenuTextAdapter<LeftBean> {
    public OnLeftItemSelectedListener listener;

    public interface OnLeftItemSelectedListener {
        void onItemSelected(LeftBean leftBean, int position);
    }

    public LeftAdapter(List<LeftBean> dataList) {
        super(dataList, false);
    }

    public LeftAdapter setOnLeftItemSelectedListener(OnLeftItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public String nameOf(LeftBean item) {
        return item.getName();
    }

    @Override
    public void onTap(LeftBean item, int position, boolean selected) {
        if (listener != null) listener.onItemSelected(item, position);
    }

    /** Selects leftBean; with notify the listener hears of it as of a tap. */
    public void setSelectedLeftBean(LeftBean leftBean, boolean notify) {
        select(leftBean == null ? null : Collections.singletonList(leftBean));
        if (notify && leftBean != null && listener != null) {
            listener.onItemSelected(leftBean, dataList.indexOf(leftBean));
        }
    }

    public LeftBean getSelectedLeftBean() {
        return getSelected();
    }
}
