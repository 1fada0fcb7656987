/*
 * Saves the clock-in reminder settings. The five integer options are turned into strings, joined
 * with the cached user's employee and company codes, and posted to the saveSignRemind endpoint.
 * Both callbacks are empty, so neither the view nor the user hears about the result.
 */
package com.telneria.attendance.mvp.presenter;

import com.telneria.attendance.bean.DakaSet;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.attendance.view.DakaSetView;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;

import okhttp3.RequestBody;

public class DakaSetPresenter extends BasePresenter<DakaSetView> {
    public DakaSetPresenter(DakaSetView mView) {
        super(mView);
    }

    public void saveDakaSet(int noSenseSwitch, int remindClassSegmentType, int remindMinutes, int remindType, int signRemindSwitch) {
        RequestBody requestBody = RxMapBuild.created()
                .put("noSenseSwitch", String.valueOf(noSenseSwitch))
                .put("remindClassSegmentType", String.valueOf(remindClassSegmentType))
                .put("remindMinutes", String.valueOf(remindMinutes))
                .put("remindType", String.valueOf(remindType))
                .put("signRemindSwitch", String.valueOf(signRemindSwitch))
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .buildRequestBody("saveDakaSet");


        // postAsync parses the reply as DakaSet, and RxUtils wraps the callback in its default
        // subscriber.
        RetrofitClient.getInstance().postAsync(DakaSet.class, AttendanceHttpConfig.saveSignRemind(), requestBody)
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<DakaSet>() {
                    @Override
                    public void onSucessed(DakaSet dakaSet) {

                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {

                    }
                }));
    }


}
