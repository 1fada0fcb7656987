/*
 * Wraps ItemTouchHelper and keeps its callback so that closeOpened can reach it. The call does
 * something only when that callback is a SwipeItemTouchHelperCallback and does nothing for any
 * other callback.
 */
package com.telneria.gwyc.sdk.ui.widget;

import androidx.recyclerview.widget.ItemTouchHelper;

/** An ItemTouchHelper whose open (swiped) row can be closed. */
public class ItemTouchHelperExtension extends ItemTouchHelper {

    private final Callback callback;

    public ItemTouchHelperExtension(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    public void closeOpened() {
        if (callback instanceof SwipeItemTouchHelperCallback) {
            ((SwipeItemTouchHelperCallback) callback).closeOpened();
        }
    }
}
