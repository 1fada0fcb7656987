package com.telneria.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup in the middle of the window. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams containerParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
