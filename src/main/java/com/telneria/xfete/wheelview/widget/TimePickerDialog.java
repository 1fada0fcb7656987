/*
 * Shows a dialog with four linked wheels for month, day, hour and minute, used to pick a time from
 * a start slot shortly after now up to 180 days ahead. The constructor inflates the layout, then
 * builds the adapters and weekday names, finds the wheels and attaches listeners, and finally
 * computes the start slot and fills the wheels. Keyed lists are passed to the wheels through join
 * and joinDatas. The day and hour listeners switch the wheels' limit flags and refresh the header
 * text. The confirm button turns the selected strings plus a derived year and weekday into a list
 * for the registered callback.
 */
package com.telneria.xfete.wheelview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telneria.xfete.R;
import com.telneria.xfete.wheelview.adapter.ArrayWheelAdapter;
import com.telneria.xfete.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TimePickerDialog extends Dialog implements View.OnClickListener {
    /**
     * Pattern used by createList, createMinList and the calEndDate month keys, so 7 becomes "07".
     */
    public String temple = "%02d";

    /**
     * These start from the clock, but initWheel overwrites the year, month, day and hour with the
     * first selectable slot, so the listeners compare against that slot; current_month is 1-based.
     */
    public int current_month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    public int current_day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    public int current_hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    public int current_year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Set by the day listener when the selected date equals the start slot's date, and read by the
     * hour listener.
     */
    public boolean isCurrentDay = false;
    /**
     * Filled once by initWheel with the start slot as year, 0-based month, day, hour and minute.
     */
    public List<Integer> cal_cur_time = new ArrayList<>();

    public TextView xfete_bd_reserve_picker_time;
    public TextView xfete_bd_reserve_picker_cancel;
    public TextView xfete_bd_reserve_picker_sure;
    public WheelLinearLayout wheelLinearLayout;

    public WheelView month;
    public WheelView day;
    public WheelView hour;
    public WheelView min;

    public BaseWheelAdapter monthAdapter;
    public BaseWheelAdapter dayAdapter;
    public BaseWheelAdapter hourAdapter;
    public BaseWheelAdapter minAdapter;

    public List<String> dateList;
    /**
     * Shared by every recursive calEndDate call: under key "-2" map holds monthList, under "-3" it
     * holds yearList, and each "MM" month key holds that month's day strings; a second call would
     * append to the same lists.
     */
    public List<String> monthList;
    public List<String> yearList;
    public HashMap<String, List<String>> map;

    /**
     * Keys are Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday, as returned by
     * getWeekDay.
     */
    public Map<Integer, String> weeks;

    public ClickCallbackListener mCallbackListener;

    public TimePickerDialog(Context context) {
        this(context, R.style.xfete_CommonDialogStyle);
    }

    /**
     * The order matters: initPramas creates the adapters that the listeners in initView and the
     * setup in initWheel read, and initView must find the wheels before initWheel configures them.
     */
    public TimePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.xfete_common_wheel_dialog,null);
        xfete_bd_reserve_picker_sure = (TextView) view.findViewById(R.id.xfete_bd_reserve_picker_sure);
        xfete_bd_reserve_picker_cancel = (TextView) view.findViewById(R.id.xfete_bd_reserve_picker_cancel);
        xfete_bd_reserve_picker_time = (TextView) view.findViewById(R.id.xfete_bd_reserve_picker_time);
        wheelLinearLayout = (WheelLinearLayout) view.findViewById(R.id.xfete_bd_reserve_picker);
        xfete_bd_reserve_picker_sure.setOnClickListener(this);
        xfete_bd_reserve_picker_cancel.setOnClickListener(this);
        setContentView(view);
        initPramas(context);
        initView(wheelLinearLayout);
        initWheel();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xfete_bd_reserve_picker_cancel) {
            fromCancel();
        } else if (v.getId() == R.id.xfete_bd_reserve_picker_sure) {
            fromSure();
        }
    }

    /**
     * Does nothing without a listener. Each value is the adapter item at its current position; the
     * list order is year, month, day, hour, minute and weekday name, all as strings.
     */
    public void fromSure() {
        if (mCallbackListener != null) {
            String month = (String) monthAdapter.getItem(monthAdapter.getmCurrentPositon());
            String day = (String) dayAdapter.getItem(dayAdapter.getmCurrentPositon());
            String hour = (String) hourAdapter.getItem(hourAdapter.getmCurrentPositon());
            String min = (String) minAdapter.getItem(minAdapter.getmCurrentPositon());

            int year = calYear(Integer.valueOf(month));
            // getWeekDay expects Calendar's 0-based month, hence the minus one on the wheel's
            // 1-based month.
            String week = weeks.get(getWeekDay(year, Integer.valueOf(month) - 1, Integer.valueOf(day)));

            List<String> list = new ArrayList<>();
            list.add(String.valueOf(year));
            list.add(month);
            list.add(day);
            list.add(hour);
            list.add(min);
            list.add(week);

            mCallbackListener.fromSure(this,list);
        }
    }

    /**
     * Only notifies the listener; the dialog itself is not dismissed here.
     */
    public void fromCancel() {
        if (mCallbackListener!=null)
            mCallbackListener.fromCancel(this);
    }

    public void setClickCallbackListener(ClickCallbackListener listener) {
        this.mCallbackListener = listener;
    }

    /**
     * Each adapter gets the Chinese unit character for its wheel: month, day, hour and minute.
     */
    private void initPramas(Context context) {
        dateList = new ArrayList<>();
        monthList = new ArrayList<>();
        yearList = new ArrayList<>();
        map = new HashMap<>();

        monthAdapter = new ArrayWheelAdapter<>(context);
        ((ArrayWheelAdapter) monthAdapter).setTagName("月");
        dayAdapter = new ArrayWheelAdapter<>(context);
        ((ArrayWheelAdapter) dayAdapter).setTagName("日");
        hourAdapter = new ArrayWheelAdapter<>(context);
        ((ArrayWheelAdapter) hourAdapter).setTagName("时");
        minAdapter = new ArrayWheelAdapter<>(context);
        ((ArrayWheelAdapter) minAdapter).setTagName("分");

        weeks = new HashMap<>();
        weeks.put(1,"星期日");
        weeks.put(2,"星期一");
        weeks.put(3,"星期二");
        weeks.put(4,"星期三");
        weeks.put(5,"星期四");
        weeks.put(6,"星期五");
        weeks.put(7,"星期六");
    }

    /**
     * Builds the header text with the month unpadded and the day zero-padded, so month "03" and
     * day "05" give "3月05日" after the year, followed by the weekday name.
     */
    private String getChangeTime() {
        String month = (String) monthAdapter.getItem(monthAdapter.getmCurrentPositon());
        int year = calYear(Integer.valueOf(month));
        String day = (String) dayAdapter.getItem(dayAdapter.getmCurrentPositon());
        String week = weeks.get(getWeekDay(year, Integer.valueOf(month) - 1, Integer.valueOf(day)));
        return String.format(Locale.getDefault(), "%d年%d月%02d日%s",
                year, Integer.valueOf(month), Integer.valueOf(day), week);
    }

    /**
     * Applies the same flag to all four wheels at once.
     */
    private void setLimit(boolean isFalse) {
        month.setLimit(isFalse);
        day.setLimit(isFalse);
        hour.setLimit(isFalse);
        min.setLimit(isFalse);
    }

    private void initView(View view) {
        month = (WheelView) view.findViewById(R.id.month_wheelview);
        day = (WheelView) view.findViewById(R.id.day_wheelview);
        hour = (WheelView) view.findViewById(R.id.hour_wheelview);
        min = (WheelView) view.findViewById(R.id.min_wheelview);
        setLimit(true);
        day.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                // The day item alone does not say which month it belongs to, so the month is read
                // from the month adapter's current position.
                int selectMonth = Integer.valueOf((String) monthAdapter.getItem(monthAdapter.getmCurrentPositon()));
                int selectDay = Integer.valueOf(item);
                if (current_month == selectMonth && current_day == selectDay) {
                    setLimit(true);
                    isCurrentDay = true;
                } else {
                    setLimit(false);
                    isCurrentDay = false;
                }
                xfete_bd_reserve_picker_time.setText(getChangeTime());
            }
        });

        hour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                // Only acts on the start date; there the hour wheel's limit is on just while the
                // start hour is selected.
                int selectHour = Integer.valueOf((String) item);
                if (isCurrentDay) {
                    if (selectHour==current_hour){
                        hour.setLimit(true);
                    }else {
                        hour.setLimit(false);
                    }
                }
            }
        });
    }

    public List<Integer> getCal_cur_time() {
        return cal_cur_time;
    }

    /**
     * Works in ten-minute slot indexes 0 to 5 and carries overflow into hour, day, month and year.
     * For example, 14:37 gives slot 3, rounds up to 4, then adds 2 to get 6, which wraps to 15:00;
     * exactly 14:30 stays at slot 3 and becomes 14:50.
     */
    private void initWheel() {
        Calendar cal = Calendar.getInstance();
        int cal_cur_year = cal.get(Calendar.YEAR);
        int cal_cur_month = cal.get(Calendar.MONTH);
        int cal_cur_day = cal.get(Calendar.DATE);
        int cal_cur_hour = cal.get(Calendar.HOUR_OF_DAY);
        int cal_cur_min = cal.get(Calendar.MINUTE)/10;
        // round the minute up to the next ten-minute slot
        if (cal_cur_min*10 < cal.get(Calendar.MINUTE)){
            cal_cur_min+=1;
            if (cal_cur_min > 5){
                cal_cur_min = cal_cur_min-6;
                cal_cur_hour+=1;
                if (cal_cur_hour > 23){
                    cal_cur_hour = cal_cur_hour - 24;
                    cal_cur_day+=1;
                    // The day is checked against the length of the 0-based month; month 11 rolls
                    // over to 0 and the year advances.
                    if (cal_cur_day > getLastDayOfMonthOfYMD(cal_cur_year, cal_cur_month)){
                        cal_cur_month+=1;
                        if (cal_cur_month > 11){
                            cal_cur_month = cal_cur_month -12;
                            cal_cur_year+=1;
                        }
                        cal_cur_day = 1;
                    }
                }
            }
        }

        // earliest selectable time is two slots later
        cal_cur_min+=2;

        // The same carry again, because adding two slots can pass 50 minutes. For example, 23:55
        // first becomes 00:00 the next day, then 00:20.
        if (cal_cur_min > 5){
            cal_cur_min = cal_cur_min-6;
            cal_cur_hour+=1;
            if (cal_cur_hour > 23){
                cal_cur_hour = cal_cur_hour - 24;
                cal_cur_day+=1;
                if (cal_cur_day > getLastDayOfMonthOfYMD(cal_cur_year, cal_cur_month)){
                    cal_cur_month+=1;
                    if (cal_cur_month > 11){
                        cal_cur_month = cal_cur_month -12;
                        cal_cur_year+=1;
                    }
                    cal_cur_day = 1;
                }
            }
        }
        cal_cur_min = cal_cur_min * 10;

        cal_cur_time.add(cal_cur_year);
        cal_cur_time.add(cal_cur_month);
        cal_cur_time.add(cal_cur_day);
        cal_cur_time.add(cal_cur_hour);
        cal_cur_time.add(cal_cur_min);

        // The chained assignments set both the local start values and the fields that the
        // listeners compare with; startMonth is 1-based.
        int startYear = this.current_year = cal_cur_year;
        int startMonth = this.current_month = cal_cur_month + 1;
        int startDay = this.current_day = cal_cur_day;
        int startHour = this.current_hour = cal_cur_hour;
        // Turns the minutes back into a slot index for calMin, so 20 becomes 2.
        int minute = cal_cur_min/10;
        HashMap<String, List<String>> hours = calHour(startHour);
        HashMap<String, List<String>> mins = calMin(minute);
        // Covers 180 days from the start date; calEndDate takes the 0-based month.
        HashMap<String, List<String>> dates = calEndDate(180, startYear,
                startMonth - 1, startDay);
        // Month keys in order; the first is the starting month, and its day list seeds the day
        // wheel.
        List<String> tempMonth = dates.get(String.valueOf(-2));
        WheelView.WheelViewStyle wheelViewStyle1 = new WheelView.WheelViewStyle();
        wheelViewStyle1.selectedTextColor = Color.parseColor("#FF333333");
        wheelViewStyle1.textColor = Color.parseColor("#FFC5C4C4");
        wheelViewStyle1.selectedTextSize = 18;

        month.setWheelAdapter(monthAdapter);
        month.setSkin(WheelView.Skin.Holo);
        month.setWheelData(tempMonth);
        month.setStyle(wheelViewStyle1);

        day.setWheelAdapter(dayAdapter);
        day.setSkin(WheelView.Skin.Holo);
        List<String> tempDate = dates.get(tempMonth.get(0));
        day.setWheelData(tempDate);

        // The month wheel gets the day lists keyed by month. Day to hour and hour to minute use
        // maps whose key "0" holds the list restricted to the start slot and whose key "1" holds
        // the full list.
        month.join(day);
        month.joinDatas(dates);
        day.setStyle(wheelViewStyle1);

        hour.setWheelAdapter(hourAdapter);
        hour.setSkin(WheelView.Skin.Holo);
        // The first day is selected initially, so the hour wheel starts with the restricted list.
        List<String> tempHour = hours.get("0");
        hour.setWheelData(tempHour);

        day.join(hour);
        day.joinDatas2(hours);
        hour.setStyle(wheelViewStyle1);

        min.setWheelAdapter(minAdapter);
        min.setSkin(WheelView.Skin.Holo);
        List<String> minList = mins.get("0");
        min.setWheelData(minList);

        hour.join(min);
        hour.joinDatas2(mins);
        min.setStyle(wheelViewStyle1);
    }

    /**
     * A start of 15 gives key "0" the hours "15" to "23" (nine entries) and key "1" the hours "00"
     * to "23".
     */
    private HashMap<String, List<String>> calHour(int startPosition) {
        HashMap<String, List<String>> hash = new HashMap<>();
        List<String> hours = createList(startPosition, 23);
        hash.put("0", hours);

        List<String> hours2 = createList(0, 23);
        hash.put("1", hours2);
        return hash;
    }

    /**
     * Takes a slot index: a start of 2 gives "20", "30", "40", "50" under key "0", and "00" to
     * "50" under key "1".
     */
    private HashMap<String, List<String>> calMin(int startPosition) {
        HashMap<String, List<String>> hash = new HashMap<>();
        List<String> hours = createMinList(startPosition, 5);
        hash.put("0", hours);
        List<String> hours2 = createMinList(0, 5);
        hash.put("1", hours2);
        return hash;
    }

    /**
     * The month is 0-based. The date is set to 1 first so that a current date such as the 31st
     * cannot roll the calendar into the next month before getActualMaximum reads the length.
     */
    public int getLastDayOfMonthOfYMD(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);
        int day = cal.getActualMaximum(Calendar.DATE);
        return day;
    }


    /**
     * The month is 0-based; the result runs from 1 for Sunday to 7 for Saturday and is used as a
     * key into weeks.
     */
    public int getWeekDay(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    public List<Integer> getDeviceTimeAll(Calendar cal) {
        // The list order is year, 0-based month, date, hour, minute and day of week.
        List<Integer> list = new ArrayList<>();
        //获取该日期的年份
        int year = cal.get(Calendar.YEAR);
        //获取月份，0表示1月份
        int month = cal.get(Calendar.MONTH);
        //当前月份的第几天
        int date = cal.get(Calendar.DATE);
        // 24小时制
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        //分钟
        int minute = cal.get(Calendar.MINUTE);
        //一周中的第几天，星期日为1
        int day  = cal.get(Calendar.DAY_OF_WEEK);

        list.add(year);
        list.add(month);
        list.add(date);
        list.add(hourOfDay);
        list.add(minute);
        list.add(day);

        return list;
    }

    /**
     * Recursive. cha is the number of days left in the month after the start day. If they cover
     * the remaining span, the month gets days from the start day to start plus days; otherwise the
     * month runs to its last day and the leftover days continue into the next month from day 1.
     * For example, a start on day 20 of a 31-day month gives cha 11, so days 20 to 31 are listed
     * and 169 days are carried on. Keys "-2" and "-3" are stored only in the final month, when
     * monthList already holds every month.
     */
    public HashMap<String, List<String>> calEndDate(int days, int year, int month,
                                                     int startPosition) {

        int lastDayOfMonth = getLastDayOfMonthOfYMD(year, month);
        int cha = lastDayOfMonth - startPosition;
        if (cha >= days) {
            yearList.add(String.valueOf(year));
            monthList.add(String.format(temple, month + 1));
            map.put(String.valueOf(-2), monthList);
            map.put(String.valueOf(-3), yearList);
            // In a continued month startPosition is 0, so its list starts at day 1, and a
            // remaining span of 10 gives "01" to "10".
            map.put(String.format(temple, month + 1), createList((startPosition == 0) ? 1
                    : startPosition, days + startPosition));
        } else {
            int tempDay = days - cha;
            map.put(String.format(temple, month + 1), createList((startPosition == 0) ? 1
                    : startPosition, lastDayOfMonth));
            monthList.add(String.format(temple, month + 1));
            int newMonth = month + 1;
            if (month == 11) {
                yearList.add(String.valueOf(year));
                newMonth = 0;
                int newYear = year + 1;
                calEndDate(tempDay, newYear, newMonth, 0);
            } else {
                calEndDate(tempDay, year, newMonth, 0);
            }
        }
        return map;
    }

    /**
     * Compares the wheel's 1-based month with Calendar's 0-based month. With a current index of 5,
     * month "03" gives next year and month "06" gives this year.
     */
    public int calYear(int tagMonth) {
        int year;
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        int curMonth = cal.get(Calendar.MONTH);
        if (tagMonth < curMonth) {
            year = curYear + 1;
        } else {
            year = curYear;
        }
        return year;
    }

    /**
     * Both ends are inclusive and the strings are zero-padded; when start is greater than end the
     * list is empty.
     */
    public List<String> createList(int start, int end) {
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(String.format(temple, i));
        }
        return list;
    }

    /**
     * Multiplies each slot index by ten, so 0 to 5 give "00" to "50".
     */
    public List<String> createMinList(int start, int end) {
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(String.format(temple, i*10));
        }
        return list;
    }


    /**
     * fromSure receives the six-string list built by the dialog's fromSure, and fromCancel is
     * called from the cancel button.
     */
    public interface ClickCallbackListener {
        void fromSure(TimePickerDialog dialog,List<String> list);
        void fromCancel(TimePickerDialog timePickerDialog);
    }
}
