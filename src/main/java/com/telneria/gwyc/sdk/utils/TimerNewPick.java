/*
 * Wraps a wheel picker for a single date and time to the minute, shown inside the Activity's
 * content view, and reports the choice through TimerPickNewCallback. The constructor builds the
 * picker once. show seeds the wheels and the dataTime/mlongTime pair from a yyyy-MM-dd string,
 * wheel changes keep that pair current, and the select listener hands it to the callback. The
 * layout's close and confirm buttons route through onClick.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class TimerNewPick implements View.OnClickListener {

    private ImageButton ibClose;
    private ImageButton ibAffirmPick;
    private TimerPickNewCallback mTimerPickNewCallback;
    private GwycTimePickerView pvCustomTime;
    /**
     * The current selection as text and millis, written by show and by every wheel change, and
     * read when the selection is reported.
     */
    private String dataTime;
    private long mlongTime;

    public TimerNewPick(Activity context, TimerPickNewCallback callback) {
        mTimerPickNewCallback = callback;
        initViewTimerPick(context);
    }

    public void show(View v, String date) {
        // Calendar.set keeps the present time of day, so a given date is shown at the current hour
        // and minute. Input that is not three numeric '-' parts leaves the wheels untouched and
        // falls back to the current time.
        long time = System.currentTimeMillis();
        String currentDate = FormatDataUtil.dateFormatYYYY_MM_dd(System.currentTimeMillis());
        if (TextUtils.isEmpty(date)) {
            date = currentDate;
        }
        try {
            String[] dataTime = date.split("-");
            if (dataTime != null && dataTime.length == 3) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.valueOf(dataTime[0]), Integer.valueOf(dataTime[1]) - 1, Integer.valueOf(dataTime[2]));
                pvCustomTime.setDate(calendar);
                time = calendar.getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Seeding here lets a confirm with no wheel movement still report the value that was
        // shown.
        dataTime = FormatDataUtil.dateFormatWithoutSS(time);
        mlongTime = time;
        pvCustomTime.show(v);
    }

    private void initViewTimerPick(Activity context) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so each month argument is one below the month the range
        // limit falls in. The other fields keep the current time.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 02, 28);
        pvCustomTime = new GwycTimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (null != mTimerPickNewCallback) {
                    mTimerPickNewCallback.done(dataTime, mlongTime);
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
                .setLayoutRes(R.layout.gwycsdk_dialog_time_new_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The layout root also gets this listener, but onClick acts only on the
                        // two button ids, so taps elsewhere do nothing.
                        v.setOnClickListener(TimerNewPick.this);
                        ibClose = (ImageButton) v.findViewById(R.id.ib_close);
                        ibAffirmPick = (ImageButton) v.findViewById(R.id.ib_affirm_pick);
                        ibAffirmPick.setOnClickListener(TimerNewPick.this);
                        ibClose.setOnClickListener(TimerNewPick.this);
                    }
                })
                .setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        dataTime = FormatDataUtil.dateFormatWithoutSS(date);
                        // Parsed with a pattern that ends at minutes, so the millis carry no
                        // seconds.
                        mlongTime = FormatDataUtil.stringToLong(dataTime, "yyyy-MM-dd HH:mm");
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLineSpacingMultiplier(1.4f)
                .setLabel("年", "月", "日", "时", "分", "")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .build();
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.ib_close) {
            pvCustomTime.dismiss();

        } else if (resId == R.id.ib_affirm_pick) {
            // Only confirm calls returnData before dismissing; close just dismisses.
            pvCustomTime.returnData();
            pvCustomTime.dismiss();

        }
    }

    public interface TimerPickNewCallback {
        void done(String dataTime, long longTime);
    }
}
