/*
 * Sends clock-ins through AppSignModel to the backend of the employee rule, then reads them back
 * through CalendarModel and MyWorkAttendanceHistoryModel. Every call reports through into, which
 * stores either the result or a code-and-message error in atomic references. The await helper then
 * runs the main looper until one of the two is set. Each read-back waits for the clock-in's await
 * first, since the record exists only once the sign call has answered.
 */
package com.telneria.attendance.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.telneria.attendance.bean.AssessmentDateStatus;
import com.telneria.attendance.bean.AssessmentRecord;
import com.telneria.attendance.bean.AttendanceMonthRecord;
import com.telneria.attendance.bean.BaseResponseResult;
import com.telneria.attendance.bean.Daka;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.module_hrm.main.HrmEmployee;

import backend.Backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance job "clock in": a clock-in sent the way the clock-in screens send it is recorded
 * with its time and place, and shows in that day's record.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSignModelTest {

    /**
     * Supplies the signed-in employee and the backend that every call in these tests reaches.
     */
    @Rule
    public final HrmEmployee employee = new HrmEmployee();

    private static <T> T await(AtomicReference<T> result, AtomicReference<String> error) {
        // Polls for up to ten seconds, idling the main looper and sleeping 10 ms each round,
        // because an answer may come from another thread and be posted to the looper later.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // An error takes precedence over a result; on timeout with neither set, the method returns
        // null and the caller's next dereference fails.
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    private static <T> RxCallBack<T> into(AtomicReference<T> result, AtomicReference<String> error) {
        return new RxCallBack<T>() {
            @Override
            public void onSucessed(T t) {
                result.set(t);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                // Joining the code and the message lets await's failure report both.
                error.set(throwable.code + " " + throwable.getMessage());
            }
        };
    }

    @Test
    public void clockInIsRecordedWithTimeAndPlaceAndShowsInTheDay() {
        AtomicReference<Daka> signed = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        new AppSignModel().appSign("1", "121.47", "31.23", "人民广场1号", "device-1", "Pixel", "10.0.0.2",
                "https://photo.example/1.jpg", "", into(signed, error));
        Daka daka = await(signed, error);

        assertEquals(200, daka.code);
        // A positive sign time shows the backend stamped the clock-in instead of leaving the field
        // at zero.
        assertTrue(daka.data.signTime > 0);
        assertEquals("1", daka.data.signStatus);

        AtomicReference<AssessmentRecord> day = new AtomicReference<>();
        // The day key uses the same local date the clock-in was just recorded on, in yyyy-MM-dd
        // form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        new CalendarModel().queryAssessmentRecordInfoList(today, into(day, error));
        AssessmentRecord record = await(day, error);

        assertNotNull(record.data);
        assertEquals(1, record.data.getSignRecordInfos().size());
        assertEquals("人民广场1号", record.data.getSignRecordInfos().get(0).getSignAddress());
        // The day record carries the very timestamp the sign call returned, so both reads agree on
        // one clock-in.
        assertEquals(daka.data.signTime, record.data.getSignRecordInfos().get(0).getSignTime());
    }

    /** The sign code is all 32 hex digits of the MD5, also when the digest begins with a zero. */
    @Test
    public void theSignCodeKeepsTheLeadingZeroOfItsMd5() {
        String path = "hrm-assessment/assessmentSign/v1.0/sign";
        // The existing sign handler is kept so that the wrapper below can record signCode and then
        // forward the request, leaving the sign answer unchanged.
        Backend.Handler sign = employee.getBackend().handler("POST", path);
        AtomicReference<String> signCode = new AtomicReference<>();
        employee.getBackend().on("POST", path, r -> {
            signCode.set(r.param("signCode"));
            return sign.handle(r);
        });
        AtomicReference<Daka> signed = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        // These fields hash to a digest whose first hex digit is 0.
        new AppSignModel().appSign("1", "121.47", "31.23", "人民广场5号", "device-1", "Pixel", "10.0.0.2",
                "https://photo.example/1.jpg", "", into(signed, error));
        // Awaiting the sign ensures the wrapper has run and signCode is set before the checks read
        // it.
        await(signed, error);

        // A hex digest that dropped its leading zero would be 31 characters long; a length of 32
        // that starts with 0 shows the digit was padded back.
        assertEquals(32, signCode.get().length());
        assertTrue(signCode.get().startsWith("0"));
    }

    /** The month history counts the day of a clock-in, and that day no longer misses its clock-in. */
    @Test
    public void clockInCountsInTheMonthHistory() {
        AtomicReference<Daka> signed = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        new AppSignModel().appSign("1", "121.47", "31.23", "人民广场1号", "device-1", "Pixel", "10.0.0.2",
                "https://photo.example/1.jpg", "", into(signed, error));
        await(signed, error);

        Date now = new Date();
        MyWorkAttendanceHistoryModel history = new MyWorkAttendanceHistoryModel();
        AtomicReference<BaseResponseResult<AttendanceMonthRecord.Response>> month = new AtomicReference<>();
        // The month key is yyyy-MM of the same instant, so the clock-in just made falls inside it.
        history.getAttendanceMonthRecord(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(now), into(month, error));
        AttendanceMonthRecord.Response record = await(month, error).data;
        // One day with one normal clock-in gives 1 real attendance day, 1 normal clock-in and one
        // statistics entry.
        assertEquals("1", record.monthFormVOS.attendanceDaysReal);
        assertEquals("1", record.monthFormVOS.normalTotal);
        assertEquals(1, record.monthStatisticVOS.size());

        AtomicReference<BaseResponseResult<AssessmentDateStatus.Response>> today = new AtomicReference<>();
        history.getAssessmentDateStatus(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now), into(today, error));
        assertEquals(0, await(today, error).data.onAssessmentMiss);
        AtomicReference<BaseResponseResult<AssessmentDateStatus.Response>> dayBefore = new AtomicReference<>();
        // 86,400,000 ms is one day, so this asks about the day before, which has no clock-in and
        // is therefore reported as missing (1).
        history.getAssessmentDateStatus(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(now.getTime() - 86_400_000L)), into(dayBefore, error));
        assertEquals(1, await(dayBefore, error).data.onAssessmentMiss);
    }
}
