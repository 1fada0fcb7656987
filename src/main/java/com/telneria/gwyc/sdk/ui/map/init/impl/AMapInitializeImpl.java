/*
 * Initializer with no setup work: initialize reports success at once, and isInitialized returns
 * true whether or not initialize was ever called.
 */
package com.telneria.gwyc.sdk.ui.map.init.impl;

import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.ui.map.init.IInitializer;

public class AMapInitializeImpl implements IInitializer {

    @Override
    public void initialize(Callback<?> callback) {
        // A null callback is accepted, and the call then does nothing.
        if (callback != null) {
            // onSuccess runs synchronously on the caller's thread, with null as the result.
            callback.onSuccess(null);
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

}
