package com.obrenex.slui.view.magicindicator.buildins.commonnavigator;

import android.content.Context;

/** The SDK's own name for the navigator that lays out an adapter's titles and indicator. */
public class CommonNavigator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator {
    public CommonNavigator(Context context) {
        super(context);
    }
}
