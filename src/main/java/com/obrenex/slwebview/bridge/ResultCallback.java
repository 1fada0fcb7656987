/*
 * Receives the reply model a handler produces asynchronously.
 */
package com.obrenex.slwebview.bridge;

import com.telneria.module_xy.CallBackModel;

public interface ResultCallback {
    void onCallback(CallBackModel model);
}
