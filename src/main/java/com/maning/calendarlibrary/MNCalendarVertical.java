/*
 * Builds a vertical range-picking calendar: a row of seven weekday labels above a seven-column
 * grid. buildDatas fills the grid from the first day of the current month, with a full-width title
 * item for each month, then blank cells, then one item per day. The config sets how many months
 * appear. The days given to setUnSelect set which day items are flagged unselectable. Each change
 * to either rebuilds the list in place and then refreshes the adapter, which keeps the start/end
 * choice that the remaining methods read and set.
 */
package com.maning.calendarlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maning.calendarlibrary.adapter.MNCalendarVerticalAdapter;
import com.maning.calendarlibrary.constant.MNConst;
import com.maning.calendarlibrary.entity.UnSelectTime;
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.Lunar;
import com.maning.calendarlibrary.model.MNCalendarItemModel;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;
import com.maning.calendarlibrary.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A vertical list of months from the current one, seven days a row, where a start and an end day
 * are chosen.
 */
public class MNCalendarVertical extends LinearLayout {

    /**
     * Column 0 holds days whose DAY_OF_WEEK is SUNDAY, since buildDatas pads each month by
     * DAY_OF_WEEK minus SUNDAY, so these labels must stay in this order.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar currentCalendar;
    private final ArrayList<MNCalendarItemModel> mDatas = new ArrayList<>();
    /**
     * Field initializers run before the constructor body, so the first buildDatas uses this
     * default config.
     */
    private MNCalendarVerticalConfig config = MNCalendarVerticalConfig.getDefultBuilder().build();
    private final MNCalendarVerticalAdapter adapter;
    private List<String> unSelectDays;
    private Map<String, List<UnSelectTime.TimeDay>> unSelectTimes;

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = new LinearLayout(context);
        for (String day : WEEK) {
            TextView text = new TextView(context);
            text.setText(day);
            text.setGravity(Gravity.CENTER);
            // Zero width with weight 1 splits the row into seven equal labels, matching the grid's
            // seven columns.
            week.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        currentCalendar = CalendarUtils.getCurrentDate();
        // Each month is cloned from this first-of-month date. Starting on day 1 keeps the month
        // arithmetic from clamping: January 31 plus one month would land on February 28 or 29, and
        // the day loop would then start mid-month.
        CalendarUtils.setCalendarToFirstDateOfMonth(currentCalendar);
        buildDatas();
        adapter = new MNCalendarVerticalAdapter(context, mDatas, currentCalendar, config);
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items whose isMoth() is true fill a whole row. Positions here index mDatas
                // directly, so the grid must show exactly this list.
                return mDatas.get(position).isMoth() ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** For each month: its title, empty cells up to its first weekday, then its days. */
    private void buildDatas() {
        mDatas.clear();
        for (int month = 0; month < config.getMnCalendar_countMonth(); month++) {
            // Cloned so the shared start date stays on the current month.
            Calendar calendar = (Calendar) currentCalendar.clone();
            calendar.add(Calendar.MONTH, month);
            mDatas.add(new MNCalendarItemModel(null, null, true, month));
            // SUNDAY is 1, so a month starting on a Wednesday (4) gets 3 blank cells.
            int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < blanks; i++) {
                mDatas.add(new MNCalendarItemModel(null, null, false, month));
            }
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < days; i++) {
                Date date = calendar.getTime();
                MNCalendarItemModel item = new MNCalendarItemModel(date, Lunar.of(date), false, month);
                // Formatted with the same "yyyy-MM-dd" pattern as the keys given to setUnSelect;
                // the flag is false exactly when isUsedAllDay holds.
                item.setSelect(!isUsedAllDay(MNConst.sdf_yyy_MM_dd.format(date)));
                mDatas.add(item);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    /** A used day with no used times of its own lies inside a longer use. */
    private boolean isUsedAllDay(String day) {
        // A null list or map counts as empty. For example, "2024-03-05" listed in days with no
        // times entry gives true; with a times entry it gives false.
        return unSelectDays != null && unSelectDays.contains(day)
                && (unSelectTimes == null || !unSelectTimes.containsKey(day));
    }

    public void setConfig(MNCalendarVerticalConfig config) {
        this.config = config;
        buildDatas();
        adapter.updateDatas(mDatas, currentCalendar, config);
    }

    /** Days in use ("yyyy-MM-dd") and, by day, the times in use on it. */
    public void setUnSelect(List<String> days, Map<String, List<UnSelectTime.TimeDay>> times) {
        // Kept by reference; the rebuild below reads them before the adapter is refreshed.
        unSelectDays = days;
        unSelectTimes = times;
        buildDatas();
        adapter.setUnSelect(days, times);
        adapter.notifyDataSetChanged();
    }

    public void setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener listener) {
        adapter.setOnCalendarRangeChooseListener(listener);
    }

    /** Whether the next day chosen is the start (else the end). */
    public boolean isStart() {
        return adapter.isStart();
    }

    public void setStart(boolean start) {
        adapter.setStart(start);
    }

    /** Marks the chosen day as the start or the end, whichever is being chosen. */
    public void setDate(Date date) {
        if (adapter.isStart()) {
            adapter.setStartDate(date);
        } else {
            adapter.setEndDate(date);
        }
    }

    public void setEndDate(Date date) {
        adapter.setEndDate(date);
    }
}
