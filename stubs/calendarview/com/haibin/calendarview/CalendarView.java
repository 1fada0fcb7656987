// Stand-in for CalendarView (com.haibin:calendarview, not served): a month calendar (week bar over pages of
// months) with single, range or multiple selection, marked days (schemes), a selectable date range and
// listeners. The month view, week bar and mode come from the layout's month_view, week_bar_view and
// select_mode attributes (read by name; select_mode 2 = range, 3 = multiple).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    static final int MODE_DEFAULT = 0, MODE_SINGLE = 1, MODE_RANGE = 2, MODE_MULTI = 3;

    private int mode;
    private final Class<?> monthViewClass;
    final int itemHeight;
    boolean weekOnly;
    private final WeekBar weekBar;
    private final MonthViewPager pager;
    private final Calendar today = new Calendar();
    private Calendar min, max, selected, rangeStart, rangeEnd;
    private final TreeSet<Calendar> multi = new TreeSet<>();
    private int maxMultiSize = Integer.MAX_VALUE;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnCalendarMultiSelectListener multiListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnViewChangeListener viewChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private final WeekViewPager weekPager = new WeekViewPager(this);
    private Calendar shownWeek;
    private int shownYear;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthView = null, weekBarView = null;
        int selectMode = MODE_DEFAULT;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("month_view".equals(name)) monthView = attrs.getAttributeValue(i);
            else if ("week_bar_view".equals(name)) weekBarView = attrs.getAttributeValue(i);
            else if ("select_mode".equals(name)) selectMode = attrs.getAttributeIntValue(i, MODE_DEFAULT);
        }
        mode = selectMode;
        monthViewClass = load(monthView, DefaultMonthView.class);
        // The day height is fixed at 52dp here, while the library reads it from the
        // calendar_height attribute.
        itemHeight = (int) (52 * getResources().getDisplayMetrics().density);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        min = day(1971, 1, 1);
        max = day(2055, 12, 31);
        WeekBar bar;
        try {
            bar = (WeekBar) load(weekBarView, WeekBar.class).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            bar = new WeekBar(context);
        }
        weekBar = bar;
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new MonthViewPager(context, this);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager.setAdapter(new MonthViewPager.Adapter(this));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Turning the page only reports the month and year here, while the library's
                // default select mode, unlike its single mode, also selects a day of the new month
                // and calls onCalendarSelect with isClick false.
                int[] ym = monthAt(position);
                if (monthListener != null) monthListener.onMonthChange(ym[0], ym[1]);
                if (ym[0] != shownYear && yearListener != null) yearListener.onYearChange(ym[0]);
                shownYear = ym[0];
            }
        });
        shownYear = today.getYear();
        pager.setCurrentItem(positionOf(today.getYear(), today.getMonth()), false);
    }

    private static Class<?> load(String name, Class<?> fallback) {
        if (name == null || name.isEmpty()) return fallback;
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return fallback;
        }
    }

    static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    // ---- months and days

    int monthCount() {
        return (max.getYear() - min.getYear()) * 12 + max.getMonth() - min.getMonth() + 1;
    }

    int[] monthAt(int position) {
        int m = min.getMonth() - 1 + position;
        return new int[]{min.getYear() + m / 12, m % 12 + 1};
    }

    private int positionOf(int year, int month) {
        return Math.max(0, Math.min(monthCount() - 1, (year - min.getYear()) * 12 + month - min.getMonth()));
    }

    BaseMonthView newMonthView() {
        try {
            return (BaseMonthView) monthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            return new DefaultMonthView(getContext());
        }
    }

    /** The days shown for a month: whole weeks (Sunday first) from the week of the 1st. */
    List<Calendar> monthDays(int year, int month) {
        // Weeks always start on Sunday here, while the library lets the week_start_with attribute
        // choose Sunday, Monday or Saturday.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cells = (int) Math.ceil((lead + days) / 7.0) * 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> out = new ArrayList<>(cells);
        for (int i = 0; i < cells; i++) {
            Calendar d = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            d.setCurrentMonth(d.getMonth() == month);
            d.setCurrentDay(d.equals(today));
            out.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    Calendar offset(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    void applyScheme(Calendar day) {
        Calendar s = schemes.get(day.toString());
        day.setScheme(s == null ? null : s.getScheme());
        day.setSchemeColor(s == null ? 0 : s.getSchemeColor());
        day.setSchemes(s == null ? null : s.getSchemes());
    }

    boolean isInRange(Calendar c) {
        return c.compareTo(min) >= 0 && c.compareTo(max) <= 0;
    }

    boolean intercepts(Calendar c) {
        return interceptListener != null && interceptListener.onCalendarIntercept(c);
    }

    boolean isSelected(Calendar c) {
        switch (mode) {
            case MODE_RANGE:
                if (rangeStart == null) return false;
                return rangeEnd == null ? c.equals(rangeStart) : c.compareTo(rangeStart) >= 0 && c.compareTo(rangeEnd) <= 0;
            case MODE_MULTI:
                return multi.contains(c);
            default:
                return c.equals(selected);
        }
    }

    Calendar focusDay() {
        Calendar f = mode == MODE_RANGE ? rangeStart : mode == MODE_MULTI ? (multi.isEmpty() ? null : multi.first()) : selected;
        return f != null ? f : today;
    }

    // ---- clicks

    void onDayClick(Calendar c) {
        if (!isInRange(c)) {
            if (mode == MODE_RANGE && rangeListener != null) rangeListener.onCalendarSelectOutOfRange(c);
            else if (mode == MODE_MULTI && multiListener != null) multiListener.onCalendarMultiSelectOutOfRange(c);
            else if (selectListener != null) selectListener.onCalendarOutOfRange(c);
            return;
        }
        if (intercepts(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        // No minimum or maximum range length can be set here, so onSelectOutOfRange is never
        // called, while the library calls it when a range breaks the limits given to
        // setSelectRange.
        if (mode == MODE_RANGE) {
            boolean end = rangeStart != null && rangeEnd == null && c.compareTo(rangeStart) >= 0;
            if (end) rangeEnd = c;
            else {
                rangeStart = c;
                rangeEnd = null;
            }
            if (rangeListener != null) rangeListener.onCalendarRangeSelect(c, end);
        } else if (mode == MODE_MULTI) {
            if (multi.contains(c)) multi.remove(c);
            else if (multi.size() >= maxMultiSize) {
                if (multiListener != null) multiListener.onMultiSelectOutOfSize(c, maxMultiSize);
                return;
            } else multi.add(c);
            if (multiListener != null) multiListener.onCalendarMultiSelect(c, multi.size(), maxMultiSize);
        } else {
            select(c, true);
        }
        // A click on a day of a neighbouring month leaves the pager on its page here, while the
        // library scrolls to that day's month.
        weekBar.onDateSelected(c, 1, true);
        update();
    }

    // ---- public API

    public int getCurYear() { return today.getYear(); }

    public int getCurMonth() { return today.getMonth(); }

    public int getCurDay() { return today.getDay(); }

    public MonthViewPager getMonthViewPager() { return pager; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { selectListener = l; }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener l) { rangeListener = l; }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener l) { multiListener = l; }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener l) {
        interceptListener = l;
        update();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener l) { monthListener = l; }

    public void setOnYearChangeListener(OnYearChangeListener l) { yearListener = l; }

    public void setOnViewChangeListener(OnViewChangeListener l) { viewChangeListener = l; }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = day(minYear, minYearMonth, minYearDay);
        max = day(maxYear, maxYearMonth, maxYearDay);
        pager.getAdapter().notifyDataSetChanged();
        scrollToCurrent();
    }

    public void scrollToPre() { scrollToPre(false); }

    public void scrollToPre(boolean smoothScroll) {
        if (pager.getCurrentItem() > 0) pager.setCurrentItem(pager.getCurrentItem() - 1, smoothScroll);
    }

    public void scrollToNext() { scrollToNext(false); }

    public void scrollToNext(boolean smoothScroll) {
        if (pager.getCurrentItem() < monthCount() - 1) pager.setCurrentItem(pager.getCurrentItem() + 1, smoothScroll);
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        pager.setCurrentItem(positionOf(today.getYear(), today.getMonth()), smoothScroll);
    }

    /** Shows the day's month; without range or multiple selection the day is selected too. */
    public void scrollToCalendar(int year, int month, int day) {
        pager.setCurrentItem(positionOf(year, month), false);
        if (mode == MODE_DEFAULT || mode == MODE_SINGLE) {
            select(day(year, month, day), false);
            update();
        }
    }

    private void select(Calendar c, boolean isClick) {
        selected = c;
        if (selectListener != null) selectListener.onCalendarSelect(c, isClick);
        List<Calendar> week = currentWeek();
        if (!week.get(0).equals(shownWeek)) {
            shownWeek = week.get(0);
            if (weekChangeListener != null) weekChangeListener.onWeekChange(week);
        }
    }

    /** The week (Sunday first) of the selected day, or of today. */
    List<Calendar> currentWeek() {
        Calendar focus = focusDay();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(focus.getYear(), focus.getMonth() - 1, focus.getDay());
        Calendar first = offset(focus, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> out = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar d = offset(first, i);
            d.setCurrentMonth(d.getMonth() == focus.getMonth());
            d.setCurrentDay(d.equals(today));
            out.add(d);
        }
        return out;
    }

    public Calendar getSelectedCalendar() {
        return selected != null ? selected : today;
    }

    public WeekViewPager getWeekViewPager() { return weekPager; }

    public void setOnWeekChangeListener(OnWeekChangeListener l) { weekChangeListener = l; }

    public void clearSingleSelect() {
        selected = null;
        update();
    }

    public void clearSelectRange() {
        rangeStart = rangeEnd = null;
        update();
    }

    public void clearMultiSelect() {
        multi.clear();
        update();
    }

    public void putMultiSelect(Calendar... calendars) {
        Collections.addAll(multi, calendars);
        update();
    }

    public void removeMultiSelect(Calendar... calendars) {
        for (Calendar c : calendars) multi.remove(c);
        update();
    }

    public List<Calendar> getMultiSelectCalendars() {
        return new ArrayList<>(multi);
    }

    /** Every day from the range start to its end (empty until both are chosen). */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> out = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) return out;
        for (Calendar c = rangeStart; c.compareTo(rangeEnd) <= 0; c = offset(c, 1)) out.add(c);
        return out;
    }

    public void setSelectRangeMode() {
        mode = MODE_RANGE;
        clearSelectRange();
    }

    /** Selects start..end as a click on each would, telling the range listener of both ends. */
    public void setSelectCalendarRange(Calendar start, Calendar end) {
        if (start == null || end == null || start.compareTo(end) > 0) return;
        rangeStart = start;
        rangeEnd = end;
        if (rangeListener != null) {
            rangeListener.onCalendarRangeSelect(start, false);
            rangeListener.onCalendarRangeSelect(end, true);
        }
        update();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        update();
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar != null) schemes.put(calendar.toString(), calendar);
        update();
    }

    /** Replaces the marked days with the given ones. */
    public void update4Markers(List<Calendar> markers) {
        schemes.clear();
        if (markers != null) for (Calendar c : markers) schemes.put(c.toString(), c);
        update();
    }

    public void clearSchemeDate() {
        schemes.clear();
        update();
    }

    public void update() {
        pager.refresh();
    }

    void setWeekOnly(boolean weekOnly) {
        if (this.weekOnly == weekOnly) return;
        this.weekOnly = weekOnly;
        update();
        if (viewChangeListener != null) viewChangeListener.onViewChange(!weekOnly);
    }
}
