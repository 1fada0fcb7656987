/*
 * Holds the defaults for the month and week calendars: which header parts show, the title's date
 * pattern, single or multiple selection, and the text and background colours of each day state.
 * Every field is final and set where it is declared, and only Builder.build can create an
 * instance, so every config reports the same values.
 */
package com.maning.calendarlibrary.model;

import android.graphics.Color;

/**
 * Look and selection mode of the paged calendars (month and week); made by its Builder.
 */
public class MNCalendarConfig {

    private final boolean showTitle = true;
    private final boolean showSwitchMonthButton = true;
    private final boolean showWeek = true;
    private final boolean multiMode = false;
    private final String titleDateFormat = "yyyy年MM月";
    private final int colorTitle = Color.parseColor("#282828");
    private final int colorWeek = Color.parseColor("#979797");
    private final int colorSolar = Color.parseColor("#282828");
    private final int colorOtherMonth = Color.parseColor("#B8B8B8");
    private final int colorUnselectable = Color.parseColor("#DDDDDD");
    private final int colorToday = Color.parseColor("#30C1FF");
    private final int colorSelectedBg = Color.parseColor("#30C1FF");
    /**
     * Colour of a selected day's number and of its event text; MNCalendarMonthPagerView draws both
     * over the oval in the selected background colour.
     */
    private final int colorSelectedText = Color.WHITE;

    private MNCalendarConfig() {
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isShowSwitchMonthButton() {
        return showSwitchMonthButton;
    }

    public boolean isShowWeek() {
        return showWeek;
    }

    /** Several days may be selected at once; otherwise selecting a day drops the one before. */
    public boolean isMultiMode() {
        return multiMode;
    }

    public String getTitleDateFormat() {
        return titleDateFormat;
    }

    public int getColorTitle() {
        return colorTitle;
    }

    public int getColorWeek() {
        return colorWeek;
    }

    public int getColorSolar() {
        return colorSolar;
    }

    public int getColorOtherMonth() {
        return colorOtherMonth;
    }

    public int getColorUnselectable() {
        return colorUnselectable;
    }

    public int getColorToday() {
        return colorToday;
    }

    public int getColorSelectedBg() {
        return colorSelectedBg;
    }

    public int getColorSelectedText() {
        return colorSelectedText;
    }

    public static class Builder {
        /**
         * Builder makes one config when it is created, and build returns that same object on every
         * call, so two builds from one Builder give one shared instance.
         */
        private final MNCalendarConfig config = new MNCalendarConfig();

        public MNCalendarConfig build() {
            return config;
        }
    }
}
