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

    private boolean mKeyboardShowing;

    /** Records whether the soft keyboard is up in the window (called before the page is left). */
    public void recordKeyboardStatus(android.view.Window window) {
        android.view.View focus = window == null ? null : window.getCurrentFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mKeyboardShowing = focus != null && imm != null && imm.isActive(focus);
    }

    public boolean isKeyboardShowing() {
        return mKeyboardShowing;
    }
}
