package com.maning.calendarlibrary.model;

import java.util.Date;

/**
 * One cell of the vertical calendar: a month title, a day, or an empty cell before a month's
 * first day (no date).
 */
public class MNCalendarItemModel {

    private final Date date;
    private final Lunar lunar;
    private final boolean moth;
    private final int mPosition;
    private boolean select = true;

    public MNCalendarItemModel(Date date, Lunar lunar, boolean moth, int mPosition) {
        this.date = date;
        this.lunar = lunar;
        this.moth = moth;
        this.mPosition = mPosition;
    }

    public Date getDate() {
        return date;
    }

    public Lunar getLunar() {
        return lunar;
    }

    public boolean isMoth() {
        return moth;
    }

    /** The month's offset from the first month shown. */
    public int getmPosition() {
        return mPosition;
    }

    /** Whether the day can be chosen (false when it is used all day). */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
