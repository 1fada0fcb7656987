/*
 * Sends the current user's attendance-history queries to the server and hands each reply to the
 * caller's RxCallBack. Every method reads the employee and company codes from
 * ApplicationCache.getUserCenterInfo() at call time, so that user info must already be cached
 * before any of them runs. Requests take one of three forms: a typed Request object posted with
 * postAsync2 and a Gson TypeToken, a key/value RequestBody built by RxMapBuild and posted with
 * postAsync, or a GET whose URL carries the employee code. The calls are asynchronous: each method
 * returns once it has subscribed, and the result or error reaches the callback through an RxUtils
 * subscriber.
 */
package com.telneria.attendance.model;

import com.telneria.attendance.bean.AssessmentDateStatus;
import com.telneria.attendance.bean.AssessmentFrequency;
import com.telneria.attendance.bean.AttendanceMonthRecord;
import com.telneria.attendance.bean.BaseResponseResult;
import com.telneria.attendance.bean.DakaSet;
import com.telneria.attendance.bean.TeamDayKaoQing;
import com.telneria.attendance.bean.TeamMonthKaoQing;
import com.telneria.attendance.bean.WorkRankStatus;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.telneria.attendance.mvp.contract.IGetAttendanceMonthRecordContract;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.config.HttpUrlConfig;
import com.telneria.commonHrm.network.rx.JsonResponse;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.RequestBody;

/**
 * 类描述：我的-考勤历史
 */
public class MyWorkAttendanceHistoryModel implements IGetAttendanceMonthRecordContract.IModel {
    private static final String TAG = MyWorkAttendanceHistoryModel.class.getSimpleName();


    @Override
    public void getAttendanceMonthRecord(String month, RxCallBack<BaseResponseResult<AttendanceMonthRecord.Response>> back) {
        String url = AttendanceHttpConfig.getAttendanceMonthRecord();
        AttendanceMonthRecord.Request request = new AttendanceMonthRecord.Request();
        request.attendanceMonth = month;
        request.employeeCode = ApplicationCache.getUserCenterInfo().employeeCode;
        request.companyCode = ApplicationCache.getUserCenterInfo().companyCode;
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResponseResult<AttendanceMonthRecord.Response> at runtime, which a plain class
        // literal would lose to erasure; postAsync2 receives it to read the wrapped response.
        Type type = new TypeToken<BaseResponseResult<AttendanceMonthRecord.Response>>() {
        }.getType();
        RetrofitClient.getInstance().postAsync2(url,request, type)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    @Override
    public void getTeamDayStatisticRecord(String date, RxCallBack<TeamDayKaoQing> back) {
        // The same kind of date string goes to each endpoint under its own key (assessmentDate
        // here, assessmentMonth and workDateFormat below), and each request passes a different
        // label to buildRequestBody.
        RequestBody requestBody = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("assessmentDate", date)
                .buildRequestBody("teamDay");

        RetrofitClient.getInstance().postAsync(TeamDayKaoQing.class, AttendanceHttpConfig.getTeamDayKaoQingRecord(), requestBody)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    @Override
    public void getTeamMonthStatisticRecord(String date, RxCallBack<TeamMonthKaoQing> back) {

        RequestBody requestBody = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("assessmentMonth", date)
                .buildRequestBody("teamMonth");
        RetrofitClient.getInstance().postAsync(TeamMonthKaoQing.class, AttendanceHttpConfig.getTeamMonthKaoQingRecord(),requestBody)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    @Override
    public void getWorkRecordDetail(String date, RxCallBack<WorkRecordDetail> back) {
        RequestBody requestBody = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("workDateFormat", date)
                .buildRequestBody("WorkRecordDetail");
       RetrofitClient.getInstance().postAsync(WorkRecordDetail.class, AttendanceHttpConfig.getAssessmentRecordDetail(),requestBody)
               .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    @Override
    public void getWorkRankAndStatus(String startData, String endData, RxCallBack<WorkRankStatus> back) {
        // The parameters startData and endData are sent under the keys startDate and endDate, so
        // both bounds of the range travel in one request.
        RequestBody requestBody = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("startDate", startData)
                .put("endDate", endData)
                .buildRequestBody("getWorkRankAndStatus");
        RetrofitClient.getInstance().postAsync(WorkRankStatus.class, AttendanceHttpConfig.getWorkRankAndStatus(),requestBody)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    @Override
    public void getAssessmentFrequency(RxCallBack<AssessmentFrequency> back) {

        // Only the two identity codes are sent; there is no date, so the request depends only on
        // the cached user.
        RequestBody requestBody = RxMapBuild.created().put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .buildRequestBody("getAssessmentFrequency");
        RetrofitClient.getInstance()
                .postAsync(AssessmentFrequency.class, AttendanceHttpConfig.getAssessmentFrequency(),requestBody)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    @Override
    public void getSignRemind(RxCallBack<DakaSet> back) {
        // A GET with no body: the employee code is concatenated straight onto the URL from
        // getSignRemind(), with no separator added here, so that URL must already end where the
        // code belongs.
        RetrofitClient.getInstance().getAsync( DakaSet.class, AttendanceHttpConfig.getSignRemind()+ApplicationCache.getUserCenterInfo().getEmployeeCode())
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }


    @Override
    public void getAssessmentDateStatus(String date, RxCallBack<BaseResponseResult<AssessmentDateStatus.Response>> back) {
        AssessmentDateStatus.Request request = new AssessmentDateStatus.Request();
        request.employeeCode = ApplicationCache.getUserCenterInfo().employeeCode;
        request.companyCode = ApplicationCache.getUserCenterInfo().companyCode;
        request.assessmentDate = date;
        Type type = new TypeToken<BaseResponseResult<AssessmentDateStatus.Response>>() {
        }.getType();
        // Same typed-request path as getAttendanceMonthRecord, with the date sent as
        // assessmentDate.
        RetrofitClient.getInstance().postAsync2(AttendanceHttpConfig.getAssessmentDateStatus(), request, type)
                .subscribe(RxUtils.getDefaultSubscriber(back));

    }

    @Override
    public void getDayAndMonthRankList(RxCallBack<JsonResponse> back) {
        // The URL for this request comes from HttpUrlConfig instead of AttendanceHttpConfig.
        RequestBody requestBody = RxMapBuild.created()
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .buildRequestBody("DayAndMonthRankList");
        // No target class is given (null) and getJsonResponseSubscriber is used, so back receives
        // the raw JsonResponse and the caller must parse it.
        RetrofitClient.getInstance().postAsync(null,
                HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.queryAttendanceDayAndMonthRankList),
                requestBody)
                .subscribe(RxUtils.getJsonResponseSubscriber(back));

    }

    @Override
    public void likeAttendance(RxCallBack<JsonResponse> back, String companyCodeOther, String employeeCodeOther, String likeCode, String likeState) {
        // Sends both sides of a like: the other person's company and employee codes as passed in,
        // the current user's codes from the cache, and likeCode and likeState unchanged.
        RequestBody requestBody = RxMapBuild.created()
                .put("companyCodeOther", companyCodeOther)
                .put("employeeCodeOther", employeeCodeOther)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("likeCode", likeCode)
                .put("likeState", likeState)
                .buildRequestBody("likeAttendance");
        // As in getDayAndMonthRankList, the reply is left as a raw JsonResponse for the caller.
        RetrofitClient.getInstance().postAsync(null,
                HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.likeAttendance),
                requestBody)
                .subscribe(RxUtils.getJsonResponseSubscriber(back));


    }
}
