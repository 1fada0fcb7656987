/*
 * A paged week strip for dates: a RecyclerView laid out as one row of seven cells per page, so
 * each page is one Sunday-to-Saturday week. setCalendarRange rebuilds the shared data list with
 * leading nulls for empty cells and then one Calendar per day. The adapter built in initAdapter
 * receives that list, the event list and the current settings. Later setters store their value
 * here and forward it to the adapter. Page changes are mapped back to dates through getPageMonth
 * to report month changes, and adapter clicks and selection changes are relayed to whichever outer
 * listeners are set.
 */
package com.maning.calendarlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.maning.calendarlibrary.R;
import com.maning.calendarlibrary.adapter.MNCalendarForWeekAdapter;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.listeners.OnCalendarSelectedChangeListener;
import com.maning.calendarlibrary.listeners.OnCalendarSelectedMonthChangedListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;
import com.maning.calendarlibrary.model.MNCalendarEventModel;
import com.maning.calendarlibrary.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MNCalendarWeekPagerView extends FrameLayout {

    private static final String TAG = "CalendarView";

    private Context mContext;
    /**
     * 86,400,000 ms, which still fits in an int. Used to turn local-time millis into whole day
     * numbers in setCalendarRange.
     */
    private static final long MILLIS_SECOND_OF_DAY = 1000 * 60 * 60 * 24;
    /**
     * One row of seven columns makes each page exactly one week; getItemCountEachPage and
     * getPageIndexByCalendar both depend on these two values.
     */
    private static final int ROW_SIZE = 1;
    private static final int COLUMN_SIZE = 7;

    private RecyclerView rvList;
    private PagerGridLayoutManager layoutManager;
    private MNCalendarForWeekAdapter calendarAdapter;
    private OnCalendarItemClickListener onCalendarItemClickListener;
    private OnCalendarSelectedChangeListener onCalendarSelectedChangeListener;
    private OnCalendarSelectedMonthChangedListener onCalendarSelectedMonthChangedListener;
    /**
     * Still null when initAdapter runs from the constructor, so the adapter starts without
     * selections until setSelectedCalendars is called.
     */
    private SparseArray<Calendar> mSelectedCalendars;
    private List<Calendar> cannotSelectedCalendars;
    private Calendar selectableRangeStart;
    private Calendar selectableRangeEnd;

    /**
     * Default config handed to the adapter at construction; replaced by setConfig or updateConfig.
     */
    private MNCalendarConfig mnCalendarConfig = new MNCalendarConfig.Builder().build();

    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Cell list for the whole range. A null entry is an empty cell before the first date, so
     * indices line up with page columns.
     */
    private ArrayList<Calendar> data = new ArrayList<>();
    private ArrayList<MNCalendarEventModel> mEventData = new ArrayList<>();

    public MNCalendarWeekPagerView(Context context) {
        this(context,null);
    }

    public MNCalendarWeekPagerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MNCalendarWeekPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View.inflate(mContext, R.layout.mn_layout_calendar_item_month_pager, this);
        rvList = findViewById(R.id.recyclerViewCalendarMonth);
        layoutManager = new PagerGridLayoutManager(ROW_SIZE, COLUMN_SIZE, 1);
        rvList.setLayoutManager(layoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.setFlingThreshold(500);
        pageSnapHelper.attachToRecyclerView(rvList);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            // Last month key reported. Because it starts at 0, the first selected page that has a
            // date reports its month unless that page's key is 0.
            int monthKey = 0;

            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                // A page with no dates yields null, so nothing is reported for it.
                Calendar calendar = getPageMonth(pageIndex);
                if (calendar != null) {
                    int newMonthKey = CalendarUtils.getMonthKey(calendar);
                    if (newMonthKey != monthKey) {
                        monthKey = newMonthKey;
                        if (onCalendarSelectedMonthChangedListener != null) {
                            onCalendarSelectedMonthChangedListener.onSelectedMonthChanged(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
                        }
                    }
                }
            }
        });
        initAdapter();
    }

    public void setSelectedCalendars(SparseArray<Calendar> selectedCalendars) {
        mSelectedCalendars = selectedCalendars;
        if (calendarAdapter != null) {
            calendarAdapter.setSelectedCalendars(mSelectedCalendars);
        }
    }

    public void setCannotSelectableCalendars(List<Calendar> unavailableCalendars) {
        cannotSelectedCalendars = unavailableCalendars;
        if (calendarAdapter != null) {
            calendarAdapter.setCannotSelectableCalendars(cannotSelectedCalendars);
        }
    }

    public void setSelectableRange(Calendar min, Calendar max) {
        selectableRangeStart = min;
        selectableRangeEnd = max;
        if (calendarAdapter != null) {
            calendarAdapter.setSelectableRange(selectableRangeStart, selectableRangeEnd);
        }
    }

    public void addSelectedDate(Calendar calendar) {
        if (calendarAdapter != null) {
            // The adapter returns the cell position, or a negative value when nothing applies.
            // Only that one cell is redrawn.
            int pos = calendarAdapter.addSelectedCalendar(calendar);
            if (pos >= 0) {
                calendarAdapter.notifyItemChanged(pos);
            }
        }
    }

    public void removeSelectedDate(Calendar calendar) {
        if (calendarAdapter != null) {
            int pos = calendarAdapter.removeSelectedCalendar(calendar);
            if (pos >= 0) {
                calendarAdapter.notifyItemChanged(pos);
            }
        }
    }

    public List<Calendar> getSelectedCalendars() {
        if (calendarAdapter != null) {
            return calendarAdapter.getSelectedDates();
        }
        return new ArrayList<>();
    }

    /**
     * Both inputs are cloned before their time is zeroed, so the caller's objects are left
     * unchanged. A null argument fails at clone().
     */
    public void setCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        data.clear();

        this.startCalendar = (Calendar) startCalendar.clone();
        CalendarUtils.setCalendarTo0Time(this.startCalendar);
        this.endCalendar = (Calendar) endCalendar.clone();
        CalendarUtils.setCalendarTo0Time(this.endCalendar);

        //首先计算多出来的空余格子（即今天是周三，那么周日一 周二这个格子就空出来）
        int positionInRow = getPositionInRow(this.startCalendar);
        for (int i = 0; i < positionInRow; i++) {
            data.add(null);
        }
        //计算起止日期之间共有多少天（包含首尾）
        int needToAddNullSize = (int) ((this.endCalendar.getTimeInMillis() + this.endCalendar.get(Calendar.ZONE_OFFSET) + this.endCalendar.get(Calendar.DST_OFFSET)) / MILLIS_SECOND_OF_DAY - (this.startCalendar.getTimeInMillis() + this.startCalendar.get(Calendar.ZONE_OFFSET) + this.startCalendar.get(Calendar.DST_OFFSET)) / MILLIS_SECOND_OF_DAY) + 1;
        Calendar tempCalendar = (Calendar) this.startCalendar.clone();
        // The start date is always added, so an end before the start still leaves one date in the
        // list.
        data.add(tempCalendar);
        for (int i = 1; i < needToAddNullSize; i++) {
            tempCalendar = CalendarUtils.getNextDate(tempCalendar);
            data.add(tempCalendar);
        }
        // Runs after data is fully rebuilt so the adapter sees the new cell positions.
        calendarAdapter.refreshDataPosition();
    }

    /**
     * Copies into the owned list; a null argument just clears the events.
     */
    public void setEventData(List<MNCalendarEventModel> eventData) {
        mEventData.clear();
        if (eventData!=null) {
            mEventData.addAll(eventData);
        }
        calendarAdapter.setEventData(mEventData);
    }

    public void setConfig(MNCalendarConfig config) {
        this.mnCalendarConfig = config;
        calendarAdapter.setConfig(config);
    }

    public void notifyDataSetChanged() {
        calendarAdapter.notifyDataSetChanged();
    }

    public void updateEventData(ArrayList<MNCalendarEventModel> mEventModelArrayList) {
        // Keeps the caller's list itself rather than a copy. A later setEventData call would then
        // clear and refill that same list.
        this.mEventData = mEventModelArrayList;
        if (calendarAdapter != null) {
            calendarAdapter.updateEventData(mEventData);
        }
    }

    public void updateConfig(MNCalendarConfig mnCalendarConfig) {
        this.mnCalendarConfig = mnCalendarConfig;
        if (calendarAdapter != null) {
            calendarAdapter.updateConfig(mnCalendarConfig);
        }
    }

    public List<Calendar> getSelectedDates() {
        if (calendarAdapter != null) {
            return calendarAdapter.getSelectedDates();
        }
        return new ArrayList<>();
    }

    public void scrollToDate(Calendar calendar) {
        if (calendarAdapter != null) {
            // Position is a cell index in data, leading nulls included.
            int pos = calendarAdapter.getItemPosition(calendar);
            if (pos >= 0) {
                layoutManager.scrollToPosition(pos);
            }
        }
    }

    public void scrollToWeek(Calendar calendar) {
        if (layoutManager!=null) {
            // Page index is derived from the cell position; a negative value means the adapter did
            // not find the date.
            int pageIndex = getPageIndexByCalendar(calendar);
            if (pageIndex>=0) {
                layoutManager.scrollToPage(pageIndex);
            }
        }
    }

    public void scrollToNextPage(){
        if (layoutManager!=null) {
            layoutManager.nextPage();
        }
    }

    public void scrollToPrePage(){
        if (layoutManager!=null) {
            layoutManager.prePage();
        }
    }

    /**
     * Scans the seven cells of the page and skips nulls. It returns the first date unless a later
     * cell is in a different month; in that case it returns that later cell. Example: a week with
     * four cells in one month and three in the next returns the fifth cell, so a week that crosses
     * a month boundary reports the new month. A page past the end of data returns null.
     */
    public Calendar getPageMonth(int pageIndex) {
        Calendar result = null;
        if (data != null) {
            int startIndex = pageIndex * getItemCountEachPage();
            int cnt = startIndex + getItemCountEachPage();
            int index = startIndex;
            // Stops at data.size() so a partly filled last page does not read past the list.
            for (; index < cnt && index < data.size(); index++) {
                Calendar calendar = data.get(index);
                if (calendar == null) {
                    continue;
                }
                if (result == null) {
                    result = calendar;
                } else {
                    if (CalendarUtils.getMonthKey(result) != CalendarUtils.getMonthKey(calendar)) {
                        result = calendar;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the first non-null cell of the page. It returns null when every cell read is an
     * empty leading cell or the page starts past the data.
     */
    public Calendar getFirstDateInPage(int pageIndex) {
        Calendar calendar = null;
        if (data != null) {
            int startIndex = pageIndex * getItemCountEachPage();
            int cnt = startIndex + getItemCountEachPage();
            int index = startIndex;
            for (; index < cnt && index < data.size(); index++) {
                calendar = data.get(index);
                if (calendar == null) {
                    continue;
                } else {
                    break;
                }
            }
        }
        return calendar;
    }

    public int getPageIndexByCalendar(Calendar calendar) {
        int pageIndex = -1;
        if (calendarAdapter != null) {
            int itemPosition = calendarAdapter.getItemPosition(calendar);
            if (itemPosition >= 0) {
                // Example: cell position 10 divided by 7 cells per page and then by 1 row gives
                // page 1.
                pageIndex = itemPosition / getItemCountEachPage() / ROW_SIZE;
            }
        }
        return pageIndex;
    }

    // Column of the date in a week row that starts on Sunday
    public int getPositionInRow(Calendar calendar) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, giving columns 0 to 6;
        // setCalendarRange uses this to count leading nulls.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Called from the constructor, so the unavailable dates and selectable range passed here are
     * still null and the config is the default. The setters forward later values.
     */
    private void initAdapter() {
        calendarAdapter = new MNCalendarForWeekAdapter(mContext, data, mEventData, mSelectedCalendars, mnCalendarConfig);
        calendarAdapter.setCannotSelectableCalendars(cannotSelectedCalendars);
        calendarAdapter.setSelectableRange(selectableRangeStart, selectableRangeEnd);
        rvList.setAdapter(calendarAdapter);
        // The relays read the outer listener fields at event time, so listeners can be set any
        // time after construction. A listener left null simply drops the event.
        calendarAdapter.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Calendar calendar) {
                if (onCalendarItemClickListener != null) {
                    onCalendarItemClickListener.onClick(calendar);
                }
            }

            @Override
            public void onLongClick(Calendar calendar) {
                if (onCalendarItemClickListener != null) {
                    onCalendarItemClickListener.onLongClick(calendar);
                }
            }
        });
        // Passes the adapter's selection changes on to the outer listener unchanged.
        calendarAdapter.setOnCalendarSelectedChangeListener(new OnCalendarSelectedChangeListener() {
            @Override
            public void onSelected(Calendar calendar) {
                if (onCalendarSelectedChangeListener != null) {
                    onCalendarSelectedChangeListener.onSelected(calendar);
                }
            }

            @Override
            public void onDeselected(Calendar calendar) {
                if (onCalendarSelectedChangeListener != null) {
                    onCalendarSelectedChangeListener.onDeselected(calendar);
                }
            }
        });
    }

    /**
     * Cells per page: 7 columns times 1 row, one week.
     */
    private int getItemCountEachPage() {
        return COLUMN_SIZE * ROW_SIZE;
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        this.onCalendarItemClickListener = onCalendarItemClickListener;
    }

    public void setOnCalendarSelectedChangeListener(OnCalendarSelectedChangeListener onCalendarSelectedChangeListener) {
        this.onCalendarSelectedChangeListener = onCalendarSelectedChangeListener;
    }

    /**
     * Called from the page listener only when the page's month key differs from the last one
     * reported.
     */
    public void setOnCalendarSelectedMonthChangedListener(OnCalendarSelectedMonthChangedListener onCalendarSelectedMonthChangedListener) {
        this.onCalendarSelectedMonthChangedListener = onCalendarSelectedMonthChangedListener;
    }
}
