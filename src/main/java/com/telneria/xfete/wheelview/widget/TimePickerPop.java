/*
 * Shows a bottom popup with four linked wheels (month, day, hour and minute) whose choices start
 * at the current time, rounded up to a ten-minute slot plus twenty minutes, and run about 180 days
 * ahead. onCreate binds the header views and then runs three steps in order. initPramas builds the
 * adapters and weekday names, initView finds the wheels and hooks their selection listeners, and
 * initWheel computes the start time and fills the wheels. The confirm button reads each adapter's
 * current item, derives the year and weekday, and passes them to the ClickCallbackListener; the
 * cancel button only notifies it.
 */
package com.telneria.xfete.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.telneria.xfete.R;
import com.telneria.xfete.wheelview.adapter.ArrayWheelAdapter;
import com.telneria.xfete.wheelview.adapter.BaseWheelAdapter;
import com.telneria.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 底部滚轮view, 时间选择器
 */
public class TimePickerPop extends BottomPopupView implements View.OnClickListener {

    public TextView xfete_bd_reserve_picker_sure, xfete_bd_reserve_picker_cancel;
    public TextView xfete_bd_reserve_picker_time;
    public WheelLinearLayout wheelLinearLayout;
    /**
     * Format shared by createList, createMinList and calEndDate's month keys, so every wheel entry
     * and map key is a two-digit, zero-padded number such as "07".
     */
    public String temple = "%02d";
    public WheelView month, day, hour, min;
    /**
     * Captured when the popup is constructed; initWheel overwrites them with the rounded start
     * time, and the day and hour listeners compare selections against them. current_month is
     * 1-based, unlike Calendar.MONTH.
     */
    public int current_month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    public int current_day = Calendar.getInstance().get(Calendar.DATE);
    public int current_hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    public int current_year = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * Set by the day listener when the selected month and day equal the start date; the hour
     * listener only acts while it is true.
     */
    public boolean isCurrentDay = false;
    public BaseWheelAdapter monthAdapter, dayAdapter, hourAdapter, minAdapter;
    public List<String> dateList;
    /**
     * monthList and yearList are filled by calEndDate and stored in map under keys "-2" and "-3";
     * they are created once in initPramas, so each calEndDate call appends to them.
     */
    public List<String> monthList;

    public List<String> yearList;
    /**
     * Each two-digit month key maps to that month's day strings, alongside the two list keys;
     * calEndDate returns this same field.
     */
    public HashMap<String, List<String>> map;
    /**
     * Keys follow Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, so getWeekDay's
     * result can be looked up directly.
     */
    public Map<Integer, String> weeks;

    public ClickCallbackListener mCallbackListener;

    /**
     * Filled by initWheel as year, 0-based month, day, hour and minute; each initWheel call
     * appends five more entries.
     */
    public List<Integer> cal_cur_time = new ArrayList<>();

    public TimePickerPop(Context context) {
        super(context);
    }

    /**
     * fromSure receives strings in the order year, month, day, hour, minute, weekday name.
     */
    public interface ClickCallbackListener {
        void fromSure(TimePickerPop timePickerPop, List<String> timeArrs);

        void fromCancel(TimePickerPop timePickerPop);
    }

    /**
     * Does nothing without a listener. Each wheel's value is the adapter item at its current
     * position; the year comes from calYear on the month, and the weekday from getWeekDay with the
     * month made 0-based.
     */
    public void fromSure() {
        if (mCallbackListener != null) {
            String month = (String) monthAdapter.getItem(monthAdapter.getmCurrentPositon());
            String day = (String) dayAdapter.getItem(dayAdapter.getmCurrentPositon());
            String hour = (String) hourAdapter.getItem(hourAdapter.getmCurrentPositon());
            String min = (String) minAdapter.getItem(minAdapter.getmCurrentPositon());
            int year = calYear(Integer.valueOf(month));
            String week = weeks.get(getWeekDay(year, Integer.valueOf(month) - 1, Integer.valueOf(day)));

            List<String> timeArrs = new ArrayList<>();
            timeArrs.add(String.valueOf(year));
            timeArrs.add(month);
            timeArrs.add(day);
            timeArrs.add(hour);
            timeArrs.add(min);
            timeArrs.add(week);

            mCallbackListener.fromSure(this, timeArrs);
        }
    }

    public void fromCancel() {
        if (mCallbackListener != null) {
            mCallbackListener.fromCancel(this);
        }
    }

    public void setClickCallbackListener(ClickCallbackListener mCallbackListener) {
        this.mCallbackListener = mCallbackListener;
    }

    // 获取当前选中日期的显示文本
    private String getChangeTime() {
        // Uses the same month and day lookups as fromSure, then formats the year, the unpadded
        // month, a two-digit day and the weekday name with the default locale.
        String month = (String) monthAdapter.getItem(monthAdapter.getmCurrentPositon());
        int year = calYear(Integer.valueOf(month));
        String day = (String) dayAdapter.getItem(dayAdapter.getmCurrentPositon());
        String week = weeks.get(getWeekDay(year, Integer.valueOf(month) - 1, Integer.valueOf(day)));
        String dateStr = String.format(Locale.getDefault(), "%d年%d月%02d日%s", year, Integer.valueOf(month), Integer.valueOf(day), week);
        return dateStr;
    }

    /**
     * Must run before initWheel, because calEndDate appends to these lists and this map and
     * initWheel attaches these adapters. Each adapter gets its wheel's unit character as its tag
     * name.
     */
    private void initPramas(Context ctx) {
        dateList = new ArrayList<>();
        monthList = new ArrayList<>();
        yearList = new ArrayList<>();
        map = new HashMap<>();

        monthAdapter = new ArrayWheelAdapter<String>(ctx);
        ((ArrayWheelAdapter) monthAdapter).setTagName("月");
        dayAdapter = new ArrayWheelAdapter<String>(ctx);
        ((ArrayWheelAdapter) dayAdapter).setTagName("日");
        hourAdapter = new ArrayWheelAdapter<String>(ctx);
        ((ArrayWheelAdapter) hourAdapter).setTagName("时");
        minAdapter = new ArrayWheelAdapter<String>(ctx);
        ((ArrayWheelAdapter) minAdapter).setTagName("分");

        weeks = new HashMap<>();
        weeks.put(1, "星期日");
        weeks.put(2, "星期一");
        weeks.put(3, "星期二");
        weeks.put(4, "星期三");
        weeks.put(5, "星期四");
        weeks.put(6, "星期五");
        weeks.put(7, "星期六");

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xfete_common_wheel_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        xfete_bd_reserve_picker_sure = (TextView) findViewById(R.id.xfete_bd_reserve_picker_sure);
        xfete_bd_reserve_picker_cancel = (TextView) findViewById(R.id.xfete_bd_reserve_picker_cancel);
        xfete_bd_reserve_picker_time = (TextView) findViewById(R.id.xfete_bd_reserve_picker_time);
        wheelLinearLayout = (WheelLinearLayout) findViewById(R.id.xfete_bd_reserve_picker);

        xfete_bd_reserve_picker_sure.setOnClickListener(this);
        xfete_bd_reserve_picker_cancel.setOnClickListener(this);

        // The order is required: initWheel reads the adapters and lists from initPramas and the
        // wheel fields from initView.
        initPramas(getContext());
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
     * Applies one limit flag to all four wheels; the hour listener can later change the hour wheel
     * on its own.
     */
    private void setLimit(boolean limit) {
        month.setLimit(limit);
        day.setLimit(limit);
        hour.setLimit(limit);
        min.setLimit(limit);
    }

    private void initView(View linearLayout) {
        month = (WheelView) linearLayout.findViewById(R.id.month_wheelview);
        day = (WheelView) linearLayout.findViewById(R.id.day_wheelview);
        hour = (WheelView) linearLayout.findViewById(R.id.hour_wheelview);
        min = (WheelView) linearLayout.findViewById(R.id.min_wheelview);
        // All wheels start limited, the same state the day listener sets when the start date is
        // selected.
        setLimit(true);

        // Selecting the start date (current_month, current_day) limits all wheels and sets
        // isCurrentDay; any other day clears both. The header text is refreshed from getChangeTime
        // on each day selection.
        day.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                String Month = (String) monthAdapter.getItem(monthAdapter.getmCurrentPositon());
                // Padded strings parse as numbers, so "07" becomes 7 and compares directly with
                // the 1-based current_month.
                int month = Integer.valueOf(Month);
                int day = Integer.valueOf(item);
                if (current_month == month && current_day == day) {
                    setLimit(true);
                    isCurrentDay = true;
                } else {
                    setLimit(false);
                    isCurrentDay = false;
                }
                xfete_bd_reserve_picker_time.setText(getChangeTime());
            }
        });

        // Acts only on the start day: the hour wheel is limited when the start hour is chosen and
        // unlimited otherwise, and the minute wheel's flag is left as it was.
        hour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                String hour1 = (String) item;
                int I_hour = Integer.valueOf(hour1);
                if (isCurrentDay) {
                    if (I_hour == current_hour) {
                        hour.setLimit(true);
                    } else {
                        hour.setLimit(false);
                    }
                }
            }
        });
    }


    /**
     * Returns the list itself, so callers see and can change initWheel's entries.
     */
    public List<Integer> getCal_cur_time() {
        return cal_cur_time;
    }

    /**
     * 初始化年月日 时分， 及其他
     */
    private void initWheel() {
        // The start time is the current minute rounded up to a ten-minute slot, then moved 20
        // minutes later. At 14:37 the slot is 4, and 4 plus 2 is 6, which wraps to 0 and carries
        // the hour, giving 15:00; 14:05 gives slot 3 (14:30), and 14:00 gives slot 2 (14:20).
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The month stays 0-based throughout, as Calendar.MONTH gives it; only current_month adds
        // 1.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int i_min = -1;
        if (min / 10 * 10 < min) {
            i_min = min / 10 + 1;
            // 向上取整到下一个10分钟，超过59分钟进位到下一小时
            if (i_min > 5) {
                i_min = i_min - 6;
                hour = hour + 1;
                if (hour > 23) {
                    hour = hour - 24;
                    day = day + 1;
                    // The day is checked against the month's real length, and December (11) rolls
                    // to January of the next year. For example, 23:55 on 31 December carries to
                    // 00:00 on 1 January, and the later 20-minute step makes it 00:20.
                    int lastDay = getLastDayOfMonthOfYMD(year, month);
                    if (day > lastDay) {
                        day = 1;
                        month = month + 1;
                        if (month > 11) {
                            month = month - 12;
                            year = year + 1;
                        }
                    }
                }
            }
        } else if (min / 10 * 10 >= min) {
            i_min = min / 10;
        }
        // Adds two ten-minute slots; a result above slot 5 wraps by 6 and carries into the hour
        // with the same day, month and year rollover.
        if (i_min + 2 > 5) {
            i_min = i_min + 2 - 6;
            hour = hour + 1;
            if (hour > 23) {
                hour = hour - 24;
                day = day + 1;
                int lastDay = getLastDayOfMonthOfYMD(year, month);
                if (day > lastDay) {
                    day = 1;
                    month = month + 1;
                    if (month > 11) {
                        month = month - 12;
                        year = year + 1;
                    }
                }
            }
        } else {
            i_min = i_min + 2;
        }
        // i_min stays a slot index because calMin needs the slot, not the minute.
        min = i_min * 10;
        cal_cur_time.add(year);
        cal_cur_time.add(month);
        cal_cur_time.add(day);
        cal_cur_time.add(hour);
        cal_cur_time.add(min);
        current_year = year;
        current_month = month + 1;
        current_day = day;
        current_hour = hour;
        // calHour and calMin give a start-day list that begins at the start hour or slot, plus a
        // full-range list; calEndDate covers 180 days from the start day.
        HashMap<String, List<String>> maps = calHour(hour);
        HashMap<String, List<String>> mins = calMin(i_min);
        HashMap<String, List<String>> data = calEndDate(180, year, month, day);
        // Key -2 holds the month strings in order; the first is the start month, whose day list
        // begins at the start day.
        List<String> months = data.get(String.valueOf(-2));
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#FF333333");
        style.textColor = Color.parseColor("#FFC5C4C4");
        style.selectedTextSize = 18;
        this.month.setWheelAdapter(monthAdapter);//文本适配器
        this.month.setSkin(WheelView.Skin.Holo);//皮肤
        this.month.setWheelData(months);//数据list
        this.month.setStyle(style);
        this.day.setWheelAdapter(dayAdapter);
        this.day.setSkin(WheelView.Skin.Holo);//皮肤
        this.day.setWheelData(data.get(months.get(0)));//数据list
        // Chains month to day, day to hour and hour to minute, giving each driving wheel the data
        // for the next: the month-keyed day lists, then the hour and minute maps.
        this.month.join(this.day);//联动day
        this.month.joinDatas(data);//联动数据
        this.day.setStyle(style);
        this.hour.setWheelAdapter(hourAdapter);
        this.hour.setSkin(WheelView.Skin.Holo);//皮肤
        this.hour.setWheelData(maps.get("0"));//数据list
        this.day.join(this.hour);//联动hour
        this.day.joinDatas2(maps);//联动数据
        this.hour.setStyle(style);
        this.min.setWheelAdapter(minAdapter);
        this.min.setSkin(WheelView.Skin.Holo);//皮肤
        this.min.setWheelData(mins.get("0"));//数据list
        this.hour.join(this.min);//联动min
        this.hour.joinDatas2(mins);//联动数据
        this.min.setStyle(style);
    }


    /**
     * Key "0" runs from the given hour to 23 and key "1" is the full day, 00 to 23; for example,
     * hour 15 gives 15 through 23 under "0".
     */
    private HashMap<String, List<String>> calHour(int hour) {
        HashMap<String, List<String>> maps = new HashMap<>();
        maps.put("0", createList(hour, 23));
        maps.put("1", createList(0, 23));
        return maps;
    }


    /**
     * Same shape in ten-minute slots: slot 2 gives "20", "30", "40", "50" under "0", and "1"
     * always holds 00 to 50.
     */
    private HashMap<String, List<String>> calMin(int i_min) {
        HashMap<String, List<String>> map = new HashMap<>();
        map.put("0", createMinList(i_min, 5));
        map.put("1", createMinList(0, 5));
        return map;
    }

    /**
     * 获取月份有多少天
     */
    public int getLastDayOfMonthOfYMD(int year, int month) {
        // The day is forced to 1 before the maximum is read, so today's date cannot push the month
        // over. On the 31st, setting February without it would roll into March and return 31. The
        // month is 0-based.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 传入年月日判断是星期几
     *
     * @return 周日 1,周1 2
     */
    public int getWeekDay(int year, int month, int day) {
        // The month is 0-based. The result runs from 1 for Sunday to 7 for Saturday, matching the
        // weeks map.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        return cal.get(Calendar.DAY_OF_WEEK);
    }


    /**
     * Returns year, 0-based month, day, hour, minute and day of week, in the same order as
     * cal_cur_time's five fields plus the weekday.
     */
    public List<Integer> getDeviceTimeAll(Calendar calendar) {
        List<Integer> deviceList = new ArrayList<>();
        deviceList.add(calendar.get(Calendar.YEAR));
        deviceList.add(calendar.get(Calendar.MONTH));
        deviceList.add(calendar.get(Calendar.DATE));
        deviceList.add(calendar.get(Calendar.HOUR_OF_DAY));
        deviceList.add(calendar.get(Calendar.MINUTE));
        deviceList.add(calendar.get(Calendar.DAY_OF_WEEK));
        return deviceList;
    }

    /**
     * 循环创建需要调用的日期
     *
     * @param limit  需要调用的日期限制
     * @param year   年
     * @param month  0-11月份
     * @param day    日
     */
    public HashMap<String, List<String>> calEndDate(int limit, int year, int month, int day) {
        // Walks month by month. When the rest of the month (lastDay - day) is shorter than limit,
        // the remainder is listed, the unused days carry over, and the next month starts at day 0,
        // which becomes 1. From 10 June with limit 180, June gets 10..30 and the limit drops to
        // 160, then 129, 98, 68, 37 and 7, and December ends the walk with 01..07.
        int lastDay = getLastDayOfMonthOfYMD(year, month);
        int lastCount = lastDay - day;
        if (lastCount >= limit) {
            // 不额外增加月份
            yearList.add(String.valueOf(year));
            monthList.add(String.format(temple, month + 1));
            map.put(String.valueOf(-2), monthList);
            map.put(String.valueOf(-3), yearList);
            map.put(String.format(temple, month + 1), createList(day == 0 ? 1 : day, limit + day));
        } else {
            int tempLimit = limit - lastCount;
            map.put(String.format(temple, month + 1), createList(day == 0 ? 1 : day, lastDay));
            monthList.add(String.format(temple, month + 1));
            // Crossing December records the old year before the year advances.
            if (month == 11) {
                yearList.add(String.valueOf(year));
                month = 0;
                year++;
            } else {
                month = month + 1;
            }
            // The result is ignored because every level fills and returns the same map field.
            calEndDate(tempLimit, year, month, 0);
        }
        return map;
    }

    /**
     * Compares the 1-based selected month with today's 0-based Calendar.MONTH; a smaller value
     * means next year. In October (MONTH 9), "03" gives 3 < 9, so next year, while "11" stays this
     * year.
     */
    public int calYear(int month) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        if (month < calendar.get(Calendar.MONTH)) {
            year = year + 1;
        }
        return year;
    }

    /**
     * Both ends are inclusive; a min greater than max gives an empty list.
     */
    public List<String> createList(int min, int max) {
        List<String> list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            list.add(String.format(temple, i));
        }
        return list;
    }


    /**
     * Entries are i * 10, so slots 0 to 5 become 00 to 50.
     */
    public List<String> createMinList(int min, int max) {
        List<String> list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            list.add(String.format(temple, i * 10));
        }
        return list;
    }

}
