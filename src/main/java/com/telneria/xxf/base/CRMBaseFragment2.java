package com.telneria.xxf.base;

/** A CRMBaseFragment for the home pages, which choose the status bar's text colour. */
public abstract class CRMBaseFragment2 extends CRMBaseFragment {

    /** True: dark status bar text on a light page. */
    protected boolean isDefaultStatusBarLightMode() {
        return false;
    }
}
