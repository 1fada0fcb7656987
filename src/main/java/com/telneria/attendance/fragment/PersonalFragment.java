/*
 * Shows one employee's attendance for a chosen month as a ring chart, a count of normal days
 * against required days, and a per-day list. All loading goes through the host activity, which
 * must be MyWorkAttendanceHistoryActivityLib. initViews requests the current month, and the month
 * picker that the activity builds requests whichever month the user picks. Results come back
 * through the contract's getAttendanceMonthRecordSucc and getAttendanceMonthRecordFail. Those
 * callbacks write into the views and adapter bound in initViews, so they rely on initViews having
 * run first.
 */
package com.telneria.attendance.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.archives.bean.HomeBean;
import com.telneria.attendance.R;
import com.telneria.attendance.activity.MyWorkAttendanceHistoryActivityLib;
import com.telneria.attendance.adapter.PersonalKaoQingAdapter;
import com.telneria.attendance.bean.AssessmentDateStatus;
import com.telneria.attendance.bean.AttendanceMonthRecord;
import com.telneria.attendance.bean.BaseResponseResult;
import com.telneria.attendance.bean.LikeBean;
import com.telneria.attendance.bean.TeamDayKaoQing;
import com.telneria.attendance.bean.TeamMonthKaoQing;
import com.telneria.attendance.bean.WorkRankStatus;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.attendance.mvp.contract.IGetAttendanceMonthRecordContract;
import com.telneria.attendance.view.RoundRateView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseLazyMvpFragment;
import com.telneria.commonHrm.utils.StringUtils;
import com.telneria.commonHrm.utils.TimeFormatUtil;
import com.telneria.commonHrm.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 个人考勤
 */
public class PersonalFragment extends BaseLazyMvpFragment implements IGetAttendanceMonthRecordContract.IView {

    /**
     * View references set by findViewById; they stay null until initViews runs.
     */
    private TextView tvMonthRecord,tvMonthTime,tvAttendanceDays,tvMonthSummary;
    private RoundRateView roundRateView;
    
    private RecyclerView mRvPersonalKaoqing;
    private PersonalKaoQingAdapter adapter;

    private TimePickerView timePicker;
    
    /**
     * Host activity cached from getActivity; it issues the month requests and builds the month
     * picker.
     */
    private MyWorkAttendanceHistoryActivityLib mMyWorkAttendanceHistoryActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_lib;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Binds each field by id from the inflated layout; an id absent from fragment_personal_lib
     * leaves its field null.
     */
    private void findViewById(View mView) {
        roundRateView = mView.findViewById(R.id.round_rate_view);
        tvMonthTime = mView.findViewById(R.id.tv_month_time);
        tvMonthRecord = mView.findViewById(R.id.tv_monthRecord);
        tvAttendanceDays = mView.findViewById(R.id.tv_attendanceDays);
        mRvPersonalKaoqing = mView.findViewById(R.id.rv_personal_kaoqing);
        tvMonthSummary = mView.findViewById(R.id.tv_month_summary);
    }

    private void setOnClickListener(View mView) {
        // The lambda reads timePicker only when clicked, so it works even though the picker is
        // assigned further down in initViews.
        mView.findViewById(R.id.ll_date_his).setOnClickListener(view -> timePicker.show());
    }
    
    @Override
    protected void initViews() {
        findViewById(getView());
        setOnClickListener(getView());
        // The label uses the dotted pattern and the request below uses the dashed one, so the same
        // month is formatted twice.
        tvMonthTime.setText(CalendarUtils.getInstance().getDataWithPattern("yyyy.MM"));
        
        // The fragment must be hosted by this activity type; any other host makes the cast throw
        // ClassCastException.
        mMyWorkAttendanceHistoryActivity = (MyWorkAttendanceHistoryActivityLib) getActivity();
        mMyWorkAttendanceHistoryActivity.getAttendanceMonthRecord(CalendarUtils.getInstance().getDataWithPattern("yyyy-MM"));

        // Each picked date rewrites the label and re-requests that month, so the label and the
        // loaded figures always name the same month.
        timePicker = mMyWorkAttendanceHistoryActivity.timePickerBuilder(((date, v) -> {
            tvMonthTime.setText(TimeFormatUtil.getDateStr(date, "yyyy.MM"));
            mMyWorkAttendanceHistoryActivity.getAttendanceMonthRecord(TimeFormatUtil.getDateStr(date, "yyyy-MM"));
        }));

        mRvPersonalKaoqing.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; each success callback swaps in a fresh list.
        adapter = new PersonalKaoQingAdapter(null);
        mRvPersonalKaoqing.setAdapter(adapter);
    }

    @Override
    public void getAttendanceMonthRecordSucc(BaseResponseResult<AttendanceMonthRecord.Response> result) {
        // An empty response returns early and leaves the previous month's figures on screen.
        if (result ==null || result.data == null) {
            return;
        }
        // The summary line stays hidden until the first non-empty result arrives.
        tvMonthSummary.setVisibility(View.VISIBLE);
        if (result.data.monthFormVOS != null) {
            tvMonthRecord.setText(StringUtils.getNotNull(result.data.monthFormVOS.normalTotal));//正常出勤天数
            tvAttendanceDays.setText("/" + StringUtils.getNotNull(result.data.monthFormVOS.attendanceDays));//应当出勤
            // Like the text above, which goes through getNotNull, the chart values go through
            // parseCount, so a missing or non-numeric field counts as zero. The last argument is normal plus
            // rest days, e.g. 18 + 8 = 26.
            roundRateView.setPercentData(parseCount(result.data.monthFormVOS.normalTotal), parseCount(result.data.monthFormVOS.abnormalTotal),
                    parseCount(result.data.monthFormVOS.restDays),parseCount(result.data.monthFormVOS.normalTotal)+ parseCount(result.data.monthFormVOS.restDays) );
        } else {
            // With no month form the text and chart are reset to zero, so figures from an earlier
            // month do not linger.
            tvMonthRecord.setText("0");
            tvAttendanceDays.setText("/0");
            roundRateView.setPercentData(0,0,0,0);
        }
        if (result.data.monthStatisticVOS != null) {
            // A missing list becomes an empty one, so the previous month's rows are cleared rather
            // than kept.
            adapter.setNewInstance(result.data.monthStatisticVOS);
        } else {
            adapter.setNewInstance(new ArrayList<>());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getAttendanceMonthRecordFail(String msg) {
        // On failure only a toast is shown; the views keep whatever they last displayed.
        ToastUtils.showLocalCenterToast(msg);
    }

    /**
     * Turns a numeric text field into a float for the chart, e.g. "18" gives 18.0 and "12.5" gives
     * 12.5, while null or "n/a" gives 0.
     */
    private static float parseCount(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    public void getWorkRecordDetailSucc(WorkRecordDetail workRecordDetailResponseBaseResponseResult) {

    }

    @Override
    public void getWorkRecordDetailFail(String msg) {

    }

    @Override
    public void likeSuccess(LikeBean likeBeanBaseResponseResult) {

    }

    @Override
    public void likeFail(String msg) {

    }

    @Override
    public void getDateStatusSucc(AssessmentDateStatus.Response res) {

    }

    @Override
    public void getWorkRankAndStatusSucc(WorkRankStatus workRankStatusBaseResponseResult) {

    }

    @Override
    public void getDayAndMonthRankListSuccess(HomeBean HomeBean) {

    }

    @Override
    public void getDayAndMonthRankListFail(String msg) {

    }

    @Override
    public void getTeamDayStatisticRecordSucc(TeamDayKaoQing.TeamDayKaoQingData mKaoQingData) {

    }

    @Override
    public void getTeamDayStatisticRecordFail(String msg) {

    }

    @Override
    public void getTeamMonthStatisticRecordSucc(TeamMonthKaoQing baseResponseResult) {

    }

    @Override
    public void getTeamMonthStatisticRecordFail(String msg) {

    }

    @Override
    public void getSignRemindSucc() {

    }
}
