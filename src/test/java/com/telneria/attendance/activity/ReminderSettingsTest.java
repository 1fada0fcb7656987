/*
 * Checks that the clock-in reminder settings persist: each test starts a local backend, sets up
 * routing and the base application as the app's start does, and caches a user. A test opens the
 * settings screen through ActivityLauncher, changes a setting, and runs the screen down to
 * destroy. It then reads the value back, either from the server through the model, retrying until
 * the save lands, or from a freshly opened screen. The backend is stopped after each test.
 */
package com.telneria.attendance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.attendance.ActivityLauncher;
import com.telneria.attendance.bean.DakaSet;
import com.telneria.attendance.model.MyWorkAttendanceHistoryModel;
import com.telneria.commonHrm.base.BaseApplication;
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.xxp.ARouterIndex;
import com.telneria.xxp.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * Attendance job "clock-in reminder settings": the settings screen opened the way the attendance
 * screens open it saves the reminder switch to the server when it closes, and shows it again when
 * opened anew.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderSettingsTest {

    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A backend per test, stopped in tearDown.
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // As the app's start does before the screens open.
        ARouterIndex.INSTANCE.seed(app);
        ARouter.init(app);
        BaseApplication.init(app, "Dev");
        DataGetUserCenterInfo user = new DataGetUserCenterInfo();
        user.userCode = "U001";
        user.employeeCode = "E001";
        user.companyCode = "C001";
        ApplicationCache.setUserCenterInfo(user);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Starting from the application context only records an intent; setup then drives the activity
     * built from it through create, start and resume.
     */
    private ActivityController<CheckWorkAttendanceSettingActivityLib> open() {
        ActivityLauncher.viewCheckWorkAttendanceSettingActivity(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(CheckWorkAttendanceSettingActivityLib.class, started).setup();
    }

    @Test
    public void reminderSwitchIsSavedToTheServerAndShownAgain() {
        ActivityController<CheckWorkAttendanceSettingActivityLib> first = open();
        Activity screen = first.get();
        ((Switch) screen.findViewById(R.id.sw_daka_setting)).setChecked(true);
        // Destroying the screen runs its closing path, and the save is made on that path.
        first.pause().stop().destroy();

        AtomicReference<DakaSet> saved = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        // The save may not have reached the server when the screen is destroyed, so the reading is
        // repeated for up to ten seconds. Each round clears the last error and sends a new
        // request.
        long end = System.currentTimeMillis() + 10_000;
        while (saved.get() == null && System.currentTimeMillis() < end) {
            error.set(null);
            new MyWorkAttendanceHistoryModel().getSignRemind(new RxCallBack<DakaSet>() {
                @Override
                public void onSucessed(DakaSet dakaSet) {
                    saved.set(dakaSet);
                }

                @Override
                public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                    error.set(throwable.getMessage());
                }
            });
            // Drains the main looper and sleeps 10 ms in turns until this round succeeds, fails or
            // runs out of time. If time runs out, saved stays null and the assertion below throws
            // NullPointerException.
            while (saved.get() == null && error.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                sleep();
            }
        }
        // 1 is the stored value for the switch turned on.
        assertEquals(1, saved.get().data.signRemindSwitch);

        Activity again = open().get();
        assertTrue(((Switch) again.findViewById(R.id.sw_daka_setting)).isChecked());
    }

    @Test
    public void theChosenAlarmWayShowsWhenOpenedAgain() {
        ActivityController<CheckWorkAttendanceSettingActivityLib> first = open();
        first.get().findViewById(R.id.ll_daka_notify_way).performClick();
        // The picker's first way, 闹钟, confirmed.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        first.pause().stop().destroy();

        Activity again = open().get();
        assertEquals("闹钟", ((android.widget.TextView) again.findViewById(R.id.tv_daka_notify_way)).getText().toString());
    }

    private static android.view.View find(android.view.View v, String text) {
        // contentEquals compares against any CharSequence, so styled text matches by its
        // characters. The first match in depth-first order is returned.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void sleep() {
        try {
            // The thread is not expected to be interrupted; if it is, the test fails with an
            // AssertionError.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
