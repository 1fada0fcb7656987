package com.obrenex.slui.view.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** The SDK's own name for a text title in the selected or normal colour and size; it may be bold. */
public class SimplePagerTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView implements IPagerTitleView {
    public SimplePagerTitleView(Context context) {
        super(context);
    }

    public void setBold(boolean bold) {
        getPaint().setFakeBoldText(bold);
    }
}
