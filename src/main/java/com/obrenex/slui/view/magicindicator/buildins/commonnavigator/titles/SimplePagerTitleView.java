package com.obrenex.slui.view.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * The SDK's own name for a text title in the selected or normal colour and size; it may be bold,
 * and may take a background of its own when selected and when not.
 */
public class SimplePagerTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView implements IPagerTitleView {
    public SimplePagerTitleView(Context context) {
        super(context);
    }

    private int normalBackground;
    private int selectedBackground;

    public void setBold(boolean bold) {
        getPaint().setFakeBoldText(bold);
    }

    public void setNormalBackGround(int resId) {
        normalBackground = resId;
        setBackgroundResource(resId);
    }

    public void setSelectedBackground(int resId) {
        selectedBackground = resId;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackgroundResource(selectedBackground);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackgroundResource(normalBackground);
    }
}
