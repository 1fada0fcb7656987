/*
 * Shows team attendance on a day tab and a month tab, switched by a radio group. Choosing a tab
 * rebuilds the date picker for that tab, resets the date to today or to the current month,
 * switches which panels are visible, and asks the host activity,
 * MyWorkAttendanceHistoryActivityLib, for the figures. The figures come back through the public
 * getTeamDayStatisticRecordSucc and getTeamMonthStatisticRecordSucc, which fill the views. The
 * month data is also kept in a field, so tapping a month figure can open LateActivityLib for that
 * figure. mTeamDay and mTeamMonth hold the dates last requested, and the detail screens receive
 * them.
 */
package com.telneria.attendance.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.attendance.R;
import com.telneria.attendance.activity.DakaActivityLib;
import com.telneria.attendance.activity.LateActivityLib;
import com.telneria.attendance.activity.MyWorkAttendanceHistoryActivityLib;
import com.telneria.attendance.adapter.KaoQingRankAdapter;
import com.telneria.attendance.bean.TeamDayKaoQing;
import com.telneria.attendance.bean.TeamMonthKaoQing;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.attendance.view.RoundRateView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseLazyMvpFragment;
import com.telneria.commonHrm.utils.TimeFormatUtil;

import java.util.Calendar;

/**
 * 团队考勤
 */
public class TeamFragment extends BaseLazyMvpFragment {


    private RadioButton rbDay;
    private RadioGroup rgDay;
    private TextView tvMonthTime;
    private RoundRateView roundRateView;
    private TextView tvPunch, tvArrive;
    private RelativeLayout rlTeamStatistics;
    /**
     * Day-tab counters, written only by getTeamDayStatisticRecordSucc.
     */
    private TextView tvLate, tvEarly, tvAbsenteeism, tvNoScheduling, tvLeave;

    private LinearLayout llTeamStatistics;
    private TextView tvRest, tvGo, tvEvection, tvQueka;

    private LinearLayout llTeamStatistics2;
    private RecyclerView rvKaoqing;
    private LinearLayout llKaoqinRanking;
    private TextView tvKaoqing;

    private LinearLayout llTeamKaoqin;
    /**
     * Month-tab figures; each one is also a link to its own detail list.
     */
    private TextView tvTotalHour, tvMonthLate, tvMonthEarly, tvMonthQueka, tvMonthAbsenteeism;
    private TextView tvMonthGo, tvMonthEvection, tvMonthOvertime;

    /**
     * Month last requested, in yyyy-MM form; it stays empty until the month tab is chosen, and the
     * figures that send it are hidden in the day layout.
     */
    private String mTeamMonth = "";

    /**
     * Day last requested, in yyyy-MM-dd form, sent to DakaActivityLib when the day summary is
     * tapped.
     */
    private String mTeamDay = "";

    /**
     * Created with no data when the fragment is built; attached to rvKaoqing in initViews and
     * refilled by each day result.
     */
    private KaoQingRankAdapter mAdapter = new KaoQingRankAdapter(null);

    /**
     * Replaced on every tab switch, so the picker always matches the visible tab.
     */
    private TimePickerView timePicker;

    private MyWorkAttendanceHistoryActivityLib mMyWorkAttendanceHistoryActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_lib;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }

    private void findViewById(View mView) {
        rbDay = mView.findViewById(R.id.rb_day);
        rgDay = mView.findViewById(R.id.rg_day);
        tvMonthTime = mView.findViewById(R.id.tv_month_time);
        roundRateView = mView.findViewById(R.id.round_rate_view);
        tvPunch = mView.findViewById(R.id.tv_punch);
        tvArrive = mView.findViewById(R.id.tv_arrive);
        rlTeamStatistics = mView.findViewById(R.id.rl_team_statistics);
        tvLate = mView.findViewById(R.id.tv_late);
        tvEarly = mView.findViewById(R.id.tv_early);
        tvAbsenteeism = mView.findViewById(R.id.tv_absenteeism);
        tvNoScheduling = mView.findViewById(R.id.tv_no_scheduling);
        tvLeave = mView.findViewById(R.id.tv_leave);
        llTeamStatistics = mView.findViewById(R.id.ll_team_statistics);
        tvRest = mView.findViewById(R.id.tv_rest);
        tvGo = mView.findViewById(R.id.tv_go);
        tvEvection = mView.findViewById(R.id.tv_evection);
        tvQueka = mView.findViewById(R.id.tv_queka);
        llTeamStatistics2 = mView.findViewById(R.id.ll_team_statistics2);
        rvKaoqing = mView.findViewById(R.id.rv_kaoqing);
        llKaoqinRanking = mView.findViewById(R.id.ll_kaoqin_ranking);
        tvKaoqing = mView.findViewById(R.id.tv_kaoqing);
        llTeamKaoqin = mView.findViewById(R.id.ll_team_kaoqin);
        tvTotalHour = mView.findViewById(R.id.tv_total_hour);
        tvMonthLate = mView.findViewById(R.id.tv_month_late);
        tvMonthEarly = mView.findViewById(R.id.tv_month_early);
        tvMonthQueka = mView.findViewById(R.id.tv_month_queka);
        tvMonthAbsenteeism = mView.findViewById(R.id.tv_month_absenteeism);
        tvMonthGo = mView.findViewById(R.id.tv_month_go);
        tvMonthEvection = mView.findViewById(R.id.tv_month_evection);
        tvMonthOvertime = mView.findViewById(R.id.tv_month_overtime);
    }

    private void setOnClickListener() {
        // The picker is null until a tab has been checked, so a tap before then does nothing.
        tvMonthTime.setOnClickListener(view -> {
            if (timePicker != null) {
                timePicker.show();
            }
        });

        tvTotalHour.setOnClickListener(view -> {
            // Taps before any month data has arrived are ignored. Every month figure opens
            // LateActivityLib, and num tells them apart: 1 averageWorkerHours, 2 lateNum, 3
            // earlyLeaveNum, 4 missSignNum, 5 missNum, 6 outNum, 7 businessTripNum, 8 overtimeNum.
            // assessmentStatus carries that figure as text, so a lateNum of 3 is sent as "3".
            if (mKaoQingData == null) return;
            Intent intent = new Intent(getActivity(), LateActivityLib.class);
            intent.putExtra("assessmentDate", mTeamMonth);
            intent.putExtra("num", "1");
            intent.putExtra("assessmentStatus", mKaoQingData.averageWorkerHours + "");
            startActivity(intent);
        });

        tvMonthLate.setOnClickListener(view -> {
            if (mKaoQingData == null) return;
            Intent intent = new Intent(getActivity(), LateActivityLib.class);
            intent.putExtra("assessmentDate", mTeamMonth);
            intent.putExtra("num", "2");
            intent.putExtra("assessmentStatus", mKaoQingData.lateNum + "");
            startActivity(intent);
        });

        tvMonthEarly.setOnClickListener(view -> {
            if (mKaoQingData == null) return;
            Intent intent = new Intent(getActivity(), LateActivityLib.class);
            intent.putExtra("assessmentDate", mTeamMonth);
            intent.putExtra("num", "3");
            intent.putExtra("assessmentStatus", mKaoQingData.earlyLeaveNum + "");
            startActivity(intent);
        });

        tvMonthQueka.setOnClickListener(view -> {
            if (mKaoQingData == null) return;
            Intent intent = new Intent(getActivity(), LateActivityLib.class);
            intent.putExtra("assessmentDate", mTeamMonth);
            intent.putExtra("num", "4");
            intent.putExtra("assessmentStatus", mKaoQingData.missSignNum + "");
            startActivity(intent);
        });

        tvMonthAbsenteeism.setOnClickListener(view -> {
            if (mKaoQingData == null) return;
            Intent intent = new Intent(getActivity(), LateActivityLib.class);
            intent.putExtra("assessmentDate", mTeamMonth);
            intent.putExtra("num", "5");
            intent.putExtra("assessmentStatus", mKaoQingData.missNum + "");
            startActivity(intent);
        });

        tvMonthGo.setOnClickListener(view -> {
            if (mKaoQingData == null) return;
            Intent intent = new Intent(getActivity(), LateActivityLib.class);
            intent.putExtra("assessmentDate", mTeamMonth);
            intent.putExtra("num", "6");
            intent.putExtra("assessmentStatus", mKaoQingData.outNum + "");
            startActivity(intent);
        });

        tvMonthEvection.setOnClickListener(view -> {
            if (mKaoQingData == null) return;
            Intent intent = new Intent(getActivity(), LateActivityLib.class);
            intent.putExtra("assessmentDate", mTeamMonth);
            intent.putExtra("num", "7");
            intent.putExtra("assessmentStatus", mKaoQingData.businessTripNum + "");
            startActivity(intent);
        });

        tvMonthOvertime.setOnClickListener(view -> {
            if (mKaoQingData == null) return;
            Intent intent = new Intent(getActivity(), LateActivityLib.class);
            intent.putExtra("assessmentDate", mTeamMonth);
            intent.putExtra("num", "8");
            intent.putExtra("assessmentStatus", mKaoQingData.overtimeNum + "");
            startActivity(intent);
        });

        // Opens the punch detail for the day currently shown, which follows both the tab reset and
        // the picker.
        rlTeamStatistics.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), DakaActivityLib.class);
            intent.putExtra("day", mTeamDay);
            startActivity(intent);
        });
    }

    @Override
    protected void initViews() {
        findViewById(getView());
        setOnClickListener();

        mMyWorkAttendanceHistoryActivity = (MyWorkAttendanceHistoryActivityLib) getActivity();
        // Each switch rebuilds the picker first and then the layout, and the layout step issues
        // the request for the reset date.
        rgDay.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_day) {
                initDateDialog(0);
                initDayLayout();
            } else if (i == R.id.rb_month) {
                initDateDialog(1);
                initMonthLayout();
            }
        });

        // The listener is registered before this call so that the change of checked state reaches
        // it.
        rbDay.setChecked(true);
        // The check above fetches today's day figures; the month figures are fetched up front.
        // Switching tabs refetches for the reset date.
        mMyWorkAttendanceHistoryActivity.getTeamMonthStatisticRecord(CalendarUtils.getInstance().getDataWithPattern("yyyy-MM"));

        // Vertical, non-reversed list of the day ranking entries.
        rvKaoqing.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvKaoqing.setAdapter(mAdapter);
    }

    private void initMonthLayout() {
        // Hides every day-only panel before showing the month panel and its ranking caption.
        rlTeamStatistics.setVisibility(View.GONE);
        llTeamStatistics.setVisibility(View.GONE);
        llTeamStatistics2.setVisibility(View.GONE);
        llKaoqinRanking.setVisibility(View.GONE);
        // Resets to the current month, discarding any month picked earlier, before requesting it.
        mTeamMonth = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM");
        mMyWorkAttendanceHistoryActivity.getTeamMonthStatisticRecord(mTeamMonth);
        tvMonthTime.setText(CalendarUtils.getInstance().getDataWithPattern("yyyy.MM"));
        llTeamKaoqin.setVisibility(View.VISIBLE);
        tvKaoqing.setVisibility(View.VISIBLE);
    }

    private void initDayLayout() {
        // Mirror of initMonthLayout: shows the day panels, hides the month panel, and resets to
        // today.
        rlTeamStatistics.setVisibility(View.VISIBLE);
        llTeamStatistics.setVisibility(View.VISIBLE);
        llTeamStatistics2.setVisibility(View.VISIBLE);
        llKaoqinRanking.setVisibility(View.VISIBLE);
        tvMonthTime.setText(CalendarUtils.getInstance().getDataWithPattern("yyyy.MM.dd"));
        // The request uses the dashed date while the label above uses dots.
        mTeamDay = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd");
        mMyWorkAttendanceHistoryActivity.getTeamDayStatisticRecord(mTeamDay);
        llTeamKaoqin.setVisibility(View.GONE);
        tvKaoqing.setVisibility(View.GONE);
    }

    private void initDateDialog(int type) {
        // Type 0 builds a year-month-day picker here; any other value takes the month picker from
        // the host activity.
        if (type == 0) {
            Calendar startDate = Calendar.getInstance();
            // Calendar months count from zero, so the month argument 1 here is the second month.
            // The range ends at the current moment, which is also the initial selection, so later
            // days cannot be picked.
            startDate.set(2016, 1, 1);
            Calendar endDate = Calendar.getInstance();
            timePicker = new TimePickerBuilder(getActivity(), (date, v) -> {
                tvMonthTime.setText(TimeFormatUtil.getDateStr(date, "yyyy.MM.dd"));
                mTeamDay = TimeFormatUtil.getDateStr(date, "yyyy-MM-dd");
                mMyWorkAttendanceHistoryActivity.getTeamDayStatisticRecord(TimeFormatUtil.getDateStr(date, "yyyy-MM-dd"));
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setBgColor(getResources().getColor(R.color.bg_white))// 设置背景颜色
                    .setTitleBgColor(getResources().getColor(R.color.c_F6F7F9))// 设置标题栏背景颜色
                    .setDate(endDate)
                    .setRangDate(startDate, endDate)// 起始终止年月日设定
                    .setCancelText("取消")
                    .setCancelColor(getResources().getColor(R.color.text_gray_e))
                    .setSubmitText("确定")
                    .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                    .setContentTextSize(21)// 滚轮文字大小
                    .setTextColorCenter(getResources().getColor(R.color.one_title_textColor))// 设置选中项的颜色
                    .setLineSpacingMultiplier(1.8f)// 设置两横线之间的间隔倍数
                    .setDividerColor(getResources().getColor(R.color.bg_gray_normal))// 设置分割线的颜色
                    .build();
        } else {

            // Each pick updates mTeamMonth as well as the label, so later taps on month figures
            // send the picked month.
            timePicker = mMyWorkAttendanceHistoryActivity.timePickerBuilder(((date, v) -> {
                tvMonthTime.setText(TimeFormatUtil.getDateStr(date, "yyyy.MM"));
                mTeamMonth = TimeFormatUtil.getDateStr(date, "yyyy-MM");
                mMyWorkAttendanceHistoryActivity.getTeamMonthStatisticRecord(TimeFormatUtil.getDateStr(date, "yyyy-MM"));
            }));
        }


    }

    /**
     * Fills the day tab; the parameter shadows the month-data field, so day results never change
     * what the month click handlers read.
     */
    public void getTeamDayStatisticRecordSucc(TeamDayKaoQing.TeamDayKaoQingData mKaoQingData) {
        // A null result leaves the previous day's figures in place.
        if (mKaoQingData == null) {
            return;
        }
        tvLate.setText(String.valueOf(mKaoQingData.lateNum));
        tvEarly.setText(String.valueOf(mKaoQingData.earlyLeaveNum));
        tvAbsenteeism.setText(String.valueOf(mKaoQingData.missNum));
        tvNoScheduling.setText(String.valueOf(mKaoQingData.noWorkNum));
        tvLeave.setText(String.valueOf(mKaoQingData.leaveNum));

        tvRest.setText(String.valueOf(mKaoQingData.restNum));
        tvGo.setText(String.valueOf(mKaoQingData.outNum));
        tvEvection.setText(String.valueOf(mKaoQingData.businessTripNum));
        tvQueka.setText(String.valueOf(mKaoQingData.missSignNum));

        // Signed-in count over total, e.g. signNum 45 and totalNum 50 show "45" beside "/50".
        tvPunch.setText(String.valueOf(mKaoQingData.signNum));
        tvArrive.setText("/" + mKaoQingData.totalNum);
        // The ring gets signNum as its first value and totalNum as its last, with the two middle
        // values fixed at zero.
        roundRateView.setPercentData(mKaoQingData.signNum, 0, 0, mKaoQingData.totalNum);

        // The rank list is replaced wholesale by this day's entries.
        mAdapter.setNewInstance(mKaoQingData.rankTeamDay);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Latest month data, kept for the click handlers on the month figures; it stays null until the
     * first non-null month result.
     */
    TeamMonthKaoQing.TeamMonthKaoQingData mKaoQingData;

    /**
     * Fills the month tab and stores the data it was given.
     */
    public void getTeamMonthStatisticRecordSucc(TeamMonthKaoQing.TeamMonthKaoQingData mKaoQingData) {
        if (mKaoQingData == null) {
            return;
        }
        // Stored before the views are filled, so a tap on a figure always sends the same data that
        // figure shows.
        this.mKaoQingData = mKaoQingData;
        // Each figure gets its unit appended to the raw value, e.g. averageWorkerHours 7.5 shows
        // "7.5小时" and lateNum 3 shows "3人".
        tvTotalHour.setText(mKaoQingData.averageWorkerHours + "小时");
        tvMonthLate.setText(mKaoQingData.lateNum + "人");
        tvMonthEarly.setText(mKaoQingData.earlyLeaveNum + "人");
        tvMonthQueka.setText(mKaoQingData.missSignNum + "人");
        tvMonthAbsenteeism.setText(mKaoQingData.missNum + "人");

        tvMonthGo.setText(mKaoQingData.outNum + "人");
        tvMonthEvection.setText(mKaoQingData.businessTripNum + "人");
        tvMonthOvertime.setText(mKaoQingData.overtimeNum + "人");

        // The caption states how many people attended, e.g. workRankNum 20 shows "20人出勤".
        tvKaoqing.setText(mKaoQingData.workRankNum + "人出勤");
    }
}
