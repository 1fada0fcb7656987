package com.telneria.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.byox.drawview.views.DrawView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telneria.approval.bean.ConfirmDataBean;
import com.telneria.approval.bean.HandleApprovalRequest;
import com.telneria.approval.bean.HandleApprovalResult;
import com.telneria.approval.bean.MySendLoadingBean;
import com.telneria.approval.bean.PendingListBean;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.model.CheckModels;
import com.telneria.approval.model.MyApprovalModel;
import com.telneria.approval.fragment.MyApprovalFragment1;
import com.telneria.approval.fragment.MyApprovalFragment2;
import com.telneria.approval.ui.ApprovalActivity;
import com.telneria.approval.ui.ApprovalAgreeActivity;
import com.telneria.approval.ui.ApprovalInsertNodeActivity;
import com.telneria.approval.ui.ApprovalRollbackActivity;
import com.telneria.approval.ui.ApprovalRefuseActivity;
import com.telneria.approval.ui.ApprovalTransferActivity;
import com.telneria.approval.ui.CommonStartApprovalActivity;
import com.telneria.approval.ui.MainCheckActivity;
import com.telneria.approval.ui.MainCheckDetailedActivity;
import com.telneria.approval.ui.MyApprovalActivity;
import com.telneria.approval.views.CheckSignSureActivity;
import com.telneria.commonHrm.base.BaseApplication;
import com.telneria.commonHrm.bean.base.BaseResponseResult;
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.hrm.baselib.kt.tasks.InitSmartRefreshLayoutTask;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * HR approvals: an approval started from a template (on its screen, with the approver picked in
 * the people picker) shows in its approver's to-do list (opened from the approval home), and
 * agreeing, refusing (from the refuse screen), cancelling, transferring or adding an approver (from
 * the to-do row's more popup) changes whom it waits on.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFlowTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend starts before BaseApplication is initialised on "Dev", and tearDown stops it
        // after every test.
        backend = Backend.start();
        BaseApplication.init(RuntimeEnvironment.getApplication(), "Dev");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void as(String employee) {
        // Defaults to company C001; the screen-driven tests pass "c2" instead.
        as(employee, "C001");
    }

    private static void as(String employee, String company) {
        // Builds the user from the employee code alone: user code "U" plus the code, and name "员工"
        // plus the code. E002 thus becomes UE002 named 员工E002, the name the details screen is
        // later expected to show.
        DataGetUserCenterInfo user = new DataGetUserCenterInfo();
        user.employeeCode = employee;
        user.userCode = "U" + employee;
        user.name = "员工" + employee;
        user.companyCode = company;
        ApplicationCache.setUserCenterInfo(user);
    }

    private static void waitUntil(BooleanSupplier done) {
        // The limit is wall-clock time, while each pass moves the looper's clock by 100 ms, so a
        // reply from another thread also gets real time to arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked again after the loop so that a time-out fails with "timed out" instead of
        // passing silently.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The view laid out on a 1080 x 1920 screen, its lists and grids with their rows. */
    private static <V extends View> V laidOut(V view) {
        // Views built in Robolectric have no size until they are measured. Without this step,
        // ListView, GridView and RecyclerView create no child rows, and getChildAt or
        // findViewHolderForAdapterPosition would return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static View screen(Activity activity) {
        return laidOut(activity.getWindow().getDecorView());
    }

    /** In the people picker the screen opened: ticks the rows of these names and confirms. */
    private static void pick(Activity from, String... names) {
        // Builds the picker from the Intent the calling screen just started, so the caller must
        // have clicked its add button first.
        ApprovalActivity picker = Robolectric.buildActivity(ApprovalActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ListView people = picker.findViewById(R.id.lv_approval);
        waitUntil(() -> people.getAdapter().getCount() > 1);
        laidOut(people);
        // Only the rows that fit on the 1920-pixel screen become child views, so a name listed
        // lower down is never ticked.
        for (int i = 0; i < people.getChildCount(); i++) {
            View row = people.getChildAt(i);
            if (Arrays.asList(names).contains(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.findViewById(R.id.check_box).performClick();
            }
        }
        picker.findViewById(R.id.ensure_button).performClick();
        // Confirming must finish the picker.
        assertTrue(picker.isFinishing());
    }

    /** The employee's to-do list as the approval home's "my approvals" opens it. */
    private static RecyclerView toDoList(String employee) {
        // Unlike as(employee), this uses company "c2", the company the screen tests log in to.
        as(employee, "c2");
        MainCheckActivity home = Robolectric.buildActivity(MainCheckActivity.class).setup().get();
        home.findViewById(R.id.ll_my_approval).performClick();
        MyApprovalActivity mine = Robolectric.buildActivity(MyApprovalActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The activity holds several fragments, and the to-do list is found by type as the
        // MyApprovalFragment2, not by position.
        RecyclerView list = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyApprovalFragment2).findFirst().get().requireView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return laidOut(list);
    }

    /** The screen that the to-do row's more popup opens for this choice (加签 or 转交). */
    private static <A extends Activity> A fromMorePopup(RecyclerView list, int choice, Class<A> type) {
        // Opens the more popup of the first row. The popup's content is then searched for the
        // chosen button, which starts the screen built here.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        return Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Confirms the option picker the screen showed (its first option). */
    private static void confirmPicker() {
        // Finds the dialog's confirm button by the app's "sure" string rather than by id and
        // clicks the first view with that text. The picker is left at its first option.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String sure = RuntimeEnvironment.getApplication().getString(R.string.sure);
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, sure, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Turns a callback-style model call into a return value. The callback stores either the result
     * or the failure's code and message, and the loop idles the main looper and sleeps 10 ms until
     * one of them arrives or ten seconds pass.
     */
    private static <T> T call(Consumer<RxCallBack<T>> request) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        request.accept(new RxCallBack<T>() {
            @Override
            public void onSucessed(T t) {
                result.set(t);
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                error.set(throwable.code + " " + throwable.getMessage());
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The real sleep gives the replying thread time, since idle() alone only runs
                // tasks already queued.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A failure becomes an AssertionError with the code and message. On a time-out neither is
        // set, so null is returned and the caller's first dereference fails.
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    /** Starts a leave approval as E001 with the given approver, the way the start screen sends it. */
    private static void startLeave(String approver) {
        assertEquals(200, leave(approver));
    }

    /**
     * Returns the start call's code instead of asserting it, so a refused start can also be
     * checked.
     */
    private static int leave(String approver) {
        as("E001");
        // Fetches the "leave" template as E001 and fills its first child node's approvers. The
        // whole node tree is then sent as JSON in modeJson.
        BaseResponseResult<TemplateInfo.Response> template = call(cb -> new MyApprovalModel().getTemplateInfo("leave", cb));
        TemplateInfo.Response.ApprovalsBean chosen = new TemplateInfo.Response.ApprovalsBean();
        chosen.assignee = approver;
        chosen.assigneeUserName = "员工" + approver;
        // A new list replaces any approvers the template came with, so the named employee is the
        // only one.
        template.data.modelInfo.bpmnModelNode.childNode.properties.approvals = new ArrayList<>(Arrays.asList(chosen));
        StartApprovalBean.Request request = new StartApprovalBean.Request();
        request.templateId = "leave";
        request.staffId = "E001";
        request.modeJson = new Gson().toJson(template.data.modelInfo.bpmnModelNode);
        request.variables = new StartApprovalBean.Request.VariablesBean();
        request.variables.processName = template.data.formInfo.templateName;
        request.variables.startUserName = "员工E001";
        BaseResponseResult<Void> started = call(cb -> new MyApprovalModel().startApproval(request, cb));
        return started.code;
    }

    private static TemplateInfo.Response.ApprovalsBean approver(String employee) {
        TemplateInfo.Response.ApprovalsBean chosen = new TemplateInfo.Response.ApprovalsBean();
        chosen.assignee = employee;
        chosen.assigneeUserName = "员工" + employee;
        return chosen;
    }

    /** Starts an expense as E001: its countersign node (会签) with these approvers, its or-sign node (或签) with those. */
    private static void startExpense(List<String> countersigners, List<String> orSigners) {
        as("E001");
        BaseResponseResult<TemplateInfo.Response> template = call(cb -> new MyApprovalModel().getTemplateInfo("expense", cb));
        TemplateInfo.Response.ChildNodeBean countersign = template.data.modelInfo.bpmnModelNode.childNode;
        // Guards that the first node's activateType is "2" and its child's is "3", so the
        // approvers added below land in the nodes the method describes.
        assertEquals("2", countersign.properties.activateType);
        assertEquals("3", countersign.childNode.properties.activateType);
        // Appends to the lists the template brought rather than replacing them.
        countersigners.forEach(e -> countersign.properties.approvals.add(approver(e)));
        orSigners.forEach(e -> countersign.childNode.properties.approvals.add(approver(e)));
        StartApprovalBean.Request request = new StartApprovalBean.Request();
        request.templateId = "expense";
        request.staffId = "E001";
        request.modeJson = new Gson().toJson(template.data.modelInfo.bpmnModelNode);
        request.variables = new StartApprovalBean.Request.VariablesBean();
        request.variables.processName = template.data.formInfo.templateName;
        request.variables.startUserName = "员工E001";
        BaseResponseResult<Void> started = call(cb -> new MyApprovalModel().startApproval(request, cb));
        assertEquals(200, started.code);
    }

    private static List<PendingListBean.DataBean.RecordsBean> todo(String employee) {
        as(employee);
        // Reads only page 1 with ten rows, which covers the few tasks any test here creates.
        PendingListBean page = call(cb -> CheckModels.queryCurrentUserTaskList(1, 10, cb));
        return page.getData().getRecords();
    }

    private static String launchedState() {
        as("E001");
        // Queries E001's launched approvals in states "1" to "4" and returns the state of the
        // first record. The tests start at most one approval before calling it.
        MySendLoadingBean page = call(cb -> CheckModels.queryLaunchListByMe(Arrays.asList("1", "2", "3", "4"), 1, 10, cb));
        return page.getData().getRecords().get(0).getFlowState();
    }

    private static ConfirmDataBean complete(PendingListBean.DataBean.RecordsBean task, String employee, boolean pass) {
        HandleApprovalRequest.Complete complete = new HandleApprovalRequest.Complete();
        complete.taskId = task.getTaskId();
        complete.processId = task.getProcessInstanceId();
        complete.userId = employee;
        complete.isPass = pass;
        complete.comment = pass ? "同意" : "不同意";
        // ccUserId is sent as the JSON text of an empty array.
        complete.ccUserId = "[]";
        // Returns the whole result so callers can check its code, for example a non-200 code on a
        // second completion.
        return call(cb -> MyApprovalModel.complete(complete, cb));
    }

    @Test
    public void theApprovalHomeOpensTheApproversToDoListWithTheStartedLeave() {
        // The app's start gives every refresh layout its header, as GalaxyApplication does.
        new InitSmartRefreshLayoutTask().run();
        // E001 starts a leave waiting on E002, and the test then switches to E002 before opening
        // the home.
        startLeave("E002");
        as("E002");
        // The HRM home's approval entry opens the approval home; its "my approvals" opens the to-do list.
        MainCheckActivity home = Robolectric.buildActivity(MainCheckActivity.class).setup().get();
        home.findViewById(R.id.ll_my_approval).performClick();
        MyApprovalActivity mine = Robolectric.buildActivity(MyApprovalActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyApprovalFragment2).findFirst().get().requireView().findViewById(R.id.recyclerView);
        long end = System.currentTimeMillis() + 10_000;
        // Polls until the to-do adapter has a row, then expects exactly one: the leave just
        // started.
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // The first row's holder only exists once the list has been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_audit_item_name);
        assertEquals("请假", name.getText().toString());
    }

    @Test
    public void theDoneListWritesEachStateBesideItsColouredMarkNotOnIt() {
        new InitSmartRefreshLayoutTask().run();
        startLeave("E002");
        // Two leaves, so that one can be agreed and the other refused; the done list must then
        // show both states.
        startLeave("E002");
        List<PendingListBean.DataBean.RecordsBean> tasks = todo("E002");
        complete(tasks.get(0), "E002", true);
        complete(tasks.get(1), "E002", false);
        MainCheckActivity home = Robolectric.buildActivity(MainCheckActivity.class).setup().get();
        home.findViewById(R.id.ll_my_approval).performClick();
        MyApprovalActivity mine = Robolectric.buildActivity(MyApprovalActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView done = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyApprovalFragment1).findFirst().get().requireView().findViewById(R.id.recyclerView);
        waitUntil(() -> done.getAdapter().getItemCount() == 2);
        laidOut(done);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = done.findViewHolderForAdapterPosition(i).itemView;
            // The state label must not sit inside the ll_type container; it is only found from the
            // row itself.
            assertNull(((ViewGroup) row.findViewById(R.id.ll_type)).findViewById(R.id.state_type));
            states.add(((TextView) row.findViewById(R.id.state_type)).getText().toString());
        }
        // containsAll is used because the order of the two rows is not fixed.
        assertTrue(states.containsAll(Arrays.asList("已同意", "已拒绝")));
    }

    @Test
    public void aLeaveStartedOnItsScreenWaitsOnTheApproverPickedForIt() {
        new InitSmartRefreshLayoutTask().run();
        // 张三 of Harbor Services, which also employs 李四, starts a leave from the approval home.
        as("c2-1000", "c2");
        MainCheckActivity home = Robolectric.buildActivity(MainCheckActivity.class).setup().get();
        ListView groups = home.findViewById(R.id.listView);
        waitUntil(() -> groups.getAdapter() != null);
        // The first group's grid, then its first tile, opens the start form; the later to-do check
        // confirms that this is the leave.
        GridView templates = laidOut(groups).getChildAt(0).findViewById(R.id.gridView);
        laidOut(templates).getChildAt(0).findViewById(R.id.ll_item).performClick();
        CommonStartApprovalActivity form = Robolectric.buildActivity(CommonStartApprovalActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The form's fields are added into ll_root only after the template arrives, so the test
        // waits for a child before typing.
        waitUntil(() -> ((ViewGroup) form.findViewById(R.id.ll_root)).getChildCount() > 0);
        ((EditText) form.findViewById(R.id.et)).setText("家中有事");
        // Lays out the whole window, then opens the people picker from the approver section.
        screen(form).findViewById(R.id.ll_add).performClick();
        pick(form, "李四");

        form.findViewById(R.id.btn).performClick();
        waitUntil(form::isFinishing);
        // The chosen approver is expected to be c2-1001, so the leave must appear on that
        // employee's list.
        List<PendingListBean.DataBean.RecordsBean> tasks = todo("c2-1001");
        assertEquals(1, tasks.size());
        assertEquals("请假", tasks.get(0).getAuditItemName());
    }

    @Test
    public void theStartFormsCopySectionShowsItsTitleAboveItsHint() {
        new InitSmartRefreshLayoutTask().run();
        as("c2-1000", "c2");
        MainCheckActivity home = Robolectric.buildActivity(MainCheckActivity.class).setup().get();
        ListView groups = home.findViewById(R.id.listView);
        waitUntil(() -> groups.getAdapter() != null);
        GridView templates = laidOut(groups).getChildAt(0).findViewById(R.id.gridView);
        laidOut(templates).getChildAt(0).findViewById(R.id.ll_item).performClick();
        CommonStartApprovalActivity form = Robolectric.buildActivity(CommonStartApprovalActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitUntil(() -> ((ViewGroup) form.findViewById(R.id.ll_root)).getChildCount() > 0);
        // The copy section is found by the CC_USERS tag the form gives it.
        View copy = form.findViewById(R.id.ll_root).findViewWithTag(CommonStartApprovalActivity.TemplateType.CC_USERS);
        assertEquals("抄送人", ((TextView) copy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("审批通过后，通知抄送人", ((TextView) copy.findViewById(R.id.tv_sub_title)).getText().toString());
    }

    @Test
    public void anApprovalWithoutAnAssignedApproverIsRefused() {
        // An empty assignee is sent, and the start must be answered with 400.
        assertEquals(400, leave(""));
    }

    @Test
    public void startedApprovalWaitsOnItsApproverAndAgreeingFinishesIt() {
        startLeave("E002");
        // Right after the start the launched state reads "4"; after the only approver agrees it
        // reads "3".
        assertEquals("4", launchedState());
        List<PendingListBean.DataBean.RecordsBean> tasks = todo("E002");
        assertEquals(1, tasks.size());
        assertEquals("请假", tasks.get(0).getAuditItemName());
        // E003 is not an approver, so that list stays empty.
        assertTrue(todo("E003").isEmpty());

        assertEquals(200, complete(tasks.get(0), "E002", true).getCode());

        assertTrue(todo("E002").isEmpty());
        assertEquals("3", launchedState());
        // A task already acted on can't be completed twice.
        assertNotEquals(200, complete(tasks.get(0), "E002", true).getCode());
    }

    @Test
    public void refusingOnTheRefuseScreenEndsTheApprovalAsRefused() {
        startLeave("E002");
        PendingListBean.DataBean.RecordsBean task = todo("E002").get(0);
        // Builds the refuse screen's Intent by hand, with the task and process ids as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalRefuseActivity.class);
        intent.putExtra("taskId", task.getTaskId());
        intent.putExtra("processId", task.getProcessInstanceId());
        ApprovalRefuseActivity screen = Robolectric.buildActivity(ApprovalRefuseActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et)).setText("时间冲突");
        screen.findViewById(R.id.btn_confirm).performClick();
        long end = System.currentTimeMillis() + 10_000;
        // Idles without moving the clock until the screen finishes after the refusal reply.
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        // Refusing leaves state "2" and removes the task from E002's list.
        assertEquals("2", launchedState());
        assertTrue(todo("E002").isEmpty());
    }

    @Test
    public void onlyTheApplicantCancelsAnApprovalInProgress() {
        startLeave("E002");
        String processId = todo("E002").get(0).getProcessInstanceId();
        HandleApprovalRequest.Cancel cancel = new HandleApprovalRequest.Cancel();
        cancel.processId = processId;
        cancel.userId = "E002";
        // The same cancel request is sent twice: first as the approver, who must be turned down,
        // then as the applicant E001.
        HandleApprovalResult.CancelResult byApprover = call(cb -> MyApprovalModel.cancel(cancel, cb));
        assertNotEquals(200, byApprover.code);
        cancel.userId = "E001";
        HandleApprovalResult.CancelResult byApplicant = call(cb -> MyApprovalModel.cancel(cancel, cb));
        assertEquals(200, byApplicant.code);
        // After a successful cancel the launched state reads "1".
        assertEquals("1", launchedState());
        assertTrue(todo("E002").isEmpty());
    }

    @Test
    public void theApproverTransfersTheTaskFromTheMorePopup() {
        new InitSmartRefreshLayoutTask().run();
        startLeave("c2-1001");
        ApprovalTransferActivity transfer = fromMorePopup(toDoList("c2-1001"), R.id.btn_transfer, ApprovalTransferActivity.class);
        ((EditText) transfer.findViewById(R.id.et)).setText("出差中");
        // Before anyone is picked, tile 0 of the people grid is the add tile.
        laidOut((GridView) transfer.findViewById(R.id.gv_people)).getChildAt(0).findViewById(R.id.ll_add).performClick();
        pick(transfer, "张三");

        transfer.findViewById(R.id.btn_confirm).performClick();
        waitUntil(transfer::isFinishing);
        // The task moves: it is gone from c2-1001's list and now on c2-1000's.
        assertTrue(todo("c2-1001").isEmpty());
        assertEquals(1, todo("c2-1000").size());
    }

    @Test
    public void anApproverAddedBeforeTheCurrentOneActsFirst() {
        new InitSmartRefreshLayoutTask().run();
        startLeave("c2-1001");
        ApprovalInsertNodeActivity insert = fromMorePopup(toDoList("c2-1001"), R.id.btn_add_node, ApprovalInsertNodeActivity.class);
        laidOut((GridView) insert.findViewById(R.id.gv_people)).getChildAt(0).findViewById(R.id.ll_add).performClick();
        pick(insert, "张三");
        // 加前签, 或签审批: the pickers' first options.
        insert.findViewById(R.id.ll_insert_direction).performClick();
        // Each confirmPicker call accepts the first option of the dialog just opened.
        confirmPicker();
        insert.findViewById(R.id.ll_activate_type).performClick();
        confirmPicker();

        insert.findViewById(R.id.btn_confirm).performClick();
        waitUntil(insert::isFinishing);
        // The added approver acts first: c2-1001's task disappears and only comes back after
        // c2-1000 agrees.
        assertTrue(todo("c2-1001").isEmpty());
        PendingListBean.DataBean.RecordsBean added = todo("c2-1000").get(0);
        assertEquals(200, complete(added, "c2-1000", true).getCode());
        assertEquals(1, todo("c2-1001").size());
    }

    @Test
    public void removingOneOfThePickedApproversToAddKeepsTheOther() {
        new InitSmartRefreshLayoutTask().run();
        startLeave("c2-1001");
        ApprovalInsertNodeActivity insert = fromMorePopup(toDoList("c2-1001"), R.id.btn_add_node, ApprovalInsertNodeActivity.class);
        GridView people = laidOut((GridView) insert.findViewById(R.id.gv_people));
        people.getChildAt(0).findViewById(R.id.ll_add).performClick();
        pick(insert, "张三", "李四");
        // Lays out again, since the grid changed after the pick, then deletes the first picked
        // person with that tile's delete icon.
        laidOut(people).getChildAt(0).findViewById(R.id.delete_Image).performClick();
        // The other person and the add tile.
        assertEquals(2, people.getAdapter().getCount());
    }

    @Test
    public void aCountersignNodeWaitsOnEveryApproverAndAnOrSignNodeOnAnyOne() {
        // E002 and E003 countersign, and E004 and E005 or-sign.
        startExpense(Arrays.asList("E002", "E003"), Arrays.asList("E004", "E005"));
        assertEquals(200, complete(todo("E002").get(0), "E002", true).getCode());
        // With only E002 done, the countersign node is still open and the or-sign node has no
        // tasks yet.
        assertTrue(todo("E004").isEmpty());
        assertEquals(200, complete(todo("E003").get(0), "E003", true).getCode());
        // Once both countersigners agree, each or-signer has a task. One agreement by E004 clears
        // E005's task and brings the approval to state "3".
        assertEquals(1, todo("E005").size());
        assertEquals(200, complete(todo("E004").get(0), "E004", true).getCode());
        assertTrue(todo("E005").isEmpty());
        assertEquals("3", launchedState());
    }

    @Test
    public void theRollbackScreenOpensAsItsLauncherOpensItAndAsksForTheNode() {
        startExpense(Arrays.asList("E002"), Arrays.asList("E003"));
        complete(todo("E002").get(0), "E002", true);
        PendingListBean.DataBean.RecordsBean task = todo("E003").get(0);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is opened through ActivityLauncher, so it receives the extras its launcher
        // sets.
        ActivityLauncher.viewRollbackActivity(from, task.getTaskId(), task.getProcessInstanceId());
        ApprovalRollbackActivity screen = Robolectric.buildActivity(ApprovalRollbackActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.btn_confirm).performClick();
        // Confirming without choosing a node must only show the prompt.
        assertEquals("请选择驳回节点", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailsScreenDrawsEachApproverWithHisState() {
        startExpense(Arrays.asList("E002", "E003"), Arrays.asList("E004"));
        PendingListBean.DataBean.RecordsBean task = todo("E002").get(0);
        complete(task, "E002", true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.viewMyCheckDetailActivity(from, task.getProcessInstanceId(), "", 0, "报销", null);
        MainCheckDetailedActivity details = Robolectric.buildActivity(MainCheckDetailedActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView process = details.findViewById(R.id.rv_process);
        // Waits for two rows: the countersign node and the or-sign node.
        waitUntil(() -> process.getAdapter().getItemCount() == 2);
        screen(details);
        // Rows bound again (a scroll or a refresh) still draw each approver once.
        process.getAdapter().notifyDataSetChanged();
        screen(details);
        // Each text must appear exactly once and be laid out with a height, so a duplicated or
        // collapsed approver line fails.
        for (String shown : Arrays.asList("员工E002 已同意", "转交意见:同意", "员工E003 待审中", "员工E004 未到审批")) {
            ArrayList<View> found = new ArrayList<>();
            process.findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(shown, found.size() == 1 && found.get(0).getHeight() > 0);
        }
    }

    @Test
    public void theDetailsScreenMarksARefusedCountersignNode() {
        startExpense(Arrays.asList("E002", "E003"), Arrays.asList("E004"));
        PendingListBean.DataBean.RecordsBean task = todo("E002").get(0);
        // E002 refuses, and the countersign node's row must then show its completion mark.
        complete(task, "E002", false);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.viewMyCheckDetailActivity(from, task.getProcessInstanceId(), "", 0, "报销", null);
        MainCheckDetailedActivity details = Robolectric.buildActivity(MainCheckDetailedActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView process = details.findViewById(R.id.rv_process);
        waitUntil(() -> process.getAdapter().getItemCount() == 2);
        screen(details);
        assertEquals(View.VISIBLE, process.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_countersign_complete).getVisibility());
    }

    /**
     * Lays the screen out again on each poll, because rows bound after a reply have no size until
     * measured. Returns true only if the text appears exactly once.
     */
    private static boolean shows(Activity activity, RecyclerView list, String text) {
        screen(activity);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.size() == 1;
    }

    @Test
    public void theDetailShowsTheApprovalAsItStandsOnceAgreedFromIt() {
        startLeave("E002");
        PendingListBean.DataBean.RecordsBean task = todo("E002").get(0);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened with the task id, so the detail offers the agree button clicked below.
        ActivityLauncher.viewMyCheckDetailActivity(from, task.getProcessInstanceId(), task.getTaskId(), 1, "请假", false);
        MainCheckDetailedActivity details = Robolectric.buildActivity(MainCheckDetailedActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView process = details.findViewById(R.id.rv_process);
        waitUntil(() -> shows(details, process, "员工E002 待审中"));

        details.findViewById(R.id.tv_agree).performClick();
        ApprovalAgreeActivity agree = Robolectric.buildActivity(ApprovalAgreeActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        agree.findViewById(R.id.btn_confirm).performClick();
        waitUntil(agree::isFinishing);
        // After the agree screen finishes, the detail must refresh to show the new state and hide
        // ll_actions.
        waitUntil(() -> shows(details, process, "员工E002 已同意"));
        assertEquals(View.GONE, details.findViewById(R.id.ll_actions).getVisibility());
    }

    @Test
    public void aSignatureConfirmedOnTheFullScreenPadGoesWithTheAgreement() {
        startLeave("E002");
        PendingListBean.DataBean.RecordsBean task = todo("E002").get(0);
        List<JsonObject> sent = new ArrayList<>();
        // Keeps the existing complete handler and wraps it, so each request body is recorded and
        // still answered as before.
        Backend.Handler complete = backend.handler("POST", "hrm-approval/approval/v1.0/complete");
        backend.on("POST", "hrm-approval/approval/v1.0/complete", r -> {
            sent.add(r.json);
            return complete.handle(r);
        });
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.viewAgreeActivity(from, task.getTaskId(), task.getProcessInstanceId(), true);
        ApprovalAgreeActivity agree = Robolectric.buildActivity(ApprovalAgreeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        agree.findViewById(R.id.btn_confirm).performClick();
        // The sign dialog's extend button opens the full-screen pad.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.extend_button).performClick();
        CheckSignSureActivity pad = Robolectric.buildActivity(CheckSignSureActivity.class, shadowOf(agree).getNextStartedActivity()).setup().get();
        DrawView drawing = screen(pad).findViewById(R.id.full_draw_view);
        // A down, a move and an up sharing one downTime make a single stroke, so the pad has a
        // signature to submit.
        long t = SystemClock.uptimeMillis();
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60f, 40f, 0));
        pad.findViewById(R.id.bar_submit_text).performClick();

        waitUntil(agree::isFinishing);
        // Expects exactly one complete call, carrying one attachment flagged isSignPic.
        assertEquals(1, sent.size());
        JsonArray attachments = sent.get(0).getAsJsonArray("attachmentList");
        assertEquals(1, attachments.size());
        assertTrue(attachments.get(0).getAsJsonObject().get("isSignPic").getAsBoolean());
        assertTrue(todo("E002").isEmpty());
    }
}
