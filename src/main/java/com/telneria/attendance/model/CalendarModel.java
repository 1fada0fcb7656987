/*
 * Requests one employee's attendance records for a single day, posting the cached employee and
 * company codes with the given assessmentDate and passing the parsed AssessmentRecord to the
 * callback.
 */
package com.telneria.attendance.model;

import com.telneria.attendance.bean.AssessmentRecord;
import com.telneria.attendance.mvp.contract.ICalendarContract;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;

import okhttp3.RequestBody;

public class CalendarModel implements ICalendarContract.IModel {

    /**
     * 获取个人单日考勤记录列表
     *
     * @param assessmentDate
     * @param callBack
     */
    @Override
    public void queryAssessmentRecordInfoList(String assessmentDate, RxCallBack<AssessmentRecord> callBack) {
        // getUserCenterInfo() must already be non-null. The date string is sent as given, with no
        // parsing or check, so callers must supply it in the form the request needs.
        RequestBody body = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("assessmentDate", assessmentDate)
                .buildRequestBody("queryAssessmentRecordInfoList");
        RetrofitClient.getInstance().postAsync(AssessmentRecord.class, AttendanceHttpConfig.getAssessmentRecordInfoList(), body)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

}
