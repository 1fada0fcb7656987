/*
 * A RecyclerView adapter that draws a vertical calendar as a flat list of month-title rows and day
 * cells, and handles taps on day cells. It works in one of two modes, chosen by isSigleClick: a
 * multi-date mode that toggles dates in selectDate, or a range mode that styles cells from
 * startDate and endDate. In both modes onClick checks the tapped day against the blocked-day list,
 * the startDay/endDay bounds or the map keys, then reports to the OnCalendarRangeChooseListener
 * and redraws. In range mode the adapter never writes startDate or endDate itself; only the
 * setters and updateDatas change them. All date parsing and formatting goes through one static
 * SimpleDateFormat, and each helper sets its pattern before using it.
 */
package com.maning.calendarlibrary.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maning.calendarlibrary.R;
import com.maning.calendarlibrary.constant.MNConst;
import com.maning.calendarlibrary.entity.UnSelectTime;
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.Lunar;
import com.maning.calendarlibrary.model.MNCalendarItemModel;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;
import com.maning.calendarlibrary.utils.CalendarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The adapter is also the click listener for every day cell, and it finds the tapped item from the
 * position stored in the cell's tag.
 */
public class MNCalendarVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * View-type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TYPE_MONTH = 0;
    public static final int TYPE_DAY = 1;
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<MNCalendarItemModel> mDatas;
    private Calendar currentCalendar;
    private MNCalendarVerticalConfig mnCalendarVerticalConfig;
    /**
     * Dates are matched by calendar day through compare, not by exact instant, so two Date objects
     * on the same day count as one selection.
     */
    public List<Date> selectDate;//单选模式下选中的日期
    /**
     * Range bounds are read only by onBindViewHolder and by onClick's blocked-day checks;
     * setStartDate, setEndDate and updateDatas are the only writers.
     */
    public Date startDate = null;
    public Date endDate = null;
    /**
     * Today, used both to grey out past days and as the lower limit for range taps.
     */
    private Date nowDate;
    /**
     * Passed to the listener as the first argument of onRangeDate, and picks whether a tapped day
     * is checked as a new start or as the end after startDate.
     */
    private boolean isStart = true;

    public MNCalendarVerticalAdapter(Context context, ArrayList<MNCalendarItemModel> mDatas, Calendar currentCalendar, MNCalendarVerticalConfig mnCalendarVerticalConfig) {
        nowDate = new Date();
        this.context = context;
        this.mDatas = mDatas;
        this.currentCalendar = currentCalendar;
        this.mnCalendarVerticalConfig = mnCalendarVerticalConfig;
        this.layoutInflater = LayoutInflater.from(context);
        this.now_yyy_mm_dd = MNConst.sdf_yyy_MM_dd.format(nowDate);
        this.selectDate = new ArrayList<>();

        // Formats the current time and parses it back with the same shared format, so nowDate
        // keeps only what that format keeps; if parsing fails, nowDate stays the exact
        // construction time.
        try {
            nowDate = MNConst.sdf_yyy_MM_dd.parse(now_yyy_mm_dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Text form of today produced in the constructor; it is only used there to rebuild nowDate.
     */
    private String now_yyy_mm_dd;
    /**
     * False by default, which means range mode; setSigleClick switches to toggling individual
     * dates.
     */
    private boolean isSigleClick = false;

    @Override
    public int getItemViewType(int position) {
        // Each model is either a month header or a day, and that flag alone decides the row
        // layout.
        if (mDatas.get(position).isMoth()) {
            return TYPE_MONTH;
        } else {
            return TYPE_DAY;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MONTH) {
            View view = layoutInflater.inflate(R.layout.mn_item_calendar_vertical, parent, false);
            return new MothViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.mn_item_calendar_vertical_item, parent, false);
            return new DayViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MothViewHolder) {
            MothViewHolder mothViewHolder = (MothViewHolder) holder;
            //月份
            MNCalendarItemModel mnCalendarItemModel = mDatas.get(position);
            // Works on a clone so the shared currentCalendar is not moved; the model's position is
            // the number of months after it.
            Calendar calendar = (Calendar) currentCalendar.clone();
            calendar.add(Calendar.MONTH, mnCalendarItemModel.getmPosition());
            Date date = calendar.getTime();
            //月份格式化
            String monthTitleFormat = mnCalendarVerticalConfig.getMnCalendar_titleFormat();
            // A new formatter is built on each bind, so a title format changed through updateDatas
            // takes effect on the next redraw.
            SimpleDateFormat monthSF = new SimpleDateFormat(monthTitleFormat, Locale.getDefault());

            mothViewHolder.tv_item_title.setText(monthSF.format(date));
            mothViewHolder.tv_item_title.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorTitle());
        } else if (holder instanceof DayViewHolder) {
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            //日期
            MNCalendarItemModel mnCalendarItemModel = mDatas.get(position);
            Date date = mnCalendarItemModel.getDate();//当前日期
            Lunar lunar = mnCalendarItemModel.getLunar();//公农历数据
            if (date != null && lunar != null) {
                // Holders are recycled and may have been hidden for an empty slot, so visibility
                // and the small labels are reset before any styling.
                dayViewHolder.itemView.setVisibility(View.VISIBLE);
                //初始化
                dayViewHolder.tv_small.setVisibility(View.GONE);
                dayViewHolder.iv_bg.setVisibility(View.GONE);
                dayViewHolder.tv_small.setText("");
                //文字颜色
                dayViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorSolar());//日期
                dayViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorLunar());//农历/事件
                dayViewHolder.tv_small_today.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorSolar());//今天
                //显示数据
                dayViewHolder.tvDay.setText(String.valueOf(date.getDate()));
                // The today label is driven by tv_small_today alone and is independent of the
                // selection styling below.
                if (mnCalendarVerticalConfig.isShowTodayTip() && compare(date, nowDate)) {
                    //今天显示标记
                    dayViewHolder.tv_small_today.setVisibility(View.VISIBLE);
                    dayViewHolder.tv_small_today.setText("今日");
                } else {
                    dayViewHolder.tv_small_today.setVisibility(View.GONE);
                }
                // Multi-date mode: a selected day gets the start/end background and range text
                // colour, and the tip text only if the config enables it.
                if (isSigleClick) {
                    // The list lookup uses equals; the second check also catches a different Date
                    // instance that falls on the same calendar day.
                    if (selectDate.contains(date) || constain(selectDate, date)) {
                        dayViewHolder.iv_bg.setVisibility(View.VISIBLE);
                        dayViewHolder.iv_bg.setBackgroundResource(R.drawable.mn_selected_bg_start_end);
                        GradientDrawable gradientDrawable = (GradientDrawable) dayViewHolder.iv_bg.getBackground();
                        gradientDrawable.setColor(mnCalendarVerticalConfig.getMnCalendar_colorStartAndEndBg());
                        /***字体颜色**/
                        if (mnCalendarVerticalConfig.isMnCalendar_ShowTipText()) {
                            dayViewHolder.tv_small.setVisibility(View.VISIBLE);
                            dayViewHolder.tv_small.setText(mnCalendarVerticalConfig.getStartAndEndTipText());
                        } else {
                            dayViewHolder.tv_small.setVisibility(View.GONE);
                        }
                        dayViewHolder.tv_small_today.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());//今天
                        dayViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());//日期
                        dayViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());//农历/事件
                    }
                    // Applied after the selection styling, so a day outside the allowed bounds or
                    // in the blocked list shows the greyed colour even when selected.
                    if (dateIn(date)) {
                        dayViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());//之前日期

                    }

                } else {

                    // Start and end on the same calendar day: that one cell gets the combined
                    // start-and-end background and tip.
                    if (startDate != null && endDate != null && compare(startDate, endDate) && compare(date, startDate)) {
                        //单日
                        dayViewHolder.iv_bg.setVisibility(View.VISIBLE);
                        dayViewHolder.iv_bg.setBackgroundResource(R.drawable.mn_selected_bg_start_end);
                        dayViewHolder.tv_small.setVisibility(View.VISIBLE);
                        dayViewHolder.tv_small.setText(mnCalendarVerticalConfig.getStartAndEndTipText());
                        /***字体颜色**/
                        dayViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());//日期
                        dayViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());//农历/事件
                        GradientDrawable gradientDrawable = (GradientDrawable) dayViewHolder.iv_bg.getBackground();
                        gradientDrawable.setColor(mnCalendarVerticalConfig.getMnCalendar_colorStartAndEndBg());
                    } else {
                        // Otherwise the start day and the end day each get their own background
                        // and tip; when only startDate is set, only the start cell is marked.
                        if (startDate != null && compare(startDate, date)) {
                            //开始
                            dayViewHolder.iv_bg.setVisibility(View.VISIBLE);
                            dayViewHolder.iv_bg.setBackgroundResource(R.drawable.mn_selected_bg_start);
                            dayViewHolder.tv_small.setVisibility(View.VISIBLE);
                            dayViewHolder.tv_small.setText(mnCalendarVerticalConfig.getStartTipText());
                            /***字体颜色**/
                            dayViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());//日期
                            dayViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());//农历/事件
                            GradientDrawable gradientDrawable = (GradientDrawable) dayViewHolder.iv_bg.getBackground();
                            gradientDrawable.setColor(mnCalendarVerticalConfig.getMnCalendar_colorStartAndEndBg());
                        } else if (endDate != null && compare(endDate, date)) {
                            //结束
                            dayViewHolder.iv_bg.setVisibility(View.VISIBLE);
                            dayViewHolder.iv_bg.setBackgroundResource(R.drawable.mn_selected_bg_end);
                            dayViewHolder.tv_small.setVisibility(View.VISIBLE);
                            dayViewHolder.tv_small.setText(mnCalendarVerticalConfig.getEndTipText());
                            /***字体颜色**/
                            dayViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());//日期
                            dayViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());//农历/事件
                            GradientDrawable gradientDrawable = (GradientDrawable) dayViewHolder.iv_bg.getBackground();
                            gradientDrawable.setColor(mnCalendarVerticalConfig.getMnCalendar_colorStartAndEndBg());
                        }
                    }
                    // Days strictly between start and end get the centre background and range
                    // background colour; the bounds themselves keep their own styling because
                    // inTimes excludes them.
                    if (startDate != null && endDate != null && inTimes(date, startDate, endDate)) {
                        //此时date是就是在开始时间和结束时间之间
                        dayViewHolder.iv_bg.setVisibility(View.VISIBLE);
                        dayViewHolder.iv_bg.setBackgroundResource(R.drawable.mn_selected_bg_centre);
                        GradientDrawable gradientDrawable = (GradientDrawable) dayViewHolder.iv_bg.getBackground();
                        gradientDrawable.setColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeBg());
                    }
                    //小于nowDate的天数需要置灰 并且无法操作
                    if (((date.getTime() < nowDate.getTime()) || (!mnCalendarItemModel.isSelect()))) {
                        //日期颜色置灰
                        dayViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());//之前日期
                    }
                }
                // The adapter position stored here is what onClick reads back to find the model.
                dayViewHolder.itemView.setTag(position);
                dayViewHolder.itemView.setOnClickListener(this);
            } else {
                // Cells without a date or lunar data are hidden, but they still take up a slot in
                // the list.
                dayViewHolder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void onClick(View v) {
        // Relies on the tag set in onBindViewHolder; only day cells register this listener.
        int position = (int) v.getTag();
        MNCalendarItemModel mnCalendarItemModel = mDatas.get(position);
        Date date = mnCalendarItemModel.getDate();

        if (isSigleClick) {//单选
            //判断是否在可选时间内
            String myReturnDate = dateFormatYYYY_MM_dd(date);
            Date dete1 = null;
            Date dete2 = null;
            try {
                if (!TextUtils.isEmpty(startDay)) {
                    dete1 = getTheDate(startDay, "yyy-MM-dd");
                }
                if (!TextUtils.isEmpty(endDay)) {
                    dete2 = getTheDate(endDay, "yyy-MM-dd");
                    // endDay is pushed forward by 86,400,000 ms (one day), so any time on the end
                    // day itself still passes the after check below.
                    dete2.setTime(dete2.getTime() + 24 * 60 * 60 * 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Taps outside the startDay/endDay bounds or on blocked days return silently, without
            // notifyChooseFail and without a redraw.
            if (dete1 != null) {
                if (date.before(dete1)) {
                    return;
                }
            }
            if (dete2 != null) {
                if (date.after(dete2)) {
                    return;
                }
            }
            if (day != null) {
                boolean isUnSelect = false;
                for (String unselect : day) {
                    if (myReturnDate.equals(unselect)) {
                        isUnSelect = true;
                        break;
                    }
                }

                if (isUnSelect) {
                    return;
                }
            }
            //判断list中有没有
            Date checkDate = constain4Date(selectDate, date);
            if (checkDate == null) {//没有就新加入
                selectDate.add(date);
            } else {//如果有就清除
                selectDate.remove(checkDate);
            }
        } else {//选开始和结束
            //判断时间
            if (date.getTime() < nowDate.getTime()) {
                notifyChooseFail("选择的日期必须大于今天");
                return;
            }
            if (!mnCalendarItemModel.isSelect()) {
                notifyChooseFail("车辆当天已被使用");
                return;
            }
            //判断开始 和结束
            Date myStartDate;
            Date myEndDate;
            // When isStart is true the tap only proposes a start, so myEndDate is null and the
            // span checks below are skipped.
            if (isStart) {
                myStartDate = date;
                myEndDate = null;
            } else {
                myStartDate = startDate;
                myEndDate = date;
            }

            // Span checks run only when a blocked-day list has been set and an end is being
            // chosen; with day null, even the map keys are not consulted.
            if (day != null) {
                if (myStartDate != null && myEndDate != null) {
                    for (String unselect : day) {
                        Date thedate = null;
                        try {
                            thedate = getTheDate(unselect, "yyy-MM-dd");
                            // Both comparisons are strict, so a blocked day equal to the start or
                            // end instant does not reject the range, only one lying inside it.
                            if (myStartDate.before(thedate) && myEndDate.after(thedate)) {
                                notifyChooseFail("车辆在" + unselect + "期间已被使用");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The map keys are checked as day strings; their TimeDay values are not read
                    // here.
                    ArrayList<String> dateStr = new ArrayList<>();
                    if (map != null) {
                        Set<String> set = map.keySet();
                        dateStr.addAll(set);
                    }
                    for (String s : dateStr) {
                        try {
                            Date thedate1 = getTheDate(s, "yyy-MM-dd");
                            // Same strict inside test, plus the same-day checks, so a key falling
                            // on the start or end calendar day never rejects the range.
                            if (myStartDate.before(thedate1) && myEndDate.after(thedate1) && !compare(myStartDate, thedate1) && !compare(myEndDate, thedate1)) {
                                notifyChooseFail("车辆在" + s + "期间已被使用");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Called in both modes, so in multi-date mode the listener also receives the current
        // isStart value with the toggled day.
        notifyChoose(isStart, date);
        notifyDataSetChanged();
    }

    /**
     * Each range setter redraws the whole list at once, because start, centre and end styling span
     * many cells.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
        notifyDataSetChanged();
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
        notifyDataSetChanged();
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Unlike the date setters this does not redraw, since isStart only affects how the next tap is
     * handled.
     */
    public void setStart(boolean start) {
        isStart = start;

    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * 监听器
     */
    public OnCalendarRangeChooseListener onCalendarRangeChooseListener;

    public void setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener onCalendarRangeChooseListener) {
        this.onCalendarRangeChooseListener = onCalendarRangeChooseListener;
    }

    /**
     * Callbacks are dropped silently while no listener is set.
     */
    public void notifyChoose(boolean start, Date date) {
        if (onCalendarRangeChooseListener != null) {
            onCalendarRangeChooseListener.onRangeDate(start, date);
        }
    }

    public void notifyChooseFail(String msg) {
        if (onCalendarRangeChooseListener != null) {
            onCalendarRangeChooseListener.onRangeDateFail(msg);
        }
    }

    /**
     * Holds the four views of a day cell, looked up once when the holder is created.
     */
    private static class DayViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDay;
        private TextView tv_small;
        private ImageView iv_bg;
        private TextView tv_small_today;

        public DayViewHolder(View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.tvDay);
            tv_small = (TextView) itemView.findViewById(R.id.tv_small);
            iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
            tv_small_today = (TextView) itemView.findViewById(R.id.tv_small_today);
        }
    }

    /**
     * Holds the single title view of a month header row.
     */
    private static class MothViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_title;

        public MothViewHolder(View itemView) {
            super(itemView);
            tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
        }
    }

    /**
     * Replaces the data and config and clears the range, but keeps selectDate and isStart as they
     * were.
     */
    public void updateDatas(ArrayList<MNCalendarItemModel> mDatas, Calendar currentCalendar, MNCalendarVerticalConfig mnCalendarVerticalConfig) {
        this.mDatas = mDatas;
        this.currentCalendar = currentCalendar;
        this.mnCalendarVerticalConfig = mnCalendarVerticalConfig;
        startDate = null;
        endDate = null;
        notifyDataSetChanged();
    }


    /**
     * A single formatter shared by all instances; each use switches its pattern with applyPattern
     * first, so callers must not rely on the pattern left by an earlier call.
     */
    private static final SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Blocked days as day strings, matched exactly against "yyyy-MM-dd" text in multi-date mode
     * and parsed with "yyy-MM-dd" for range checks.
     */
    private List<String> day;
    /**
     * Per-day entries whose keys are day strings; onClick only uses the keys.
     */
    private Map<String, List<UnSelectTime.TimeDay>> map;
    /**
     * Optional lower and upper bounds as day strings; empty or null means no bound on that side.
     */
    private String startDay;
    private String endDay;

    /**
     * Range-mode setter: it stores the blocked list and map but neither prunes selectDate nor
     * redraws.
     */
    public void setUnSelect(List<String> day, Map<String, List<UnSelectTime.TimeDay>> map) {
        this.day = day;
        this.map = map;
    }

    /**
     * Multi-date setter: it stores the list and bounds and then drops any already selected dates
     * that now fall outside them or on a blocked day.
     */
    public void setUnSelect(List<String> day, String startDay, String endDay) {
        this.day = day;
        this.startDay = startDay;
        this.endDay = endDay;
        selectDateRemoval();
    }

    /**
     * Parses with the shared formatter after switching it to the given pattern; a parse failure is
     * thrown to the caller.
     */
    public Date getTheDate(String str, String format) throws Exception {
        sFormat.applyPattern(format);
        return sFormat.parse(str);
    }

    /**
     * 日期转换
     *
     * @param date
     * @return
     */
    public static final String dateFormatYYYY_MM_dd(Date date) {
        // Resets the shared formatter to "yyyy-MM-dd" on each call, because getTheDate may have
        // left another pattern on it.
        sFormat.applyPattern("yyyy-MM-dd");
        return sFormat.format(date);
    }

    /**
     * True when any entry in the list falls on the same calendar day; an empty or null list gives
     * false.
     */
    private boolean constain(List<Date> dates, Date date) {
        if (dates == null || dates.size() == 0) {
            return false;
        }
        for (Date date1 : dates) {
            if (compare(date1, date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the stored Date that matches by calendar day, not the argument, so remove can find
     * that same object in the list.
     */
    private Date constain4Date(List<Date> dates, Date date) {
        if (dates == null || dates.size() == 0) {
            return null;
        }
        for (Date date1 : dates) {
            if (compare(date1, date)) {
                return date1;
            }
        }
        return null;
    }


    private boolean compare(Date date, Date dateSelect) {
        // Each Date is loaded into a Calendar from CalendarUtils, and only year, month and day of
        // month are compared, so the time of day is ignored.
        Calendar calendarNow = CalendarUtils.getCurrentDate();
        calendarNow.setTime(date);
        Calendar calendarSelect = CalendarUtils.getCurrentDate();
        calendarSelect.setTime(dateSelect);
        if (calendarNow.get(Calendar.YEAR) == calendarSelect.get(Calendar.YEAR)
                && calendarNow.get(Calendar.MONTH) == calendarSelect.get(Calendar.MONTH)
                && calendarNow.get(Calendar.DAY_OF_MONTH) == calendarSelect.get(Calendar.DAY_OF_MONTH)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the selection mode read by both binding and clicks; it does not redraw by itself.
     */
    public void setSigleClick(boolean sigleClick) {
        this.isSigleClick = sigleClick;
    }

    /**
     * 判断该时间是否是在startDate和endDate之间
     *
     * @param date      想要比较的日期
     * @param startDate 起始时间
     * @param endDate   结束时间
     * @return 布尔值
     */
    private boolean inTimes(Date date, Date startDate, Date endDate) {
        // Compares "yyyy-MM-dd" strings, whose text order matches date order for four-digit years.
        // Both tests are strict: with start on the 3rd and end on the 6th, only the 4th and 5th
        // return true.
        String dateString = dateFormatYYYY_MM_dd(date);
        String startTime = dateFormatYYYY_MM_dd(startDate);
        String endTime = dateFormatYYYY_MM_dd(endDate);
        if (dateString.compareTo(startTime) > 0 && endTime.compareTo(dateString) > 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Adds one date, removes any selected dates that fall outside the bounds or on blocked days
     * (possibly the one just added), then redraws.
     */
    public void setDate(Date date) {
        if (selectDate == null) {
            selectDate = new ArrayList<>();
        }
        selectDate.add(date);
        selectDateRemoval();
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so the pruning below and later toggles change that same
     * list.
     */
    public void setSelectDate(List<Date> datas) {
        this.selectDate = datas;
        selectDateRemoval();
        notifyDataSetChanged();
    }

    /**
     * Out-of-range dates are collected first and removed afterwards, because removing while
     * iterating the list would throw ConcurrentModificationException.
     */
    private void selectDateRemoval() {
        List<Date> delDate = new ArrayList<>();
        if (selectDate != null) {
            for (Date date : selectDate) {
                if (dateIn(date)) {
                    delDate.add(date);
                }
            }
            selectDate.removeAll(delDate);
        }
    }

    /**
     * True when the date is before the startDay bound, after endDay plus one day, or listed as
     * blocked; the upper-bound and blocked-day tests run only when a blocked-day list is set.
     */
    private boolean dateIn(Date date) {
        String myReturnDate = dateFormatYYYY_MM_dd(date);
        Date dete1 = null;
        Date dete2 = null;
        try {
            if (!TextUtils.isEmpty(startDay)) {
                dete1 = getTheDate(startDay, "yyy-MM-dd");
            }
            if (!TextUtils.isEmpty(endDay)) {
                dete2 = getTheDate(endDay, "yyy-MM-dd");
                dete2.setTime(dete2.getTime() + 24 * 60 * 60 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dete1 != null) {
            if (date.before(dete1)) {
                return true;
            }
        }
        if (day != null) {
            if (dete2 != null) {
                if (date.after(dete2)) {
                    return true;
                }
            }
            for (String unselect : day) {
                if (myReturnDate.equals(unselect)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the live list, so changes the caller makes to it show up at the next bind.
     */
    public List<Date> getSelectDate() {
        return selectDate;
    }
}
