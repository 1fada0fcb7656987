/*
 * Static helpers for the wheel pickers: logging and emptiness checks, finding a TextView inside a
 * row view, converting dp and sp to pixels, and formatting and parsing date-time strings.
 * formatDate writes "year-month-day hour:minute" and decodeData splits that same shape back into
 * its parts. formatShowDate builds a month/day label whose today or tomorrow tag comes from
 * calTomorrow, which compares the given strings against a reference date in showTimeData. Every
 * method is static and no mutable state is shared.
 */
package com.telneria.xfete.wheelview.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telneria.xfete.XFeteLogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class WheelUtils {
    public static final String TAG = "WheelView";

    /**
     * Null and empty messages are dropped before they reach XFeteLogUtil.d.
     */
    public static void log(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            XFeteLogUtil.d(msg);
        }
    }

    /**
     * Treats null the same as an empty collection, so callers need no separate null check.
     */
    public static <V> boolean isEmpty(Collection<V> c) {
        return null == c || c.size() == 0;
    }

    /**
     * 查找 TextView，自身为 TextView 时返回自身，
     * 为 ViewGroup 时沿第一个 child 递归查找
     *
     * @return 找不到则返回 null
     */
    public static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }

        if (view instanceof ViewGroup) {
            View child = ((ViewGroup) view).getChildAt(0);
            return findTextView(child);
        }

        return null;
    }


    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public static int dip2px(Context context, float dipValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dipValue * dm.density + 0.5f);
    }

    /**
     * Uses the same rounding as dip2px but with scaledDensity, which follows the user's font size
     * setting.
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Produces text like "03月05日(今天) 10:30". year is only used for the today/tomorrow check, and
     * on other days the suffix is empty, leaving "03月07日 10:30".
     */
    public static String formatShowDate(String year, String month, String day, String hour, String minute, List<Integer> showTimeData
    ) {
        return String.format("%s月%s日%s %s:%s", month, day, calTomorrow(year, month, day, showTimeData), hour, minute);
    }

    /**
     * showTimeData must hold at least three entries: year, zero-based month as Calendar uses it,
     * and day. The arguments are compared as text, so month and day must be two-digit zero-padded
     * ("03", not "3") to match.
     */
    public static String calTomorrow(String year, String month, String day, List<Integer> showTimeData) {
        int currentYear = showTimeData.get(0);
        int currentMouth = showTimeData.get(1);
        int currentDay = showTimeData.get(2);

        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.YEAR, currentYear);
        calendar.set(Calendar.MONTH, currentMouth);
        calendar.set(Calendar.DAY_OF_MONTH, currentDay);

        // add rolls over month and year boundaries: day 31 of month index 11 becomes day 1 of
        // month index 0 in the next year, so tomorrow's month and day are "01" and "01" and the
        // year is one higher.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int yearInt = calendar.get(Calendar.YEAR);
        int monthInt = calendar.get(Calendar.MONTH);
        int dayInt = calendar.get(Calendar.DAY_OF_MONTH);
        String tomorrowYear = String.format(Locale.getDefault(), "%02d", yearInt);
        String tomorrowMonth = String.format(Locale.getDefault(), "%02d", monthInt + 1);
        String tomorrowDay = String.format(Locale.getDefault(), "%02d", dayInt);

        String todayYear = String.format(Locale.getDefault(), "%02d", currentYear);
        String todayMonth = String.format(Locale.getDefault(), "%02d", currentMouth + 1);
        String todayDay = String.format(Locale.getDefault(), "%02d", currentDay);
        // Today is tested first. If neither today nor tomorrow matches, an empty string is
        // returned, so the shown date carries no suffix.
        if (year.equals(todayYear) && month.equals(todayMonth) && day.equals(todayDay))
            return "(今天)";
        if ((year.equals(tomorrowYear) && month.equals(tomorrowMonth) && day.equals(tomorrowDay)))
            return "(明天)";
        return "";
    }

    /**
     * Builds the "year-month-day hour:minute" text that decodeData splits back apart.
     */
    public static String formatDate(String year, String month, String day, String hour, String minute
    ) {
        return String.format("%s-%s-%s %s:%s", year, month, day, hour, minute);
    }

    /**
     * Returns the parts in the order year, month, day, hour, minute, e.g. "Y-M-D h:m" gives [Y, M,
     * D, h, m]. Empty pieces are skipped rather than kept, so malformed input yields a shorter
     * list whose indices shift. Input without a space returns an empty list.
     */
    public static List<String> decodeData(String mShowDate) {
        List<String> decodeList = new ArrayList<>();
        if (TextUtils.isEmpty(mShowDate)) {
            return decodeList;
        }

        String[] datetimeArray = mShowDate.split(" ");
        if (datetimeArray.length > 1) {
            if (!TextUtils.isEmpty(datetimeArray[0])) {
                String[] dateArray = datetimeArray[0].split("-");
                // If there are fewer than three dash-separated parts, the whole date is dropped
                // while the time may still be added, so the list can start with the hour. split
                // also discards trailing empty strings, so "Y-M-" has only two parts.
                if (dateArray.length > 2) {
                    if (!TextUtils.isEmpty(dateArray[0])) {
                        decodeList.add(dateArray[0]);
                    }
                    if (!TextUtils.isEmpty(dateArray[1])) {
                        decodeList.add(dateArray[1]);
                    }
                    if (!TextUtils.isEmpty(dateArray[2])) {
                        decodeList.add(dateArray[2]);
                    }
                }
            }

            if (!TextUtils.isEmpty(datetimeArray[1])) {
                String[] timeArray = datetimeArray[1].split(":");
                if (timeArray.length > 1) {
                    if (!TextUtils.isEmpty(timeArray[0])) {
                        decodeList.add(timeArray[0]);
                    }
                    if (!TextUtils.isEmpty(timeArray[1])) {
                        decodeList.add(timeArray[1]);
                    }
                }
            }
        }

        return decodeList;
    }
}
