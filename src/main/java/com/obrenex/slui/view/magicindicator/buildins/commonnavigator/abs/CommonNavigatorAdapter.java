package com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** The SDK's own name for the adapter that gives a CommonNavigator its titles and indicator. */
public abstract class CommonNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    @Override
    public abstract IPagerTitleView getTitleView(Context context, int index);

    @Override
    public abstract IPagerIndicator getIndicator(Context context);
}
