/*
 * Immutable event holding a canClose flag. The flag is set only through the constructor, so the
 * field's false initializer is always overwritten.
 */
package com.telneria.gwyc.sdk.ui.map.event;

public class NaviEventArrived {
    private boolean canClose = false;

    public NaviEventArrived(boolean canClose) {
        this.canClose = canClose;
    }

    public boolean canClose() {
        return canClose;
    }
}
