/*
 * Wraps a date-only wheel picker for choosing a start and an end date. Two checkboxes in the
 * custom layout show the values and mark which one the wheels edit. show fills both, defaulting to
 * the current date, and sets the wheels to the start date. Each wheel change writes into the
 * checkbox isSelectStart points at. Confirming reports the two checkbox texts through
 * TimerPickCallback as they are, without comparing them.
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

public class TimerPick implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private CheckBox cbStart, cbEnd;
    private ImageButton ibDialogNegative;
    private ImageButton ibDialogPositive;
    private TimerPickCallback callback;
    private GwycTimePickerView pvCustomTime;
    /**
     * True while the wheels edit the start date and false for the end date. show does not reset
     * it, yet it always loads the start date into the wheels.
     */
    private boolean isSelectStart = true;

    public TimerPick(Activity context, TimerPickCallback timerPickCallback) {
        callback = timerPickCallback;
        initCustomTimePicker(context);
    }

    public void show(View v, String startTime, String endTime) {
        String date = FormatDataUtil.dateFormatYYYY_MM_dd(System.currentTimeMillis());
        if (TextUtils.isEmpty(startTime)) {
            startTime = date;
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = date;
        }
        // The texts set here are what the callback reports if the user confirms without scrolling.
        if (cbStart != null) {
            cbStart.setText(startTime);
        }
        if (cbEnd != null) {
            cbEnd.setText(endTime);
        }
        try {
            // Only the start date is loaded into the wheels; a malformed start string leaves them
            // where they were.
            String[] dateArray = startTime.split("-");
            if (dateArray != null && dateArray.length == 3) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]) - 1, Integer.valueOf(dateArray[2]));
                pvCustomTime.setDate(calendar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pvCustomTime.show(v);
    }

    private void initCustomTimePicker(Activity context) {
        //系统当前时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so each month argument is one below the month the limit
        // falls in.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 02, 28);

        pvCustomTime = new GwycTimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (null != callback) {
                    // The wheel's date argument is ignored, and the checkbox texts carry the
                    // result.
                    callback.done(cbStart.getText().toString(), cbEnd.getText().toString());
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(false)
                .isCyclic(false)
                .setDividerColor(ContextCompat.getColor(context, R.color.gwycsdk_color_aeaeae))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.gwycsdk_color_303030))
                .setDividerType(WheelView2.DividerType.WRAP)
                .setLayoutRes(R.layout.gwycsdk_dialog_time_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // cbStart and cbEnd are assigned only here, and every later use except
                        // show dereferences them without a null check.
                        v.setOnClickListener(TimerPick.this);
                        ibDialogNegative = (ImageButton) v.findViewById(R.id.ib_dialog_negative);
                        ibDialogPositive = (ImageButton) v.findViewById(R.id.ib_dialog_positive);
                        cbStart = (CheckBox) v.findViewById(R.id.cb_dialog_starttime);
                        cbEnd = (CheckBox) v.findViewById(R.id.cb_dialog_endtime);
                        cbEnd.setOnClickListener(TimerPick.this);
                        cbStart.setOnClickListener(TimerPick.this);
                        ibDialogPositive.setOnClickListener(TimerPick.this);
                        ibDialogNegative.setOnClickListener(TimerPick.this);
                    }
                })
                .setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Switching target does not move the wheels, so they keep showing the
                        // previously edited date until the user scrolls.
                        if (isSelectStart) {
                            cbStart.setText(FormatDataUtil.dateFormatYYYY_MM_dd(date));
                        } else {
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

    private void changeCbStatus(boolean isStart) {
        // Keeps exactly one box checked, so the checked box shows which date isSelectStart
        // targets.
        cbStart.setChecked(isStart);
        cbEnd.setChecked(!isStart);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.ib_dialog_negative) {
            pvCustomTime.dismiss();
        } else if (resId == R.id.ib_dialog_positive) {
            // Only the positive button calls returnData; the negative one just dismisses.
            pvCustomTime.returnData();
            pvCustomTime.dismiss();
        } else if (resId == R.id.cb_dialog_starttime) {
            isSelectStart = true;
            changeCbStatus(true);
        } else if (resId == R.id.cb_dialog_endtime) {
            isSelectStart = false;
            changeCbStatus(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int resId = buttonView.getId();
        // Same target switch as the checkbox clicks in onClick.
        if (resId == R.id.cb_dialog_starttime) {
            isSelectStart = true;
            changeCbStatus(true);
        } else if (resId == R.id.cb_dialog_endtime) {
            isSelectStart = false;
            changeCbStatus(false);
        }
    }

    public interface TimerPickCallback {
        void done(String startTime, String endTime);
    }
}
