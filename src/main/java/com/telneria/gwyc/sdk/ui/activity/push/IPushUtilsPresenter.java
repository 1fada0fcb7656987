/*
 * Presenter contract for the push screen: fetch one route's details by its id.
 */
package com.telneria.gwyc.sdk.ui.activity.push;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IPushUtilsPresenter extends IBasePresenter {

    /**
     * 获取路线详情
     *
     * @param routeId
     */
    void getRouteInfo(String routeId);

}
