/*
 * Hides the soft keyboard of a whole activity window, whichever of its fields has focus.
 */
package com.telneria.lib.common.module_base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /** Hides the soft keyboard of the activity's window. */
    public static void close(Activity activity) {
        // The decor view's token stands for the activity's window, so no focused field needs to be
        // found.
        View view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null manager leaves the keyboard as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
