/*
 * Drives a multi-select CalendarView from a car's apply data, according to its apply type: type
 * "1" lets the user pick several days, with days that carry route details marked and preselected,
 * while type "2" keeps one selected day. initCalendarForSelectCar or
 * initCalendarForSelectCarByHistory must run first: it stores the type, clamps the selectable
 * range around today, builds the used and marked day maps, installs the view listeners, renders
 * the marks and then selects days. The day maps are keyed by Calendar.toString() and are read
 * later by the click, select-all and unmarked-day dialog paths. Selection changes go out through
 * CalendarsListener, which those paths call without a null check, so it must be set before they
 * run.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.CarBean;
import com.telneria.gwyc.sdk.entity.bean.CarRentOrderBean;
import com.telneria.gwyc.sdk.entity.response.ListRouteCarWithApplyDateByEmpV2;
import com.pelbetec.dialog.v3.CustomDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.maning.calendarlibrary.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarHandler {
    private CalendarView cvCalendar;
    private CalendarsListener calendarsListener;
    /**
     * Selectable marked days, built by setCalendarAttrs from markedMap, so its order follows
     * HashMap iteration and not date order; null until an init method has run.
     */
    private Calendar[] allSelectedCalendars;

    private Calendar start;
    private Calendar end;
    /**
     * Day boundaries of the selectable range, inclusive; a null bound means that side is open.
     * They are set together with today by setSelectableDateRange.
     */
    private Calendar today;
    private String applyType;
    /**
     * Dates already applied for, filled only for apply type "1"; days found here are intercepted
     * and cannot be selected.
     */
    private HashMap<String, Calendar> usedMap = new HashMap<>();

    /**
     * Days that have route details, each holding one Scheme with those details; used for the
     * calendar marks and for the unmarked-day check.
     */
    private HashMap<String, Calendar> markedMap = new HashMap<>();
    /**
     * Marked days the user has deselected; the select-all state is true when this is empty, which
     * is why calendarSelect and setSelectedAllCalendars keep it in step with clicks.
     */
    private HashMap<String, Calendar> disSelectMarkedMap = new HashMap<>();
    /**
     * True when there are no marked days or every marked day is intercepted, so there is nothing
     * that select-all could select.
     */
    private boolean disMarkedDayAllOccupy = false;

    private final String APPLY_TYPE_DAY = "1";
    private final String APPLY_TYPE_TIMES = "2";

    public static final String START_TIME = "startTime";
    public static final String ADDRESS = "address";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String END_ADDRESS = "endAddress";
    public static final String END_LAT = "endLat";
    public static final String END_LNG = "endLng";
    /**
     * The single selected day in apply type "2", removed from the view when another day is
     * clicked; null until setSelect or setHistorySelect sets it.
     */
    private Calendar preCalendar;

    /**
     * setIsChangeMonthByAuto scrolls only while this is CHANGE_BY_SELECT_CAR; any month change
     * switches it to CHANGE_BY_MONTH_CHANGE until setSelect or resetGetCarType restores it.
     */
    private int getCarsType = CHANGE_BY_SELECT_CAR;
    public static final int CHANGE_BY_MONTH_CHANGE = 1; //月份切换触发
    public static final int CHANGE_BY_SELECT_CAR = 2; //根据车辆变更
    /**
     * Set when the code itself scrolls to another month, so the next onMonthChange can be told
     * apart from a swipe; cleared after that callback.
     */
    private boolean isChangeMonthByAuto = false;

    public CalendarHandler(CalendarView calendarView) {
        this.cvCalendar = calendarView;
    }

    interface CalendarsListener {
        void monthChange(String year, String month, boolean isChangeByAuto);

        void selectedCalendar(Calendar selectedCalendar);

        void selectedAllChange(boolean isAllSelected);

    }

    /**
     * Splits on "-" and joins the three parts without separators; the padding test reads the first
     * part, so with a four-digit year the month part is kept exactly as given, and "2020-07-20"
     * gives "20200720". didAlreadyUsed uses the result as a usedMap key.
     */
    public static String reconvertToString(String data) {
        String[] strs = data.split("-");
        String month = Integer.parseInt(strs[0]) < 10 ? "0" + strs[1] : strs[1];
        return strs[0] + month + strs[2];
    }

    /**
     * 字符串转换成Calendar对象
     *
     * @param dateString 2020-07-20
     */
    public static Calendar convertDateStringToCalendar(String dateString) {
        // An empty or null string gives null; a non-empty string that CalendarUtils cannot parse
        // still gives a Calendar, with its year, month and day left unset.
        if (!TextUtils.isEmpty(dateString)) {
            java.util.Calendar convert = CalendarUtils.convert(dateString, "yyyy-MM-dd");
            Calendar calendar = new Calendar();
            if (convert != null) {
                CalendarUtils.setCalendarTo0Time(convert);
                calendar.setYear(convert.get(java.util.Calendar.YEAR));
                // java.util.Calendar months start at 0, while this Calendar uses 1 to 12, so July
                // (6) is stored as 7.
                calendar.setMonth(convert.get(java.util.Calendar.MONTH) + 1);
                calendar.setDay(convert.get(java.util.Calendar.DAY_OF_MONTH));
            }
            return calendar;
        }
        return null;
    }

    /**
     * Pads month and day to two digits, so month 7 and day 5 give "-07-05" after the year.
     */
    public static String convertToString(Calendar calendar) {
        return "" + calendar.getYear() + "-"
                + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-"
                + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
    }

    /***
     * 根据选择的车辆请求的可选日期信息，设置日历界面的编辑数据和属性
     */
    public void initCalendarForSelectCar(CarBean.DataBean carBean) {
        initCalendarForSelectCarByHistory(null, carBean);
    }

    /**
     * The order of steps matters: applyType is read by setMap, calendarIntercept and setSchemes;
     * setCalendarAttrs needs the range and both maps; and the select steps need
     * allSelectedCalendars and disMarkedDayAllOccupy from setCalendarAttrs. A null order selects
     * the default days.
     */
    public void initCalendarForSelectCarByHistory(CarRentOrderBean order, CarBean.DataBean carBean) {
        applyType = carBean.getApplyType();
        setSelectableDateRange(carBean);
        setMap(carBean);
        setListener();
        setCalendarAttrs();
        if (null == order) {
            setSelect();
        } else {
            setHistorySelect(order);
        }
    }

    public void setCalendarsListener(CalendarsListener calendarsListener) {
        this.calendarsListener = calendarsListener;
    }

    /**
     * Toggles between all selectable marked days and none; it needs an init method to have run and
     * the listener to be set. With none selectable, or all of them occupied, it only shows a
     * toast.
     */
    public void setSelectedAllCalendars() {
        if (allSelectedCalendars.length == 0) {
            ToastUtils.showShort("没有行程达标日期");
            return;
        }
        if (disMarkedDayAllOccupy) {
            ToastUtils.showShort("所有行程达标日期已被申请");
            return;
        }
        // An empty disSelectMarkedMap means every marked day is selected. This branch deselects
        // all by moving every selectable marked day into it. The else branch clears it and
        // reselects all selectable marked days.
        if (disSelectMarkedMap.size() == 0) {
            for (Calendar calendar : allSelectedCalendars) {
                disSelectMarkedMap.put(calendar.toString(), calendar);
            }
            calendarsListener.selectedAllChange(false);
            cvCalendar.removeMultiSelect(cvCalendar.getMultiSelectCalendars().toArray(new Calendar[cvCalendar.getMultiSelectCalendars().size()]));
        } else {
            disSelectMarkedMap.clear();
            calendarsListener.selectedAllChange(true);
            cvCalendar.putMultiSelect(allSelectedCalendars);
        }
        // A null selection tells the listener that the bulk change has no single day to report.
        calendarsListener.selectedCalendar(null);
    }

    /**
     * Returns the view's own multi-select list, so its contents reflect the current view state.
     */
    public List<Calendar> getSelectCalendars() {
        return cvCalendar.getMultiSelectCalendars();
    }

    /**
     * Runs the callback at once when every selected day has route details, including when nothing
     * is selected; otherwise it shows a confirm dialog that lists the unmarked days, and only its
     * confirm button runs the callback before dismissing.
     */
    public void showUnMarkDialog(AppCompatActivity activity, ShowUnMarkDialog showUnMarkDialog) {
        if (checkUnMarkCalendars()) {
            CustomDialog.show(activity, R.layout.gwycsdk_dialog_confirm, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    final TextView tvRule = (TextView) v.findViewById(R.id.tv_dialog_title);
                    final TextView tvContent = (TextView) v.findViewById(R.id.tv_dialog_content);
                    TextView tvConfirm = (TextView) v.findViewById(R.id.tv_dialog_positive);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_dialog_negative);

                    tvRule.setText("温馨提示");
                    tvConfirm.setText("提交");
                    tvConfirm.setTextColor(ColorUtils.getColor(R.color.color_3770eb));
                    tvCancel.setTextColor(ColorUtils.getColor(R.color.gwycsdk_color_34363b));

                    SpanUtils.with(tvContent)
                            .append("您选择的")
                            .append(getUnMarkCalendarsString())
                            .setForegroundColor(ColorUtils.getColor(R.color.gwycsdk_color_ff44545))
                            .append("无相关行程记录，仍要继续提交吗？")
                            .create();

                    tvConfirm.setOnClickListener(clickedView -> {
                        showUnMarkDialog.callback();
                        dialog.doDismiss();
                    });

                    tvCancel.setOnClickListener(clickedView -> dialog.doDismiss());
                }
            });
        } else {
            showUnMarkDialog.callback();
        }
    }

    interface ShowUnMarkDialog {
        void callback();
    }

    /**
     * Copies the list in its own order into a new array of the same size; an empty list gives an
     * empty array.
     */
    public Calendar[] copyListToArray(List<Calendar> calendars) {
        Calendar[] array = new Calendar[calendars.size()];
        for (int i = 0; i < calendars.size(); i++) {
            array[i] = calendars.get(i);
        }
        return array;
    }

    /**
     * 判断日期是否已经使用
     *
     * @param dateString 日期
     * @return 是否使用
     */
    public boolean didAlreadyUsed(String dateString) {
        return usedMap.get(reconvertToString(dateString)) != null;
    }

    /**
     * Lets the next selection scroll the view again after a manual month change has switched
     * getCarsType away from CHANGE_BY_SELECT_CAR.
     */
    public void resetGetCarType(){
        this.getCarsType = CHANGE_BY_SELECT_CAR;
    }

    /**
     * 校验时间是否在可选范围内
     */
    public boolean checkDateInRange(final String dateString) {
        // Both bounds are inclusive and a null bound is skipped; the string must be non-empty,
        // since the comparison runs on the parsed Calendar.
        Calendar dateCalendar = convertDateStringToCalendar(dateString);
        return !(null != start && dateCalendar.compareTo(start) < 0) && !(null != end && dateCalendar.compareTo(end) > 0);
    }

    /**
     * 根据车辆的限制日期设置可选日期范围
     */
    private void setSelectableDateRange(CarBean.DataBean carBean) {
        // A missing limit leaves that bound null, meaning unbounded.
        start = convertDateStringToCalendar(carBean.getLimitDateStart());
        end = convertDateStringToCalendar(carBean.getLimitDateEnd());
        today = convertDateStringToCalendar(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd"));
        // A start later than today is pulled back to today, so today is always inside the range:
        // if the limit starts on day 25 and today is day 20, start becomes day 20. An end before
        // today is likewise raised to today.
        if (null != start && start.compareTo(today) > 0) {
            start = today;
        }
        if (null != end && end.compareTo(today) < 0) {
            end = today;
        }
    }

    /**
     * 整理已使用日期和有行程的日期
     */
    private void setMap(CarBean.DataBean carBean) {
        // All three maps are rebuilt for each car, so marks or deselections from a previous car do
        // not carry over; for apply type "2" they stay empty.
        usedMap.clear();
        markedMap.clear();
        disSelectMarkedMap.clear();
        if (APPLY_TYPE_DAY.equals(applyType)) {
            // getUsedApplyDate is iterated without a null check, so a type "1" car must supply a
            // list, even an empty one.
            for (String data : carBean.getUsedApplyDate()) {
                Calendar calendar = convertDateStringToCalendar(data);
                usedMap.put(calendar.toString(), calendar);
            }
            if (null != carBean.getDetailList()) {
                for (ListRouteCarWithApplyDateByEmpV2.Car.Detail detail : carBean.getDetailList()) {
                    // Several details on the same day share one key, so only the last one's scheme
                    // and Calendar stay in markedMap.
                    Calendar calendar = convertDateStringToCalendar(detail.startTime);
                    setSchemes(calendar, detail.address, detail.lat, detail.lng, detail.endAddress, detail.endLat, detail.endLng, detail.startTime);
                    markedMap.put(calendar.toString(), calendar);
                }
            }
        }
    }

    /**
     * 设置自定义日历相关的监听事件
     */
    private void setListener() {
        cvCalendar.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                Log.i("CalendarHandler", "onMonthChange:" + year + month);
                getCarsType = CHANGE_BY_MONTH_CHANGE;
                if (null != calendarsListener) {
                    // The third argument is true only for apply type "1" and when the change did
                    // not come from an automatic scroll recorded by setIsChangeMonthByAuto.
                    calendarsListener.monthChange(String.valueOf(year), String.valueOf(month), (!isChangeMonthByAuto) && APPLY_TYPE_DAY.equals(applyType));
                }
                // Clearing the flag means only the first month change after an automatic scroll is
                // treated as automatic.
                isChangeMonthByAuto = false;
            }
        });

        cvCalendar.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
            @Override
            public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
                Log.i("CalendarHandler", "onCalendarMultiSelectOutOfRange");
            }

            @Override
            public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
                Log.i("CalendarHandler", "onMultiSelectOutOfSize");
            }

            @Override
            public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
                Log.i("CalendarHandler", "onCalendarMultiSelect: " + calendar.toString());
                // This fires after the view has toggled the day, so calendarSelect reads the view
                // to learn whether the click selected or deselected it.
                calendarSelect(calendar);
            }
        });

        cvCalendar.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                Log.i("CalendarHandler", "onCalendarIntercept");
                // Returning true blocks the day; for apply type "2" nothing is blocked.
                return calendarIntercept(calendar);
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                ToastUtils.showShort("当前日期不能选择");
            }
        });


    }

    /**
     * 设置日历标记，并整理可选的标记日期列表
     */
    private void setCalendarAttrs() {
        // Marked days that calendarIntercept blocks are counted; the rest become the days that
        // select-all can select. For example, three marked days with one already used give two
        // selectable days and a false occupied flag.
        List<Calendar> list = new ArrayList<>();
        int disMarkedNum = 0;
        for (Map.Entry<String, Calendar> entry : markedMap.entrySet()) {
            if (calendarIntercept(entry.getValue())) {
                disMarkedNum++;
            } else {
                list.add(entry.getValue());
            }
        }
        // The view receives every marked day, blocked or not, so blocked days still show their
        // marks.
        cvCalendar.setSchemeDate(markedMap);
        allSelectedCalendars = copyListToArray(list);
        disMarkedDayAllOccupy = markedMap.size() == 0 || disMarkedNum == markedMap.size();
    }

    /**
     * 有效性校验：1判断是否已经申请使用的日期，2是否超出可选范围
     */
    private boolean calendarIntercept(Calendar calendar) {
        // For apply type "1", a day is blocked when it is already used or falls outside the
        // inclusive start to end range; any other apply type blocks nothing.
        if (applyType.equals(APPLY_TYPE_DAY)) {
            if ((null == usedMap.get(calendar.toString())) && (null == start || calendar.compareTo(start) >= 0)
                    && (null == end || calendar.compareTo(end) <= 0)) {
                return false;
            }
            return true;
        }
        return false;
    }


    /**
     * 自定义日历日历点击事件回调
     *
     * @param calendar 点击的日期
     */
    private void calendarSelect(Calendar calendar) {
        // Apply type "2" reports the clicked day only while it stays selected, and null when the
        // click deselected it.
        if (APPLY_TYPE_TIMES.equals(applyType)) {
            if (isDaySelected(calendar)) {
                calendarsListener.selectedCalendar(calendar);
            } else {
                calendarsListener.selectedCalendar(null);
            }
            // The times type keeps a single selection: clicking a different day drops the previous
            // one. preCalendar is set by setSelect or setHistorySelect, and may still be null.
            if (null == preCalendar || preCalendar.compareTo(calendar) != 0) {
                if (null != preCalendar) {
                    cvCalendar.removeMultiSelect(preCalendar);
                }
                preCalendar = calendar;
            }
        } else {
            // Deselecting a day that has no route details leaves disSelectMarkedMap unchanged, so
            // only marked days affect the select-all state; the clicked day is reported in both
            // cases.
            if (isDaySelected(calendar)) {
                disSelectMarkedMap.remove(calendar.toString());
                // The all-selected state is reported only when the last deselected marked day is
                // selected again and at least one marked day is selectable.
                if (!disMarkedDayAllOccupy && disSelectMarkedMap.size() == 0) {
                    calendarsListener.selectedAllChange(true);
                }
            } else {
                if (null != markedMap.get(calendar.toString())) {
                    calendarsListener.selectedAllChange(false);
                    disSelectMarkedMap.put(calendar.toString(), calendar);
                }
            }
            calendarsListener.selectedCalendar(calendar);
        }
    }

    /**
     * 判断日历是否被选中
     *
     * @param calendar 当前日历
     * @return 选中结果
     */
    private boolean isDaySelected(Calendar calendar) {
        // The month pager tags each page with its position, so this finds the page currently
        // shown; the cast requires the calendar to use CarRentMultiMonthView as its month view.
        final View tempView = cvCalendar.getMonthViewPager().findViewWithTag(cvCalendar.getMonthViewPager().getCurrentItem());
        return ((CarRentMultiMonthView) (tempView)).isDaySelected(calendar);
    }

    private void setHistorySelect(CarRentOrderBean orderBean) {
        if (null != orderBean && null != orderBean.getData()) {
            // Any earlier selection is cleared first, so only the order's days remain selected;
            // the view scrolls to the month of the order's first detail.
            cvCalendar.clearMultiSelect();
            CarRentOrderBean.Order order = orderBean.getData();
            String type = order.getType();
            if (null != orderBean.getData().getDetailList() && !orderBean.getData().getDetailList().isEmpty()) {
                List<CarRentOrderBean.Detail> detailList = order.getDetailList();
                setIsChangeMonthByAuto(convertDateStringToCalendar(orderBean.getData().getDetailList().get(0).getStartTime()));
                if (type.equals(APPLY_TYPE_DAY)) {
                    List<Calendar> list = new ArrayList<>();
                    for (int i = 0; i < detailList.size(); i++) {
                        CarRentOrderBean.Detail detail = detailList.get(i);
                        String startTime = detail.getStartTime();
                        //判断是否使用过日期，是否超出可选范围
                        if (!didAlreadyUsed(startTime) && checkDateInRange(startTime)) {
                            Calendar calendar = convertDateStringToCalendar(startTime);
                            setSchemes(calendar, detail.getAddress(), detail.getLat(),
                                    detail.getLng(), detail.getEndAddress(), detail.getEndLat(), detail.getEndLng(), detail.getStartTime());
                            list.add(calendar);
                        }
                    }
                    cvCalendar.putMultiSelect(copyListToArray(list));
                    if (disMarkedDayAllOccupy) {
                        return;
                    }
                    // The select-all state compares counts only: two restored days with two
                    // selectable marked days report true.
                    calendarsListener.selectedAllChange(allSelectedCalendars.length == list.size());
                } else if (type.equals(APPLY_TYPE_TIMES)) {
                    Calendar calendar = null;
                    // Each in-range detail overwrites calendar, so only the last one in range is
                    // selected and becomes preCalendar; when none is in range nothing is selected.
                    for (int i = 0; i < detailList.size(); i++) {
                        CarRentOrderBean.Detail detail = detailList.get(i);
                        String startTime = detail.getStartTime();
                        //超出可选范围就不显示
                        if (!checkDateInRange(startTime)) {
                            continue;
                        }
                        calendar = convertDateStringToCalendar(startTime);
                        setSchemes(calendar, detail.getAddress(), detail.getLat(),
                                detail.getLng(), detail.getEndAddress(), detail.getEndLat(), detail.getEndLng(), detail.getStartTime());
                    }
                    if (calendar != null) {
                        cvCalendar.putMultiSelect(calendar);
                        preCalendar = calendar;
                    }
                }
            }
        }
    }

    /**
     * For apply type "1" all selectable marked days are selected and the view scrolls to the first
     * array entry; for apply type "2" today is selected and kept as preCalendar.
     */
    private void setSelect() {
        cvCalendar.clearMultiSelect();
        if (applyType.equals(APPLY_TYPE_DAY)) {
            if (null != allSelectedCalendars && allSelectedCalendars.length > 0) {
                cvCalendar.putMultiSelect(allSelectedCalendars);
                setIsChangeMonthByAuto(allSelectedCalendars[0]);
            }
            // With no selectable marked day the listener hears false even though nothing was
            // toggled.
            calendarsListener.selectedAllChange(!disMarkedDayAllOccupy);
        } else if (applyType.equals(APPLY_TYPE_TIMES)) {
            cvCalendar.putMultiSelect(today);
            preCalendar = today;
            setIsChangeMonthByAuto(preCalendar);
        }
        // Restored after any scroll above, so the next car selection can scroll the view even if a
        // month change occurred in between.
        getCarsType = CHANGE_BY_SELECT_CAR;
    }

    /**
     * 自动跳到对应日期所在的月份，并记录月份是否因此切换
     */
    private void setIsChangeMonthByAuto(Calendar calendar) {
        // Only scrolls while the change comes from a car selection; the flag is true only when the
        // target year or month differs from the month shown.
        if (CHANGE_BY_SELECT_CAR == getCarsType) {
            isChangeMonthByAuto = (cvCalendar.getCurYear() != calendar.getYear()) || (cvCalendar.getCurMonth() != calendar.getMonth());
            cvCalendar.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        }
    }

    /**
     * 把行程信息装载到日历的Scheme中
     */
    private void setSchemes(Calendar calendar, String address, String lat, String lng,
                            String endAddress, String endLat, String endLng, String startTime) {
        // The calendar gets a single Scheme whose object is a map of the route fields; START_TIME
        // is added only for apply type "1". Any schemes already on the calendar are replaced.
        Calendar.Scheme schemeUsed = new Calendar.Scheme();
        Map<String, String> params = new HashMap<>();
        params.put(ADDRESS, address);
        params.put(LAT, lat);
        params.put(LNG, lng);
        params.put(END_ADDRESS, endAddress);
        params.put(END_LAT, endLat);
        params.put(END_LNG, endLng);
        if (applyType.equals(APPLY_TYPE_DAY)) {
            params.put(START_TIME, startTime);
        }
        List<Calendar.Scheme> schemes = new ArrayList<>(1);
        schemeUsed.setObj(params);
        schemes.add(schemeUsed);
        calendar.setSchemes(schemes);
    }

    /**
     * The first unmarked selected day is written in full and later ones add only the day, in
     * selection-list order: unmarked days 5 and 6 of July give "…年7月5日、6日", without padding.
     */
    private String getUnMarkCalendarsString() {
        StringBuilder showTime = new StringBuilder();
        List<Calendar> calendars = getSelectCalendars();
        for (int i = 0; i < calendars.size(); i++) {
            Calendar calendar = calendars.get(i);
            if (null == markedMap.get(calendar.toString())) {
                if (TextUtils.isEmpty(showTime.toString())) {
                    showTime.append(calendar.getYear());
                    showTime.append("年");
                    showTime.append(calendar.getMonth());
                    showTime.append("月");
                    showTime.append(calendar.getDay());
                    showTime.append("日");
                } else {
                    showTime.append("、");
                    showTime.append(calendar.getDay());
                    showTime.append("日");
                }
            }
        }
        return showTime.toString();
    }

    /**
     * Returns true at the first selected day missing from markedMap; in apply type "2" markedMap
     * is empty, so any selected day returns true.
     */
    private boolean checkUnMarkCalendars() {
        List<Calendar> calendars = getSelectCalendars();
        for (int i = 0; i < calendars.size(); i++) {
            Calendar calendar = calendars.get(i);
            if (null == markedMap.get(calendar.toString())) {
                return true;
            }
        }
        return false;
    }
}
