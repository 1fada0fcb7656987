package com.obrenex.slui.view.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;

import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** The SDK's own name for the line under a CommonNavigator's current title. */
public class LinePagerIndicator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator implements IPagerIndicator {
    public LinePagerIndicator(Context context) {
        super(context);
    }
}
