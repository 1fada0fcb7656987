package com.maning.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarRangeChooseListener {

    /** A day was chosen as the start (isStart) or as the end of the range. */
    void onRangeDate(boolean isStart, Date date);

    void onRangeDateFail(String msg);
}
