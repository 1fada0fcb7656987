/*
 * Draws one cell per entry of a day list, with the day number above an event line. It keeps three
 * tables under one day key: cell positions, events and the selection. The caller fills the list
 * and calls refreshDataPosition so that getItemPosition can find cells; events, the range and the
 * unselectable days each come from a setter that redraws every cell. The selection here changes
 * only through addSelectedCalendar, removeSelectedCalendar and setSelectedCalendars. A click on a
 * selectable day only reports onSelected or onDeselected, redraws, then reports the click.
 */
package com.maning.calendarlibrary.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.maning.calendarlibrary.constant.MNConst;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.listeners.OnCalendarSelectedChangeListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;
import com.maning.calendarlibrary.model.MNCalendarEventModel;
import com.maning.calendarlibrary.utils.CalendarUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The days of the week calendar, one cell each (a null is an empty cell before the first day). A
 * click on a selectable day toggles it in the selection shared with the calendar, then reports
 * the click; days outside the selectable range or among the unselectable ones don't react.
 */
public class MNCalendarForWeekAdapter extends RecyclerView.Adapter<MNCalendarForWeekAdapter.DayHolder> {

    private final Context context;
    private final List<Calendar> data;
    /**
     * Maps a day key to its cell index; it is stale until refreshDataPosition runs after the list
     * changes.
     */
    private final SparseIntArray positions = new SparseIntArray();
    private final SparseArray<MNCalendarEventModel> events = new SparseArray<>();
    /**
     * Keyed by dayKey. When one is given, it is the caller's own array, so changes on either side
     * are seen by both.
     */
    private SparseArray<Calendar> selectedCalendars;
    private MNCalendarConfig config;
    private List<Calendar> cannotSelectedCalendars;
    private Calendar selectableRangeStart;
    private Calendar selectableRangeEnd;
    private OnCalendarItemClickListener onCalendarItemClickListener;
    private OnCalendarSelectedChangeListener onCalendarSelectedChangeListener;

    public MNCalendarForWeekAdapter(Context context, List<Calendar> data, List<MNCalendarEventModel> eventData,
                                    SparseArray<Calendar> selectedCalendars, MNCalendarConfig config) {
        this.context = context;
        this.data = data;
        // A null selection becomes an empty one, so binding and clicks never look up in null.
        this.selectedCalendars = selectedCalendars == null ? new SparseArray<Calendar>() : selectedCalendars;
        this.config = config;
        setEventData(eventData);
    }

    /** The same key as the calendar's selection: year * 10000 + zero-based month * 100 + day. */
    private static int dayKey(Calendar calendar) {
        // Month is zero-based, so 2024-03-05 gives 20240000 + 200 + 5 = 20240205. Month times 100
        // stays under 1200 and the day stays under 100, so no two dates share a key.
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Indexes the days by date after the day list changed. */
    public void refreshDataPosition() {
        positions.clear();
        for (int i = 0; i < data.size(); i++) {
            // Null entries are the blank cells and get no index; if one day appears twice, the
            // later cell wins.
            if (data.get(i) != null) {
                positions.put(dayKey(data.get(i)), i);
            }
        }
        notifyDataSetChanged();
    }

    /** The cell of the day, or -1. */
    public int getItemPosition(Calendar calendar) {
        return positions.get(dayKey(calendar), -1);
    }

    public void setSelectedCalendars(SparseArray<Calendar> selectedCalendars) {
        this.selectedCalendars = selectedCalendars == null ? new SparseArray<Calendar>() : selectedCalendars;
        notifyDataSetChanged();
    }

    /** Selects the day; returns its cell, or -1 when it isn't shown. */
    public int addSelectedCalendar(Calendar calendar) {
        // A day already selected is replaced, not doubled. Nothing is redrawn here, so the caller
        // rebinds the returned cell when it isn't -1.
        selectedCalendars.put(dayKey(calendar), calendar);
        return getItemPosition(calendar);
    }

    /** Deselects the day; returns its cell, or -1 when it isn't shown. */
    public int removeSelectedCalendar(Calendar calendar) {
        // Deleting a day that isn't selected does nothing; its cell is still returned for
        // rebinding.
        selectedCalendars.delete(dayKey(calendar));
        return getItemPosition(calendar);
    }

    /** The selected days, earliest first. */
    public List<Calendar> getSelectedDates() {
        List<Calendar> dates = new ArrayList<>();
        for (int i = 0; i < selectedCalendars.size(); i++) {
            dates.add(selectedCalendars.valueAt(i));
        }
        // An empty selection gives an empty list.
        Collections.sort(dates, CalendarUtils::compareForDay);
        return dates;
    }

    public void setCannotSelectableCalendars(List<Calendar> cannotSelectedCalendars) {
        this.cannotSelectedCalendars = cannotSelectedCalendars;
        notifyDataSetChanged();
    }

    public void setSelectableRange(Calendar start, Calendar end) {
        selectableRangeStart = start;
        selectableRangeEnd = end;
        notifyDataSetChanged();
    }

    /** Events by day; an event whose day is not "yyyy-MM-dd" is left out. */
    public void setEventData(List<MNCalendarEventModel> eventData) {
        events.clear();
        if (eventData != null) {
            for (MNCalendarEventModel event : eventData) {
                try {
                    // A day with several events keeps the last one. An unparsable date is logged
                    // and skipped, and a null list clears all events.
                    events.put(dayKey(CalendarUtils.convert(MNConst.sdf_yyy_MM_dd.parse(event.getEventDate()))), event);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        notifyDataSetChanged();
    }

    public void updateEventData(List<MNCalendarEventModel> eventData) {
        setEventData(eventData);
    }

    public void setConfig(MNCalendarConfig config) {
        this.config = config;
        notifyDataSetChanged();
    }

    public void updateConfig(MNCalendarConfig config) {
        setConfig(config);
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        this.onCalendarItemClickListener = onCalendarItemClickListener;
    }

    public void setOnCalendarSelectedChangeListener(OnCalendarSelectedChangeListener onCalendarSelectedChangeListener) {
        this.onCalendarSelectedChangeListener = onCalendarSelectedChangeListener;
    }

    private boolean isSelectable(Calendar day) {
        // Both bounds are inclusive, and a null bound leaves that side open. With a start of March
        // 5, March 5 stays selectable and March 4 does not.
        if (selectableRangeStart != null && CalendarUtils.compareForDay(day, selectableRangeStart) < 0) {
            return false;
        }
        if (selectableRangeEnd != null && CalendarUtils.compareForDay(day, selectableRangeEnd) > 0) {
            return false;
        }
        if (cannotSelectedCalendars != null) {
            // A linear scan, run for every day cell that is bound.
            for (Calendar calendar : cannotSelectedCalendars) {
                if (CalendarUtils.compareForDay(day, calendar) == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tvDay;
        final TextView tvEvent;

        DayHolder(LinearLayout itemView, TextView tvDay, TextView tvEvent) {
            super(itemView);
            this.tvDay = tvDay;
            this.tvEvent = tvEvent;
        }
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 44 dp is converted to pixels for this screen, so every row has the same height whatever
        // its text.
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
        final Calendar day = data.get(position);
        // Holders are reused, so a blank cell must clear the text, background and both listeners
        // that an earlier day cell may have left on it.
        if (day == null) {
            holder.tvDay.setText("");
            holder.tvEvent.setText("");
            holder.itemView.setBackground(null);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        final boolean selectable = isSelectable(day);
        boolean today = CalendarUtils.compareForDay(day, CalendarUtils.getCurrentDate()) == 0;
        boolean selected = selectedCalendars.get(dayKey(day)) != null;
        holder.tvDay.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        // Selected wins over unselectable, which wins over today. A selected today shows the
        // selected color but stays bold from the line below.
        holder.tvDay.setTextColor(selected ? config.getColorSelectedText()
                : !selectable ? config.getColorUnselectable()
                : today ? config.getColorToday() : config.getColorSolar());
        holder.tvDay.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
        if (selected) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(config.getColorSelectedBg());
            holder.itemView.setBackground(bg);
        } else {
            holder.itemView.setBackground(null);
        }
        MNCalendarEventModel event = events.get(dayKey(day));
        holder.tvEvent.setText(event == null ? "" : event.getEventInfo());
        holder.tvEvent.setTextColor(selected ? config.getColorSelectedText()
                : event == null ? config.getColorSolar() : event.getEventInfoColor());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectable was taken at bind time; the setters that change it all redraw, so it
                // is current for a bound cell.
                if (!selectable) {
                    return;
                }
                if (onCalendarSelectedChangeListener != null) {
                    // Read at click time rather than at bind time, so a day selected elsewhere
                    // since the last bind reports onDeselected.
                    if (selectedCalendars.get(dayKey(day)) != null) {
                        onCalendarSelectedChangeListener.onDeselected(day);
                    } else {
                        onCalendarSelectedChangeListener.onSelected(day);
                    }
                }
                // Redraws after the listener, so any selection change it made through the add and
                // remove methods is shown.
                notifyDataSetChanged();
                if (onCalendarItemClickListener != null) {
                    onCalendarItemClickListener.onClick(day);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onCalendarItemClickListener != null) {
                    onCalendarItemClickListener.onLongClick(day);
                }
                // Returning true consumes the long press, so no click follows it even with no
                // listener set; it fires for unselectable days too.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Blank cells count as items.
        return data.size();
    }
}
