/*
 * Callback for a permission request's result: granted, or denied with an isBlock flag.
 */
package com.telneria.gwyc.sdk.module.home;

public interface OnPermissionListener {
    void granted();
    void denied(boolean isBlock);
}
