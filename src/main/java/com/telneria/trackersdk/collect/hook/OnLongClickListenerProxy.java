/*
 * Wraps a view's long-click listener so the tracker callback runs before it and can consume the
 * event.
 */
package com.telneria.trackersdk.collect.hook;

import android.view.View;

import com.telneria.trackersdk.utils.BTLog;

public class OnLongClickListenerProxy implements View.OnLongClickListener {
    private final View.OnLongClickListener mTarget;
    private final ListenerProxyContract.OnLongClickListener mProxy;

    public OnLongClickListenerProxy(View.OnLongClickListener target, ListenerProxyContract.OnLongClickListener proxy) {
        this.mTarget = target;
        this.mProxy = proxy;
    }

    @Override
    public boolean onLongClick(View v) {
        BTLog.i("TelneriaTracker", "");
        // The view treats the returned value as handled: the tracker's true if it gives one,
        // otherwise the original listener's answer, or false when neither exists.
        boolean isConsumed = false;
        if (mProxy != null) {
            isConsumed = mProxy.onLongClick(v);
        }

        if (!isConsumed && mTarget != null) {
            return mTarget.onLongClick(v);
        }
        return isConsumed;
    }
}
