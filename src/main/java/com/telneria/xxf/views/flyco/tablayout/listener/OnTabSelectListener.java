package com.telneria.xxf.views.flyco.tablayout.listener;

/** Taps on the tabs of the CRM's tab bars. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
