package com.telneria.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup along the bottom of the window, full width. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams containerParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
