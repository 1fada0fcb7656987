/*
 * Shows a swipeable month calendar: a ViewPager with one MNCalendarMonthPagerView page per month
 * from startMonth to endMonth, plus an optional title row and weekday row above it. The pager
 * adapter builds each page from state held here: config, event data, selected dates, unselectable
 * dates and the selectable range. It keeps the live pages in views so that later setters can push
 * changes into them. A page change updates currentCalendar, redraws the title and reports the new
 * month, while selection events from a page flow back into selectedCalendars and are mirrored to
 * the neighbouring page. Construction runs initViews, drawTitleViews and initCalendar in that
 * order, and setRange or clearSelectedDates rebuild the adapter.
 */
package com.maning.calendarlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.calendarlibrary.constant.MNConst;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.listeners.OnCalendarSelectedChangeListener;
import com.maning.calendarlibrary.listeners.OnCalendarSelectedDatesChangedListener;
import com.maning.calendarlibrary.listeners.OnCalendarSelectedMonthChangedListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;
import com.maning.calendarlibrary.model.MNCalendarEventModel;
import com.maning.calendarlibrary.utils.CalendarUtils;
import com.maning.calendarlibrary.view.MNCalendarMonthPagerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MNMonthPagerCalendar extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "MNMonthPagerCalendar";

    private Handler handler = new Handler();
    private Context context;

    /**
     * Pages the adapter currently has instantiated, keyed by pager position; instantiateItem adds
     * entries and destroyItem deletes them, so the notify methods reach only live pages.
     */
    private SparseArray<MNCalendarMonthPagerView> views = new SparseArray<>();
    /**
     * Selected days keyed by getCalendarDateKey, so selecting the same day twice keeps one entry;
     * outside multi mode addSelected clears it first, leaving at most one.
     */
    private SparseArray<Calendar> selectedCalendars;
    //可以选择的日期范围
    private Calendar selectableRangeStart;
    /**
     * Both bounds are null until setSelectableRange is called, and instantiateItem hands them
     * unchanged to every page it builds.
     */
    private Calendar selectableRangeEnd;

    /**
     * Days that cannot be selected; null until setCannotSelectableCalendars is called, and passed
     * as is to each page.
     */
    private List<Calendar> cannotSelectedCalendars;

    //当前日历
    private Calendar currentCalendar;
    /**
     * Default config until setConfig replaces it; instantiateItem reads it for each new page.
     */
    private MNCalendarConfig mnCalendarConfig = new MNCalendarConfig.Builder().build();

    //数据回调
    private OnCalendarSelectedMonthChangedListener onCalendarSelectedMonthChangedListener;
    private OnCalendarSelectedDatesChangedListener onCalendarSelectedDatesChangedListener;
    private OnCalendarItemClickListener onCalendarItemClickListener;

    //可以设置导航起始日起止日的效果
    private static final int DEFAULT_MONTH_SIZE = 12;
    /**
     * Month of the first page, encoded as year * 100 plus the zero-based Calendar.MONTH value; for
     * example August 2023 is 2023 * 100 + 7 = 202307, so getStartYear gives 2023 and getStartMonth
     * gives 7.
     */
    private int startMonth; //year * 100 + month
    /**
     * Month of the last page in the same encoding; with startMonth it fixes the page count and the
     * month of every page.
     */
    private int endMonth; //year * 100 + month

    private int getStartYear() {
        return startMonth / 100;
    }

    private int getStartMonth() {
        return startMonth % 100;
    }

    private int getEndYear() {
        return endMonth / 100;
    }

    private int getEndMonth() {
        return endMonth % 100;
    }

    /**
     * 设置月份起止时间
     */
    public void setRange(int startYear, int startMonth, int endYear, int endMonth) {
        // Months arrive 1-based and are stored zero-based like Calendar.MONTH, so setRange(2024,
        // 3, 2024, 5) stores 202402 and 202404; initCalendar then rebuilds the adapter for the new
        // count and scrolls back to currentCalendar.
        this.startMonth = startYear * 100 + startMonth - 1;
        this.endMonth = endYear * 100 + endMonth - 1;
        initCalendar();
    }

    /**
     * 计算月份数量
     */
    private int getMonthCount() {
        // Inclusive month count: 202307 to 202407 gives 1 * 12 + 0 + 1 = 13, and monthCount may be
        // negative, as in 202310 to 202402 giving 1 * 12 - 8 + 1 = 5.
        int yearCount = getEndYear() - getStartYear();
        int monthCount = getEndMonth() - getStartMonth();
        return yearCount * 12 + monthCount + 1;
    }

    /**
     * 获取月份的下标
     */
    private int getMonthPosition(Calendar calendar) {
        // Zero-based pager index of the month holding calendar, the inverse of the position
        // arithmetic in onPageSelected; with start 202307, January 2024 gives 1 * 12 + (0 - 7) =
        // 5. Months outside the range give negative or too-large values, which
        // ViewPager.setCurrentItem clamps to the first or last page.
        int calendarYear = calendar.get(Calendar.YEAR);
        int calendarMonth = calendar.get(Calendar.MONTH);
        int yearOffset = calendarYear - getStartYear();
        int monthOffset = calendarMonth - getStartMonth();
        int offset = yearOffset * 12 + monthOffset;
        return offset;
    }

    //UI
    private RelativeLayout rl_title_view;
    private ImageView btn_left, btn_right;
    private TextView tv_calendar_title;
    private LinearLayout ll_week;
    private TextView tv_week_01, tv_week_02, tv_week_03, tv_week_04, tv_week_05, tv_week_06, tv_week_07;
    private ViewPager viewPagerCalendar;

    //数据
    private ArrayList<MNCalendarEventModel> mEventData = new ArrayList<>();

    public MNMonthPagerCalendar(Context context) {
        this(context, null);
    }

    public MNMonthPagerCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MNMonthPagerCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // currentCalendar starts as today with the time of day zeroed; its month sets the default
        // range and the first page shown.
        currentCalendar = CalendarUtils.getCurrentDate();
        CalendarUtils.setCalendarTo0Time(currentCalendar);

        this.context = context;
        selectedCalendars = new SparseArray<>();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MNCalendar);
        int maxYear = a.getInteger(R.styleable.MNCalendar_mnCalendar_maxYear, -1);
        int minYear = a.getInteger(R.styleable.MNCalendar_mnCalendar_minYear, -1);
        int start = a.getInteger(R.styleable.MNCalendar_mnCalendar_month_range_start_size, -1);
        int end = a.getInteger(R.styleable.MNCalendar_mnCalendar_month_range_end_size, -1);
        if (-1 < start && -1 < end) {
        } else if (-1 < maxYear && -1 < minYear) {
            //最大最小年份范围
        } else {
            //默认范围
            int year = currentCalendar.get(Calendar.YEAR);
            int month = currentCalendar.get(Calendar.MONTH);
            //年份取整需向下取整，与下面的月份偏移保持一致
            int startYear = (month + 1 - DEFAULT_MONTH_SIZE / 2 + 12) / 12 - 1 + year;
            // Default range: the + 12 and the - 1 in startYear keep the numerator non-negative,
            // because Java integer division truncates toward zero. For January 2024 (month 0) the
            // numerator is 0 + 1 - 6 + 12 = 7, so startYear is 7 / 12 - 1 + 2024 = 2023 and
            // startMonth is 7, giving August 2023.
            int startMonth = (month + 1 - DEFAULT_MONTH_SIZE / 2 + 12) % 12;
            this.startMonth = startYear * 100 + startMonth;
            // For January 2024 the end is (0 + 6 + 1) / 12 + 2024 = 2024 with month 7, giving
            // 202407. That makes 13 pages with the current month at index 5, five months before it
            // and seven after.
            int endYear = (month + DEFAULT_MONTH_SIZE / 2 + 1) / 12 + year;
            int endMonth = (month + DEFAULT_MONTH_SIZE / 2 + 1) % 12;
            this.endMonth = endYear * 100 + endMonth;
        }
        // The TypedArray must be recycled once every attribute has been read.
        a.recycle();
        Log.e(TAG, "maxYear : " + maxYear + " , minYear : " + minYear);

        init();
    }

    private void init() {
        // initViews binds the fields that drawTitleViews and initCalendar use, so it has to run
        // first.
        initViews();
        drawTitleViews();
        initCalendar();
    }

    private void initCalendar() {
        // The adapter must be set before setCurrentPager, since setCurrentItem is limited by the
        // adapter's count; the pages are then rebuilt from this class's fields as the new adapter
        // instantiates them.
        initViewPagerAdapter();
        setCurrentPager();
        try {
            // Pushes the stored event list into pages that already exist; a ParseException is only
            // printed.
            setEventData(mEventData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setEventData(ArrayList<MNCalendarEventModel> eventData) throws ParseException {
        // Kept for pages built later; pages already attached to the pager receive the list passed
        // in through updateEventData.
        mEventData = eventData;
        if (mEventData == null) {
            mEventData = new ArrayList<>();
        }
        //更新数据
        for (int i = 0; i < viewPagerCalendar.getChildCount(); i++) {
            MNCalendarMonthPagerView childAt = (MNCalendarMonthPagerView) viewPagerCalendar.getChildAt(i);
            if (null != childAt) {
                childAt.updateEventData(eventData);
            }
        }
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout to it and returns it, so the
        // lookups below search the inflated children.
        View view = View.inflate(context, R.layout.mn_layout_month_pager_calendar, this);
        viewPagerCalendar = view.findViewById(R.id.viewPagerCalendar);
        //week
        ll_week = view.findViewById(R.id.ll_week);
        tv_week_01 = view.findViewById(R.id.tv_week_01);
        tv_week_02 = view.findViewById(R.id.tv_week_02);
        tv_week_03 = view.findViewById(R.id.tv_week_03);
        tv_week_04 = view.findViewById(R.id.tv_week_04);
        tv_week_05 = view.findViewById(R.id.tv_week_05);
        tv_week_06 = view.findViewById(R.id.tv_week_06);
        tv_week_07 = view.findViewById(R.id.tv_week_07);
        //title
        rl_title_view = view.findViewById(R.id.rl_title_view);
        btn_left = view.findViewById(R.id.btn_left);
        btn_right = view.findViewById(R.id.btn_right);
        tv_calendar_title = view.findViewById(R.id.tv_calendar_title);

        // Both arrows route to onClick, which turns one page back or forward.
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);

    }

    /**
     * 绘制Title
     */
    private void drawTitleViews() {

        // Runs on construction, on every page change and from setConfig, so the title tracks the
        // month of currentCalendar.
        if (mnCalendarConfig.isShowTitle()) {
            rl_title_view.setVisibility(View.VISIBLE);
            try {
                String titleDateFormat = mnCalendarConfig.getTitleDateFormat();
                // An invalid or null pattern makes SimpleDateFormat throw, and the catch falls
                // back to the fixed MNConst.sdf_yyyy_MM format.
                SimpleDateFormat sdf = new SimpleDateFormat(titleDateFormat, Locale.getDefault());
                tv_calendar_title.setText(sdf.format(getCurrentDate()));
            } catch (Exception e) {
                tv_calendar_title.setText(MNConst.sdf_yyyy_MM.format(getCurrentDate()));
            }

            int titleColor = mnCalendarConfig.getColorTitle();
            tv_calendar_title.setTextColor(titleColor);

            if (mnCalendarConfig.isShowSwitchMonthButton()) {
                btn_left.setVisibility(VISIBLE);
                btn_right.setVisibility(VISIBLE);
            } else {
                btn_left.setVisibility(INVISIBLE);
                btn_right.setVisibility(INVISIBLE);
            }

            // The arrows get the title colour even when they are invisible.
            btn_left.setColorFilter(titleColor);
            btn_right.setColorFilter(titleColor);
        } else {
            rl_title_view.setVisibility(View.GONE);
        }

        if (mnCalendarConfig.isShowWeek()) {
            ll_week.setVisibility(View.VISIBLE);
            int colorWeek = mnCalendarConfig.getColorWeek();
            tv_week_01.setTextColor(colorWeek);
            tv_week_02.setTextColor(colorWeek);
            tv_week_03.setTextColor(colorWeek);
            tv_week_04.setTextColor(colorWeek);
            tv_week_05.setTextColor(colorWeek);
            tv_week_06.setTextColor(colorWeek);
            tv_week_07.setTextColor(colorWeek);
        } else {
            ll_week.setVisibility(View.GONE);
        }


    }


    /**
     * 设置当前月的页面
     */
    private void setCurrentPager() {

        // Jumps without animation to the page of currentCalendar; onPageSelected runs only if this
        // changes the index.
        int offset = getMonthPosition(currentCalendar);
        viewPagerCalendar.setCurrentItem(offset, false);

    }


    private void initViewPagerAdapter() {
        viewPagerCalendar.setAdapter(new MNViewPagerAdapter());
        // initCalendar can run several times (setRange, clearSelectedDates), so old listeners are
        // removed before this one is added, avoiding duplicate callbacks.
        viewPagerCalendar.clearOnPageChangeListeners();
        viewPagerCalendar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the position back to a month: with start 202307, position 5 gives (7 + 5) /
                // 12 + 2023 = 2024 and 12 % 12 = 0, which is January 2024.
                int year = (getStartMonth() + position) / 12 + getStartYear();
                int month = (getStartMonth() + position) % 12;
                Calendar calendar = CalendarUtils.getCurrentDate();
                // clear resets all fields, so only the year and month set next remain before the
                // day is moved to the first of the month.
                calendar.clear();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                CalendarUtils.setCalendarToFirstDateOfMonth(calendar);
                // Must be assigned before drawTitleViews and updatePageChangeListener, since both
                // read currentCalendar.
                currentCalendar = calendar;
                drawTitleViews();
                updatePageChangeListener();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 选中改变回调
     */
    private void notifySelectedChangedListener() {
        // Reports the whole sorted selection rather than only the changed day.
        if (null != onCalendarSelectedDatesChangedListener) {
            List<Calendar> selectedCalendars = getSelectedCalendars();
            onCalendarSelectedDatesChangedListener.onCalendarSelectedDatesChanged(selectedCalendars);
        }
    }

    /**
     * 获取选中日期数据
     */
    public List<Calendar> getSelectedCalendars() {
        // Builds a new list from the non-null entries, though the Calendar objects are shared with
        // selectedCalendars, then sorts it by timestamp, earliest first.
        List<Calendar> calendars = new ArrayList<>();
        for (int i = 0; i < selectedCalendars.size(); i++) {
            Calendar calendar = selectedCalendars.valueAt(i);
            if (null != calendar) {
                calendars.add(calendar);
            }
        }
        Collections.sort(calendars, new Comparator<Calendar>() {
            @Override
            public int compare(Calendar o1, Calendar o2) {
                return o1.getTimeInMillis() < o2.getTimeInMillis() ? -1 : 1;
            }
        });
        return calendars;
    }

    /**
     * Linear search for the first element whose millisecond time equals target's, returning its
     * index or -1; two calendars on the same day at different times do not match.
     */
    private static int findCalendarInList(final List<Calendar> list, final Calendar target) {
        List<Calendar> calendars = list;
        for (int i = 0; i < list.size(); i++) {
            Calendar calendar = calendars.get(i);
            if (target.getTimeInMillis() == calendar.getTimeInMillis()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 增加一个选中日期
     */
    private void addSelected(Calendar calendar) {
        // Single mode keeps at most one selected day by clearing before the put; in multi mode a
        // day already present is overwritten under the same key.
        if (!mnCalendarConfig.isMultiMode()) {
            selectedCalendars.clear();
        }
        int key = getCalendarDateKey(calendar);
        selectedCalendars.put(key, calendar);
        notifySelectedChangedListener();
    }

    /**
     * 删除一个选中日期
     */
    private void removeSelected(Calendar calendar) {
        // Deletes by day key, so any Calendar on that day removes the entry whatever its time; an
        // absent key leaves the array unchanged, but the listener still fires.
        int key = getCalendarDateKey(calendar);
        selectedCalendars.delete(key);
        notifySelectedChangedListener();
    }

    /**
     * 以下两个方法可以用相同方式实现
     */
    private int getCalendarDateKey(Calendar calendar) {
        // Unique per day because MONTH runs from 0 to 11 and the day is at most 31, both below
        // 100: 15 March 2024 gives 2024 * 10000 + 2 * 100 + 15 = 20240215, and numeric key order
        // matches date order.
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private int getCalendarMonthKey(Calendar calendar) {
        // Same scheme without the day: March 2024 is 202402, so comparing keys tells whether a day
        // falls in an earlier or later month than a page.
        return calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH);
    }

    /**
     * 设置选中的日期
     */
    public void setSelectedCalendars(List<Calendar> calendars) {
        // Each element goes through addSelected, so the selected-dates listener fires once per
        // element, and outside multi mode only the last element stays selected; the live pages are
        // refreshed afterwards.
        selectedCalendars.clear();
        for (Calendar calendar : calendars) {
            addSelected(calendar);
        }
        notifySelectedDataChanged();
    }

    /**
     * 设置不被选中的日期
     */
    public void setCannotSelectableCalendars(List<Calendar> cannotSelectedCalendars) {
        // Stored for pages built later and pushed into every page currently attached to the pager.
        this.cannotSelectedCalendars = cannotSelectedCalendars;
        for (int i = 0; i < viewPagerCalendar.getChildCount(); i++) {
            MNCalendarMonthPagerView childAt = (MNCalendarMonthPagerView) viewPagerCalendar.getChildAt(i);
            if (null != childAt) {
                childAt.setCannotSelectableCalendars(this.cannotSelectedCalendars);
            }
        }
    }

    /**
     * 设置可以选中的日期范围
     */
    public void setSelectableRange(Calendar startRange, Calendar endRange) {
        // Same pattern as the unselectable dates: kept for new pages and applied to every attached
        // page now.
        this.selectableRangeStart = startRange;
        this.selectableRangeEnd = endRange;
        for (int i = 0; i < viewPagerCalendar.getChildCount(); i++) {
            MNCalendarMonthPagerView childAt = (MNCalendarMonthPagerView) viewPagerCalendar.getChildAt(i);
            if (null != childAt) {
                childAt.setSelectableRange(selectableRangeStart, selectableRangeEnd);
            }
        }
    }

    /**
     * 选中的数据发生了改变
     */
    public void notifySelectedDataChanged() {
        // Refreshes only pages held in views; other pages read selectedCalendars when
        // instantiateItem builds them.
        for (int i = 0; i < views.size(); i++) {
            MNCalendarMonthPagerView view = views.valueAt(i);
            if (null != view) {
                view.setSelectedCalendars(selectedCalendars);
            }
        }
    }

    /**
     * 日期数据发生改变
     */
    public void notifyDataSetChanged() {
        for (int i = 0; i < views.size(); i++) {
            MNCalendarMonthPagerView view = views.valueAt(i);
            if (null != view) {
                view.notifyDataSetChanged();
            }
        }
    }

    /**
     * 清空选中的日期
     */
    public void clearSelectedDates() {
        // Rather than updating pages one by one, initCalendar rebuilds the adapter, so every page
        // is recreated from the now empty selection and the pager returns to currentCalendar's
        // month; the selected-dates listener is not called here.
        selectedCalendars.clear();
        initCalendar();
    }

    /**
     * 设置Item被点击的监听
     */
    public void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        this.onCalendarItemClickListener = onCalendarItemClickListener;
    }

    /**
     * 设置选中状态改变的监听
     */
    public void setOnCalendarSelectedDatesChangedListener(OnCalendarSelectedDatesChangedListener onCalendarSelectedDatesChangedListener) {
        this.onCalendarSelectedDatesChangedListener = onCalendarSelectedDatesChangedListener;
    }

    /**
     * 设置月份改变的监听
     */
    public void setOnCalendarSelectedMonthChangedListener(OnCalendarSelectedMonthChangedListener onCalendarSelectedMonthChangedListener) {
        this.onCalendarSelectedMonthChangedListener = onCalendarSelectedMonthChangedListener;
    }

    /**
     * 获取当前的日期
     */
    public Date getCurrentDate() {
        // Returns a new Date on each call: the first of the shown month after a swipe, or the
        // exact time given to setCurrentDate.
        return currentCalendar.getTime();
    }

    /**
     * 滑动到今天日期
     */
    public void scrollToToday() {
        // currentCalendar is set first so that, when today's page is already showing, scrollToDate
        // reports today's month; unlike in the constructor, the time of day is not zeroed here.
        currentCalendar = CalendarUtils.getCurrentDate();
        scrollToDate(currentCalendar);

    }

    /**
     * 滑动到指定日期
     */
    public void scrollToDate(Calendar scrollToCalendar) {
        // currentCalendar itself is left alone here and changes only through onPageSelected when
        // the page index moves.
        int offset = getMonthPosition(scrollToCalendar);
        int previousItem = viewPagerCalendar.getCurrentItem();
        viewPagerCalendar.setCurrentItem(offset, false);
        // setCurrentItem only raises onPageSelected when the index changes. This explicit call
        // makes sure the month listener is told about the month when the same page stays
        // selected.
        if (viewPagerCalendar.getCurrentItem() == previousItem) {
            updatePageChangeListener();
        }
    }

    /**
     * 设置当前日期
     */
    public void setCurrentDate(Date date) {
        if (null != date) {
            // setTime changes the existing currentCalendar in place and keeps the given time of
            // day; as in scrollToDate, the month listener is called directly when the page index
            // stays the same.
            currentCalendar.setTime(date);
            int previousItem = viewPagerCalendar.getCurrentItem();
            setCurrentPager();
            if (viewPagerCalendar.getCurrentItem() == previousItem) {
                updatePageChangeListener();
            }
        }
    }

    /**
     * 下一页
     */
    public void setNextMonth() {
        // Animated step by one page; on the last page ViewPager clamps the index, so nothing
        // changes and no listener fires.
        viewPagerCalendar.setCurrentItem(viewPagerCalendar.getCurrentItem() + 1);
    }


    /**
     * 上一页
     */
    public void setLastMonth() {
        // On the first page the index -1 is clamped to 0, so nothing changes.
        viewPagerCalendar.setCurrentItem(viewPagerCalendar.getCurrentItem() - 1);
    }

    /**
     * 滚动到指定月份
     */
    public void scrollToMonth(int year, int month) {
        Log.d("CalendarView", "scrollToMonth: " + year + "-" + month);
        // month is zero-based as in Calendar.MONTH. The calendar keeps today's time fields, which
        // getMonthPosition ignores; the scroll is animated and onPageSelected does the rest when
        // the index changes.
        Calendar calendar = CalendarUtils.getCurrentDate();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        CalendarUtils.setCalendarToFirstDateOfMonth(calendar);
        int offset = getMonthPosition(calendar);
        viewPagerCalendar.setCurrentItem(offset);
    }

    /**
     * 更新页面改变监听
     */
    private void updatePageChangeListener() {
        if (null != onCalendarSelectedMonthChangedListener) {
            // Reports the zero-based Calendar.MONTH value, for example 0 for January.
            onCalendarSelectedMonthChangedListener.onSelectedMonthChanged(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH));
        }
    }

    /**
     * 设置日历配置
     */
    public void setConfig(MNCalendarConfig config) {
        // The new config applies at once to the title and to every attached page; pages built
        // later read mnCalendarConfig in instantiateItem.
        this.mnCalendarConfig = config;
        //重新绘制日历Title
        drawTitleViews();

        for (int i = 0; i < viewPagerCalendar.getChildCount(); i++) {
            MNCalendarMonthPagerView childAt = (MNCalendarMonthPagerView) viewPagerCalendar.getChildAt(i);
            if (null != childAt) {
                childAt.updateConfig(this.mnCalendarConfig);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            setLastMonth();
        } else if (v.getId() == R.id.btn_right) {
            setNextMonth();
        }
    }

    /**
     * Each position is a month offset from startMonth, and the object returned for a position is
     * the page view itself, which is why isViewFromObject compares the two directly.
     */
    private class MNViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getMonthCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view.equals(o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Same position-to-month mapping as onPageSelected.
            final int year = (getStartMonth() + position) / 12 + getStartYear();
            final int month = (getStartMonth() + position) % 12;
            final Calendar monthCalendar;

            monthCalendar = CalendarUtils.getCurrentDate();
            monthCalendar.clear();
            monthCalendar.set(Calendar.YEAR, year);
            monthCalendar.set(Calendar.MONTH, month);
            CalendarUtils.setCalendarToFirstDateOfMonth(monthCalendar);

            // Reuses a page still cached for this position if there is one; either way it is fully
            // reconfigured below from the shared fields.
            MNCalendarMonthPagerView view = views.get(position);
            if (null == view) {
                view = new MNCalendarMonthPagerView(context);
                views.put(position, view);
            }
            view.setCurrentCalendar(monthCalendar, mnCalendarConfig, mEventData);
            view.setTag(position);
            view.setSelectedCalendars(selectedCalendars);
            view.setCannotSelectableCalendars(cannotSelectedCalendars);
            view.setSelectableRange(selectableRangeStart, selectableRangeEnd);
            // The outside listener is called first; then a click on a day from an adjacent month
            // turns the pager one page that way. On the March 2024 page (key 202402), a click on
            // 28 February (202401) calls setLastMonth.
            view.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
                @Override
                public void onClick(Calendar calendar) {
                    if (null != onCalendarItemClickListener) {
                        onCalendarItemClickListener.onClick(calendar);
                    }
                    int currentKey = getCalendarMonthKey(monthCalendar);
                    int calendarDateKey = getCalendarMonthKey(calendar);
                    if (calendarDateKey < currentKey) {
                        setLastMonth();
                    } else if (calendarDateKey > currentKey) {
                        setNextMonth();
                    }
                }

                @Override
                public void onLongClick(Calendar calendar) {
                    if (null != onCalendarItemClickListener) {
                        onCalendarItemClickListener.onLongClick(calendar);
                    }
                }
            });
            // Selection changes update selectedCalendars through addSelected or removeSelected and
            // are then mirrored into the cached page on that side. The bounds checks keep position
            // - 1 at least 0 and position + 1 below getCount, a neighbour missing from views is
            // skipped, and a day in this page's own month touches no neighbour.
            view.setOnCalendarSelectedChangeListener(new OnCalendarSelectedChangeListener() {
                @Override
                public void onSelected(Calendar calendar) {
                    addSelected(calendar);

                    //同步其他两个view（临月选中问题）
                    int currentKey = getCalendarMonthKey(monthCalendar);
                    int calendarDateKey = getCalendarMonthKey(calendar);
                    if (calendarDateKey < currentKey && -1 < (position - 1)) {
                        MNCalendarMonthPagerView preView = views.get(position - 1);
                        if (null != preView) {
                            preView.addSelectedDate(calendar);
                        }
                    } else if (calendarDateKey > currentKey && getCount() > (position + 1)) {
                        MNCalendarMonthPagerView nextView = views.get(position + 1);
                        if (null != nextView) {
                            nextView.addSelectedDate(calendar);
                        }
                    }
                }

                @Override
                public void onDeselected(Calendar calendar) {
                    removeSelected(calendar);

                    //同步其他两个view
                    int currentKey = getCalendarMonthKey(monthCalendar);
                    int calendarDateKey = getCalendarMonthKey(calendar);
                    if (calendarDateKey < currentKey && -1 < (position - 1)) {
                        MNCalendarMonthPagerView preView = views.get(position - 1);
                        if (null != preView) {
                            preView.removeSelectedDate(calendar);
                        }
                    } else if (calendarDateKey > currentKey && getCount() > (position + 1)) {
                        MNCalendarMonthPagerView nextView = views.get(position + 1);
                        if (null != nextView) {
                            nextView.removeSelectedDate(calendar);
                        }
                    }
                }
            });
            // Adding the page to the container makes it visible and counted by
            // viewPagerCalendar.getChildCount in the broadcast setters.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            // Deleting the cache entry keeps views in step with the pager's children, so the
            // notify methods skip pages that are gone.
            container.removeView((View) object);
            views.delete(position);
        }
    }
}
