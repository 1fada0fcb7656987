/*
 * Connects the hardware track view to HardwareTrackModel: it adds the logged-in staff id to the
 * request, runs it, and turns the reply into a success or failure call on the view. A reply the
 * server flags as unsuccessful and a failed request both reach the view as getTraceRouteByGpsFail
 * with a message.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class HardwareTrackPresenter extends BasePresenter<IHardwareTrackView> implements IHardwareTrackPresenter {
    private HardwareTrackModel model;

    public HardwareTrackPresenter(IHardwareTrackView iView) {
        super(iView);
        model = new HardwareTrackModel();
    }

    @Override
    public void getTraceRouteByGps(String carId, String startTime, String endTime) {
        String staffId = UserHelper.getInstance().getStaffId();
        // With no staff id the request is never sent and the view gets no callback, so it cannot
        // wait on one.
        if (TextUtils.isEmpty(staffId)) {
            return;
        }
        model.getTraceRouteByGps(staffId, carId, startTime, endTime, new RxCallBack<DataTraceRouteByGps>() {
            @Override
            public void onSuccess(DataTraceRouteByGps base) {
                // The view can be detached by the time the reply arrives, so both callbacks check
                // it before use.
                if (getView() == null) {
                    return;
                }
                if (base.isSucc()) {
                    getView().getTraceRouteByGpsSucc(base.getData());
                } else {
                    getView().getTraceRouteByGpsFail(base.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getTraceRouteByGpsFail(throwable.getMessage());
                }
            }
        });
    }
}
