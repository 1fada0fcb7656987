/*
 * Small view helpers: hiding the keyboard of a view's window, reading the system status bar
 * height, and clearing a list's item decorations.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

public class ViewUtils {

    /** Hides the soft keyboard shown for this view's window. */
    public static void closeKeybord(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // The system dimension is looked up by name; if it isn't found, the id is 0 and the height
        // returned is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Removes every item decoration of the list. */
    public static void removeRecycletemDecoration(RecyclerView recyclerView) {
        // Removes index 0 each time until none remain.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }
}
