// Stand-in for CalendarView (com.haibin:calendarview, not served): one day, with its marks (scheme).
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the date, the month and today flags and the marks are kept here, while the library's
 * Calendar also carries the lunar date, the week day, the leap flags and the festivals.
 */
public final class Calendar implements Serializable, Comparable<Calendar> {
    private int year, month, day;
    private boolean currentMonth, currentDay;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    /** 1 to 12. */
    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public boolean isCurrentMonth() { return currentMonth; }

    public void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }

    public boolean isCurrentDay() { return currentDay; }

    public void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public List<Scheme> getSchemes() { return schemes; }

    public void setSchemes(List<Scheme> schemes) { this.schemes = schemes; }

    public void addScheme(Scheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        return (schemes != null && !schemes.isEmpty()) || (scheme != null && !scheme.isEmpty());
    }

    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public int compareTo(Calendar other) {
        return other == null ? 1 : Integer.compare(key(), other.key());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    /** yyyyMMdd, the key of scheme maps. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    public static final class Scheme implements Serializable {
        private int type, shcemeColor;
        private String scheme, other;
        private Object obj;

        public Scheme() {
        }

        public Scheme(int type, int color, String scheme) {
            this.type = type;
            this.shcemeColor = color;
            this.scheme = scheme;
        }

        public int getType() { return type; }

        public int getShcemeColor() { return shcemeColor; }

        public String getScheme() { return scheme; }

        public String getOther() { return other; }

        public void setOther(String other) { this.other = other; }

        public Object getObj() { return obj; }

        public void setObj(Object obj) { this.obj = obj; }
    }
}
