/*
 * Callbacks for the route-detail fetch: the parsed response on success, or a message on failure.
 */
package com.telneria.gwyc.sdk.ui.activity.push;

import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IPushUtilsView extends IBaseView {


    void getRouteInfoSuccess(DataRouteInfo data);

    void getRouteInfoFailure(String message);
}
