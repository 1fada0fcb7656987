/*
 * Keeps the shown and checked dates and the month or week state, and redraws the BaseCalendar grid
 * in full after any change. A tap comes back through check(), which moves both dates to the tapped
 * day, redraws, and tells the change listener. State changes redraw and tell the state listener.
 * Backgrounds come in two kinds, one for month state and one for week state; show() picks the one
 * for the current state.
 */
package com.obrenex.slui.view.ncalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obrenex.slui.view.ncalendar.enumeration.CalendarState;
import com.obrenex.slui.view.ncalendar.enumeration.CheckModel;
import com.obrenex.slui.view.ncalendar.enumeration.DateChangeBehavior;
import com.obrenex.slui.view.ncalendar.listener.OnCalendarChangedListener;
import com.obrenex.slui.view.ncalendar.listener.OnCalendarStateChangedListener;
import com.obrenex.slui.view.ncalendar.painter.CalendarBackground;

import org.joda.time.LocalDate;

/**
 * A calendar that folds from the month to the checked date's week and back (toWeek, toMonth).
 * It opens on today, checked unless the check mode says a date is checked only when tapped and
 * setDefaultCheckedFirstDate didn't ask for it; a tapped date becomes the checked one.
 */
public class NestedScrollEmuiCalendarO extends FrameLayout {
    private final BaseCalendar calendar;
    /**
     * shown starts as today, and checked is set by setCheckMode in the constructor.
     */
    private LocalDate shown = new LocalDate(), checked;
    private CalendarState state = CalendarState.MONTH;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private boolean defaultCheckedFirstDate;
    private CalendarBackground monthBackground, weekBackground;
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnCalendarStateChangedListener onCalendarStateChangedListener;

    public NestedScrollEmuiCalendarO(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new BaseCalendar(context, date -> check(date, DateChangeBehavior.CLICK));
        addView(calendar);
        // Runs the check-mode rule once, so the first drawing already has the right checked date.
        setCheckMode(checkModel);
    }

    private void check(LocalDate date, DateChangeBehavior behavior) {
        checked = date;
        // shown follows the tap as well, so a tap on a grey day of the next month redraws that
        // month. In week state, it moves the row to that day's week.
        shown = date;
        show();
        if (onCalendarChangedListener != null) {
            // shown equals checked here, so the year and month reported are those of the tapped
            // date.
            onCalendarChangedListener.onCalendarChange(calendar, shown.getYear(), shown.getMonthOfYear(), checked, behavior);
        }
    }

    private void show() {
        calendar.show(shown, checked, state, state == CalendarState.WEEK ? weekBackground : monthBackground);
    }

    public void setMonthCalendarBackground(CalendarBackground background) {
        monthBackground = background;
        show();
    }

    public void setWeekCalendarBackground(CalendarBackground background) {
        weekBackground = background;
        show();
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        // The date becomes checked when the mode checks from the start or defaultCheckedFirstDate
        // is set; otherwise checked is null and no cell is filled. Each call resets checked to
        // shown.
        checked = checkModel == CheckModel.SINGLE_DEFAULT_CHECKED || defaultCheckedFirstDate ? shown : null;
        show();
    }

    public void setDefaultCheckedFirstDate(boolean defaultCheckedFirstDate) {
        this.defaultCheckedFirstDate = defaultCheckedFirstDate;
        // Runs the check-mode rule again so the flag shows at once.
        setCheckMode(checkModel);
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        onCalendarStateChangedListener = listener;
    }

    public CalendarState getCalendarState() {
        return state;
    }

    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    public void toWeek() {
        setState(CalendarState.WEEK);
    }

    private void setState(CalendarState newState) {
        // Asking for the current state returns early, with no redraw and no state callback.
        if (state == newState) return;
        state = newState;
        // Week state shows the week of shown, which after any tap is the checked date.
        show();
        if (onCalendarStateChangedListener != null) onCalendarStateChangedListener.onCalendarStateChange(newState);
    }
}
