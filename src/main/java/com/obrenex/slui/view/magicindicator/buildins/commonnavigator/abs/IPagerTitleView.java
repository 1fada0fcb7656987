package com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs;

/** The SDK's own name for one title of a CommonNavigator. */
public interface IPagerTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
}
