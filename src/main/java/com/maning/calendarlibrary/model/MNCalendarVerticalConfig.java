/*
 * Holds the vertical calendar's options: whether a today marker and start/end tip words show,
 * those words, the month title pattern, how many months to show, and the colours for titles, solar
 * and lunar text, past days and a chosen range. Builder fills one instance through chained
 * setters, and build hands it back. Only the month count and the start/end background can still be
 * changed on the built object.
 */
package com.maning.calendarlibrary.model;

import android.graphics.Color;

/**
 * Look and range of the vertical calendar; made by its Builder.
 */
public class MNCalendarVerticalConfig {

    /**
     * Both flags start false, so neither the today marker nor the tip words appear unless the
     * Builder turns them on.
     */
    private boolean mnCalendar_showTodayTip;
    private boolean mnCalendar_ShowTipText;
    private String startTipText = "开始";
    private String endTipText = "结束";
    private String startAndEndTipText = "开始/结束";
    private String mnCalendar_titleFormat = "yyyy年MM月";
    /**
     * The number of months laid out is six unless setMnCalendar_countMonth changes it after build;
     * the Builder has no setter for it.
     */
    private int mnCalendar_countMonth = 6;
    private int mnCalendar_colorTitle = Color.parseColor("#282828");
    private int mnCalendar_colorSolar = Color.parseColor("#282828");
    private int mnCalendar_colorLunar = Color.parseColor("#979797");
    private int mnCalendar_colorBeforeToday = Color.parseColor("#B8B8B8");
    /**
     * An eight-digit colour string, which Color.parseColor reads with the first two hex digits as
     * alpha, so the range background is partly transparent.
     */
    private int mnCalendar_colorRangeBg = Color.parseColor("#9930C1FF");
    private int mnCalendar_colorRangeText = Color.WHITE;
    private int mnCalendar_colorStartAndEndBg = Color.parseColor("#30C1FF");

    private MNCalendarVerticalConfig() {
    }

    /**
     * Returns a new Builder on each call, so each config built from it starts from the field
     * defaults.
     */
    public static Builder getDefultBuilder() {
        return new Builder();
    }

    public boolean isShowTodayTip() {
        return mnCalendar_showTodayTip;
    }

    public boolean isMnCalendar_ShowTipText() {
        return mnCalendar_ShowTipText;
    }

    public String getStartTipText() {
        return startTipText;
    }

    public String getEndTipText() {
        return endTipText;
    }

    public String getStartAndEndTipText() {
        return startAndEndTipText;
    }

    public String getMnCalendar_titleFormat() {
        return mnCalendar_titleFormat;
    }

    public int getMnCalendar_countMonth() {
        return mnCalendar_countMonth;
    }

    public void setMnCalendar_countMonth(int countMonth) {
        this.mnCalendar_countMonth = countMonth;
    }

    public int getMnCalendar_colorTitle() {
        return mnCalendar_colorTitle;
    }

    public int getMnCalendar_colorSolar() {
        return mnCalendar_colorSolar;
    }

    public int getMnCalendar_colorLunar() {
        return mnCalendar_colorLunar;
    }

    public int getMnCalendar_colorBeforeToday() {
        return mnCalendar_colorBeforeToday;
    }

    public int getMnCalendar_colorRangeBg() {
        return mnCalendar_colorRangeBg;
    }

    public int getMnCalendar_colorRangeText() {
        return mnCalendar_colorRangeText;
    }

    public int getMnCalendar_colorStartAndEndBg() {
        return mnCalendar_colorStartAndEndBg;
    }

    public void setMnCalendar_colorStartAndEndBg(int color) {
        this.mnCalendar_colorStartAndEndBg = color;
    }

    public static class Builder {
        /**
         * The setters write this object's fields directly and build returns the same object, so a
         * setter called after build still changes a config already handed out.
         */
        private final MNCalendarVerticalConfig config = new MNCalendarVerticalConfig();

        public Builder setShowTodayTip(boolean show) {
            config.mnCalendar_showTodayTip = show;
            return this;
        }

        public Builder setMnCalendar_ShowTipText(boolean show) {
            config.mnCalendar_ShowTipText = show;
            return this;
        }

        /** Tip words under the start day, the end day, and a day that is both. */
        public Builder setMnCalendar_text(String start, String end, String startAndEnd) {
            config.startTipText = start;
            config.endTipText = end;
            config.startAndEndTipText = startAndEnd;
            return this;
        }

        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
         * colour fails here rather than later when drawing.
         */
        public Builder setMnCalendar_colorBeforeToday(String color) {
            config.mnCalendar_colorBeforeToday = Color.parseColor(color);
            return this;
        }

        public Builder setMnCalendar_colorTitle(String color) {
            config.mnCalendar_colorTitle = Color.parseColor(color);
            return this;
        }

        public Builder setMnCalendar_colorSolar(String color) {
            config.mnCalendar_colorSolar = Color.parseColor(color);
            return this;
        }

        public MNCalendarVerticalConfig build() {
            return config;
        }
    }
}
