/*
 * Holds a single mutable backKey string, which is null until setBackKey is called.
 */
package com.telneria.gwyc.sdk.entity.h5back;

public class CallBackURL {
    private String backKey;

    public String getBackKey() {
        return backKey;
    }

    public void setBackKey(String backKey) {
        this.backKey = backKey;
    }
}
