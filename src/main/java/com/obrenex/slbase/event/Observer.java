package com.obrenex.slbase.event;

import android.os.Bundle;

/**
 * Desp:回调接口
 *
 * @see EventManager#dispatchEvent(Context, String, Bundle, Observer)
 *
 * @see EventManager#dispatchEvent(Context, Object, String, Bundle, Observer)
 */
public interface Observer {
    /**
     * Receives the bundle passed to postValue. With BaseEventHandler this happens on the UI
     * thread, once per registration.
     */
    void notify(Bundle bundle);
}
