/*
 * Callback for a signing flow, ending in success or cancel.
 */
package com.telneria.xqy;

public interface Result {
    void onSuccess();

    void onCancel();
}
