/*
 * Receives the outcome of the route fetch: the list on success, or an error message on failure.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute;

import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

public interface IUnStartRouteView extends IBaseView {

    void getUnStartRouteSucc(List<DataUnStartRoute.DataBean>data);

    void getUnStartRouteFail(String msg);
}
