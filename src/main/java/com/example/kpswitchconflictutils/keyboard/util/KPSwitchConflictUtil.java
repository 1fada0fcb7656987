/*
 * Hides the panel and, when a view in its window has focus, hides the soft keyboard for that
 * window and clears the focus.
 */
package com.example.kpswitchconflictutils.keyboard.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Switches between the soft keyboard and the panel that takes its place. */
public class KPSwitchConflictUtil {

    public static void hidePanelAndKeyboard(View panel) {
        // A null panel leaves both the panel and the keyboard as they are.
        if (panel == null) return;
        panel.setVisibility(View.GONE);
        View focus = panel.getRootView().findFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) panel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }
}
