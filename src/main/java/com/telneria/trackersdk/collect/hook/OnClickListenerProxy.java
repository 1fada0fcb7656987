/*
 * Stands in for a view's click listener: the tracker callback sees each click first, and the
 * view's own listener runs only if the callback is absent or returns false.
 */
package com.telneria.trackersdk.collect.hook;

import android.view.View;

import com.telneria.trackersdk.utils.BTLog;

public class OnClickListenerProxy implements View.OnClickListener {
    private final View.OnClickListener mTarget;
    private final ListenerProxyContract.OnClickListener mProxy;

    public OnClickListenerProxy(View.OnClickListener target, ListenerProxyContract.OnClickListener proxy) {
        this.mTarget = target;
        this.mProxy = proxy;
    }

    @Override
    public void onClick(View v) {
        BTLog.i("TelneriaTracker", "");
        if (mProxy == null || !mProxy.onClick(v)) {
            if (mTarget != null) {
                mTarget.onClick(v);
            }
        }
    }
}
