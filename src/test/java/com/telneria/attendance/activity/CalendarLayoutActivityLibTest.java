package com.telneria.attendance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.haibin.calendarview.CalendarLayout;
import com.telneria.attendance.ActivityLauncher;
import com.telneria.attendance.R;
import com.telneria.attendance.bean.Daka;
import com.telneria.attendance.model.AppSignModel;
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.module_hrm.HrmApplication;
import com.telneria.xxp.ARouterIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Attendance job "the calendar": the day's clock-ins show under the month, and the arrow shrinks
 * the month to the week of the chosen day.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the list under the month shows the day's rows.
@Config(qualifiers = "w360dp-h1600dp")
public class CalendarLayoutActivityLibTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Server calls run to their end inside the call; their answers arrive when the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        backend = Backend.start();
        // ARouter starts once per JVM (HrmApplication.init starts it): its route index is seeded
        // first, as the app's start does.
        ARouterIndex.INSTANCE.seed(RuntimeEnvironment.getApplication());
        HrmApplication.INSTANCE.init(RuntimeEnvironment.getApplication(), 1);
        DataGetUserCenterInfo user = new DataGetUserCenterInfo();
        user.employeeCode = "E001";
        user.companyCode = "C001";
        ApplicationCache.setUserCenterInfo(user);
    }

    @After
    public void tearDown() {
        backend.stop();
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void theDaysClockInShowsAndTheMonthShrinksToItsWeek() {
        AtomicReference<Daka> signed = new AtomicReference<>();
        new AppSignModel().appSign("1", "121.47", "31.23", "人民广场1号", "device-1", "Pixel", "10.0.0.2",
                "", "", new RxCallBack<Daka>() {
                    @Override
                    public void onSucessed(Daka daka) {
                        signed.set(daka);
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        throw new AssertionError(throwable.getMessage());
                    }
                });
        idle();
        assertEquals(200, signed.get().code);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.viewCalendarLayoutActivity(host, null);
        CalendarLayoutActivityLib calendar = Robolectric.buildActivity(CalendarLayoutActivityLib.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(texts(calendar.findViewById(R.id.recyclerView), new ArrayList<>()).contains("人民广场1号"));

        calendar.findViewById(R.id.iv_shrink_expand).performClick();
        idle();
        assertFalse(((CalendarLayout) calendar.findViewById(R.id.calendarLayout)).isExpand());
    }
}
