// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): where one title sits in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom;
    public int mContentLeft, mContentTop, mContentRight, mContentBottom;

    public int width() { return mRight - mLeft; }

    public int contentWidth() { return mContentRight - mContentLeft; }
}
