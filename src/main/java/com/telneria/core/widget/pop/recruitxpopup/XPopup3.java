package com.telneria.core.widget.pop.recruitxpopup;

import android.content.Context;

import com.telneria.xpopup.XPopup;

/** Recruiting's popup builder: the app's XPopup. */
public class XPopup3 {
    public static class Builder extends XPopup.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
