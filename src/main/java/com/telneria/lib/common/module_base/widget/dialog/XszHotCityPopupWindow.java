package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.widget.PopupWindow;

/** The hot-city picker popup of the go-out pages; the home page only makes one ahead of use. */
public class XszHotCityPopupWindow extends PopupWindow {

    public XszHotCityPopupWindow(Context context) {
        super(context);
    }
}
