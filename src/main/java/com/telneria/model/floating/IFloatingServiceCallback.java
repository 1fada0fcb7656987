package com.telneria.model.floating;

/** Told when the floating window service is bound. */
public interface IFloatingServiceCallback {
    void callback(FloatingService.FloatBinder floatBinder);
}
