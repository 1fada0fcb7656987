/*
 * Puts XfhMainFragment, made with a store ticket, into a bare FragmentActivity and checks what the
 * channel page shows and where its tiles lead. No RxJava handler is set here, so the module's
 * calls answer off the main thread. waitFor and the inline loop run the main looper every 10 ms,
 * for up to ten seconds, until a condition holds. tap moves the looper one second before each
 * click for the double-tap guard. confirmPicker clicks the 确定 text in the latest dialog. Screens
 * that the page starts are built from the intents recorded by the activity's shadow.
 */
package com.telneria.xfh.ui.mine

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.xfh.R
import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.after
import com.telneria.xfh.ui.shop.ProdListActivity
import com.telneria.xfh.utils.NoDoubleClickUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Incubation job "the hatch channel's home" on screen: the page the channel opens with the host's
 * ticket shows the person's distribution bill and, for a person with the role, the invoice scan;
 * its tiles, four to a row, open the person's jobs.
 */
@RunWith(RobolectricTestRunner::class)
class XfhMainFragmentTest {

    private val backend = XfhTestServer.backend

    @Before
    fun setUp() {
        XfhTestServer.startModule()
        // The screens' double-tap guard keeps the last tap's time from the test before, while each test's clock starts again.
        NoDoubleClickUtils::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(NoDoubleClickUtils.getInstance(), 0)
    }

    @Test
    fun channelPageShowsBillAndScan() {
        val zhang = backend.store.users.getValue("13800000001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so requireView works on the next line.
        val fragment = XfhMainFragment.getInstance(backend.store.ticket(zhang, 1))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()

        // A ten-second bound; the loop idles the looper and sleeps 10 ms between checks until the
        // scan view is visible and the buyer text is filled.
        val end = System.currentTimeMillis() + 10_000
        fun shown() = view.findViewById<View>(R.id.tv_scan).visibility == View.VISIBLE &&
            view.findViewById<TextView>(R.id.tv_buyer).text.isNotEmpty()
        while (!shown() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The buyer text contains HG-c1- followed by the person's store id.
        assertTrue(view.findViewById<TextView>(R.id.tv_buyer).text.contains("HG-c1-" + zhang.id))
        assertTrue(view.findViewById<View>(R.id.tv_scan).visibility == View.VISIBLE)
        // The tiles sit side by side, four to a row.
        fun at(id: Int) = IntArray(2).also { view.findViewById<View>(id).getLocationInWindow(it) }
        // The same y and a larger x for tv_ht mean the two tiles share a row, with tv_ht to the
        // right.
        assertEquals(at(R.id.tv_yw)[1], at(R.id.tv_ht)[1])
        assertTrue(at(R.id.tv_ht)[0] > at(R.id.tv_yw)[0])
    }

    @Test
    fun theCancelTileTakesBackTheRequestUnderReview() {
        val li = backend.store.users.getValue("13800000002")
        // The register id is R followed by the person's store id, built by hand rather than asked
        // for.
        val registerId = "R" + li.id
        val apply = ShiMingViewModel(RuntimeEnvironment.getApplication())
        // An application to close site c2 is made first through ShiMingViewModel, so the cancel
        // tile finds one under review.
        apply.cancelApplyResponse.after { apply.cancelApply2(Dialog(RuntimeEnvironment.getApplication()), registerId, "c2") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = XfhMainFragment.getInstance(backend.store.ticket(li, 1))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Walks the view tree depth-first for any TextView whose text equals t.
        fun has(v: View, t: String): Boolean = v is TextView && v.text.toString() == t ||
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { has(g.getChildAt(it), t) } } == true
        fun dialog(title: String): AlertDialog {
            // The latest dialog counts only when it is an AlertDialog, is showing, and carries the
            // title somewhere in its window; otherwise the result is null.
            fun shown() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && has(it.window!!.decorView, title) }
            waitFor { shown() != null }
            return shown()!!
        }
        // The tile is tapped only once the buyer text is filled, that is, after the page's answers
        // have come.
        waitFor { fragment.requireView().findViewById<TextView>(R.id.tv_buyer).text.isNotEmpty() }
        tap(fragment.requireView().findViewById(R.id.tv_zx))
        // With an application under review, the tile brings the take-back dialog; its positive
        // button takes the application back.
        dialog("是否需要撤销申请?").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "您已成功撤销了注销申请" }
        assertEquals("您已成功撤销了注销申请", ShadowToast.getTextOfLatestToast())
        // Tapped again with nothing under review, the tile brings the notice dialog instead;
        // dialog throws when that title never shows, because shown()!! then meets null.
        tap(fragment.requireView().findViewById(R.id.tv_zx))
        dialog("注销账号须知")
    }

    /** Runs the main looper until done() holds; the module's calls answer from OkHttp's threads. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Idling runs whatever the other threads posted to the main looper; the short sleep
            // gives them time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A tap a second after the last (the screens drop double taps). */
    private fun tap(view: View) {
        // The looper is not idled after the click; callers that need its result wait with waitFor
        // or build the next screen from the recorded intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** The picker the screen shows once its list has come: its 确定. */
    private fun confirmPicker() {
        // Depth-first search for the first TextView reading 确定; null when the tree has none.
        fun find(v: View): View? = if (v is TextView && v.text == "确定") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Only a showing latest dialog is searched; window!! expects the dialog to have a window.
        fun confirm() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { find(it.window!!.decorView) }
        waitFor { confirm() != null }
        confirm()!!.performClick()
    }

    @Test
    fun aMemberIsAddedWithATypedPhoneAChosenSubjectAndTemplate() {
        val zhang = backend.store.users.getValue("13800000001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = XfhMainFragment.getInstance(backend.store.ticket(zhang, 1))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        tap(fragment.requireView().findViewById(R.id.tv_hy))
        // The tile's intent, recorded by the activity's shadow, builds MemberManagerActivity;
        // tv_ex on it leads to AddMemberActivity the same way.
        val members = Robolectric.buildActivity(MemberManagerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        tap(members.findViewById(R.id.tv_ex))
        val add = Robolectric.buildActivity(AddMemberActivity::class.java, shadowOf(members).nextStartedActivity).setup().get()

        // The phone is typed before the pickers are used, and the last assertion checks that the
        // pickers left it as typed.
        add.findViewById<EditText>(R.id.ed_phone).setText("13900000009")
        // The person's cooperation subjects (one per company), then the subject's templates.
        tap(add.findViewById(R.id.tv_select))
        // confirmPicker confirms whatever the subject picker has selected when it opens, which
        // here gives Bc1.
        confirmPicker()
        assertEquals("Bc1", add.findViewById<TextView>(R.id.tv_select).text.toString())
        tap(add.findViewById(R.id.tv_moban))
        // The template picker is confirmed the same way, and the template shown follows from the
        // subject picked before.
        confirmPicker()
        assertEquals("Northwind Trading成员协议", add.findViewById<TextView>(R.id.tv_moban).text.toString())
        assertEquals("13900000009", add.findViewById<TextView>(R.id.ed_phone).text.toString())
    }

    @Test
    fun theSwitchTurnsTheDatePickerIntoARange() {
        val zhang = backend.store.users.getValue("13800000001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = XfhMainFragment.getInstance(backend.store.ticket(zhang, 1))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        tap(fragment.requireView().findViewById(R.id.tv_hy))
        val members = Robolectric.buildActivity(MemberManagerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val switch = members.findViewById<View>(R.id.iv_switch)
        // The switch has a size from layout, so it is on screen to be tapped.
        assertTrue(switch.width > 0 && switch.height > 0)
        tap(switch)
        tap(members.findViewById(R.id.tv_date))
        // The month picker leaves the start empty; the range one starts at its first day, with a clear mark.
        val range = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2019-01-01", range.findViewById<TextView>(R.id.tv_start).text.toString())
        assertTrue(range.findViewById<View>(R.id.iv_del).width > 0)
    }

    @Test
    fun theBusinessButtonListsTheMarketsProducts() {
        val zhang = backend.store.users.getValue("13800000001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = XfhMainFragment.getInstance(backend.store.ticket(zhang, 1))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Clicked directly, without tap's one-second move; the guard's time was zeroed in setUp,
        // so this first click of the test goes through.
        fragment.requireView().findViewById<View>(R.id.tv_yw).performClick()
        val market = Robolectric.buildActivity(ProdListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = market.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for both products; itemCount counts the adapter's data, not laid-out rows.
        waitFor { list.adapter!!.itemCount == 2 }
        // measure(0, 0) passes unspecified specs; layout then gives the list a full screen, so
        // rows 0 and 1 get view holders.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("营业执照代办", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("记账报税服务", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
