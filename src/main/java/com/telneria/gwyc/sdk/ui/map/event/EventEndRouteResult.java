/*
 * Immutable event object carrying a single success flag, which is fixed at construction and read
 * back through isSuccess.
 */
package com.telneria.gwyc.sdk.ui.map.event;

public class EventEndRouteResult {
    private boolean success;

    public EventEndRouteResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
