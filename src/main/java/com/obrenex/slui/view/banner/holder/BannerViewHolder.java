package com.obrenex.slui.view.banner.holder;

import android.content.Context;
import android.view.View;

/** Makes one page of a banner and fills it with its item. */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
