package com.telneria.xxf.base;

import com.telneria.xxf.aOutSDK.CRMOutMainActivity;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * A CRMBaseFragment for the home pages, which choose the status bar's text colour. The CRM's home
 * (CRMHomeFragment) is one: the app's Home channel shows it in the app's own activity, which keeps
 * no stack of CRM pages, so a page it starts opens in the CRM's activity (CRMOutMainActivity), as
 * CRMFunctionUtils opens the pages of a fragment that is not a stack page.
 */
public abstract class CRMBaseFragment2 extends CRMBaseFragment {

    /** True: dark status bar text on a light page. */
    protected boolean isDefaultStatusBarLightMode() {
        return false;
    }

    @Override
    public void start(ISupportFragment toFragment, int launchMode) {
        CRMOutMainActivity.startSubMainActivity(requireActivity(), (CRMBaseFragment) toFragment);
    }
}
