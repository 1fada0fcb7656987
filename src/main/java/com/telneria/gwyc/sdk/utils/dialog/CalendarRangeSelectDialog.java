/*
 * A bottom dialog fragment lets the user pick one day or a range of days on a calendar and reports
 * it as a start and end time in milliseconds. Butterknife binds the month label, the calendar and
 * four buttons. initView sets up calendar listeners that record the range start and keep the month
 * label current. The confirm click turns either the recorded start alone or the selected range
 * into a two-item list of day-begin and day-end times for OnDateSelectListener.
 * selectStartCalendar is shared between the range listener and the confirm handler and is reset
 * after each confirmed selection.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class CalendarRangeSelectDialog extends BaseDialogFragment {

    @BindView(R2.id.tv_date)
    TextView mTvDate;

    @BindView(R2.id.calendarView)
    CalendarView mCalendarView;

    /**
     * Optional; when null, confirm still closes the dialog but reports nothing.
     */
    private OnDateSelectListener onDateSelectListener;

    /**
     * 记录范围选择的开始日期
     */
    private Calendar selectStartCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the fragment creates its dialog, for it to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.GwycBottomDialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gwycsdk_dialog_calendar_range_select;
    }

    @Override
    public void initView(View view) {
        //范围选择监听
        mCalendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                LogUtils.dTag("CalendarView", "onSelectOutOfRange() isOutOfMinRange: "
                        + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"));

                // Only going past the maximum range length shows a toast; going below the minimum
                // is just logged.
                if (!isOutOfMinRange) {
                    ToastUtils.showLocalToast("当前选择的时间长度超出3天,请重新选择");
                }
            }

            @Override
            public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
                // The first tap of a range gives isEnd false and stores the start. Tapping the
                // same day again as the end clears the selection and the start, so confirm then
                // asks the user to pick a date.
                if (!isEnd) {
                    selectStartCalendar = calendar;

                    LogUtils.dTag("CalendarView", "开始日期:" + calendar.getTimeInMillis());

                } else {
                       LogUtils.dTag("CalendarView", "结束日期:" + calendar.getTimeInMillis() + " 是否与开始时间相等:" + calendar.compareTo(selectStartCalendar));

                    if (calendar.compareTo(selectStartCalendar) == 0) {
                        mCalendarView.clearSelectRange(); //清除之前选择的日期信息
                        selectStartCalendar = null;
                    }
                }
            }
        });

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                if (mTvDate != null) {
                    mTvDate.setText(String.format("%s年%s月", year, month));
                }
            }
        });

        /*设置日期拦截事件*/
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning false for every date means no date is blocked inside the allowed
                // range.
                return false;

            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });

        // Allows dates from the first day of 2020 up to today, so future days cannot be chosen.
        mCalendarView.setRange(2020, 1, 1,
                mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(),
                mCalendarView.getCurDay());

        // Posted so it runs after the view is laid out; it scrolls to today and sets the label for
        // the current month directly.
        mCalendarView.post(new Runnable() {
            @Override
            public void run() {
                mCalendarView.scrollToCurrent();

                mTvDate.setText(String.format("%s年%s月", mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void changeSize(Dialog dialog, Window window) {
        // Full width and anchored at the bottom, matching the bottom-sheet style set in onCreate.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

    }

    @OnClick({R2.id.btn_pre, R2.id.btn_next, R2.id.btn_cancel, R2.id.btn_confirm})
    public void onClick(View view) {

        // Branches on the clicked view's id; the binding class passes the clicked button itself.
        if (R.id.btn_pre == view.getId()) {
            mCalendarView.scrollToPre();
        } else if (R.id.btn_next == view.getId()) {
            mCalendarView.scrollToNext();
        } else if (R.id.btn_cancel == view.getId()) {
            dismiss();
        } else if (R.id.btn_confirm == view.getId()) {
            if (mCalendarView == null) {
                return;
            }
            // With no start recorded, a toast is shown and the dialog stays open.
            if (selectStartCalendar == null) {
                ToastUtils.showLocalToast("请选择日期");
                return;
            }
            List<com.haibin.calendarview.Calendar> calendars = mCalendarView.getSelectCalendarRange();
            List<Long> timeSlice = new ArrayList<>();
            // An empty range means only a start day was tapped, so that one day is reported from
            // its own begin time to its own end time.
            if (calendars == null || calendars.isEmpty()) {
                //单选时取不到日期列表，使用记录的开始日期
                LogUtils.dTag("CalendarView", " 单选 " + selectStartCalendar.getMonth() + "-" + selectStartCalendar.getDay());

                int year = selectStartCalendar.getYear();
                int month = selectStartCalendar.getMonth();
                int day = selectStartCalendar.getDay();
                long scheduleStartTime = FormatDataUtil.getDayBeginTime(year, month, day);
                long scheduleEndTime = FormatDataUtil.getDayEndTime(year, month, day);
                timeSlice.add(scheduleStartTime);
                timeSlice.add(scheduleEndTime);
                if (onDateSelectListener != null) {
                    onDateSelectListener.select(timeSlice);
                }
                selectStartCalendar = null;
                dismiss();
                return;
            }

            LogUtils.dTag("CalendarView", " 多选" + calendars.size());
                // The first entry gives the begin time of the first day and the last entry the end
                // time of the last day, so the list always holds two values.
                timeSlice.add(FormatDataUtil.getDayBeginTime(calendars.get(0).getYear(), calendars.get(0).getMonth(), calendars.get(0).getDay()));

                timeSlice.add(FormatDataUtil.getDayEndTime(calendars.get(calendars.size() - 1).getYear(), calendars.get(calendars.size() - 1).getMonth(), calendars.get(calendars.size() - 1).getDay()));

                if (onDateSelectListener != null) {
                    onDateSelectListener.select(timeSlice);
                }
                // The start is cleared so a later confirm needs a fresh pick.
                selectStartCalendar = null;
                dismiss();
        }
    }


    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    /**
     * The list holds the begin time first and then the end time.
     */
    public interface OnDateSelectListener {
        void select(List<Long> calendars);
    }
}
