/*
 * Drives the attendance history screen end to end against the backend held by the host rule. Each
 * test first seeds clock-ins through AppSignModel with clockIn, sometimes moving the backend
 * store's clock with clockAt beforehand, and only then opens the history activity through
 * openHistory. The order matters because the screen loads its figures when it is set up and the
 * main looper idles. The row helper lays out a RecyclerView so its view holders exist before a row
 * is read. Follow-on screens, such as the late list and the day lists, are built from the intent
 * the history activity starts.
 */
package com.telneria.attendance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.attendance.ActivityLauncher;
import com.telneria.attendance.R;
import com.telneria.attendance.bean.Daka;
import com.telneria.attendance.fragment.TeamFragment;
import com.telneria.attendance.model.AppSignModel;
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.module_hrm.main.Hrm;
import com.telneria.module_hrm.main.HrmHost;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Replies;

/**
 * Attendance job "team and personal statistics": the attendance history's personal page counts
 * the month's normal clock-ins; its team page counts today's clock-ins against the company's
 * employees and ranks those who clocked in.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamStatisticsTest {

    /**
     * The rule owns the backend each test talks to, including its user store and clock, which the
     * helpers below read and move.
     */
    @Rule
    public final HrmHost hrm = new HrmHost(true);
    private Backend backend;

    @Before
    public void setUp() {
        // The backend is read after the rule has started, so each test works against the backend
        // of its own run.
        backend = hrm.getBackend();
    }

    /** The user of this phone, as an employee of Harbor Services, clocks in now. */
    private void clockIn(String phone) {
        DataGetUserCenterInfo user = new DataGetUserCenterInfo();
        // The clock-in is sent as the cached user-center identity, so the employee code is built
        // from the company code and the seeded user's store id; a user with id 7, for example,
        // becomes "c2-7".
        user.employeeCode = "c2-" + backend.store.users.get(phone).id;
        user.companyCode = "c2";
        ApplicationCache.setUserCenterInfo(user);
        // The callback fills this reference, and it stays null until the main looper delivers the
        // answer.
        AtomicReference<Daka> signed = new AtomicReference<>();
        new AppSignModel().appSign("1", "121.47", "31.23", "人民广场1号", "device-1", "Pixel", "10.0.0.2",
                "", "", new RxCallBack<Daka>() {
                    @Override
                    public void onSucessed(Daka daka) {
                        signed.set(daka);
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        // Throwing here turns a rejected clock-in into an immediate test failure
                        // rather than a null read further on.
                        throw new AssertionError(throwable.getMessage());
                    }
                });
        // The answer is delivered on the main looper, so idling it is what lets onSucessed run
        // before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, signed.get().code);
    }

    /** Sets the stand-in's clock to today at this time. */
    private void clockAt(int hour, int minute) {
        // A fresh Calendar starts at the current real date, so only the hour and minute of the
        // target come from the arguments.
        clockAt(Calendar.getInstance(), hour, minute);
    }

    /** Sets the stand-in's clock to this day at this time. */
    private void clockAt(Calendar at, int hour, int minute) {
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        // The store's clock moves by the difference between the wanted instant and its current
        // time, so an earlier target gives a negative step; with the store at 10:00 and a target
        // of 08:45 on the same day, the step is -4,500,000 ms.
        backend.store.advance(at.getTimeInMillis() - backend.store.now());
    }

    private MyWorkAttendanceHistoryActivityLib openHistory() {
        // A plain host activity lets ActivityLauncher start the history screen the way the app
        // does; the intent it starts is then built into the real activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.viewMyWorkAttendanceHistoryActivity(host);
        MyWorkAttendanceHistoryActivityLib history = Robolectric.buildActivity(MyWorkAttendanceHistoryActivityLib.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Idling after setup lets the screen's network answers arrive and fill its views before
        // the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    private static View row(RecyclerView list, int position) {
        // Until it is measured and laid out, the RecyclerView has bound no rows and
        // findViewHolderForAdapterPosition returns null; 1080 by 1920 pixels gives the rows read
        // here room to bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theTeamPageCountsTodaysClockIns() {
        // 张三 of Harbor Services, which also employs 李四, clocks in.
        clockIn("13800000001");
        Activity history = openHistory();

        // With a single clock-in, the month record, its list and today's punched count are all 1,
        // and today's team figure is read against the company's two employees.
        assertEquals("1", ((TextView) history.findViewById(R.id.tv_monthRecord)).getText().toString());
        // The month's clock-ins listed under its chart.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.rv_personal_kaoqing)).getAdapter().getItemCount());
        assertEquals("1", ((TextView) history.findViewById(R.id.tv_punch)).getText().toString());
        assertEquals("/2", ((TextView) history.findViewById(R.id.tv_arrive)).getText().toString());
        RecyclerView rank = history.findViewById(R.id.rv_kaoqing);
        View first = row(rank, 0);
        assertEquals(1, rank.getAdapter().getItemCount());
        assertEquals("张三", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theTeamMonthsLateListHoldsWhoClockedInAfterTheScheduledStart() {
        // The schedule starts at 09:00 on workdays (a weekend's clock-in is never late): on this
        // month's first workday 李四 clocks in at 08:55, 张三 at 09:30.
        Calendar workday = Calendar.getInstance();
        // Starts from the month's 1st and steps past Saturday and Sunday; if the 1st is a
        // Saturday, the 3rd, a Monday, is used.
        workday.set(Calendar.DAY_OF_MONTH, 1);
        while (workday.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || workday.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            workday.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Each clockAt moves the store clock before the next clock-in, so the second seeded user
        // is recorded at 08:55 and the first at 09:30.
        clockAt(workday, 8, 55);
        clockIn("13800000002");
        clockAt(workday, 9, 30);
        clockIn("13800000001");
        MyWorkAttendanceHistoryActivityLib history = openHistory();

        // The team page's month tab.
        View team = history.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeamFragment).findFirst().get().requireView();
        // The month figures load only once the month tab is picked.
        team.findViewById(R.id.rb_month).performClick();
        TextView late = team.findViewById(R.id.tv_month_late);
        assertEquals("1人", late.getText().toString());
        // The figure stands in the row of its label.
        assertEquals("迟到", ((TextView) ((android.view.ViewGroup) late.getParent()).getChildAt(0)).getText().toString());
        // Tapping the figure starts the late list, which is then built from that started intent.
        late.performClick();
        LateActivityLib list = Robolectric.buildActivity(LateActivityLib.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        // idleFor is used rather than idle so that delayed steps the list posts within one second
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(((TextView) list.findViewById(R.id.tv_hint)).getText().toString().endsWith("以下1人为迟到人员"));
        RecyclerView rows = list.findViewById(R.id.rv_late);
        assertEquals(1, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("张三", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // A single late clock-in in the month gives this user a count of 1.
        assertEquals("1次", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void theTeamDaysListsHoldWhoClockedInAndWhoDidNot() {
        // The day lists' address is read once: this test's stand-in.
        Hrm.INSTANCE.pointAttendanceAddresses(backend);
        // 李四 clocks in at 08:45; 张三 does not.
        clockAt(8, 45);
        clockIn("13800000002");
        MyWorkAttendanceHistoryActivityLib history = openHistory();
        View team = history.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeamFragment).findFirst().get().requireView();
        // The statistics block starts the day screen, which is built from the intent it starts.
        team.findViewById(R.id.rl_team_statistics).performClick();
        DakaActivityLib day = Robolectric.buildActivity(DakaActivityLib.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The pager's pages; a row's photo adds Glide's own fragment beside them.
        List<RecyclerView> lists = day.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.vp_daka)
                .map(f -> (RecyclerView) f.requireView().findViewById(R.id.rv_late)).collect(Collectors.toList());
        // The pager's first page lists who clocked in today and the second lists who did not.
        View clockedIn = row(lists.get(0), 0);
        assertEquals("李四", ((TextView) clockedIn.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("08:45", ((TextView) clockedIn.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(1, lists.get(1).getAdapter().getItemCount());
        assertEquals("张三", ((TextView) row(lists.get(1), 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aMonthFigureTappedWhileTheMonthIsNotLoadedOpensNothing() {
        // The team month's figures do not load.
        backend.on("POST", "hrm-assessment/assessmentStatistic/v1.0/queryTeamMonthStatistic", r -> Replies.fail(500, "服务异常"));
        MyWorkAttendanceHistoryActivityLib history = openHistory();
        View team = history.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeamFragment).findFirst().get().requireView();
        team.findViewById(R.id.rb_month).performClick();
        // The failed answer is delivered before the tap, so the fragment has already seen the load
        // fail.
        shadowOf(Looper.getMainLooper()).idle();
        team.findViewById(R.id.tv_month_late).performClick();
        // With no month figures loaded, the tap starts no activity, so no intent is queued.
        assertNull(shadowOf(history).getNextStartedActivity());
    }
}
