package com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs;

/** The SDK's own name for the marker under a CommonNavigator's titles. */
public interface IPagerIndicator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
}
