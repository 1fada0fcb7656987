/*
 * Stands in for an EditText's focus listener so the tracker callback sees each focus change first;
 * returning true from it keeps the change from the original listener, which may also be null.
 */
package com.telneria.trackersdk.collect.hook;

import android.view.View;

public class OnFocusChangeListenerProxy implements View.OnFocusChangeListener {
    private final View.OnFocusChangeListener mTarget;
    private final ListenerProxyContract.OnFocusChangeListener mProxy;


    public OnFocusChangeListenerProxy(View.OnFocusChangeListener target, ListenerProxyContract.OnFocusChangeListener proxy) {
        this.mTarget = target;
        this.mProxy = proxy;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (mProxy == null || !mProxy.onFocusChange(view, hasFocus)) {
            if (mTarget != null) {
                mTarget.onFocusChange(view, hasFocus);
            }
        }
    }
}
