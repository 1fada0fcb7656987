/*
 * Groups the JS bridge handler objects that serve one BridgeWebView and passes host events to
 * them. init builds the optional handlers from its flags and always builds the public and shop
 * handlers. Activity results and start, stop and destroy events then go to every handler that
 * exists, in the same fixed order. isJSBack, callBack and onHtCallBack use single handlers
 * directly, so they need init to have run with the matching handler built.
 */
package com.telneria.gwyc.sdk.ui.h5;

import android.content.Intent;

import com.telneria.gwyc.sdk.entity.bean.ApproveUserBean;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class AllH5Javascript implements IActivityForResult {

    /**
     * These fields stay null until init runs, and the four optional ones stay null when their flag
     * is false; every lifecycle method checks for null for that reason.
     */
    private H5Javascript h5Javascript;
    private ZHH5Javascript zhh5Javascript;
    private TuHuH5Javascript tuHuH5Javascript;
    private FuliH5Javascript fuliH5Javascript;
    private PublicH5Javascript publicH5Javascript;
    private ShopH5Javascript shopH5Javascript;


    /**
     * Each true flag creates its handler on the shared webView and calls init on it right away.
     * Calling init again replaces the existing instances with new ones.
     */
    public void init(BridgeWebView webView, boolean isH5, boolean isZH, boolean isFuli, boolean isTuHu) {
        if (isH5) {
            h5Javascript = new H5Javascript(webView);
            h5Javascript.init();
        }

        if (isZH) {
            zhh5Javascript = new ZHH5Javascript(webView);
            zhh5Javascript.init();
        }

        if (isTuHu) {
            tuHuH5Javascript = new TuHuH5Javascript(webView);
            tuHuH5Javascript.init();
        }

        if (isFuli) {
            fuliH5Javascript = new FuliH5Javascript(webView);
            fuliH5Javascript.init();
        }
        // The public and shop handlers do not depend on any flag, so after init they are never
        // null.
        publicH5Javascript = new PublicH5Javascript(webView);
        publicH5Javascript.init();
        shopH5Javascript = new ShopH5Javascript(webView);
        shopH5Javascript.init();
    }

    /**
     * Passes the back-handling decision to the public handler; before init that field is null, so
     * init must come first.
     */
    public boolean isJSBack() {
        return publicH5Javascript.isJSBack();
    }

    public void callBack() {
        publicH5Javascript.callBack();
    }

    /**
     * Every existing handler gets every result, and each one decides which request codes it
     * handles; FuliH5Javascript, for example, ignores codes other than its two FLH5Config values.
     */
    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        if (zhh5Javascript != null) {
            zhh5Javascript.onActivityForResult(requestCode, resultCode, data);
        }
        if (h5Javascript != null) {
            h5Javascript.onActivityForResult(requestCode, resultCode, data);
        }
        if (publicH5Javascript != null) {
            publicH5Javascript.onActivityForResult(requestCode, resultCode, data);
        }
        if (tuHuH5Javascript != null) {
            tuHuH5Javascript.onActivityForResult(requestCode, resultCode, data);
        }
        if (fuliH5Javascript != null) {
            fuliH5Javascript.onActivityForResult(requestCode, resultCode, data);
        }
        if (shopH5Javascript != null) {
            shopH5Javascript.onActivityForResult(requestCode, resultCode, data);
        }
    }

    /**
     * The start, stop and destroy methods below fan out to the handlers in the same order as
     * activity results: zh, h5, public, tuHu, fuli, shop.
     */
    @Override
    public void onStart() {
        if (zhh5Javascript != null) {
            zhh5Javascript.onStart();
        }
        if (h5Javascript != null) {
            h5Javascript.onStart();
        }
        if (publicH5Javascript != null) {
            publicH5Javascript.onStart();
        }
        if (tuHuH5Javascript != null) {
            tuHuH5Javascript.onStart();
        }
        if (fuliH5Javascript != null) {
            fuliH5Javascript.onStart();
        }
        if (shopH5Javascript != null) {
            shopH5Javascript.onStart();
        }
    }

    @Override
    public void onStop() {
        if (zhh5Javascript != null) {
            zhh5Javascript.onStop();
        }
        if (h5Javascript != null) {
            h5Javascript.onStop();
        }
        if (publicH5Javascript != null) {
            publicH5Javascript.onStop();
        }
        if (tuHuH5Javascript != null) {
            tuHuH5Javascript.onStop();
        }
        if (fuliH5Javascript != null) {
            fuliH5Javascript.onStop();
        }
        if (shopH5Javascript != null) {
            shopH5Javascript.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (zhh5Javascript != null) {
            zhh5Javascript.onDestroy();
        }
        if (h5Javascript != null) {
            h5Javascript.onDestroy();
        }
        if (publicH5Javascript != null) {
            publicH5Javascript.onDestroy();
        }
        if (tuHuH5Javascript != null) {
            tuHuH5Javascript.onDestroy();
        }
        if (fuliH5Javascript != null) {
            fuliH5Javascript.onDestroy();
        }
        if (shopH5Javascript != null) {
            shopH5Javascript.onDestroy();
        }
    }

    /**
     * 会题确认使用车回调
     * @param approveUserBean
     */
    public void onHtCallBack(ApproveUserBean approveUserBean) {
        // Works only after init with isH5 true, because h5Javascript is created only in that case.
        h5Javascript.onHtResult(approveUserBean);
    }
}
