/*
 * Keeps direct references to the fortunes layout's views. They are found once by id from the root
 * when the binding is built, so callers read and fill them without searching the tree again. A
 * subclass runs this lookup inside its super call, before its own steps, so the fields are ready
 * as soon as the binding exists.
 */
package com.telneria.xwelfare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.telneria.xwelfare.view.AutoVerticalScrollTextViewMsg;

import androidx.databinding.ViewDataBinding;

import com.telneria.xwelfare.R;

/** Binding of xwelfare_fragment_new_fortunes: the views the fortunes tab fills, by their ids. */
public abstract class XwelfareFragmentNewFortunesBinding extends ViewDataBinding {
    /**
     * Each field is final and set only in the constructor below. A view missing from the inflated
     * tree leaves its field null for the binding's whole life.
     */
    public final ConstraintLayout xwelfareConstraintLayoutYunshi;
    public final ConstraintLayout constraintLayoutCalendar;
    public final ConstraintLayout xwelfareLuckCalendarConstraintLayout;
    public final NestedScrollView nestedScrollViewFortunes;
    public final ImageView xwelfareLuckCalendarImageview;
    public final TextView xwelfareLuckCalendarTvTemperature;
    public final TextView xwelfareLuckCalendarTvTemperatureMax;
    public final TextView xwelfareLuckCalendarTvDate;
    public final TextView xwelfareLuckCalendarTvLunar;
    /**
     * Held as a TextView, so the view under xwelfare_luck_calendar_iv_year must be a TextView or a
     * subclass of it.
     */
    public final TextView xwelfareLuckCalendarIvYear;
    public final TextView xwelfareLuckCalendarIvYearDesc;
    public final TextView xwelfareLuckCalendarTvYi;
    public final TextView xwelfareLuckCalendarTvJi;
    /**
     * Typed as AutoVerticalScrollTextViewMsg, so the view with this id has to be that class or one
     * derived from it.
     */
    public final AutoVerticalScrollTextViewMsg xwelfareLuckCalendarScrollTextView;
    public final ImageView xweLuckIvHoroscopeBg;
    public final TextView xweLuckTvHoroscope;
    public final TextView xweLuckTvHoroscopeDate;
    public final TextView xweHoroscopeComprehensiveIndexTvNumber;
    public final TextView xweHoroscopeLuckyColorTvNumber;
    public final TextView xweHoroscopeSpeedMatchingConstellationTvNumber;
    public final TextView xweHoroscopeLuckyNumberTvNumber;

    /**
     * Calls super first, because the base constructor takes the root, then does one findViewById
     * per field in field order. Each lookup searches the root and all of its descendants.
     */
    protected XwelfareFragmentNewFortunesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // findViewById is generic, so the cast to the field type happens here. A view of another
        // class under this id throws ClassCastException and the binding is never built.
        xwelfareConstraintLayoutYunshi = root.findViewById(R.id.xwelfare_constraint_layout_yunshi);
        constraintLayoutCalendar = root.findViewById(R.id.constraint_layout_calendar);
        xwelfareLuckCalendarConstraintLayout = root.findViewById(R.id.xwelfare_luck_calendar_constraint_layout);
        nestedScrollViewFortunes = root.findViewById(R.id.nested_scroll_view_fortunes);
        xwelfareLuckCalendarImageview = root.findViewById(R.id.xwelfare_luck_calendar_imageview);
        xwelfareLuckCalendarTvTemperature = root.findViewById(R.id.xwelfare_luck_calendar_tv_temperature);
        xwelfareLuckCalendarTvTemperatureMax = root.findViewById(R.id.xwelfare_luck_calendar_tv_temperature_max);
        xwelfareLuckCalendarTvDate = root.findViewById(R.id.xwelfare_luck_calendar_tv_date);
        xwelfareLuckCalendarTvLunar = root.findViewById(R.id.xwelfare_luck_calendar_tv_lunar);
        xwelfareLuckCalendarIvYear = root.findViewById(R.id.xwelfare_luck_calendar_iv_year);
        xwelfareLuckCalendarIvYearDesc = root.findViewById(R.id.xwelfare_luck_calendar_iv_year_desc);
        xwelfareLuckCalendarTvYi = root.findViewById(R.id.xwelfare_luck_calendar_tv_yi);
        xwelfareLuckCalendarTvJi = root.findViewById(R.id.xwelfare_luck_calendar_tv_ji);
        xwelfareLuckCalendarScrollTextView = root.findViewById(R.id.xwelfare_luck_calendar_scroll_text_view);
        xweLuckIvHoroscopeBg = root.findViewById(R.id.xwe_luck_iv_horoscope_bg);
        xweLuckTvHoroscope = root.findViewById(R.id.xwe_luck_tv_horoscope);
        xweLuckTvHoroscopeDate = root.findViewById(R.id.xwe_luck_tv_horoscope_date);
        xweHoroscopeComprehensiveIndexTvNumber = root.findViewById(R.id.xwe_horoscope_comprehensive_index_tv_number);
        xweHoroscopeLuckyColorTvNumber = root.findViewById(R.id.xwe_horoscope_lucky_color_tv_number);
        xweHoroscopeSpeedMatchingConstellationTvNumber = root.findViewById(R.id.xwe_horoscope_speed_matching_constellation_tv_number);
        // If an id occurs more than once in the tree, only the first match found is kept, and the
        // others cannot be reached through this binding.
        xweHoroscopeLuckyNumberTvNumber = root.findViewById(R.id.xwe_horoscope_lucky_number_tv_number);
    }
}
