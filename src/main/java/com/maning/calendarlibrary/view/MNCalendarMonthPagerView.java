/*
 * Builds one month page as a seven-column RecyclerView grid of 42 day cells. Each cell is coloured
 * from the shared selection, the selectable range, the blocked days, today and the month's events.
 * setCurrentCalendar fills the day list and the event map, and the setters swap in state the
 * owning calendar keeps and redraw. Selection and events are both keyed by dayKey, so any Calendar
 * on the same date matches. A tap edits the selection map in place, tells the change listener,
 * redraws and then tells the click listener.
 */
package com.maning.calendarlibrary.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maning.calendarlibrary.R;
import com.maning.calendarlibrary.constant.MNConst;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.listeners.OnCalendarSelectedChangeListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;
import com.maning.calendarlibrary.model.MNCalendarEventModel;
import com.maning.calendarlibrary.utils.CalendarUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month page of MNMonthPagerCalendar: six weeks of seven days from the Sunday on or before the
 * month's first day. A click on a selectable day toggles it in the selection that the calendar
 * shares with all its pages, then reports the click.
 */
public class MNCalendarMonthPagerView extends FrameLayout {

    private static final int COLUMN_SIZE = 7;
    /**
     * Six rows always fit a month: a 31-day month starting on a Saturday needs 6 leading cells
     * plus 31 days, 37 in all, which is under 42.
     */
    private static final int CELL_COUNT = COLUMN_SIZE * 6;

    private final RecyclerView rvList;
    private final MonthAdapter adapter = new MonthAdapter();
    private final List<Calendar> days = new ArrayList<>();
    /**
     * Events are keyed by dayKey, so when two events fall on the same day only the later one in
     * the list is kept.
     */
    private final SparseArray<MNCalendarEventModel> events = new SparseArray<>();

    private Calendar monthCalendar;
    private MNCalendarConfig config = new MNCalendarConfig.Builder().build();
    private SparseArray<Calendar> selectedCalendars = new SparseArray<>();
    private List<Calendar> cannotSelectedCalendars;
    private Calendar selectableRangeStart;
    private Calendar selectableRangeEnd;
    private OnCalendarItemClickListener onCalendarItemClickListener;
    private OnCalendarSelectedChangeListener onCalendarSelectedChangeListener;

    public MNCalendarMonthPagerView(Context context) {
        super(context);
        View.inflate(context, R.layout.mn_layout_calendar_item_month_pager, this);
        rvList = findViewById(R.id.recyclerViewCalendarMonth);
        // GridLayoutManager wraps the flat days list into rows of seven, so position 0 is the
        // Sunday column of the first week.
        rvList.setLayoutManager(new GridLayoutManager(context, COLUMN_SIZE));
        rvList.setAdapter(adapter);
    }

    /**
     * Shows the month of monthCalendar with the given look and events.
     */
    public void setCurrentCalendar(Calendar monthCalendar, MNCalendarConfig config, ArrayList<MNCalendarEventModel> eventData) {
        this.monthCalendar = (Calendar) monthCalendar.clone();
        CalendarUtils.setCalendarToFirstDateOfMonth(this.monthCalendar);
        this.config = config;
        days.clear();
        Calendar day = (Calendar) this.monthCalendar.clone();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so adding 1 - DAY_OF_WEEK steps
        // back to the Sunday on or before the first. A month starting on a Wednesday (4) moves
        // back three days; one starting on a Sunday stays where it is.
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < CELL_COUNT; i++) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        try {
            updateEventData(eventData);
        } catch (ParseException e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Events by day; a day written in another form than "yyyy-MM-dd" is an error.
     */
    public void updateEventData(ArrayList<MNCalendarEventModel> eventData) throws ParseException {
        events.clear();
        if (eventData != null) {
            for (MNCalendarEventModel event : eventData) {
                // parse throws ParseException for a string that does not fit the pattern, which
                // ends the loop and leaves every later event out.
                Calendar calendar = CalendarUtils.convert(MNConst.sdf_yyy_MM_dd.parse(event.getEventDate()));
                events.put(dayKey(calendar), event);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void updateConfig(MNCalendarConfig config) {
        this.config = config;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedCalendars(SparseArray<Calendar> selectedCalendars) {
        // A null map becomes a fresh empty one so that binding and clicks never look up in null;
        // that fresh map is not shared with the caller.
        this.selectedCalendars = selectedCalendars == null ? new SparseArray<Calendar>() : selectedCalendars;
        adapter.notifyDataSetChanged();
    }

    public void setCannotSelectableCalendars(List<Calendar> cannotSelectedCalendars) {
        this.cannotSelectedCalendars = cannotSelectedCalendars;
        adapter.notifyDataSetChanged();
    }

    public void setSelectableRange(Calendar start, Calendar end) {
        selectableRangeStart = start;
        selectableRangeEnd = end;
        adapter.notifyDataSetChanged();
    }

    public void addSelectedDate(Calendar calendar) {
        // Stores the caller's own Calendar under its day key; a second date on the same day
        // replaces the first.
        selectedCalendars.put(dayKey(calendar), calendar);
        adapter.notifyDataSetChanged();
    }

    public void removeSelectedDate(Calendar calendar) {
        selectedCalendars.delete(dayKey(calendar));
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        this.onCalendarItemClickListener = onCalendarItemClickListener;
    }

    public void setOnCalendarSelectedChangeListener(OnCalendarSelectedChangeListener onCalendarSelectedChangeListener) {
        this.onCalendarSelectedChangeListener = onCalendarSelectedChangeListener;
    }

    /** The same key as the calendar's selection: year * 10000 + zero-based month * 100 + day. */
    private static int dayKey(Calendar calendar) {
        // Example: 15 March 2024 has MONTH 2, giving 2024 * 10000 + 2 * 100 + 15 = 20240215.
        // Because the month stays below 12 and the day below 100, two different days never share a
        // key.
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * A day is selectable when it lies inside the inclusive range and matches none of the blocked
     * days; a null end sets no bound on that side. All dates are compared with
     * CalendarUtils.compareForDay.
     */
    private boolean isSelectable(Calendar day) {
        if (selectableRangeStart != null && CalendarUtils.compareForDay(day, selectableRangeStart) < 0) {
            return false;
        }
        if (selectableRangeEnd != null && CalendarUtils.compareForDay(day, selectableRangeEnd) > 0) {
            return false;
        }
        if (cannotSelectedCalendars != null) {
            for (Calendar calendar : cannotSelectedCalendars) {
                if (CalendarUtils.compareForDay(day, calendar) == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private void onDayClick(Calendar day) {
        if (!isSelectable(day)) {
            return;
        }
        // Looked up before the toggle so that the listener below can be told which way the day
        // moved.
        boolean selected = selectedCalendars.get(dayKey(day)) != null;
        if (selected) {
            selectedCalendars.delete(dayKey(day));
        } else {
            selectedCalendars.put(dayKey(day), day);
        }
        if (onCalendarSelectedChangeListener != null) {
            if (selected) {
                onCalendarSelectedChangeListener.onDeselected(day);
            } else {
                onCalendarSelectedChangeListener.onSelected(day);
            }
        }
        // The redraw is requested before the click listener runs, so that listener already sees
        // the updated selection map.
        adapter.notifyDataSetChanged();
        if (onCalendarItemClickListener != null) {
            onCalendarItemClickListener.onClick(day);
        }
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tvDay;
        final TextView tvEvent;

        DayHolder(LinearLayout itemView, TextView tvDay, TextView tvEvent) {
            super(itemView);
            this.tvDay = tvDay;
            this.tvEvent = tvEvent;
        }
    }

    private class MonthAdapter extends RecyclerView.Adapter<DayHolder> {

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Converts 44 dp to pixels for the screen's density, so cells keep the same physical
            // height on every device.
            int cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
            TextView tvDay = new TextView(context);
            tvDay.setGravity(Gravity.CENTER);
            tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            TextView tvEvent = new TextView(context);
            tvEvent.setGravity(Gravity.CENTER);
            tvEvent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            tvEvent.setSingleLine();
            cell.addView(tvDay);
            cell.addView(tvEvent);
            return new DayHolder(cell, tvDay, tvEvent);
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            final Calendar day = days.get(position);
            holder.tvDay.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // Days from the weeks before and after the month are in the grid too; comparing month
            // keys tells them apart.
            boolean inMonth = CalendarUtils.getMonthKey(day) == CalendarUtils.getMonthKey(monthCalendar);
            boolean today = CalendarUtils.compareForDay(day, CalendarUtils.getCurrentDate()) == 0;
            boolean selected = selectedCalendars.get(dayKey(day)) != null;
            int color;
            // The first matching state wins, in this order: selected, unselectable, other month,
            // today, plain. So a selected day outside the month still gets the selected colour,
            // and a blocked today gets the unselectable one.
            if (selected) {
                color = config.getColorSelectedText();
            } else if (!isSelectable(day)) {
                color = config.getColorUnselectable();
            } else if (!inMonth) {
                color = config.getColorOtherMonth();
            } else if (today) {
                color = config.getColorToday();
            } else {
                color = config.getColorSolar();
            }
            holder.tvDay.setTextColor(color);
            // Today stays bold in every state, even when its colour comes from one of the earlier
            // rules.
            holder.tvDay.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) {
                // Each bind makes a new oval drawable for the selected circle; the else branch
                // clears it, since a recycled holder may still carry an old one.
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(config.getColorSelectedBg());
                holder.itemView.setBackground(bg);
            } else {
                holder.itemView.setBackground(null);
            }
            MNCalendarEventModel event = events.get(dayKey(day));
            // Sets empty text when there is no event, so a recycled cell drops any earlier event's
            // text.
            holder.tvEvent.setText(event == null ? "" : event.getEventInfo());
            // On a selected day the event text takes the selected text colour, matching the day
            // number on the oval. Otherwise it uses the event's own colour, or the solar colour
            // when there is no event.
            holder.tvEvent.setTextColor(selected ? config.getColorSelectedText()
                    : event == null ? config.getColorSolar() : event.getEventInfoColor());
            // Listeners are set again on every bind because holders are reused across positions,
            // and each one must capture this position's day.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(day);
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onCalendarItemClickListener != null) {
                        onCalendarItemClickListener.onLongClick(day);
                    }
                    // Returning true consumes the long press, so a tap's onDayClick does not run
                    // as well.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }
}
