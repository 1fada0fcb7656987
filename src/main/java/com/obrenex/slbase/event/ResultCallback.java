package com.obrenex.slbase.event;

import android.os.Bundle;

/**
 * Desp:回调接口
 * @see EventManager#dispatchEvent(Context, Object, String, Bundle, ResultCallback)
 */

public interface ResultCallback {
    /**
     * Both methods default to no-ops, so implementers override only the outcome they need.
     */
    default void onSuccess(Bundle bundle){}

    default void onFailure(String msg){}
}
