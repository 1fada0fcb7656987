package com.obrenex.slui.view.banner.listener;

/** Told of a tap on a banner page, by the page's index in the data. */
public interface OnBannerClickListener {
    void onBannerClick(int position);
}
