package com.telneria.xpopup.impl;

import android.content.Context;

import com.telneria.xpopup.core.BasePopupView;

/** A full-width popup right below its anchor (atView), like a drop-down panel. */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams containerParams() {
        return belowAnchor(true);
    }
}
