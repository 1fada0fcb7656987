package com.telneria.core.widget.pop.recruitxpopup.util;

import android.content.Context;

/** Recruiting's popup measures: the app's XPopupUtils. */
public class XPopupUtils3 extends com.telneria.xpopup.util.XPopupUtils {

    public static int getScreenHeight(Context context) {
        return getWindowHeight(context);
    }
}
