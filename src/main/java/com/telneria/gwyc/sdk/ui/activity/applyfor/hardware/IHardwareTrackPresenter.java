/*
 * Declares the presenter call that asks for a car's GPS trace route between a start and end time.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IHardwareTrackPresenter extends IBasePresenter {
    void getTraceRouteByGps(String carId, String startTime, String endTime);
}
