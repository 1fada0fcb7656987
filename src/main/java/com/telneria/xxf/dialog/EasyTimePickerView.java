/*
 * Shows a bottom-sheet dialog with wheel pickers for a date, a time or both, and hands the chosen
 * moment to a listener on confirm. Each constructor first fills mPickerOptions and then builds the
 * WheelTime from those options, so the options must be complete before initView runs. Range bounds
 * and the default selection are stored in mPickerOptions and pushed into the wheel by setRangDate
 * and setTime. The public setters and upDateSelectedDate change mPickerOptions and re-run those
 * same steps so the wheel follows the new values.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.WheelTime;
import com.telneria.xxf.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class EasyTimePickerView extends CommonBusinessDialog<EasyTimePickerView> {
    /**
     * Built once in initWheelTime and read back on confirm through getTime(), whose text is parsed
     * with WheelTime.dateFormat.
     */
    private WheelTime wheelTime;
    /**
     * Holds every setting the wheel is built from, plus the selected date and both listeners; the
     * setters change it after construction.
     */
    protected PickerOptions mPickerOptions;

    /**
     * Date-only picker: initDefaultOptions shows the year, month and day wheels, then initView
     * builds the wheel from those options.
     */
    protected EasyTimePickerView(Context context, Calendar date, Calendar startDate, Calendar endDate) {
        super(context);
        initDefaultOptions(context, date, startDate, endDate);
        initView(context);
    }

    /**
     * Each show flag turns one wheel on, in the order year, month, day, hours, minutes, seconds,
     * and gives that wheel its unit label; hidden wheels get an empty label.
     */
    protected EasyTimePickerView(Context context, boolean showYear, boolean showMonth, boolean showDay,
                                 boolean showHours, boolean showMinutes, boolean showSeconds,
                                 Calendar date, Calendar startDate, Calendar endDate) {
        super(context);
        initDateTimeOptions(context, showYear, showMonth, showDay, showHours, showMinutes, showSeconds,
                date, startDate, endDate);
        initView(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(final Context context) {
        mCommonDialog = new CommonDialog.Builder(context).fullWidth().animateFromBottom()
                .setCanceledOnTouchOutside(true).setContentView(R.layout.crm_dialog_easytime_select)
                .setOnClickListener(R.id.tv_time_cancel, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.tv_time_affirm, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The dialog is dismissed before the date is parsed, so it closes even if
                        // parsing fails; with no listener set, confirm only closes.
                        mCommonDialog.dismiss();
                        if (null != mPickerOptions.timeSelectListener) {
                            try {
                                // If getTime() returns text that dateFormat can't parse, the
                                // ParseException is printed and the listener is not called.
                                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                                mPickerOptions.timeSelectListener.onTimeSelect(date, v);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }).build();
        return mCommonDialog;
    }

    @Override
    protected void onRecycleDialog() {

    }

    public static EasyTimePickerView newInstance(Context context) {
        // Null date and bounds leave the selection to setTime, which then uses the current time.
        return new EasyTimePickerView(context, null, null, null);
    }

    public static EasyTimePickerView newInstance(Context context, Calendar date) {
        return new EasyTimePickerView(context, date, null, null);
    }

    public static EasyTimePickerView newInstance(Context context, Calendar date, Calendar startDate, Calendar endDate) {
        return new EasyTimePickerView(context, date, startDate, endDate);
    }

    public static EasyTimePickerView newDateTimeInstance(Context context, Calendar date, Calendar startDate, Calendar endDate) {
        // Despite the name, only the year and month wheels are shown: the day, hour, minute and
        // second flags are all false.
        return new EasyTimePickerView(context, true, true, false, false, false, false, date, startDate, endDate);
    }

    public static EasyTimePickerView newDateTimeInstance(Context context, boolean showDate) {
        // showDate switches the year, month and day wheels together; the hour, minute and second
        // wheels are always shown here.
        return new EasyTimePickerView(context, showDate, showDate, showDate, true, true, true, null, null, null);
    }

    public static EasyTimePickerView newDateTimeInstance(Context context, boolean showDate, Calendar date) {
        return new EasyTimePickerView(context, showDate, showDate, showDate, true, true, true, date, null, null);
    }

    public static EasyTimePickerView newDateTimeInstance(Context context, boolean showDate, boolean showSeconds) {
        return new EasyTimePickerView(context, showDate, showDate, showDate, true, true, showSeconds, null, null, null);
    }

    public static EasyTimePickerView newDateTimeInstance(Context context, boolean showDate, boolean showTime, boolean showSeconds) {
        return new EasyTimePickerView(context, showDate, showDate, showDate, showTime, showTime, showSeconds, null, null, null);
    }

    public static EasyTimePickerView newDateTimeInstance(Context context, boolean showYear, boolean showMonth, boolean showDay,
                                                         boolean showHours, boolean showMinutes, boolean showSeconds,
                                                         Calendar date, Calendar startDate, Calendar endDate) {
        return new EasyTimePickerView(context, showYear, showMonth, showDay, showHours, showMinutes, showSeconds, date, startDate, endDate);
    }

    public static EasyTimePickerView newDateTimeInstance(Context context, boolean showYear, boolean showMonth, boolean showDay,
                                                         boolean showHours, boolean showMinutes, boolean showSeconds) {
        return new EasyTimePickerView(context, showYear, showMonth, showDay, showHours, showMinutes, showSeconds, null, null, null);
    }

    private void initDefaultOptions(Context context, Calendar date, Calendar startDate, Calendar endDate) {
        // The date-only type array and the label values set below match what initDateTimeOptions
        // produces when it gets only the year, month and day flags.
        mPickerOptions = new PickerOptions(2);
        mPickerOptions.context = context;
        mPickerOptions.type = new boolean[]{true, true, true, false, false, false};
        mPickerOptions.label_year = "年";
        mPickerOptions.label_month = "月";
        mPickerOptions.label_day = "日";
        mPickerOptions.label_hours = "";
        mPickerOptions.label_minutes = "";
        mPickerOptions.label_seconds = "";
        mPickerOptions.date = date;
        // A null bound is skipped, so whatever startDate or endDate mPickerOptions already holds
        // stays in place.
        if (null != startDate) {
            mPickerOptions.startDate = startDate;
        }
        if (null != endDate) {
            mPickerOptions.endDate = endDate;
        }

        // Four visible rows with a line spacing multiplier of 3.0 are set the same way in both
        // init methods.
        mPickerOptions.itemsVisibleCount = 4;
        mPickerOptions.lineSpacingMultiplier = 3.0f;
    }

    private void initDateTimeOptions(Context context, boolean showYear, boolean showMonth, boolean showDay,
                                     boolean showHours, boolean showMinutes, boolean showSeconds,
                                     Calendar date, Calendar startDate, Calendar endDate) {
        mPickerOptions = new PickerOptions(2);
        mPickerOptions.context = context;
        if (showYear) {
            mPickerOptions.label_year = "年";
        } else {
            mPickerOptions.label_year = "";
        }
        if (showMonth) {
            mPickerOptions.label_month = "月";
        } else {
            mPickerOptions.label_month = "";
        }
        if (showDay) {
            mPickerOptions.label_day = "日";
        } else {
            mPickerOptions.label_day = "";
        }
        if (showHours) {
            mPickerOptions.label_hours = "时";
        } else {
            mPickerOptions.label_hours = "";
        }
        if (showMinutes) {
            mPickerOptions.label_minutes = "分";
        } else {
            mPickerOptions.label_minutes = "";
        }
        if (showSeconds) {
            mPickerOptions.label_seconds = "秒";
        } else {
            mPickerOptions.label_seconds = "";
        }
        // The array order must match the constructor parameters, since WheelTime reads it by
        // position, as year through seconds.
        mPickerOptions.type = new boolean[]{showYear, showMonth, showDay, showHours, showMinutes, showSeconds};
        mPickerOptions.date = date;
        if (null != startDate) {
            mPickerOptions.startDate = startDate;
        }
        if (null != endDate) {
            mPickerOptions.endDate = endDate;
        }
        mPickerOptions.itemsVisibleCount = 4;
        mPickerOptions.lineSpacingMultiplier = 3.0f;
    }

    public EasyTimePickerView configurationTimeOptions() {
        // Only mPickerOptions is changed here; nothing in this method passes the new type or
        // labels to wheelTime, which read them when the constructor built it.
        mPickerOptions.type = new boolean[]{false, false, false, true, true, true};
        mPickerOptions.label_year = "";
        mPickerOptions.label_month = "";
        mPickerOptions.label_day = "";
        mPickerOptions.label_hours = "时";
        mPickerOptions.label_minutes = "分";
        mPickerOptions.label_seconds = "秒";
        return this;
    }

    private void initView(Context context) {
        LinearLayout timePickerLayout = (LinearLayout) getView(R.id.timepicker);
        //初始化时间
        initWheelTime(timePickerLayout);
    }

    /**
     * The listener is read when confirm is tapped, so it may be set at any time before then.
     */
    public EasyTimePickerView setOptionsSelectListener(OnTimeSelectListener optionsSelectListener) {
        this.mPickerOptions.timeSelectListener = optionsSelectListener;
        return this;
    }

    private void initWheelTime(LinearLayout linearLayout) {
        wheelTime = new WheelTime(linearLayout, mPickerOptions.type, mPickerOptions.textGravity, mPickerOptions.textSizeContent);
        // The change callback is registered only if a listener is already set when the wheel is
        // built; setting one later does not reach this wheel.
        if (null != mPickerOptions.timeSelectChangeListener) {
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    try {
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        wheelTime.setLunarMode(mPickerOptions.isLunarCalendar);

        // The year range is applied only when both years are non-zero and in order; otherwise the
        // wheel keeps its own year range.
        if (mPickerOptions.startYear != 0 && mPickerOptions.endYear != 0 && mPickerOptions.startYear <= mPickerOptions.endYear) {
            setRange();
        }
        // With both bounds set, start must not be after end. With only one bound, start must not
        // fall before 1900 and end must not fall after 2100. Every branch, including the one with
        // no bounds, ends in setRangDate.
        if (null != mPickerOptions.startDate && null != mPickerOptions.endDate) {
            if (mPickerOptions.startDate.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis())
                throw new IllegalArgumentException("startDate can't be later than endDate");
            setRangDate();
        } else if (null != mPickerOptions.startDate) {
            if (mPickerOptions.startDate.get(Calendar.YEAR) < 1900)
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            setRangDate();
        } else if (null != mPickerOptions.endDate) {
            if (mPickerOptions.endDate.get(Calendar.YEAR) > 2100)
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            setRangDate();
        } else {
            setRangDate();
        }
        // setTime has to run after setRangDate, because initDefaultSelectedDate may replace
        // mPickerOptions.date with one of the bounds.
        setTime();
        wheelTime.setLabels(mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day
                , mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds);
        wheelTime.setTextXOffset(mPickerOptions.x_offset_year, mPickerOptions.x_offset_month, mPickerOptions.x_offset_day,
                mPickerOptions.x_offset_hours, mPickerOptions.x_offset_minutes, mPickerOptions.x_offset_seconds);


        wheelTime.setItemsVisible(mPickerOptions.itemsVisibleCount);
        wheelTime.setAlphaGradient(mPickerOptions.isAlphaGradient);
        wheelTime.setCyclic(mPickerOptions.cyclic);


        wheelTime.setDividerColor(mPickerOptions.dividerColor);
        wheelTime.setDividerType(mPickerOptions.dividerType);
        wheelTime.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelTime.setTextColorOut(mPickerOptions.textColorOut);
        wheelTime.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelTime.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    private void setRange() {
        wheelTime.setStartYear(mPickerOptions.startYear);
        wheelTime.setEndYear(mPickerOptions.endYear);
    }

    /**
     * Applies the stored bounds to the wheel and then settles the default date against them; it
     * does not move the wheels itself, so callers follow it with setTime.
     */
    private void setRangDate() {
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        initDefaultSelectedDate();
    }

    /**
     * Stores the bounds and applies them to the wheel, then shows the adjusted date.
     */
    public EasyTimePickerView setRangDate(Calendar startDate, Calendar endDate) {
        // Either bound may be null here: the null checks in initWheelTime are skipped, and
        // initDefaultSelectedDate falls through to whichever branch matches.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        setRangDate();
        setTime();
        return this;
    }

    private void initDefaultSelectedDate() {
        //如果手动设置了时间范围
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            //若默认时间未设置，或者设置的默认时间越界了，则设置默认选中时间为开始时间。
            if (mPickerOptions.date == null
                    || mPickerOptions.date.getTimeInMillis() < mPickerOptions.startDate.getTimeInMillis()
                    || mPickerOptions.date.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis()) {
                // Example in milliseconds: start 1000, end 5000 and date 6000 gives date = start
                // (1000); date 3000 stays unchanged.
                mPickerOptions.date = mPickerOptions.startDate;
            }
        } else if (mPickerOptions.startDate != null) {
            //只设置了开始时间,那就拿开始时间当默认时间
            mPickerOptions.date = mPickerOptions.startDate;
        } else if (mPickerOptions.endDate != null) {
            // When only endDate is set, the end becomes the default, and any date that was passed
            // in is dropped.
            mPickerOptions.date = mPickerOptions.endDate;
        }
    }

    /**
     * Reads the six fields from mPickerOptions.date, or from the current time when date is null,
     * and moves the wheels to them. MONTH is zero-based and is passed on unchanged.
     */
    private void setTime() {
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();

        if (mPickerOptions.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = mPickerOptions.date.get(Calendar.YEAR);
            month = mPickerOptions.date.get(Calendar.MONTH);
            day = mPickerOptions.date.get(Calendar.DAY_OF_MONTH);
            hours = mPickerOptions.date.get(Calendar.HOUR_OF_DAY);
            minute = mPickerOptions.date.get(Calendar.MINUTE);
            seconds = mPickerOptions.date.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * Dynamically refresh the time
     */
    public void upDateSelectedDate(Date date) {
        // The date is applied without checking it against startDate or endDate.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        this.mPickerOptions.date = mCalendar;
        setTime();
    }
}
