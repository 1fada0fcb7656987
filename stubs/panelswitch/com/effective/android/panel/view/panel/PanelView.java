// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, not served): one panel (emoji, more actions).
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout {
    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
