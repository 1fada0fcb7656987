/*
 * Posts a cancel-leave request for a process id, adding the cached employee and company codes, and
 * passes the parsed CancelLeaveData to the callback.
 */
package com.telneria.attendance.model;

import com.telneria.attendance.bean.CancelLeaveData;
import com.telneria.attendance.mvp.contract.ICancelLeaveContract;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;

import okhttp3.RequestBody;

public class CancelLeaveModel implements ICancelLeaveContract.IModel {
    @Override
    public void cancelLeave(String processId, RxCallBack<CancelLeaveData> callBack) {
        // All three values go into the body unchecked. The cached user info must already be
        // loaded, or reading its codes fails before any request is made.
        RequestBody body = RxMapBuild.created()
                .put("processId", processId)
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .buildRequestBody("cancelLeave");
        RetrofitClient.getInstance().postAsync(CancelLeaveData.class, AttendanceHttpConfig.cancelLeave(), body)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
