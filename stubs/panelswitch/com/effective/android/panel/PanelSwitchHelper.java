// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper, not served): switches between the soft keyboard and no panel.
package com.effective.android.panel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.effective.android.panel.view.PanelSwitchLayout;

public class PanelSwitchHelper {

    private final PanelSwitchLayout layout;
    private final EditText input;

    public PanelSwitchHelper(PanelSwitchLayout layout, EditText input) {
        this.layout = layout;
        this.input = input;
    }

    /** Shows the keyboard for the input (or hides it). */
    public void toKeyboardState(boolean async) {
        input.requestFocus();
        imm().showSoftInput(input, 0);
    }

    /** Back to no panel and no keyboard. */
    public void resetState() {
        input.clearFocus();
        imm().hideSoftInputFromWindow(layout.getWindowToken(), 0);
    }

    private InputMethodManager imm() {
        return (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
