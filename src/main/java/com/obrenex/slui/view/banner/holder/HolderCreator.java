package com.obrenex.slui.view.banner.holder;

/** Gives a banner a new holder for each of its pages. */
public interface HolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
