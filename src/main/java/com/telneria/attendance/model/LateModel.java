/*
 * Fetches one page of an employee's monthly attendance records filtered by a status value. It
 * posts the month, status and page number with the cached employee and company codes, and parses
 * the reply as TeamMonthRecordDetail.
 */
package com.telneria.attendance.model;

import com.telneria.attendance.bean.TeamMonthRecordDetail;
import com.telneria.attendance.mvp.contract.LateContract;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;

import okhttp3.RequestBody;

public class LateModel implements LateContract.IModel {

    /**
     * 获取个人月考勤记录汇总 上班迟到记录
     *
     * @param assessmentMonth
     * @param callBack
     */
    @Override
    public void getKaoqinLateData(String assessmentMonth, RxCallBack<TeamMonthRecordDetail> callBack,int pageNum,String  assessmentStatusEnum) {
        // pageNum is sent as text, so 1 becomes "1". In the signature the callback sits between
        // assessmentMonth and pageNum, which callers must match.
        RequestBody body = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("assessmentMonth", assessmentMonth)
                .put("assessmentStatusEnum", assessmentStatusEnum)
                .put("pageNum",pageNum+"")
                .buildRequestBody("LateData");
        RetrofitClient.getInstance().postAsync(TeamMonthRecordDetail.class, AttendanceHttpConfig.getTeamMonthRecordDetail(), body)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
