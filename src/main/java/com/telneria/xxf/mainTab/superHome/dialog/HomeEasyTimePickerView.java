/*
 * Bottom-sheet dialog that wraps a WheelTime date wheel configured by one PickerOptions instance
 * for year, month and day. The constructor fills the options first and then builds the wheel,
 * because initWheelTime reads the column flags, labels, range and default date from
 * mPickerOptions. Later, setRangDate and upDateSelectedDate rewrite the options and call setTime
 * to move the wheel. The confirm button parses the wheel's text back into a Date with
 * WheelTime.dateFormat, hands it to the listener from setOptionsSelectListener and then dismisses.
 */
package com.telneria.xxf.mainTab.superHome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.draredex.baselibrary.UIUtils;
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

/**
 * des : 简单的日期选择器
 */
public class HomeEasyTimePickerView extends CommonBusinessDialog<HomeEasyTimePickerView> {


    /**
     * Created once in initWheelTime; the confirm handler and setTime both use it.
     */
    private WheelTime wheelTime;

    /**
     * Holds the configuration and the current default date, which initDefaultSelectedDate and
     * upDateSelectedDate overwrite.
     */
    protected PickerOptions mPickerOptions;

    /**
     * Options must be filled before initView because initWheelTime reads them; date may be null,
     * in which case setTime falls back to the current time.
     */
    protected HomeEasyTimePickerView(Context context, Calendar date) {
        super(context);
        initDefaultOptions(context, date);
        initView(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // Assigns mCommonDialog as well as returning it, so the click handlers below can dismiss
        // it.
        mCommonDialog = new CommonDialog.Builder(context)
                .fullWidth()
                .setHeight(UIUtils.getDimension(R.dimen.crm_dp_510))
                .horizontalMargin(UIUtils.getDimension(R.dimen.crm_dp_6))
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_home_easytime_select)
                .setOnClickListener(R.id.tv_cancel, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.btn_time_confirm, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Without a listener the confirm button only closes the dialog.
                        if (mPickerOptions.timeSelectListener != null) {
                            try {
                                // On a parse failure the exception is only printed, the listener
                                // is skipped and the dialog still closes.
                                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                                mPickerOptions.timeSelectListener.onTimeSelect(date, v);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        mCommonDialog.dismiss();
                    }
                })
                .build();

        return mCommonDialog;
    }

    public static HomeEasyTimePickerView newInstance(Context context) {
        // With no date and no range, setTime shows today.
        return new HomeEasyTimePickerView(context, null);
    }

    public static HomeEasyTimePickerView newInstance(Context context, Calendar date) {
        return new HomeEasyTimePickerView(context, date);
    }

    private void initDefaultOptions(Context context, Calendar date) {

        mPickerOptions = new PickerOptions(2);

        mPickerOptions.context = context;

        //默认 年月日 支持
        mPickerOptions.type = new boolean[]{true, true, true, false, false, false};
        mPickerOptions.label_year = "年";
        mPickerOptions.label_month = "月";
        mPickerOptions.label_day = "日";
        // The hour, minute and second labels are empty because those columns are switched off in
        // type.
        mPickerOptions.label_hours = "";
        mPickerOptions.label_minutes = "";
        mPickerOptions.label_seconds = "";
        mPickerOptions.date = date;

        // Four visible rows with a 3x spacing multiplier; within this class both are read only
        // while the wheel is built.
        mPickerOptions.itemsVisibleCount = 4;
        mPickerOptions.lineSpacingMultiplier = 3f;
    }


    private void initView(Context context) {
        // container layout
        LinearLayout timePickerView = getView(R.id.timepicker);

        // Builds the wheel inside the timepicker container of the dialog layout.
        initWheelTime(timePickerView);
    }

    public void initTitle(String title) {
        // Writes the text into tv_cancel, the same view whose click dismisses the dialog.
        setText(R.id.tv_cancel, title);
    }

    /******************** 内部逻辑实现 *************************************************/

    public HomeEasyTimePickerView setOptionsSelectListener(OnTimeSelectListener timeSelectListener) {
        // Read only when confirm is clicked, so it can be set at any time before the user
        // confirms.
        mPickerOptions.timeSelectListener = timeSelectListener;
        return this;
    }

    private void initWheelTime(LinearLayout timepickerview) {
        // Only the column flags, gravity and text size go into the constructor; the setters below
        // apply everything else.
        wheelTime = new WheelTime(timepickerview, mPickerOptions.type, mPickerOptions.textGravity, mPickerOptions.textSizeContent);
        // timeSelectChangeListener is checked only here, so the change callback is installed only
        // if that listener is already set at build time.
        if (mPickerOptions.timeSelectChangeListener != null) {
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

        // 如果设置了年份 , 使用设置的年份进行过滤展示
        if (mPickerOptions.startYear != 0 && mPickerOptions.endYear != 0
                && mPickerOptions.startYear <= mPickerOptions.endYear ) {
            // Runs only when both years are non-zero and in order; for example 2020 and 2025 limit
            // the year column, while 0 for either skips this step.
            setRange();
        }

        // 如果设置了时间范围
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            // A start later than the end throws, and the exception escapes from the constructor.
            if (mPickerOptions.startDate.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                //通过确定时间范围,进行过滤展示
                setRangDate();
            }
        } else if (mPickerOptions.startDate != null) {
            // With only a start date, a start year before 1900 is rejected.
            if (mPickerOptions.startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                setRangDate();
            }
        } else if (mPickerOptions.endDate != null) {
            // With only an end date, an end year after 2100 is rejected.
            if (mPickerOptions.endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                setRangDate();
            }
        } else {
            // With no dates, the wheel still receives null bounds, and initDefaultSelectedDate
            // leaves date unchanged.
            setRangDate();
        }
        //初始化选中时间及滚轮组件的文字标签
        setTime();
        wheelTime.setLabels(mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day,
                mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds);
        wheelTime.setTextXOffset(mPickerOptions.x_offset_year, mPickerOptions.x_offset_month, mPickerOptions.x_offset_day,
                mPickerOptions.x_offset_hours, mPickerOptions.x_offset_minutes, mPickerOptions.x_offset_seconds);
        // 可视item 数量的设置
        wheelTime.setItemsVisible(mPickerOptions.itemsVisibleCount);
        // 透明度渐变
        wheelTime.setAlphaGradient(mPickerOptions.isAlphaGradient);
        // 是否循环滚动
        wheelTime.setCyclic(mPickerOptions.cyclic);
        // 分割线颜色
        wheelTime.setDividerColor(mPickerOptions.dividerColor);
        // 分割线类型定制
        wheelTime.setDividerType(mPickerOptions.dividerType);
        // 滚轮上下间隔
        wheelTime.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelTime.setTextColorOut(mPickerOptions.textColorOut);
        wheelTime.setTextColorCenter(mPickerOptions.textColorCenter);
        // 是否只在选中项显示标签
        wheelTime.isCenterLabel(mPickerOptions.isCenterLabel);
    }


    private void setRange() {
        wheelTime.setStartYear(mPickerOptions.startYear);
        wheelTime.setEndYear(mPickerOptions.endYear);
    }

    private void setRangDate() {
        // Pushes the bounds to the wheel first, then corrects mPickerOptions.date so that the next
        // setTime selects a date inside them.
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        initDefaultSelectedDate();
    }


    /**
     * 设置允许选择的时间范围
     *
     * @param startDate 允许的最小起始日期
     * @param endDate   允许的最大日期
     * @return 当前的时间选择器
     */
    public HomeEasyTimePickerView setRangDate(Calendar startDate, Calendar endDate) {
        // Stores the range and applies it to the already built wheel, which also settles the
        // default date before the selection is refreshed.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        setRangDate();
        // Moves the wheel to whatever date initDefaultSelectedDate left in the options.
        setTime();
        return this;
    }

    /**
     * 默认中间选中值初始化
     */
    private void initDefaultSelectedDate() {
        // 设置了起始值和结束值
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            //如果设置了默认中间的选中值,判断默认选中值是否在可选范围内
            if (mPickerOptions.date == null || mPickerOptions.date.getTimeInMillis() < mPickerOptions.startDate.getTimeInMillis()
                    || mPickerOptions.date.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis()) {
                // Example: for a range of 1 Mar to 31 Mar, a date of 15 Apr falls outside, so date
                // becomes 1 Mar; a null date also takes the start. The same Calendar object is
                // assigned, not a copy.
                mPickerOptions.date = mPickerOptions.startDate;
            }
        } else if (mPickerOptions.startDate != null) {
            // 只设置了起始范围,默认中间值为起始日期
            mPickerOptions.date = mPickerOptions.startDate;
        } else if (mPickerOptions.endDate != null) {
            // With only one bound, the selection is forced to that bound even if a date was
            // already set; with neither bound, date is left as it is.
            mPickerOptions.date = mPickerOptions.endDate;
        }
    }


    /**
     * 设置默认选中的时间
     */

    private void setTime() {

        // Hour, minute and second are read as well, although the wheel shows only the day columns.
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();
        // A null date makes the wheel show the current time.
        if (mPickerOptions.date == null) {
            //直接获系统当前的时间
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

        // month is Calendar's zero-based value (0 for January), passed on unchanged.
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * 更新当前的选中时间
     *
     * @param date 新的选中日期
     */
    public void upDateSelectedDate(Date date) {
        // Calendar.setTime throws on a null date; the new value is not checked against startDate
        // or endDate here.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mPickerOptions.date = calendar;
        setTime();
    }

    /**
     * Nothing to release for this dialog.
     */
    @Override
    protected void onRecycleDialog() {

    }
}
