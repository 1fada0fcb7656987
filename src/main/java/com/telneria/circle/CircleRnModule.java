/*
 * Registers a bridge module named circle that exposes no methods to JS.
 */
package com.telneria.circle;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class CircleRnModule extends ReactContextBaseJavaModule {

    @Override
    public String getName() {
        return "circle";
    }

}
