package com.maning.calendarlibrary.constant;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MNConst {

    /** Day form of the calendar's dates, e.g. "2024-03-05"; main thread only. */
    public static final SimpleDateFormat sdf_yyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /** Month form of the paged calendar's title when its own pattern fails, e.g. "2024-03". */
    public static final SimpleDateFormat sdf_yyyy_MM = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
}
