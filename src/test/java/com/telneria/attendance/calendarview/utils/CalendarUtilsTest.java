package com.telneria.attendance.calendarview.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

/**
 * The clock-in screens decide whether a shift is open by the server's time; these are the rules
 * that decision rests on.
 */
public class CalendarUtilsTest {

    private final CalendarUtils clock = CalendarUtils.getInstance();

    @After
    public void resetClock() {
        clock.setTimeInMillis(System.currentTimeMillis());
    }

    @Test
    public void clockFollowsTheServerTimeAndKeepsRunning() throws Exception {
        long server = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("2021-03-05 08:59").getTime();
        clock.setTimeInMillis(server);

        assertEquals("2021-03-05", clock.getDataWithPattern("yyyy-MM-dd"));
        assertEquals(2021, CalendarUtils.getYear());
        assertEquals(3, CalendarUtils.getMonth());
        assertEquals(5, CalendarUtils.getDay());
        Thread.sleep(20);
        assertTrue(clock.getCalendar().getTimeInMillis() > server);
    }

    @Test
    public void laterOnlyWhenStrictlyAfterAtThePatternsPrecision() {
        String pattern = "yyyy-MM-dd HH:mm";
        assertTrue(clock.isMoreTime("2021-03-05 09:01", "2021-03-05 09:00", pattern));
        assertFalse(clock.isMoreTime("2021-03-05 09:00", "2021-03-05 09:00", pattern));
        assertFalse(clock.isMoreTime("2021-03-05 08:59", "2021-03-05 09:00", pattern));
        assertFalse(clock.isMoreTime("not a time", "2021-03-05 09:00", pattern));
    }

    @Test
    public void todayAndYesterdayAreTheServersDays() throws Exception {
        clock.setTimeInMillis(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse("2021-03-01").getTime());

        assertTrue(clock.isToday("2021-03-01", "yyyy-MM-dd"));
        assertTrue(clock.isYesterday("2021-02-28", "yyyy-MM-dd"));
        assertFalse(clock.isToday("2021-02-28", "yyyy-MM-dd"));
        assertFalse(clock.isYesterday("bad", "yyyy-MM-dd"));
        assertEquals(Calendar.MONDAY, clock.getCalendar().get(Calendar.DAY_OF_WEEK));
    }
}
