/*
 * Shows an hour-and-minute wheel picker in a bottom dialog, where two checkboxes choose whether
 * the wheel edits a start or an end time, and hands both texts to a callback on confirm. The
 * constructor builds the picker once through GwycTimePickerBuilder. Its layout hook routes the
 * checkboxes and buttons to this object's onClick, and its change listener copies every wheel move
 * into whichever of starTime or endTime isSelectStart points at. show() seeds both boxes,
 * positions the wheel and forces start mode before showing. The positive button requires an end no
 * earlier than the start, then reports, dismisses and clears endTime.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
public class TimerTailsPick implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Built once in the constructor and reused for every show() call.
     */
    private GwycTimePickerView pvCustomTime;
    /**
     * Assigned only in the custom-layout hook, so they stay null until the picker inflates its
     * layout; show() guards on that.
     */
    private CheckBox cbStart;
    private CheckBox cbEnd;
    /**
     * Mirror the checkbox texts and are what the positive button parses and compares; endTime is
     * nulled after each confirm.
     */
    private String starTime;
    private String endTime;
    private TimerPickCallback callback;
    /**
     * Chooses which box the wheel's change listener writes to: true for start, false for end.
     */
    private boolean isSelectStart = true;
    /**
     * The instant the picker was built, not the wheel position; tapping the end box resets the end
     * to it.
     */
    private Date mData;
    private ImageButton ibDialogNegative;
    private ImageButton ibDialogPositive;
    private Dialog dialog;

    /**
     * Keeps exactly one of the two boxes checked, so the checked box marks the one the wheel is
     * editing.
     */
    private void changeCbStatus(boolean isStart) {
        cbStart.setChecked(isStart);
        cbEnd.setChecked(!isStart);
    }

    /**
     * Receives the start and end box texts when a confirm passes its checks.
     */
    public interface TimerPickCallback {
        void done(String start, String end);
    }

    /**
     * 构造方法
     */
    public TimerTailsPick(Activity act, TimerPickCallback callback) {
        this.callback = callback;
        // The picker, with its layout and listeners, is built here, so the instance is ready
        // before show() is called.
        initCustomTimePicker(act);
    }

    /**
     * 显示时间选择框
     */
    public void show(View view, String defaultStar, String defaultEnd) {
        // Empty defaults fall back to today's date as formatted by dateFormatYYYY_MM_dd.
        String todayDate = FormatDataUtil.dateFormatYYYY_MM_dd(System.currentTimeMillis());
        if (TextUtils.isEmpty(defaultStar)) {
            defaultStar = todayDate;
        }
        if (TextUtils.isEmpty(defaultEnd)) {
            defaultEnd = todayDate;
        }
        if (cbStart != null) {
            cbStart.setText(defaultStar);
            starTime = defaultStar;
        }
        if (cbEnd != null) {
            endTime = defaultEnd;
            cbEnd.setText(defaultEnd);
        }
        try {
            // Only a three-part dash-separated start positions the wheel; e.g. "2024-05-10"
            // becomes set(2024, 4, 10) because Calendar months count from 0, and a non-numeric
            // part throws and is only logged, leaving the wheel where it was.
            String[] split = defaultStar.split("-");
            if (split != null && split.length == 3) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.valueOf(split[0]), (Integer.valueOf(split[1]) - 1), Integer.valueOf(split[2]));
                pvCustomTime.setDate(calendar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The picker was built with isDialog(true), and its dialog window is fetched so it can be
        // pinned to the bottom.
        dialog = pvCustomTime.getDialog();
        Window window = dialog.getWindow();
        if (cbStart != null) {
            // Runs onClick for the start box, which switches the wheel back to start mode even if
            // the last showing ended in end mode.
            cbStart.performClick();
        }
        pvCustomTime.show(view);
        // Gravity is applied to the same window object after show(view).
        window.setGravity(Gravity.BOTTOM);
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
        // Calendar months are 0-based, so the wheel range runs from 23 February 2014 to 28 March
        // 2027.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        mData = selectedDate.getTime();

        //时间选择器 ，自定义布局
        pvCustomTime = new GwycTimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Ignores the Date argument and reports the box texts, which the change listener
                // keeps in step with the wheel.
                if (callback != null) {
                    callback.done(cbStart.getText().toString(), cbEnd.getText().toString());
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .isCyclic(false)
                .setDividerColor(ContextCompat.getColor(activity, R.color.gwycsdk_color_aeaeae))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.gwycsdk_color_303030))
                .setDividerType(WheelView2.DividerType.WRAP)
                .setLayoutRes(R.layout.gwycsdk_dialog_time_picker_new, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Every view registered here dispatches through onClick by view id.
                        v.setOnClickListener(TimerTailsPick.this);
                        ibDialogNegative = (ImageButton) v.findViewById(R.id.ib_dialog_negative);
                        ibDialogPositive = (ImageButton) v.findViewById(R.id.ib_dialog_positive);
                        cbStart = (CheckBox) v.findViewById(R.id.cb_dialog_starttime);
                        cbEnd = (CheckBox) v.findViewById(R.id.cb_dialog_endtime);
                        cbEnd.setOnClickListener(TimerTailsPick.this);
                        cbStart.setOnClickListener(TimerTailsPick.this);
                        ibDialogPositive.setOnClickListener(TimerTailsPick.this);
                        ibDialogNegative.setOnClickListener(TimerTailsPick.this);

                    }
                })
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel move rewrites only the box selected by isSelectStart, keeping
                        // its text and field equal.
                        if (isSelectStart) {
                            cbStart.setText(FormatDataUtil.dateFormatFORMAT_DATE_HM(date));
                            starTime = FormatDataUtil.dateFormatFORMAT_DATE_HM(date);
                        } else {
                            endTime = FormatDataUtil.dateFormatFORMAT_DATE_HM(date);
                            cbEnd.setText(FormatDataUtil.dateFormatFORMAT_DATE_HM(date));
                        }
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(1.4f)
                .setLabel("", "", "", "时", "分", "")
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
            // show() fills endTime with the default end, so this trips only after it has been
            // cleared.
            if (TextUtils.isEmpty(endTime)) {
                ToastUtils.showLocalToast("请选择结束时间");
                return;
            }
            // Both strings are parsed with the HH:mm pattern and compared as longs; an end equal
            // to the start passes.
            long startTime = FormatDataUtil.stringToLong(starTime, "HH:mm");
            long end = FormatDataUtil.stringToLong(endTime, "HH:mm");
            if (end < startTime) {
                ToastUtils.showLocalToast("结束时间必须大于开始开始时间");
                return;
            }
            // Reports the result before dismissing; clearing endTime afterwards makes a later
            // confirm without show() ask for an end again.
            pvCustomTime.returnData();
            pvCustomTime.dismiss();
            endTime = null;
        } else if (i == R.id.cb_dialog_starttime) {
            isSelectStart = true;
            changeCbStatus(isSelectStart);
        } else if (i == R.id.cb_dialog_endtime) {
            isSelectStart = false;
            // Tapping the end box resets the end to the construction-time instant in mData, not to
            // the current wheel position.
            cbEnd.setText(FormatDataUtil.dateFormatFORMAT_DATE_HM(mData));
            endTime = FormatDataUtil.dateFormatFORMAT_DATE_HM(mData);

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
