/*
 * Drives the resignation screens end to end under Robolectric against an in-process Backend. Most
 * tests seed a record, sign in by writing a token and user info into ApplicationCache, and reach
 * the record by clicking its row in the personnel message list. Each screen started for a result
 * is built by hand from the recorded intent and clicked through, and its result code and intent
 * are handed back with receiveResult. The order is always: click, take
 * nextStartedActivityForResult, build, act, then deliver. waitFor idles the main looper until
 * network replies land, and view lookups skip nested RecyclerViews so that a screen's own id is
 * not confused with the same id inside a row.
 */
package com.telneria.archives.autoleaveoffice

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.byox.drawview.views.DrawView
import com.telneria.archives.autoleaveoffice.activity.LeaveOfficeAgreeActivity
import com.telneria.archives.autoleaveoffice.activity.LeaveOfficeHandleActivity
import com.telneria.archives.autoleaveoffice.activity.LeaveOfficeHandlerPageActivity
import com.telneria.archives.autoleaveoffice.activity.LeaveOfficeHandlerSelectOperatorActivity
import com.telneria.archives.autoleaveoffice.activity.LeaveOfficeInActivity
import com.telneria.archives.autoleaveoffice.activity.LeaveOfficeRejectActivity
import com.telneria.archives.autoleaveoffice.adapter.LeaveOfficeHandlerPageAdapter
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean
import com.telneria.commonHrm.base.BaseApplication
import com.telneria.commonHrm.bean.DataAccessInfoResult
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.xxp.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Resignation handling against the backend stand-in, from the personnel message that the chat's
 * work list opens (LeaveOfficeHandlerPageActivity): the starter picks the department's handler
 * and head and commits; the handler then agrees with a signature or rejects it back.
 */
@RunWith(RobolectricTestRunner::class)
class LeaveOfficeHandleTest {

    companion object {
        // One server for the class: the leave-office addresses are read once, when first used.
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = Backend.start()
        }

        /**
         * Stopped only after the last test, so every test shares one store and earlier seeded
         * records remain; each test works on the code its own seed() returns.
         */
        @AfterClass
        @JvmStatic
        fun stop() {
            backend.stop()
        }
    }

    /**
     * Read on each use rather than held, since Robolectric gives every test a fresh application
     * object.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Repeated before every test because the application changes per test: BaseApplication is
        // initialised first, then ARouter is pointed at it.
        BaseApplication.init(app, "Dev")
        // Its screens inject their extras through ARouter, pointed at this test's application.
        com.telneria.xxp.AppHost.reinitARouter()
    }

    /**
     * Logs the stored user in on the backend and caches only what the screens read: the access
     * token, plus user info whose company is fixed to c2 and whose employee code is c2- followed
     * by the user id, so id 1001 becomes c2-1001. The !! fails the test at once if the phone is
     * not among the backend's users.
     */
    private fun signIn(phone: String) {
        val user = backend.store.users[phone]!!
        val access = DataAccessInfoResult.DataAccessInfo()
        access.access_token = backend.store.login(user).token
        ApplicationCache.setAccessInfo(access)
        val info = DataGetUserCenterInfo()
        info.userCode = user.id
        info.companyCode = "c2"
        info.employeeCode = "c2-" + user.id
        ApplicationCache.setUserCenterInfo(info)
    }

    /**
     * Polls for up to 10 s, draining posted main-thread work each round and sleeping 10 ms so
     * background network threads can deliver. The final assert calls done() once more, so a
     * condition that turns true on the last round still passes.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** The record as the signed-in employee opens it from his latest personnel message. */
    private fun openFromMessage(code: String): LeaveOfficeHandleActivity {
        val page = Robolectric.buildActivity(LeaveOfficeHandlerPageActivity::class.java).setup().get()
        val list = page.view<RecyclerView>(R.id.recyclerView)
        val messages = list.adapter as LeaveOfficeHandlerPageAdapter
        // The message list loads asynchronously, so it is searched only after it has rows.
        waitFor { messages.data.isNotEmpty() }
        // indexOfFirst gives -1 when no message carries this code, and row() then fails on the
        // missing holder.
        val index = messages.data.indexOfFirst { it.extendData.jumpInfo.param.quitEmployeeRecordCode == code }
        row(list, index).performClick()
        // The click only records an intent; the handle screen is built from that same intent, so
        // its extras arrive as a real launch would give them.
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(code, opened.getStringExtra("quitEmployeeRecordCode"))
        val screen = Robolectric.buildActivity(LeaveOfficeHandleActivity::class.java, opened).setup().get()
        // The name field fills only when the record's detail reply arrives, so a non-empty name
        // marks the screen as loaded.
        waitFor { screen.view<TextView>(R.id.tv_name).text.isNotEmpty() }
        return screen
    }

    /**
     * Validation messages are asserted through the latest toast text rather than through any view.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    // The HRM screens declare their own findViewById returning View.
    /** The screen's own view with this id (its list's rows hold views of the same ids). */
    private inline fun <reified V : View> android.app.Activity.view(id: Int): V = own(window.decorView, id) as V

    /**
     * Depth-first search returning the first view with the id. It never descends into a
     * RecyclerView, so row views with matching ids are skipped, though a RecyclerView still
     * matches on its own id. It gives null when nothing matches, and the cast in view() then
     * fails.
     */
    private fun own(v: View, id: Int): View? = when {
        v.id == id -> v
        v is android.view.ViewGroup && v !is RecyclerView -> (0 until v.childCount).firstNotNullOfOrNull { own(v.getChildAt(it), id) }
        else -> null
    }

    /**
     * Plain findViewById, used inside a row where searching the children is wanted.
     */
    private inline fun <reified V : View> View.view(id: Int): V = findViewById<View>(id) as V

    /** The row at index, laid out (all rows, at their own heights). */
    private fun row(list: RecyclerView, index: Int): View {
        // Adapter updates are posted to the main looper, so they are drained before measuring.
        shadowOf(Looper.getMainLooper()).idle()
        // The unspecified height lets the list take every row's full height, so any index has a
        // bound holder after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        // The !! fails for an index out of range, including -1 from a failed search.
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Picks the people of the record's one department through the picker, as the row's picker opens it. */
    private fun pick(screen: LeaveOfficeHandleActivity, selectId: Int, name: String) {
        val rows = screen.view<RecyclerView>(R.id.recyclerView)
        // The outer list's first row is the record's department, and that row holds its own inner
        // list.
        val inner = row(rows, 0).view<RecyclerView>(R.id.recyclerView)
        // The department's last row holds its pickers.
        val card = row(inner, inner.adapter!!.itemCount - 1).view<TextView>(selectId)
        card.performClick()
        // Starting the picker is only recorded on the screen, so its intent is taken from there
        // and the picker is built from it.
        val request = shadowOf(screen).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LeaveOfficeHandlerSelectOperatorActivity::class.java, request.intent).setup().get()
        val people = picker.view<RecyclerView>(R.id.recyclerView)
        // The picker loads its people asynchronously, so the search waits for a non-empty list.
        waitFor { people.adapter!!.itemCount > 0 }
        val adapter = people.adapter as com.telneria.archives.autoleaveoffice.adapter.LeaveOfficeHandlerSelectOperatorAdapter
        row(people, adapter.data.indexOfFirst { it.employeeName == name }).performClick()
        // Confirming sets the picker's result; no activity stack returns it, so it is delivered to
        // the screen by hand.
        picker.view<Button>(R.id.btn).performClick()
        val result = shadowOf(picker)
        shadowOf(screen).receiveResult(request.intent, result.resultCode, result.resultIntent)
    }

    @Test
    fun theStarterOpensTheRecordFromItsMessageAndMustPickPeopleBeforeCommitting() {
        val code = backend.leaveOffice.seed()
        signIn("13800000001")
        val screen = openFromMessage(code)
        assertEquals("王五", screen.view<TextView>(R.id.tv_name).text.toString())
        val submit = screen.view<Button>(R.id.btn)
        assertEquals("立即提交", submit.text.toString())

        // Committing before any handler is chosen is refused with a toast naming the department,
        // and no screen is opened.
        submit.performClick()
        assertEquals("行政部未选择经办人", toast())
    }

    @Test
    fun aPickedHandlerShowsInTheDepartmentRowBelowTheFirstScreen() {
        signIn("13800000001")
        val record = LeaveOfficeHandleDetailResponseBean()
        record.data = LeaveOfficeHandleDetailResponseBean.DataBean()
        record.data.roleType = 1
        record.data.approveStatus = 1
        // Twenty departments are enough to overflow a 1920-pixel list, so the last one can only be
        // reached by scrolling.
        record.data.appQuitOperationDeptVOList = (0 until 20).map { i ->
            LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean().apply {
                quitOperationDeptCode = "D$i"
                deptName = "部门$i"
                approveStatus = 1
                operatorEmployees = ArrayList()
                deptEmployees = ArrayList()
                quitItemList = listOf(LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean().apply {
                    name = "交还工牌"
                    subItemType = 2
                })
            }
        }
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(screen)
        screen.setContentView(list)
        // The record is bound through DetailAdapterUtils on a bare activity, with no backend call
        // and no handle screen.
        DetailAdapterUtils.getInstall().create(screen, list)
        DetailAdapterUtils.getInstall().setData(record)
        // A phone's screen holds the first departments; the last is reached by scrolling, on a
        // row view that an earlier department had.
        fun layOut() {
            shadowOf(Looper.getMainLooper()).idle()
            // Unlike row(), the height here is fixed, so only the first departments get holders
            // and scrolling reuses their views.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        layOut()
        // Department 19 has no holder before the scroll, which shows it lies beyond the first
        // screen.
        assertTrue(list.findViewHolderForAdapterPosition(19) == null)
        list.scrollToPosition(19)
        layOut()
        val inner = list.findViewHolderForAdapterPosition(19)!!.itemView.view<RecyclerView>(R.id.recyclerView)
        // The inner list's last position is the picker row; the result names it, and the
        // department by its code, in the picker's own extras.
        val card = inner.adapter!!.itemCount - 1

        // The picker's answer for the last department's handler.
        val picked = LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean()
        picked.employeeCode = "c2-1001"
        picked.employeeName = "李四"
        // The result goes straight to the shared DetailAdapterUtils instance with the request and
        // result codes it checks; the flat extra names the handler list as the one to fill.
        DetailAdapterUtils.getInstall().onActivityResult(10086, 10086, android.content.Intent()
                .putExtra("position", card).putExtra("quitOperationDeptCode", "D19")
                .putExtra("flat", "operatorEmployees").putExtra("EmployeesBean", arrayListOf(picked)))
        layOut()
        // The reused row must show the new pick, not text left over from the department that held
        // the view before.
        assertEquals("李四", row(inner, card).view<TextView>(R.id.tv_handled_people_select).text.toString())
        // getInstall() returns the same helper each time, so it is released here to leave no state
        // for later tests.
        DetailAdapterUtils.getInstall().onDestroy()
    }

    @Test
    fun aCommittedRecordWaitsOnItsHandlerWhoAgreesWithASignature() {
        val code = backend.leaveOffice.seed()
        signIn("13800000001")
        val screen = openFromMessage(code)
        // A handler and a department head are both chosen before committing, in this order.
        pick(screen, R.id.tv_handled_people_select, "李四")
        pick(screen, R.id.tv_handled_department_select, "张三")
        screen.view<Button>(R.id.btn).performClick()
        // The commit goes to the backend; the button text changes only when its answer arrives,
        // and the button is then not clickable.
        waitFor { screen.view<Button>(R.id.btn).text.toString() == "办理中" }
        assertFalse(screen.view<Button>(R.id.btn).isClickable)

        // The handler gets a message; his screen offers agree and reject.
        signIn("13800000002")
        val handler = openFromMessage(code)
        // ll holds the agree and reject buttons and is visible on the handler's screen.
        assertEquals(View.VISIBLE, handler.view<View>(R.id.ll).visibility)
        handler.view<Button>(R.id.btn_sure).performClick()
        val request = shadowOf(handler).nextStartedActivityForResult
        val agree = Robolectric.buildActivity(LeaveOfficeAgreeActivity::class.java, request.intent).setup().get()
        // Confirming with an empty pad is refused with a toast and the screen stays open.
        agree.view<Button>(R.id.btn).performClick()
        assertEquals("使用正楷框内书写签名", toast())

        val pad = agree.view<DrawView>(R.id.drawview)
        val t = SystemClock.uptimeMillis()
        // One stroke made of down, move and up at increasing event times, enough to mark the pad
        // as drawn on.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60f, 40f, 0))
        agree.view<Button>(R.id.btn).performClick()
        // Saving the signature is asynchronous, and the screen finishes with its result once it is
        // done.
        waitFor { agree.isFinishing }
        val answer = shadowOf(agree)
        // Delivering the answer makes the handle screen refresh, after which the agree and reject
        // buttons are hidden.
        shadowOf(handler).receiveResult(request.intent, answer.resultCode, answer.resultIntent)
        // The handler has confirmed; the department now waits on its head.
        assertEquals(View.GONE, handler.view<View>(R.id.ll).visibility)
    }

    @Test
    fun theHandlerBacksOutOfAgreeingAndStillHasTheRecordToHandle() {
        val code = backend.leaveOffice.seed()
        signIn("13800000001")
        val screen = openFromMessage(code)
        pick(screen, R.id.tv_handled_people_select, "李四")
        pick(screen, R.id.tv_handled_department_select, "张三")
        screen.view<Button>(R.id.btn).performClick()
        waitFor { screen.view<Button>(R.id.btn).text.toString() == "办理中" }

        signIn("13800000002")
        val handler = openFromMessage(code)
        handler.view<Button>(R.id.btn_sure).performClick()
        val request = shadowOf(handler).nextStartedActivityForResult
        // Back from the signature screen: no result comes with it.
        shadowOf(handler).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null)
        assertFalse(handler.isFinishing)
        assertEquals(View.VISIBLE, handler.view<View>(R.id.ll).visibility)
    }

    @Test
    fun theHandlerRejectsTheRecordBackToADepartmentAndTheStarterCommitsAgain() {
        val code = backend.leaveOffice.seed()
        signIn("13800000001")
        val screen = openFromMessage(code)
        pick(screen, R.id.tv_handled_people_select, "李四")
        pick(screen, R.id.tv_handled_department_select, "张三")
        screen.view<Button>(R.id.btn).performClick()
        waitFor { screen.view<Button>(R.id.btn).text.toString() == "办理中" }

        signIn("13800000002")
        val handler = openFromMessage(code)
        handler.view<Button>(R.id.btn_reject).performClick()
        val request = shadowOf(handler).nextStartedActivityForResult
        val reject = Robolectric.buildActivity(LeaveOfficeRejectActivity::class.java, request.intent).setup().get()
        reject.view<EditText>(R.id.ed).setText("工牌未交")
        // A reason alone is refused while no rejection node has been chosen.
        reject.view<Button>(R.id.btn).performClick()
        assertEquals("请选择驳回的节点", toast())

        reject.view<TextView>(R.id.tv_chose).performClick()
        val nodeRequest = shadowOf(reject).nextStartedActivityForResult
        // The node list is built from the reject screen's recorded request, like the other
        // pickers.
        val nodes = Robolectric.buildActivity(LeaveOfficeInActivity::class.java, nodeRequest.intent).setup().get()
        val list = nodes.view<RecyclerView>(R.id.recyclerView)
        // The record has one department, so exactly one node is offered.
        waitFor { list.adapter!!.itemCount == 1 }
        row(list, 0).performClick()
        // The node row's click sets the node list's result, which is then delivered to the reject
        // screen by hand.
        shadowOf(reject).receiveResult(nodeRequest.intent, shadowOf(nodes).resultCode, shadowOf(nodes).resultIntent)
        assertEquals("行政部", reject.view<TextView>(R.id.tv_chose).text.toString())
        reject.view<Button>(R.id.btn).performClick()
        waitFor { reject.isFinishing }
        assertEquals("驳回成功", toast())
        // The result code checked here is the one the reject screen finishes with on success.
        assertEquals(123, shadowOf(reject).resultCode)

        signIn("13800000001")
        // Reopened by the starter, the rejected record offers recommitting, and it goes through
        // without choosing the people again.
        val again = openFromMessage(code)
        assertEquals("重新提交", again.view<Button>(R.id.btn).text.toString())
        again.view<Button>(R.id.btn).performClick()
        waitFor { again.view<Button>(R.id.btn).text.toString() == "办理中" }
    }
}
