package com.example.kpswitchconflictutils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The panel (emoji, pictures) that takes the soft keyboard's place at the bottom of the screen. */
public class KPSwitchFSPanelLinearLayout extends LinearLayout {

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
