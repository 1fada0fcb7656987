/*
 * Wraps one mutable boolean flag, which is false until setJSBack(true) is called.
 */
package com.telneria.gwyc.sdk.entity;

public class JSBack {

    private boolean isJSBack;

    public void setJSBack(boolean foreBack) {
        isJSBack = foreBack;
    }

    public boolean isJSBack() {
        return isJSBack;
    }
}
