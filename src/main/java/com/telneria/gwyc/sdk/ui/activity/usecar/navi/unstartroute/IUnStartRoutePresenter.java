/*
 * Presenter contract with one request: fetch the routes not yet started.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IUnStartRoutePresenter extends IBasePresenter {
    void getUnStartRoute();
}
