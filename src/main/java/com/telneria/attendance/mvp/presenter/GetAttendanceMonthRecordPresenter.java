/*
 * Presenter of an attendance screen: each request method passes a date or month to a
 * MyWorkAttendanceHistoryModel, then turns the asynchronous RxCallBack result into a view callback
 * or a centred toast. It checks getView() first, so a detached view receives nothing.
 * getWorkRecordDetail also caches the day's assessment entries with the whitelist and rest-day
 * flags, and the synchronous helpers that pick an assessmentRecordCode read only that cache, so
 * they give empty or false answers until a detail load has succeeded. getSignRemind stores
 * reminder settings in shared preferences under a per-user key, and getAssessmentFrequency reads
 * them back to schedule AlarmManager broadcasts to AlarmReceiver, so the settings must be stored
 * before frequencies load for any alarm to be set.
 */
package com.telneria.attendance.mvp.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.telneria.archives.bean.HomeBean;
import com.telneria.attendance.AttendanceSDk;
import com.telneria.attendance.bean.AssessmentDateStatus;
import com.telneria.attendance.bean.AssessmentFrequency;
import com.telneria.attendance.bean.AttendanceMonthRecord;
import com.telneria.attendance.bean.BaseResponseResult;
import com.telneria.attendance.bean.DakaSet;
import com.telneria.attendance.bean.LikeBean;
import com.telneria.attendance.bean.TeamDayKaoQing;
import com.telneria.attendance.bean.TeamMonthKaoQing;
import com.telneria.attendance.bean.WorkRankStatus;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.attendance.model.MyWorkAttendanceHistoryModel;
import com.telneria.attendance.mvp.contract.IGetAttendanceMonthRecordContract;
import com.telneria.attendance.receiver.AlarmReceiver;
import com.telneria.commonHrm.base.BaseApplication;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.bean.DataBaseError;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.JsonResponse;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.GsonUtils;
import com.telneria.commonHrm.utils.SharePreferenceUtil;
import com.telneria.commonHrm.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

public class GetAttendanceMonthRecordPresenter extends BasePresenter<IGetAttendanceMonthRecordContract.IView> implements IGetAttendanceMonthRecordContract.IPresenter {
    private IGetAttendanceMonthRecordContract.IModel model;
    /**
     * Set from the detail response's isWhite == 1; when true, isDakaAssessmentRecord accepts every
     * entry and morningAndAfternoonAllowDaKa returns false.
     */
    private boolean mIsWhite;
    /**
     * True when the loaded day's workRankType is 1, -1 or 2; it affects the helpers the same way
     * mIsWhite does.
     */
    private boolean mIsRestday;
    private Context mContext;
    /**
     * Request-code counter for alarm PendingIntents; it is pre-incremented per alarm, so the first
     * alarm uses 1, and it lives on this instance, so a new presenter starts again at 1.
     */
    private int id = 0;//唯一标示
    //当天考勤任务列表
    private List<WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos> mAssessmentRecordDtos;

    /**
     * Builds the same model as the other constructor but leaves mContext null.
     */
    public GetAttendanceMonthRecordPresenter(IGetAttendanceMonthRecordContract.IView mView) {
        super(mView);
        model = new MyWorkAttendanceHistoryModel();
    }

    public GetAttendanceMonthRecordPresenter(Context mContext, IGetAttendanceMonthRecordContract.IView mView) {
        super(mView);
        this.mContext = mContext;
        model = new MyWorkAttendanceHistoryModel();
    }

    @Override
    public void getAttendanceMonthRecord(String recordMonth) {
        // Code 200 hands the whole response to the view; any other code reports its message only
        // when it is non-empty, so a non-200 result with a blank message produces no view callback
        // at all, while transport errors always reach the fail callback.
        model.getAttendanceMonthRecord(recordMonth, new RxCallBack<BaseResponseResult<AttendanceMonthRecord.Response>>() {
            @Override
            public void onSucessed(BaseResponseResult<AttendanceMonthRecord.Response> result) {
                if (getView() == null || result == null) {
                    return;
                }

                if (result.code == 200) {
                    getView().getAttendanceMonthRecordSucc(result);
                } else {
                    if (!TextUtils.isEmpty(result.message)) {
                        getView().getAttendanceMonthRecordFail(result.message);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }

                getView().getAttendanceMonthRecordFail(throwable.getMessage());
            }
        });
    }

    /**
     * 根据后台返回列表，上午打卡在下午打卡后面,则按最前面的打卡
     *
     * @return
     */
    @Override
    public String getAssessmentRecordCode() {
        //1上午 2下午
        if (mAssessmentRecordDtos != null && mAssessmentRecordDtos.size() > 0) {
            // Returns the first entry whose time window isDakaAssessmentRecord accepts, whatever
            // its status or sign state; on a rest or whitelisted day that is simply the first
            // entry, and no match or no cached list gives an empty string.
            for (WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos dtos : mAssessmentRecordDtos) {
                if (isDakaAssessmentRecord(dtos)) {
                    return dtos.getAssessmentRecordCode();
                }
            }
        }
        return "";
    }

    /**
     * 根据当前时间 选择打卡任务
     * 如果上午可点击，下午不可点击
     * 如果上午不可点击，下午可点击
     * 如果上午下午都不可点击 默认最后一个
     *
     * @return
     */
    public String getAssessmentRecordCodeByOneAndTwo() {
        //1上午 2下午
        if (mAssessmentRecordDtos != null && mAssessmentRecordDtos.size() > 0) {
            // Only entries still unsigned (signTime 0) with status "6" or "0" are candidates, and
            // the first of those that isDakaAssessmentRecord accepts wins.
            for (WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos dtos : mAssessmentRecordDtos) {
                if ((("6".equals(dtos.getAssessmentStatus()) || "0".equals(dtos.getAssessmentStatus()))
                        && dtos.getSignTime() == 0)) {
                    if (isDakaAssessmentRecord(dtos)) {
                        return dtos.getAssessmentRecordCode();
                    }
                }
            }
            // With no such match the last entry's code is returned even if it is already signed;
            // for example, when both the morning and the afternoon entry are signed, the afternoon
            // code comes back.
            return mAssessmentRecordDtos.get(mAssessmentRecordDtos.size() - 1).getAssessmentRecordCode();
        }
        return "";
    }

    /**
     * 判断指定考勤任务是否为已打卡的上午任务
     *
     * @return
     */
    public boolean isMorningAndHasDaka(String assessmentRecordCode) {
        // An empty code can match nothing, so the list is not scanned.
        if (TextUtils.isEmpty(assessmentRecordCode)) {
            return false;
        }

        boolean isMorningAndAfternoonAllowDaKa = false;
        if (mAssessmentRecordDtos != null && mAssessmentRecordDtos.size() > 0) {
            for (WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos dtos : mAssessmentRecordDtos) {
                // The search stops at the first entry with this code; the result is true only if
                // that entry is type "1" and has a non-zero signTime, and a later entry with the
                // same code is never checked.
                if (assessmentRecordCode.equals(dtos.getAssessmentRecordCode())) {
                    if ("1".equals(dtos.getAssessmentType())) {
                        if (dtos.signTime != 0) {
                            isMorningAndAfternoonAllowDaKa = true;
                        }
                    }
                    break;
                }
            }
        }
        return isMorningAndAfternoonAllowDaKa;
    }

    /**
     * 根据位置 选择打卡任务
     * <p>
     * 上午 0
     * 下午 1
     *
     * @return
     */
    public String getAssessmentRecordCode(int index) {
        //1上午 2下午
        if (mAssessmentRecordDtos != null && mAssessmentRecordDtos.size() > 0) {
            // The loop starts at index and steps by two, so index 0 visits positions 0, 2, 4 and
            // index 1 visits 1, 3, 5, which pairs with the order of entries in the list. Any index
            // other than 0 or 1 matches no type and returns an empty string, and a negative one
            // fails in get.
            for (int i = index; i < mAssessmentRecordDtos.size(); ) {
                WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos dtos = mAssessmentRecordDtos.get(i);
                if ((("6".equals(dtos.getAssessmentStatus()) || "0".equals(dtos.getAssessmentStatus()))
                        && dtos.getSignTime() == 0)) {

                    boolean canByShijian = false;
                    boolean canByEnd = false;

                    String nowTime = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd HH:mm");
                    String startTime = CalendarUtils.getDateToString(dtos.assessmentStartDate, "yyyy-MM-dd HH:mm");
                    String endTime = CalendarUtils.getDateToString(dtos.assessmentEndDate, "yyyy-MM-dd HH:mm");

                    // The start side passes when the minute-level string comparison says so or
                    // when the start timestamp in milliseconds is not after now.
                    if (CalendarUtils.getInstance().isMoreTime(nowTime, startTime, "yyyy-MM-dd HH:mm") || dtos.assessmentStartDate <= Calendar.getInstance().getTimeInMillis()) {
                        canByShijian = true;
                    }

                    // The end side passes when the end is later than now at minute level or the
                    // end timestamp is not before now; here there is no rest-day or whitelist
                    // shortcut as in isDakaAssessmentRecord.
                    if (CalendarUtils.getInstance().isMoreTime(endTime, nowTime, "yyyy-MM-dd HH:mm") || dtos.assessmentEndDate >= Calendar.getInstance().getTimeInMillis()) {
                        canByEnd = true;
                    }
                    // The entry's type must match the requested slot: type "1" for index 0, type
                    // "2" for index 1; otherwise the loop moves two positions on.
                    if (canByShijian && canByEnd && (("1".equals(dtos.getAssessmentType()) && index == 0) || ("2".equals(dtos.getAssessmentType()) && index == 1))) {
                        //上午 0 下午 1
                        return dtos.getAssessmentRecordCode();
                    }
                }
                i = i + 2;
            }
        }
        return "";
    }

    /**
     * 根据assessmentRecordCode 获取审批id
     *
     * @param assessmentRecordCode
     * @return
     */
    public String getProcessIdAssessmentOutOrTravel(String assessmentRecordCode) {
        //1上午 2下午
        if (mAssessmentRecordDtos != null && mAssessmentRecordDtos.size() > 0) {
            // For the first entry with this code that has either id, the out-of-office process id
            // is preferred over the travel one; an entry with neither is passed over and the
            // search continues, and no match gives null. The code argument must be non-null
            // because equals is called on it.
            for (WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos dtos : mAssessmentRecordDtos) {
                if (assessmentRecordCode.equals(dtos.getAssessmentRecordCode())) {
                    if (!TextUtils.isEmpty(dtos.getProcessIdAssessmentOut())) {
                        return dtos.getProcessIdAssessmentOut();
                    } else if (!TextUtils.isEmpty(dtos.getProcessIdAssessmentTravel())) {
                        return dtos.getProcessIdAssessmentTravel();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 判断当前时间是否可对该任务打卡 ==true需要打卡
     *
     * @return
     */
    private boolean isDakaAssessmentRecord(WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos dtos) {
        if (mIsRestday || mIsWhite) {//为休息日或者是白名单 则 #按排版上下顺序 第一个可点击
            return true;
        }

        // The start passes on either the minute-formatted comparison or the raw millisecond
        // comparison, so a start earlier within the current minute still counts.
        boolean canByShijian = false;
        //非休息日
        String nowTime = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd HH:mm");
        String startTime = CalendarUtils.getDateToString(dtos.assessmentStartDate, "yyyy-MM-dd HH:mm");
        String endTime = CalendarUtils.getDateToString(dtos.assessmentEndDate, "yyyy-MM-dd HH:mm");

        //第一比较“当前时间”是否在“实际考勤开始时间”这个时间段之后
        if (CalendarUtils.getInstance().isMoreTime(nowTime, startTime, "yyyy-MM-dd HH:mm") || dtos.assessmentStartDate <= Calendar.getInstance().getTimeInMillis()) {
            canByShijian = true;
        }
        //第二比较“当前时间”是否不晚于“实际考勤结束时间”
        if (canByShijian) {
            // Once the start passes, the result depends only on whether now is later than the end,
            // compared as yyyy-MM-dd HH:mm strings, so seconds inside the end minute are ignored.
            if (!CalendarUtils.getInstance().isMoreTime(nowTime, endTime, "yyyy-MM-dd HH:mm")) {
                canByShijian = true;
            } else {
                canByShijian = false;
            }
        }
        if (canByShijian) {
            return true;
        }
        return false;
    }

    /**
     * 上午和下午 都可以打卡
     *
     * @return
     */
    public boolean morningAndAfternoonAllowDaKa() {
        boolean isMorningAndAfternoonAllowDaKa = false;
        boolean isMorningBoolean = false;
        boolean isAfternoonBoolean = false;
        //1上午 2下午
        if (mAssessmentRecordDtos != null && mAssessmentRecordDtos.size() > 0) {
            // Every entry must be unsigned with status "6" or "0"; the first one that is not makes
            // the method return false at once.
            for (WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos dtos : mAssessmentRecordDtos) {
                if ((("6".equals(dtos.getAssessmentStatus()) || "0".equals(dtos.getAssessmentStatus()))
                        && dtos.getSignTime() == 0)) {


                    // On a rest or whitelisted day the answer is false as soon as an unsigned
                    // entry is reached.
                    if (mIsRestday || mIsWhite) {//为休息日或者是白名单 则不判断
                        return false;
                    }

                    boolean canByShijian = false;
                    //非休息日
                    String nowTime = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd HH:mm");
                    String startTime = CalendarUtils.getDateToString(dtos.assessmentStartDate, "yyyy-MM-dd HH:mm");
                    String endTime = CalendarUtils.getDateToString(dtos.assessmentEndDate, "yyyy-MM-dd HH:mm");

                    //第一比较“当前时间”是否在“实际考勤开始时间”这个时间段之后
                    if (CalendarUtils.getInstance().isMoreTime(nowTime, startTime, "yyyy-MM-dd HH:mm") || dtos.assessmentStartDate <= Calendar.getInstance().getTimeInMillis()) {
                        canByShijian = true;
                    }
                    // For an entry whose start has passed, the morning or afternoon flag becomes
                    // whether its end is still ahead; a later entry of the same type overwrites an
                    // earlier result, and an entry not yet started leaves its flag unchanged.
                    if (canByShijian && "1".equals(dtos.getAssessmentType())) {
                        isMorningBoolean = CalendarUtils.getInstance().isMoreTime(endTime, nowTime, "yyyy-MM-dd HH:mm");
                    } else if (canByShijian && "2".equals(dtos.getAssessmentType())) {
                        isAfternoonBoolean = CalendarUtils.getInstance().isMoreTime(endTime, nowTime, "yyyy-MM-dd HH:mm");
                    }
                } else {
                    return false;
                }
            }
        }

        // True only when a type "1" entry and a type "2" entry are both open now; a null or empty
        // list gives false.
        if (isMorningBoolean && isAfternoonBoolean) {
            isMorningAndAfternoonAllowDaKa = true;
        }
        return isMorningAndAfternoonAllowDaKa;
    }

    /***
     * 检查日期状态
     * @param recordDate
     */
    @Override
    public void getAssessmentDateStatus(String recordDate) {
        model.getAssessmentDateStatus(recordDate, new RxCallBack<BaseResponseResult<AssessmentDateStatus.Response>>() {
            @Override
            public void onSucessed(BaseResponseResult<AssessmentDateStatus.Response> result) {
                if (getView() == null) {
                    return;
                }

                // Only a 200 response with data reaches the view; other codes and transport
                // failures are dropped with no callback.
                if (result != null && result.code == 200 && result.data != null) {
                    getView().getDateStatusSucc(result.data);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
            }
        });
    }

    /**
     * 查询团队每天考勤统计结果
     *
     * @param resordDate
     */
    @Override
    public void getTeamDayStatisticRecord(String resordDate) {
        model.getTeamDayStatisticRecord(resordDate, new RxCallBack<TeamDayKaoQing>() {
            @Override
            public void onSucessed(TeamDayKaoQing kaoQing) {
                if (getView() == null || kaoQing == null) {
                    return;
                }

                // A 200 code passes only the data part to the view, other codes only show a toast,
                // and transport failures go to getAttendanceMonthRecordFail, the same callback the
                // monthly record uses.
                if (kaoQing.code == 200) {
                    getView().getTeamDayStatisticRecordSucc(kaoQing.data);
                } else {
                    if (!TextUtils.isEmpty(kaoQing.message)) {
                        ToastUtils.showCenterToast(kaoQing.message);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }

                getView().getAttendanceMonthRecordFail(throwable.getMessage());
            }
        });
    }

    /**
     * 查询团队月度考勤概览
     *
     * @param resordDate
     */
    @Override
    public void getTeamMonthStatisticRecord(String resordDate) {
        model.getTeamMonthStatisticRecord(resordDate, new RxCallBack<TeamMonthKaoQing>() {
            @Override
            public void onSucessed(TeamMonthKaoQing kaoQing) {
                if (getView() == null || kaoQing == null) {
                    return;
                }

                // Unlike the daily query, the whole response object goes to the view; failures
                // again use getAttendanceMonthRecordFail.
                if (kaoQing.code == 200) {
                    getView().getTeamMonthStatisticRecordSucc(kaoQing);
                } else {
                    if (!TextUtils.isEmpty(kaoQing.message)) {
                        ToastUtils.showCenterToast(kaoQing.message);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }

                getView().getAttendanceMonthRecordFail(throwable.getMessage());
            }
        });
    }

    /**
     * 查询”我的“当天考勤记录详情
     *
     * @param resordDate
     */
    @Override
    public void getWorkRecordDetail(String resordDate) {
        model.getWorkRecordDetail(resordDate, new RxCallBack<WorkRecordDetail>() {
            @Override
            public void onSucessed(WorkRecordDetail detail) {
                if (getView() == null || detail == null) {
                    return;
                }

                if (detail.code == 200 && detail.data != null) {
                    // The view is notified before the cached fields below are replaced, so helper
                    // calls made from inside getWorkRecordDetailSucc still see the previously
                    // loaded day.
                    getView().getWorkRecordDetailSucc(detail);
                    mIsWhite = detail.data.isWhite == 1;//是否是白名单 1:是   0:否
                    // The list is stored as returned and may be null, which the helpers treat like
                    // a day with no entries.
                    mAssessmentRecordDtos = detail.data.assessmentRecordDtos;
                    //1:休息日  -1:节假日   2:漏洞日  0:正常班加班
                    int workRankType = 0;
                    // Without a work-record dto the type stays 0, so the day counts as a normal
                    // working day.
                    if (detail.data.getAssessmentWorkRecordDto() != null) {
                       workRankType = detail.data.getAssessmentWorkRecordDto().getWorkRankType();
                    }
                    mIsRestday = workRankType == 1 || workRankType == -1
                            || workRankType == 2;
                } else {
                    if (!TextUtils.isEmpty(detail.message)) {
                        ToastUtils.showCenterToast(detail.message);
                    }
                    // The fail callback gets an empty string while the server message only appears
                    // as a toast, and the cached day state keeps its earlier values.
                    getView().getWorkRecordDetailFail("");
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }

                getView().getWorkRecordDetailFail(throwable.getMessage());
            }
        });
    }

    /**
     * 查询班次及考勤状态
     *
     * @param yearMonth
     */
    @Override
    public void getWorkRankAndStatus(String yearMonth, String recordDate) {
        model.getWorkRankAndStatus(yearMonth, recordDate, new RxCallBack<WorkRankStatus>() {
            @Override
            public void onSucessed(WorkRankStatus workRankStatus) {
                if (getView() == null || workRankStatus == null) {
                    return;
                }

                // Non-200 codes and transport failures only toast; neither reaches a view
                // callback.
                if (workRankStatus.code == 200) {
                    getView().getWorkRankAndStatusSucc(workRankStatus);
                } else {
                    if (!TextUtils.isEmpty(workRankStatus.message)) {
                        ToastUtils.showCenterToast(workRankStatus.message);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtils.showCenterToast(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 获取考勤时间 App提醒 消息推送
     */
    @Override
    public void getAssessmentFrequency() {
        model.getAssessmentFrequency(new RxCallBack<AssessmentFrequency>() {
            @Override
            public void onSucessed(AssessmentFrequency s) {
                // Nothing is scheduled unless the response is 200 with at least one entry and a
                // user is cached, because the settings key is built from the user's code.
                if (getView() == null || s == null || s.code != 200 || s.data == null || s.data.size() <= 0) {
                    return;
                }
                if (ApplicationCache.getUserCenterInfo() == null) {
                    return;
                }
                //考勤本地提醒
                String dakaSetJsonData = SharePreferenceUtil.getInstance(AttendanceSDk.getContext(), SharePreferenceUtil.SP_NAME_XQF).getStringValue("daka_set_key" + ApplicationCache.getUserCenterInfo().userCode);
                // The settings are the string getSignRemind stored for this user, so getSignRemind
                // must have succeeded before; with nothing stored no alarm is set.
                if (TextUtils.isEmpty(dakaSetJsonData)) {
                    return;
                }
                DakaSet.DakaSetData dakaSetData = GsonUtils.fromJson(dakaSetJsonData, DakaSet.DakaSetData.class);
                if (dakaSetData == null) {
                    return;
                }
                //签到提醒开关 1 开启，0 关闭
                //0:手机提醒 1:APP提醒
                //0:上下班都提醒 1:上班时间提醒  2:下班时间提醒
                if (dakaSetData.signRemindSwitch == 1 && dakaSetData.remindType == 0) {
                    for (AssessmentFrequency.AssessmentFrequencyData assessmentFrequencyData : s.data) {
                        // Type 0 checks each date for emptiness before scheduling; types 1 and 2
                        // call setNotify directly and rely on its "0" fallback: an empty startDate
                        // parses as 0, minus the reminder lead gives a time before now, so nothing
                        // is scheduled. Any other type schedules nothing.
                        if (dakaSetData.remindClassSegmentType == 0) {
                            if (!TextUtils.isEmpty(assessmentFrequencyData.startDate)) {
                                setNotify(assessmentFrequencyData, dakaSetData.remindMinutes, 0);
                            }
                            if (!TextUtils.isEmpty(assessmentFrequencyData.endDate)) {
                                setNotify(assessmentFrequencyData, dakaSetData.remindMinutes, 1);
                            }
                        } else if (dakaSetData.remindClassSegmentType == 1) {
                            //设置上班通知
                            setNotify(assessmentFrequencyData, dakaSetData.remindMinutes, 0);
                        } else if (dakaSetData.remindClassSegmentType == 2) {
                            //设置下班通知
                            setNotify(assessmentFrequencyData, dakaSetData.remindMinutes, 1);
                        }
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtils.showCenterToast(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 设置通知
     */
    private void setNotify(AssessmentFrequency.AssessmentFrequencyData assessmentFrequencyData, int remindMinutes, int workType) {
        long time = 0;
        if (workType == 0) {//上班
            // startDate and endDate are parsed as epoch milliseconds; non-numeric text throws
            // NumberFormatException.
            time = Long.parseLong(TextUtils.isEmpty(assessmentFrequencyData.startDate) ? "0" : assessmentFrequencyData.startDate);
        } else {//下班
            time = Long.parseLong(TextUtils.isEmpty(assessmentFrequencyData.endDate) ? "0" : assessmentFrequencyData.endDate);
        }

        long currentTimeMillis = CalendarUtils.getInstance().getCalendar().getTimeInMillis();//获取当前时间戳
        // Example: an end time T with remindMinutes 15 gives T - 900000; the product is computed
        // in int before being subtracted from the long.
        time = time - remindMinutes * 60 * 1000;
        // Reminder times already in the past are skipped, so only future alarms are registered.
        if (time >= currentTimeMillis) {//未来时间
            remindNotify(assessmentFrequencyData, remindMinutes, time, workType);
        }

    }

    /**
     * 提醒通知
     */

    private void remindNotify(AssessmentFrequency.AssessmentFrequencyData assessmentFrequencyData, int remindMinutes, long time, int workType) {
        String str = "";
        if (workType == 0) {
            str = "上班";
        } else {
            str = "下班";
        }
        AlarmManager alarmManager = (AlarmManager) BaseApplication.application.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(BaseApplication.application, AlarmReceiver.class);
        String title = "";
        if (assessmentFrequencyData.name == null) {
            title = "";
        } else {
            title = assessmentFrequencyData.name;
        }
        // A null name becomes an empty title; the content reads, for a name "A", work type 0 and
        // 10 minutes, "距离A上班打卡,还有10分钟".
        intent.putExtra("title", title);
        intent.putExtra("content", "距离" + title + str + "打卡,还有" + remindMinutes + "分钟");
        //第二个参数需要唯一
        PendingIntent pendingIntent = PendingIntent.getBroadcast(BaseApplication.application, ++id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The ++id request code keeps each alarm's PendingIntent separate, since
        // FLAG_UPDATE_CURRENT would otherwise update an earlier one with the same code and intent.
        // From API 23 the alarm is exact and fires even while idle; before that setWindow allows a
        // 100 ms window.
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            alarmManager.setWindow(AlarmManager.RTC_WAKEUP, time, 100, pendingIntent);
        }
    }

    /**
     * 签到提醒
     */
    @Override
    public void getSignRemind() {
        model.getSignRemind(new RxCallBack<DakaSet>() {
            @Override
            public void onSucessed(DakaSet s) {
                if (s == null) {
                    return;
                }
                // A detached view, a non-200 code or missing data leaves the stored settings
                // unchanged; transport failures are ignored too.
                if (getView() == null || s.code != 200 || s.data == null) {
                    return;
                }
                // A cached user is required because the storage key ends with the user code.
                if (ApplicationCache.getUserCenterInfo() == null) {
                    return;
                }
                //缓存考勤信息 本地提醒
                SharePreferenceUtil.getInstance(BaseApplication.application, SharePreferenceUtil.SP_NAME_XQF)
                        .writeStringValue("daka_set_key" + ApplicationCache.getUserCenterInfo().userCode, s.data.toString());
                // The view is told only after the settings are written, so a
                // getAssessmentFrequency call started from this callback finds them, provided
                // GsonUtils can parse the stored toString form as DakaSetData.
                getView().getSignRemindSucc();
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
            }
        });
    }

    /**
     * 获取日周月考勤排名
     */
    @Override
    public void getDayAndMonthRankList() {
        model.getDayAndMonthRankList(new RxCallBack<JsonResponse>() {
            @Override
            public void onSucessed(JsonResponse response) {
                if (getView() == null) return;
                String data = response.data;
                // Success is the string status "200", after which data is parsed as HomeBean JSON.
                if ("200".equals(response.status)) {
                    HomeBean homeBean = new Gson().fromJson(data, HomeBean.class);
                    Log.e("hrm_test","getView =  " + getView());
                    getView().getDayAndMonthRankListSuccess(homeBean);
                } else {
                    try {
                        // Any other status parses data as DataBaseError and reports its message
                        // only when exceptionType is non-empty; if that parsing throws, the
                        // exception's message is reported instead.
                        DataBaseError error = new Gson().fromJson(data, DataBaseError.class);
                        if (!TextUtils.isEmpty(error.getExceptionType())) {
                            getView().getDayAndMonthRankListFail(error.getMessage());
                        }
                    } catch (Exception ex) {
                        getView().getDayAndMonthRankListFail(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) return;
                getView().getDayAndMonthRankListFail(throwable.getMessage());
            }
        });
    }

    @Override
    public void likeAttendance(String userCode, String likeUserCode, String rankType, String timeStr) {
        // The callback is the first argument and the four request values follow it; response
        // handling mirrors getDayAndMonthRankList, with LikeBean as the success type.
        model.likeAttendance(new RxCallBack<JsonResponse>() {
            @Override
            public void onSucessed(JsonResponse response) {
                if (getView() == null) return;
                String data = response.data;
                if ("200".equals(response.status)) {
                    LikeBean likeBean = new Gson().fromJson(data, LikeBean.class);
                    getView().likeSuccess(likeBean);
                } else {
                    try {
                        DataBaseError error = new Gson().fromJson(data, DataBaseError.class);
                        if (!TextUtils.isEmpty(error.getExceptionType())) {
                            getView().likeFail(error.getMessage());
                        }
                    } catch (Exception ex) {
                        getView().likeFail(ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) return;
                getView().likeFail(throwable.getMessage());
            }
        }, userCode, likeUserCode, rankType, timeStr);
    }
}
