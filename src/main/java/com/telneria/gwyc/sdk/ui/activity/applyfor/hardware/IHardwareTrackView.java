/*
 * Declares the two callbacks through which the view receives either the trace route data list or a
 * failure message.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware;

import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.mvp.IBaseView;

import java.util.List;

public interface IHardwareTrackView extends IBaseView {
    void getTraceRouteByGpsSucc(List<DataTraceRouteByGps.DataBean> data);

    void getTraceRouteByGpsFail(String message);
}
