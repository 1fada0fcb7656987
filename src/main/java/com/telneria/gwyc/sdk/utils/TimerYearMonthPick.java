/*
 * Shows a year-month-day wheel picker, where two checkboxes choose whether the wheel edits a start
 * or an end date, and passes both box texts to a TimerPick.TimerPickCallback on confirm. The
 * picker is built once in the constructor with isDialog(false) and the activity's content view as
 * its decor view. Its layout hook routes the checkboxes and buttons to onClick, and its change
 * listener writes each wheel move as a yyyy-MM-dd string into the start or end field per
 * isSelectStart. show() seeds the start, blanks the end and positions the wheel. The positive
 * button requires an end no earlier than the start before reporting and dismissing.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.telneria.gwyc.comm.lib.pickerview.builder.GwycTimePickerBuilder;
import com.telneria.gwyc.comm.lib.pickerview.listener.CustomListener;
import com.telneria.gwyc.comm.lib.pickerview.listener.OnTimeSelectChangeListener;
import com.telneria.gwyc.comm.lib.pickerview.listener.OnTimeSelectListener;
import com.telneria.gwyc.comm.lib.pickerview.view.GwycTimePickerView;
import com.telneria.gwyc.comm.lib.pickerview.wheelview.view.WheelView2;
import com.telneria.gwyc.sdk.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 *
 */
public class TimerYearMonthPick implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Built once in the constructor and reused by every show().
     */
    private GwycTimePickerView pvCustomTime;
    /**
     * Null until the layout hook runs; show() checks them before touching them.
     */
    private CheckBox cbStart;
    private CheckBox cbEnd;
    /**
     * Hold the yyyy-MM-dd strings that the positive button parses; they follow the box texts.
     */
    private String starTime;
    private String endTime;
    /**
     * Called with the two box texts once a confirm passes its checks.
     */
    private TimerPick.TimerPickCallback callback;
    /**
     * true sends wheel moves to the start box, false to the end box; set by the box taps.
     */
    private boolean isSelectStart = true;
    /**
     * Build-time instant, used as the end value when the end box is tapped.
     */
    private Date mData;
    private ImageButton ibDialogNegative;
    private ImageButton ibDialogPositive;


    /**
     * Keeps one box checked at a time, so the checked one marks the box under edit.
     */
    private void changeCbStatus(boolean isStart) {
        cbStart.setChecked(isStart);
        cbEnd.setChecked(!isStart);
    }

    public interface TimerPickCallback {
        void done(String start, String end);
    }

    /**
     * 构造方法
     */
    public TimerYearMonthPick(Activity act, TimerPick.TimerPickCallback callback) {
        this.callback = callback;
        // Builds the picker immediately, so show() can be called right after construction.
        initCustomTimePicker(act);
    }

    /**
     * 显示时间选择框
     */
    public void show(View view, String defaultStar, String defaultEnd) {
        // An empty start falls back to today's date.
        String todayDate = FormatDataUtil.dateFormatYYYY_MM_dd(System.currentTimeMillis());
        if (TextUtils.isEmpty(defaultStar)) {
            defaultStar = todayDate;
        }
        TextUtils.isEmpty(defaultEnd);
        if (cbStart != null) {
            cbStart.setText(defaultStar);
            starTime = defaultStar;
        }
        // The end box opens with the prompt label and no end date, however the last showing was
        // closed.
        endTime = null;
        if (cbEnd != null) {
            cbEnd.setText("结束时间");
        }
        try {
            // A yyyy-MM-dd start such as "2023-12-01" moves the wheel to set(2023, 11, 1), since
            // Calendar months are 0-based; malformed parts throw and are only logged.
            String[] split = defaultStar.split("-");
            if (split != null && split.length == 3) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.valueOf(split[0]), (Integer.valueOf(split[1]) - 1), Integer.valueOf(split[2]));
                pvCustomTime.setDate(calendar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the hour-minute picker, isSelectStart is not reset here, so a picker last left in
        // end mode reopens editing the end.
        pvCustomTime.show(view);
    }

    /**
     * 初始化当前选择器
     */
    private void initCustomTimePicker(Activity activity) {
        /**
         * 注意事项：
         * 因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         * setRangDate方法控制起始终止时间
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // With 0-based months, the selectable range is 23 February 2014 to 28 March 2027.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        mData = selectedDate.getTime();

        //时间选择器 ，自定义布局
        pvCustomTime = new GwycTimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (callback != null) {
                    // Reports the box texts rather than the Date argument.
                    callback.done(cbStart.getText().toString(), cbEnd.getText().toString());
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(false)
                .isCyclic(false)
                .setDividerColor(ContextCompat.getColor(activity, R.color.gwycsdk_color_aeaeae))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.gwycsdk_color_303030))
                .setDividerType(WheelView2.DividerType.WRAP)
                .setLayoutRes(R.layout.gwycsdk_dialog_time_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // All these views dispatch through onClick by view id.
                        v.setOnClickListener(TimerYearMonthPick.this);
                        ibDialogNegative = (ImageButton) v.findViewById(R.id.ib_dialog_negative);
                        ibDialogPositive = (ImageButton) v.findViewById(R.id.ib_dialog_positive);
                        cbStart = (CheckBox) v.findViewById(R.id.cb_dialog_starttime);
                        cbEnd = (CheckBox) v.findViewById(R.id.cb_dialog_endtime);
                        cbEnd.setOnClickListener(TimerYearMonthPick.this);
                        cbStart.setOnClickListener(TimerYearMonthPick.this);
                        ibDialogPositive.setOnClickListener(TimerYearMonthPick.this);
                        ibDialogNegative.setOnClickListener(TimerYearMonthPick.this);

                    }
                })
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel move updates only the box picked by isSelectStart, so an end
                        // is recorded only after switching to end mode.
                        if (isSelectStart) {
                            cbStart.setText(FormatDataUtil.dateFormatYYYY_MM_dd(date));
                            starTime = FormatDataUtil.dateFormatYYYY_MM_dd(date);
                        } else {
                            endTime = FormatDataUtil.dateFormatYYYY_MM_dd(date);
                            cbEnd.setText(FormatDataUtil.dateFormatYYYY_MM_dd(date));
                        }
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(1.4f)
                .setLabel("年", "月", "日", "", "", "")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .build();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ib_dialog_negative) {
            pvCustomTime.dismiss();

        } else if (i == R.id.ib_dialog_positive) {
            // endTime is cleared by show() and after each confirm. So
            // every showing needs an end tap or an end-mode wheel change before confirming.
            if (TextUtils.isEmpty(endTime)) {
                ToastUtils.showLocalToast("请选择结束时间");
                return;
            }
            // Both dates parse with yyyy-MM-dd and compare as longs; a same-day end passes, e.g.
            // 2024-03-05 to 2024-03-05.
            long startTime = FormatDataUtil.stringToLong(starTime, "yyyy-MM-dd");
            long end = FormatDataUtil.stringToLong(endTime, "yyyy-MM-dd");
            if (end < startTime) {
                ToastUtils.showLocalToast("结束时间必须大于开始开始时间");
                return;
            }
            // Reports the box texts and closes the picker; clearing endTime then means the next
            // confirm needs a new end.
            pvCustomTime.returnData();
            pvCustomTime.dismiss();
            endTime = null;
        } else if (i == R.id.cb_dialog_starttime) {
            isSelectStart = true;
            changeCbStatus(isSelectStart);
        } else if (i == R.id.cb_dialog_endtime) {
            isSelectStart = false;
            // Fills the end with the build-time date in mData, so a confirm right after this tap
            // is accepted when that date is not before the start.
            cbEnd.setText(FormatDataUtil.dateFormatYYYY_MM_dd(mData));
            endTime = FormatDataUtil.dateFormatYYYY_MM_dd(mData);

            changeCbStatus(isSelectStart);

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        if (id == R.id.cb_dialog_starttime) {
            isSelectStart = true;
            changeCbStatus(isSelectStart);

        } else if (id == R.id.cb_dialog_endtime) {
            isSelectStart = false;
            changeCbStatus(isSelectStart);
        }

    }


}
