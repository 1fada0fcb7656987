package com.telneria.xpopup.impl;

import android.content.Context;

import com.telneria.xpopup.core.BasePopupView;
import com.telneria.xpopup.enums.PopupPosition;

/** A full-width popup right below its anchor (atView), like a drop-down panel. */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams containerParams() {
        if (popupInfo.popupPosition != PopupPosition.Top || popupInfo.atView == null) return belowAnchor(true);
        // Above the anchor: the content's bottom edge sits on the anchor's top edge.
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM);
        params.bottomMargin = getResources().getDisplayMetrics().heightPixels - location[1];
        return params;
    }
}
