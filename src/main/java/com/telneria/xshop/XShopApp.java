/*
 * Application class for this module; its init override is empty.
 */
package com.telneria.xshop;

import android.app.Application;

import com.obrenex.slcommon.BaseApplication;

public class XShopApp extends BaseApplication {
    @Override
    public void init(Application application) {

    }

}
