/*
 * Callback that is handed a single address string.
 */
package com.telneria.gwyc.sdk.utils.gaode.listener;

public interface OnAddressListener {
    void address(String address);
}
