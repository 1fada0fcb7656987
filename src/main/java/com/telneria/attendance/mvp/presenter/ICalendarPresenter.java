/*
 * Loads the attendance records for one date and hands them to the calendar view, and can build
 * marked calendar dates. queryAssessmentRecordInfoList stores the requested date in the public
 * mAssessmentDate field and asks CalendarModel for the records. The view gets the data on code
 * 200, and null on any other code or on failure. getSchemeCalendar relies on the Context kept from
 * the constructor to resolve colour resources.
 */
package com.telneria.attendance.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telneria.attendance.bean.AssessmentRecord;
import com.haibin.calendarview.Calendar;
import com.telneria.attendance.model.CalendarModel;
import com.telneria.attendance.mvp.contract.ICalendarContract;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.ToastUtils;

public class ICalendarPresenter extends BasePresenter<ICalendarContract.IView> implements ICalendarContract.IPresenter {
    private Context context;
    private CalendarModel model = new CalendarModel();
    /**
     * Holds the last non-empty date passed in; it is set before the request is sent, not when the
     * reply arrives.
     */
    public String mAssessmentDate;
    public ICalendarPresenter(ICalendarContract.IView mView, Context context) {
        super(mView);
        this.context = context;
    }

    @Override
    public void queryAssessmentRecordInfoList(String mAssessmentDate) {
        // An empty date sends no request and leaves the stored date unchanged.
        if (TextUtils.isEmpty(mAssessmentDate)) {
            return;
        }
        this.mAssessmentDate = mAssessmentDate;
        model.queryAssessmentRecordInfoList(mAssessmentDate, new RxCallBack<AssessmentRecord>() {
            @Override
            public void onSucessed(AssessmentRecord assessmentRecord) {
                // A null reply calls nothing on the view, unlike a non-200 reply or a transport
                // failure, which both pass null.
                if (getView() == null || assessmentRecord == null) {
                    return;
                }
                if (assessmentRecord.code == 200) {
                    getView().queryAssessmentRecordInfoList(assessmentRecord.data);
                } else {
                    // The view is cleared with null first, then the server message is shown as a
                    // toast if there is one.
                    getView().queryAssessmentRecordInfoList(null);
                    if (!TextUtils.isEmpty(assessmentRecord.message)) {
                        ToastUtils.showCenterToast(assessmentRecord.message);
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().queryAssessmentRecordInfoList(null);
            }
        });
    }

    /**
     * 日历类的标注方法,生成带标记颜色的日期
     *
     * @param color 颜色资源 id
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // color is a resource id, turned into an actual colour value here through the stored
        // context.
        calendar.setSchemeColor(context.getResources().getColor(color));
        calendar.setScheme(scheme);
        // A blank Scheme is appended as well as the scheme text set above.
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }
}
