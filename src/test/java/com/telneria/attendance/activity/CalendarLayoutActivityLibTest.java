/*
 * Drives the attendance calendar screen under Robolectric after creating the day's data through
 * the app's own models: a leave request started and agreed, or a clock-in. Each test starts the
 * screen through ActivityLauncher from a bare host activity, builds the started intent into the
 * real activity, and drains the main looper before reading views. Helpers walk the view tree to
 * collect texts, find visible views or calendar views, and replace Canvas draw calls to record
 * what the month draws. The user in ApplicationCache is swapped between steps so that one test can
 * act as both applicant and approver.
 */
package com.telneria.attendance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.telneria.approval.bean.ConfirmDataBean;
import com.telneria.approval.bean.HandleApprovalRequest;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.model.MyApprovalModel;
import com.telneria.commonHrm.bean.base.BaseResponseResult;
import com.telneria.attendance.ActivityLauncher;
import com.telneria.attendance.R;
import com.telneria.attendance.bean.Daka;
import com.telneria.attendance.model.AppSignModel;
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.module_hrm.main.HrmHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Attendance job "the calendar": the day's clock-ins show under the month, and the arrow shrinks
 * the month to the week of the chosen day.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the list under the month shows the day's rows.
@Config(qualifiers = "w360dp-h1600dp")
public class CalendarLayoutActivityLibTest {

    /**
     * Built anew for each test by JUnit and shared by the three tests.
     */
    @Rule
    public final HrmHost hrm = new HrmHost(true);

    @Before
    public void setUp() {
        // Default user for every test; a test that never calls as runs as E001 of C001.
        DataGetUserCenterInfo user = new DataGetUserCenterInfo();
        user.employeeCode = "E001";
        user.companyCode = "C001";
        ApplicationCache.setUserCenterInfo(user);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper without moving its clock forward; call reads
        // its result only after this, so callbacks posted to the main thread have run by then.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, in child order; a TextView's text is taken and its own subtree is not entered,
     * and subclasses such as Button count too. It returns the list it was given so that a call can
     * be written inline.
     */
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

    private static <T> T call(Consumer<RxCallBack<T>> request) {
        // Turns a callback request into a return value. A failure throws AssertionError and fails
        // the test. If no callback has run by the end of idle, the result is null and the caller's
        // next dereference throws NullPointerException. The AtomicReference is only a holder the
        // anonymous class can write to.
        AtomicReference<T> result = new AtomicReference<>();
        request.accept(new RxCallBack<T>() {
            @Override
            public void onSucessed(T t) {
                result.set(t);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                throw new AssertionError(throwable.getMessage());
            }
        });
        idle();
        return result.get();
    }

    private static void as(String employee) {
        // A fresh user carrying only the employee and company codes, so any other field set
        // earlier is dropped.
        DataGetUserCenterInfo user = new DataGetUserCenterInfo();
        user.employeeCode = employee;
        user.companyCode = "C001";
        ApplicationCache.setUserCenterInfo(user);
    }

    /** The visible view with this id under v, or null. */
    private static View shown(View v, int id) {
        // Visibility is checked only on the view whose id matches, so a visible view inside a GONE
        // parent is still returned. The first match in depth-first order wins.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anAgreedLeaveIsCancelledFromItsDay() {
        // E001 asks for leave today and E002 agrees, the way the approval screens send it.
        BaseResponseResult<TemplateInfo.Response> template = call(cb -> new MyApprovalModel().getTemplateInfo("leave", cb));
        // The template's approver list is replaced by E002 alone, so E002 is the one who must
        // agree.
        TemplateInfo.Response.ApprovalsBean approver = new TemplateInfo.Response.ApprovalsBean();
        approver.assignee = "E002";
        approver.assigneeUserName = "员工E002";
        template.data.modelInfo.bpmnModelNode.childNode.properties.approvals = new ArrayList<>(Collections.singletonList(approver));
        StartApprovalBean.Request request = new StartApprovalBean.Request();
        request.templateId = "leave";
        request.staffId = "E001";
        // The edited node is serialised here, so the approver set above is the one sent with the
        // request.
        request.modeJson = new Gson().toJson(template.data.modelInfo.bpmnModelNode);
        request.variables = new StartApprovalBean.Request.VariablesBean();
        request.variables.processName = "请假";
        BaseResponseResult<Void> started = call(cb -> new MyApprovalModel().startApproval(request, cb));
        assertEquals(200, started.code);
        // The agreement is sent as the approver, so the cached user is switched before complete is
        // called.
        as("E002");
        HandleApprovalRequest.Complete agree = new HandleApprovalRequest.Complete();
        agree.taskId = "p1-0";
        agree.processId = "p1";
        agree.userId = "E002";
        agree.isPass = true;
        agree.comment = "同意";
        // No one copied: an empty JSON array passed as a string.
        agree.ccUserId = "[]";
        ConfirmDataBean agreed = call(cb -> MyApprovalModel.complete(agree, cb));
        assertEquals(200, agreed.getCode());

        // Back to the applicant, so the calendar opens for the employee whose leave it is.
        as("E001");
        // ActivityLauncher needs an activity to start from; Robolectric records the intent instead
        // of launching it, and the calendar is then built from that intent with setup.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.viewCalendarLayoutActivity(host, null);
        CalendarLayoutActivityLib calendar = Robolectric.buildActivity(CalendarLayoutActivityLib.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        View list = calendar.findViewById(R.id.recyclerView);
        assertTrue(texts(list, new ArrayList<>()).contains("请假"));
        // The leave's day carries the leave mark.
        List<String> drawn = new ArrayList<>();
        View month = calendar.findViewById(R.id.calendarView);
        // The bitmap takes the view's laid-out size, so the view must have a non-zero width and
        // height after setup, or createBitmap throws. Each string passed to drawText is recorded,
        // and nothing is painted.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertTrue(drawn.contains("假"));

        // If no cancel button is visible, shown returns null and the click throws
        // NullPointerException.
        shown(list, R.id.tv_calendar_item_approval_submit).performClick();
        // The confirm floats over the calendar rather than covering it.
        assertTrue(ShadowDialog.getLatestDialog().getWindow().isFloating());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        // Lets the cancel request and the list's reload finish before the rows are read again.
        idle();
        // The day's leave is now a cancelled one, with no cancel button.
        assertTrue(texts(list, new ArrayList<>()).contains("销假记录"));
        assertEquals(null, shown(list, R.id.tv_calendar_item_approval_submit));
    }

    /** The calendar views under v. */
    private static List<CalendarView> calendars(View v, List<CalendarView> out) {
        // A matching CalendarView is also entered, because it is itself a ViewGroup, so a calendar
        // nested in another one would be counted as well.
        if (v instanceof CalendarView) out.add((CalendarView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) calendars(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void theMonthIsOneCalendarWhoseDaysCarryTheirMarks() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.viewCalendarLayoutActivity(host, null);
        CalendarLayoutActivityLib calendar = Robolectric.buildActivity(CalendarLayoutActivityLib.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        View screen = calendar.getWindow().getDecorView();
        // Exactly one: a second calendar anywhere in the window fails this test.
        assertEquals(1, calendars(screen, new ArrayList<>()).size());
        // The month it opens on: its days carry their marks.
        assertTrue(marked(screen));
        // The month before, as a swipe shows it: its days are asked for and marked.
        ViewPager months = ((CalendarView) calendar.findViewById(R.id.calendarView)).getMonthViewPager();
        // Moving the month pager back one page stands for a swipe to the previous month.
        months.setCurrentItem(months.getCurrentItem() - 1);
        // Lets the previous month's data load and its days be marked before the screen is drawn.
        idle();
        assertTrue(marked(screen));
    }

    /**
     * The screen drawn (twice, as frames follow each other): whether days are drawn with their
     * marks, circles in other colours than the selected day's.
     */
    private static boolean marked(View screen) {
        // Collects the colour of each circle drawn, without painting anything.
        List<Integer> colours = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                colours.add(paint.getColor());
            }
        };
        screen.draw(canvas);
        // Only the second frame is counted, because the first frame's circles are cleared.
        colours.clear();
        screen.draw(canvas);
        // Any circle in a colour other than this opaque one counts as a mark, so a screen that
        // draws no circles at all returns false.
        return colours.stream().anyMatch(c -> c != 0xFF3770EB);
    }

    @Test
    public void theDaysClockInShowsAndTheMonthShrinksToItsWeek() {
        AtomicReference<Daka> signed = new AtomicReference<>();
        // Clocks in through the app's model before the calendar opens, so the screen has a record
        // for today.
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
        // The callback fails the test on error, and this assertion throws NullPointerException if
        // no callback has run by the end of idle.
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
        // After the arrow's click is processed, the layout must no longer be expanded.
        assertFalse(((CalendarLayout) calendar.findViewById(R.id.calendarLayout)).isExpand());
    }
}
