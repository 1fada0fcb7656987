/*
 * Builds a paged week-calendar widget. It inflates a layout with a title bar (month label plus
 * left and right buttons), a weekday header row and an inner MNCalendarWeekPagerView that does the
 * paging and drawing. The constructor fixes the shown date range from XML attributes. init() then
 * finds the child views, styles the header from the config and wires callbacks. The public setters
 * store range, selection, disabled dates, selectable range, events and config, and pass them to
 * the inner view. The inner view reports selection and month changes back, which update the
 * selection map, the title and the caller's listeners.
 */
package com.maning.calendarlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.maning.calendarlibrary.constant.MNConst;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.listeners.OnCalendarSelectedChangeListener;
import com.maning.calendarlibrary.listeners.OnCalendarSelectedDatesChangedListener;
import com.maning.calendarlibrary.listeners.OnCalendarSelectedMonthChangedListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;
import com.maning.calendarlibrary.model.MNCalendarEventModel;
import com.maning.calendarlibrary.utils.CalendarUtils;
import com.maning.calendarlibrary.view.MNCalendarWeekPagerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Implements View.OnClickListener so the title bar's two arrow buttons can be handled by this view
 * itself.
 */
public class MNWeekPagerCalendar extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "CalendarView";
    private static final int DEFAULT_MONTH_SIZE = 12;
    /**
     * date range
     */
    private Calendar startDate;
    /**
     * Bounds of the pageable range. The start is moved to the first day of a month or year and the
     * end to the last day. Both are set in the constructor before the inner view exists.
     */
    private Calendar endDate;
    //WeekView
    private MNCalendarWeekPagerView weekPagerView;
    //Listener
    private OnCalendarItemClickListener onCalendarItemClickListener;
    /**
     * Called after every add or remove, with the whole selection sorted by time.
     */
    private OnCalendarSelectedDatesChangedListener onCalendarSelectedDatesChangedListener;
    private OnCalendarSelectedMonthChangedListener onCalendarSelectedMonthChangedListener;
    //Handler
    private Handler handler = new Handler();
    //label
    private TextView tv_week_01, tv_week_02, tv_week_03, tv_week_04, tv_week_05, tv_week_06, tv_week_07;
    private RelativeLayout rl_title_view;
    private ImageView btn_left, btn_right;
    private LinearLayout ll_week;
    private TextView tv_calendar_title;
    //Config
    private MNCalendarConfig config = new MNCalendarConfig.Builder().build();
    //data
    private ArrayList<MNCalendarEventModel> eventData = new ArrayList<>();
    /**
     * Selected days keyed by getCalendarDateKey, so there is at most one entry per calendar day.
     * The same SparseArray instance is handed to the inner view.
     */
    private SparseArray<Calendar> selectedCalendars;
    /**
     * Kept as given; the inner view receives the same list reference.
     */
    private List<Calendar> cannotSelectedCalendars;
    private Calendar selectableRangeStart;
    private Calendar selectableRangeEnd;
    /**
     * First day of the month shown in the title. Its month field is zero-based, as in Calendar.
     */
    private Calendar currentMonth;

    public MNWeekPagerCalendar(Context context) {
        this(context, null);
    }

    public MNWeekPagerCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Range precedence: if both month-range attributes are zero or more, they win. Otherwise, if
     * both year attributes are zero or more, whole years are used. Otherwise the range is six
     * months on each side of today.
     */
    public MNWeekPagerCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MNCalendar);
        int maxYear = typedArray.getInteger(R.styleable.MNCalendar_mnCalendar_maxYear, -1);
        int minYear = typedArray.getInteger(R.styleable.MNCalendar_mnCalendar_minYear, -1);
        int mnCalendar_month_range_start_size = typedArray.getInteger(R.styleable.MNCalendar_mnCalendar_month_range_start_size, -1);
        int mnCalendar_month_range_end_size = typedArray.getInteger(R.styleable.MNCalendar_mnCalendar_month_range_end_size, -1);
        // Absent attributes read as -1, so leaving out either month size falls through to the year
        // check.
        if (0 > mnCalendar_month_range_start_size || 0 > mnCalendar_month_range_end_size) {
            if (0 > maxYear || 0 > minYear) {
                //默认显示左右6个月
                setRange(6, 6);
            } else {
                //根据年重新设置范围
                Calendar startDate = CalendarUtils.getCurrentDate();
                // Starts from today, swaps in the year, then moves to the first day of that year;
                // the end is moved to the last day of maxYear.
                startDate.set(Calendar.YEAR, minYear);
                CalendarUtils.setCalendarToFirstDateOfYear(startDate);
                this.startDate = startDate;
                Calendar endDate = CalendarUtils.getCurrentDate();
                endDate.set(Calendar.YEAR, maxYear);
                CalendarUtils.setCalendarToLastDateOfYear(endDate);
                this.endDate = endDate;
            }
        } else {
            //设置设置范围
            setRange(mnCalendar_month_range_start_size, mnCalendar_month_range_end_size);
        }
        // The TypedArray is recycled only after all four values are read.
        typedArray.recycle();
        Log.e(TAG, "maxYear : " + maxYear + " , minYear : " + minYear);

        // Must exist before init(), because initCalendar() passes this map to the inner view.
        selectedCalendars = new SparseArray<>();
        //当前月份
        currentMonth = CalendarUtils.getCurrentDate();
        CalendarUtils.setCalendarToFirstDateOfMonth(currentMonth);
        // Runs last, since drawTitleViews() reads currentMonth and initCalendar() reads the range
        // fields.
        init();
    }

    /**
     * 设置时间范围
     *
     * @param startMonthSize
     * @param endMonthSize
     */
    private void setRange(int startMonthSize, int endMonthSize) {
        // Used only from the constructor: unlike the public overload, it does not touch
        // weekPagerView, which is still null at that point.
        Calendar nowDate = CalendarUtils.getCurrentDate();
        int nowYear = nowDate.get(Calendar.YEAR);
        int nowMonth = nowDate.get(Calendar.MONTH);

        // Counts months from year zero, then splits that count back into year and zero-based
        // month. Example: in year Y with month index 1 and startMonthSize 6, Y*12+1-6 = Y*12-5,
        // giving year Y-1, month index 7.
        int startYear = (nowYear * 12 + nowMonth - startMonthSize) / 12;
        int startMonth = (nowYear * 12 + nowMonth - startMonthSize) % 12;
        Calendar startDate = CalendarUtils.getCurrentDate();
        startDate.set(Calendar.YEAR, startYear);
        startDate.set(Calendar.MONTH, startMonth);
        CalendarUtils.setCalendarToFirstDateOfMonth(startDate);
        this.startDate = startDate;

        // Same arithmetic going forward. Month index 10 plus 6 gives Y*12+16, which is year Y+1,
        // month index 4.
        int endYear = (nowYear * 12 + nowMonth + endMonthSize) / 12;
        int endMonth = (nowYear * 12 + nowMonth + endMonthSize) % 12;
        Calendar endDate = CalendarUtils.getCurrentDate();
        endDate.set(Calendar.YEAR, endYear);
        endDate.set(Calendar.MONTH, endMonth);
        CalendarUtils.setCalendarToLastDateOfMonth(endDate);
        this.endDate = endDate;

    }

    /**
     * 设置时间范围
     *
     * @param minYear
     * @param minMonth
     * @param maxYear
     * @param maxMonth
     */
    public void setRange(int minYear, int minMonth, int maxYear, int maxMonth) {
        Calendar startDate = CalendarUtils.getCurrentDate();
        startDate.set(Calendar.YEAR, minYear);
        startDate.set(Calendar.MONTH, minMonth - 1);
        CalendarUtils.setCalendarToFirstDateOfMonth(startDate);
        this.startDate = startDate;
        Calendar endDate = CalendarUtils.getCurrentDate();
        endDate.set(Calendar.YEAR, maxYear);
        endDate.set(Calendar.MONTH, maxMonth - 1);
        CalendarUtils.setCalendarToLastDateOfMonth(endDate);
        this.endDate = endDate;

        weekPagerView.setCalendarRange(startDate, endDate);
        weekPagerView.notifyDataSetChanged();
    }

    /**
     * 设置被选中的日期
     *
     * @param dates 日期集合
     */
    public void setSelectedCalendars(List<Calendar> dates) {
        // Clearing first makes the list replace the old selection. In single mode each addSelected
        // clears again, so only the last date survives. Each add also fires the selected-dates
        // listener.
        selectedCalendars.clear();
        for (Calendar date : dates) {
            addSelected(date);
        }
        weekPagerView.setSelectedCalendars(selectedCalendars);
    }

    /**
     * 设置禁止选择的日期
     *
     * @param cannotSelectedCalendars 禁止选择的日期集合
     */
    public void setCannotSelectableCalendars(List<Calendar> cannotSelectedCalendars) {
        this.cannotSelectedCalendars = cannotSelectedCalendars;
        weekPagerView.setCannotSelectableCalendars(cannotSelectedCalendars);
    }

    /**
     * 设置可以选择的日期范围
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    public void setSelectableRange(Calendar startDate, Calendar endDate) {
        this.selectableRangeStart = startDate;
        this.selectableRangeEnd = endDate;
        weekPagerView.setSelectableRange(startDate, endDate);
    }

    /**
     * 设置事件数据
     *
     * @param data 数据
     * @throws ParseException 抛出异常
     */
    public void setEventData(ArrayList<MNCalendarEventModel> data) throws ParseException {
        // A null argument is replaced with an empty list before it reaches the inner view.
        this.eventData = data;
        if (data == null) {
            this.eventData = new ArrayList<>();
        }
        weekPagerView.setEventData(eventData);
    }

    /**
     * 设置配置
     *
     * @param config 设置配置
     */
    public void setConfig(MNCalendarConfig config) {
        this.config = config;
        // The header is redrawn from the new config before the config is forwarded to the inner
        // view.
        drawTitleViews();
        if (weekPagerView != null) {
            weekPagerView.setConfig(config);
        }
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged() {
        weekPagerView.notifyDataSetChanged();
    }

    /**
     * 滚动到今天
     */
    public void scrollToToday() {
        scrollToDate(CalendarUtils.getCurrentDate());
    }

    /**
     * 滚动到指定日期
     *
     * @param date 日期
     */
    public void scrollToDate(Calendar date) {
        weekPagerView.scrollToDate(date);
    }

    /**
     * 开始日期（xxxx年xx月）
     *
     * @return start date year
     */
    private int getStartYear() {
        return startDate.get(Calendar.YEAR);
    }

    private int getStartMonth() {
        return startDate.get(Calendar.MONTH) + 1;
    }

    private int getEndYear() {
        return endDate.get(Calendar.YEAR);
    }

    private int getEndMonth() {
        return endDate.get(Calendar.MONTH) + 1;
    }

    private int getMonthCount() {
        // Months between the start and end months, not counting the end month. Example: start
        // month 3 of year Y and end month 2 of Y+1 give 1*12 + (2-3) = 11.
        int calendarYearSpan = getEndYear() - getStartYear();
        int calendarMonthSpan = getEndMonth() - getStartMonth();
        return calendarYearSpan * 12 + calendarMonthSpan;
    }

    private int getMonthPosition(Calendar date) {
        int dateYearSpan = date.get(Calendar.YEAR) - getStartYear();
        return dateYearSpan * 12 + date.get(Calendar.MONTH) - getStartMonth();
    }

    private void init() {
        // Order matters: the child views must be looked up before they are styled or given
        // callbacks.
        initViews();
        drawTitleViews();
        initCalendar();
    }

    private void initViews() {
        // Inflates straight into this layout, so findViewById below searches the inflated
        // children.
        inflate(getContext(), R.layout.mn_layout_week_pager_calendar, this);
        //WeekPagerView
        weekPagerView = (MNCalendarWeekPagerView) findViewById(R.id.inner_week_pager_calendar);
        //week
        ll_week = (LinearLayout) findViewById(R.id.ll_week);
        tv_week_01 = (TextView) findViewById(R.id.tv_week_01);
        tv_week_02 = (TextView) findViewById(R.id.tv_week_02);
        tv_week_03 = (TextView) findViewById(R.id.tv_week_03);
        tv_week_04 = (TextView) findViewById(R.id.tv_week_04);
        tv_week_05 = (TextView) findViewById(R.id.tv_week_05);
        tv_week_06 = (TextView) findViewById(R.id.tv_week_06);
        tv_week_07 = (TextView) findViewById(R.id.tv_week_07);
        //title
        rl_title_view = (RelativeLayout) findViewById(R.id.rl_title_view);
        btn_left = (ImageView) findViewById(R.id.btn_left);
        btn_right = (ImageView) findViewById(R.id.btn_right);
        tv_calendar_title = (TextView) findViewById(R.id.tv_calendar_title);
        // Both buttons route to onClick(View) below.
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }

    /**
     * 绘制头部的View
     */
    private void drawTitleViews() {
        // GONE removes the whole title bar from the layout. INVISIBLE on the buttons hides them
        // but keeps their space.
        if (!config.isShowTitle()) {
            rl_title_view.setVisibility(GONE);
        } else {
            rl_title_view.setVisibility(VISIBLE);
            updateTitle();
            int titleColor = config.getColorTitle();
            tv_calendar_title.setTextColor(titleColor);
            if (config.isShowSwitchMonthButton()) {
                btn_left.setVisibility(VISIBLE);
                btn_right.setVisibility(VISIBLE);
            } else {
                btn_left.setVisibility(INVISIBLE);
                btn_right.setVisibility(INVISIBLE);
            }
            // The arrow icons are tinted with the title colour whether or not they are visible.
            btn_left.setColorFilter(titleColor);
            btn_right.setColorFilter(titleColor);
        }

        //星期栏
        if (!config.isShowWeek()) {
            ll_week.setVisibility(GONE);
        } else {
            ll_week.setVisibility(VISIBLE);
            int weekColor = config.getColorWeek();
            tv_week_01.setTextColor(weekColor);
            tv_week_02.setTextColor(weekColor);
            tv_week_03.setTextColor(weekColor);
            tv_week_04.setTextColor(weekColor);
            tv_week_05.setTextColor(weekColor);
            tv_week_06.setTextColor(weekColor);
            tv_week_07.setTextColor(weekColor);
        }
    }


    /***************************************各种listener*************************************************/
    private void initCalendar() {
        // Click and long click are forwarded only when the caller has set a listener.
        weekPagerView.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Calendar calendarDate) {
                if (onCalendarItemClickListener != null) {
                    onCalendarItemClickListener.onClick(calendarDate);
                }
            }

            @Override
            public void onLongClick(Calendar calendarDate) {
                if (onCalendarItemClickListener != null) {
                    onCalendarItemClickListener.onLongClick(calendarDate);
                }
            }
        });
        // The inner view reports single day toggles. They go through addSelected and
        // removeSelected, so the map and the dates-changed listener stay in step.
        weekPagerView.setOnCalendarSelectedChangeListener(new OnCalendarSelectedChangeListener() {
            @Override
            public void onSelected(Calendar date) {
                addSelected(date);
            }

            @Override
            public void onDeselected(Calendar date) {
                removeSelected(date);
            }
        });
        weekPagerView.setOnCalendarSelectedMonthChangedListener(new OnCalendarSelectedMonthChangedListener() {
            @Override
            public void onSelectedMonthChanged(int year, int month) {
                // Rebuilds currentMonth as the first day of the reported month. The month goes
                // straight into Calendar.MONTH and is forwarded to the caller unchanged.
                Calendar tempCalendar = CalendarUtils.getCurrentDate();

                CalendarUtils.setCalendarToFirstDateOfMonth(tempCalendar);
                tempCalendar.set(Calendar.YEAR, year);
                tempCalendar.set(Calendar.MONTH, month);
                currentMonth = tempCalendar;
                updateTitle();
                if (onCalendarSelectedMonthChangedListener != null) {
                    onCalendarSelectedMonthChangedListener.onSelectedMonthChanged(year, month);
                }
            }
        });

        //weekPagerView
        weekPagerView.setCalendarRange(startDate, endDate);
        weekPagerView.setEventData(eventData);
        weekPagerView.setSelectedCalendars(selectedCalendars);
        weekPagerView.setConfig(config);
        weekPagerView.notifyDataSetChanged();
    }

    private void updateTitle() {
        try {
            // Formats currentMonth with the config's pattern. If the pattern is rejected, or
            // anything else in the block throws, the fixed MNConst.sdf_yyyy_MM formatter is used
            // instead.
            String titleDateFormat = config.getTitleDateFormat();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(titleDateFormat, Locale.getDefault());
            tv_calendar_title.setText(simpleDateFormat.format(currentMonth.getTime()));
        } catch (Exception e) {
            tv_calendar_title.setText(MNConst.sdf_yyyy_MM.format(currentMonth.getTime()));
        }
    }


    private void notifySelectedChangedListener() {
        if (onCalendarSelectedDatesChangedListener != null) {
            // The sorted copy is built only when a listener is set.
            List<Calendar> calendarList = getSelectedCalendars();
            onCalendarSelectedDatesChangedListener.onCalendarSelectedDatesChanged(calendarList);
        }
    }
    /***************************************各种listener*************************************************/


    /*****************************************选中的日历相关操作****************************************************/
    /**
     * 获取所有选中的时间集合
     *
     * @return 按时间排序的选中日期
     */
    public List<Calendar> getSelectedCalendars() {
        // Copies the map's values into a new list, skipping nulls, so callers can reorder it
        // without touching the map.
        List<Calendar> dates = new ArrayList<>();
        for (int i = 0; i < selectedCalendars.size(); i++) {
            Calendar date = selectedCalendars.valueAt(i);
            if (date != null) {
                dates.add(date);
            }
        }
        // Sorts ascending by millisecond time.
        Collections.sort(dates, new Comparator<Calendar>() {
            @Override
            public int compare(Calendar lValue, Calendar rValue) {
                if (lValue.getTimeInMillis() < rValue.getTimeInMillis()) {
                    return -1;
                }
                return 1;
            }
        });
        return dates;
    }

    /**
     * 查找日期集合中指定目标
     *
     * @param target 目标
     * @return 目标下标，不存在返回-1
     */
    private static int findCalendarInList(List<Calendar> list, Calendar target) {
        // Linear scan that returns the first index whose time matches to the exact millisecond.
        // The same day at a different time does not match.
        for (int j = 0; j < list.size(); j++) {
            Calendar calendarDate = list.get(j);
            if (target.getTimeInMillis() == calendarDate.getTimeInMillis()) {
                return j;
            }
        }
        return -1;
    }

    /**
     * 添加选中
     *
     * @param date 日期
     */
    private void addSelected(Calendar date) {
        // In single mode the map is emptied first, so it holds at most one day.
        if (!config.isMultiMode()) {
            selectedCalendars.clear();
        }
        int key = getCalendarDateKey(date);
        // A second date on the same day replaces the first under the same key.
        selectedCalendars.put(key, date);
        notifySelectedChangedListener();
    }

    /**
     * 移除选中
     *
     * @param date 日期
     */
    private void removeSelected(Calendar date) {
        int key = getCalendarDateKey(date);
        selectedCalendars.delete(key);
        notifySelectedChangedListener();

    }

    /**
     * 获得日期key
     *
     * @param date 日期
     * @return 日期key
     */
    private int getCalendarDateKey(Calendar date) {
        // Packs year, zero-based month and day into one int. Month index 11 and day 31 give
        // year*10000 + 1131. Month and day both stay under 100, so different days never share a
        // key.
        return date.get(Calendar.YEAR) * 10000
                + date.get(Calendar.MONTH) * 100
                + date.get(Calendar.DATE);
    }

    /**
     * 获得月份key
     *
     * @param date 日期
     * @return 月份key
     */
    private int getCalendarMonthKey(Calendar date) {
        // Year times 100 plus zero-based month; month index 4 gives year*100 + 4.
        return date.get(Calendar.YEAR) * 100
                + date.get(Calendar.MONTH);
    }

    /**
     * 清除所有选中
     */
    public void clearSelectedDates() {
        // Clears the map, then re-runs initCalendar() so the inner view is reset and refreshed. No
        // dates-changed callback is fired here.
        selectedCalendars.clear();
        initCalendar();
    }
    /**********************************************************************************************************/


    /*****************************************对外提供的listener***************************************************/
    public void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        this.onCalendarItemClickListener = onCalendarItemClickListener;
    }

    public void setOnCalendarSelectedDatesChangedListener(OnCalendarSelectedDatesChangedListener onCalendarSelectedDatesChangedListener) {
        this.onCalendarSelectedDatesChangedListener = onCalendarSelectedDatesChangedListener;
    }

    public void setOnCalendarSelectedMonthChangedListener(OnCalendarSelectedMonthChangedListener onCalendarSelectedMonthChangedListener) {
        this.onCalendarSelectedMonthChangedListener = onCalendarSelectedMonthChangedListener;
    }

    /**
     * 下一个星期
     */
    public void setNextWeek() {
        // The null checks keep the paging calls harmless if the inner view was not found.
        if (weekPagerView != null) {
            weekPagerView.scrollToNextPage();
        }
    }

    /**
     * 上一个星期
     */
    public void setLastWeek() {
        if (weekPagerView != null) {
            weekPagerView.scrollToPrePage();
        }
    }

    /*****************************************事件******************************************************/
    private void updatePageChangeListener() {
        if (onCalendarSelectedMonthChangedListener != null) {
            // Reports currentMonth with its month converted to 1-based.
            onCalendarSelectedMonthChangedListener.onSelectedMonthChanged(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH) + 1);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id: left pages back one page, right pages forward one page.
        if (view.getId() == R.id.btn_left) {
            setLastWeek();
        } else if (view.getId() == R.id.btn_right) {
            setNextWeek();
        }
    }
}
