/*
 * Walks from the channel page into the 我的 screens against the shared test server. Each test uses
 * what the store holds or first adds a member or invoice through a view model. channel builds the
 * page for a seeded phone, and tap clicks after a one-second clock move. next builds the activity
 * the previous one started, and row lays a list out at phone size before handing back a row.
 * waitFor here advances the main looper's clock by 100 ms a step and fails the test when its
 * condition is still false after ten seconds.
 */
package com.telneria.xfh.ui.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.telneria.xfh.R
import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.after
import com.telneria.xfh.ui.h5.InVoiceViewMode
import com.telneria.xfh.ui.h5.InvoiceSubmit
import com.telneria.xfh.ui.mine.data.MineData
import com.telneria.xfh.ui.mine.data.QuanXian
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
import java.time.Duration

/**
 * The hatch channel's 我的 side on screen, from the channel's page: members, 我的档案, 我的合同,
 * 我的发票.
 */
@RunWith(RobolectricTestRunner::class)
class XfhMineScreensTest {

    private val backend = XfhTestServer.backend

    @Before
    fun setUp() {
        XfhTestServer.startModule()
        NoDoubleClickUtils::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(NoDoubleClickUtils.getInstance(), 0)
    }

    /** The channel's page opened with the person's ticket; its activity. */
    private fun channel(phone: String): Pair<FragmentActivity, View> {
        // The host activity is returned along with the view, because next reads the intents
        // recorded by the activity's shadow.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = XfhMainFragment.getInstance(backend.store.ticket(backend.store.users.getValue(phone), 1))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment.requireView()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // The lists load on the refresh header's opening, which runs on the app's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Checked once more after the loop, so a timeout fails here with a message rather than
        // later at an assertion.
        assertTrue("not shown in time", done())
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /**
     * Each call takes the next intent recorded by from's shadow, so calls must follow the taps
     * that started them, in order; reified lets T's class be used at run time.
     */
    private inline fun <reified T : Activity> next(from: Activity): T =
        Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /** The list's row at position, laid out on a phone-sized screen. */
    private fun row(list: RecyclerView, position: Int): View {
        // The list is measured and laid out again before each lookup, so the row at position has a
        // view holder even when it was not bound before.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * The store user for the phone is opened with a ticket made with 1, and the register id is
     * read from the returned MineData.
     */
    private fun registerId(phone: String): String {
        val mine = MineViewModel(RuntimeEnvironment.getApplication())
        return mine.personInfoResponse.after { mine.getPersonInfo(backend.store.ticket(backend.store.users.getValue(phone), 1)) }
            .getData(MineData::class.java).registerId
    }

    @Test
    fun membersListShowsARegisteredMemberAsACard() {
        val members = MemberViewModel(RuntimeEnvironment.getApplication())
        val rights = members.checkResponse.after { members.checkQX(registerId("13800000001")) }.getData(QuanXian::class.java)
        // The member is saved before the page opens, so the list already holds it when it loads.
        members.saveResponse.after { members.saveMember("110101198805050033", rights.userId, "ocr-3", "钱七", "13900000007", rights.recruitSite, "") }

        val (activity, page) = channel("13800000001")
        tap(page.findViewById(R.id.tv_hy))
        val screen = next<MemberManagerActivity>(activity)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        // Every row is laid out and the card is picked by name, since the test does not fix the
        // saved member's position in the list.
        val card = (0 until list.adapter!!.itemCount).map { row(list, it) }.first { text(it, R.id.tv_name) == "钱七" }
        assertEquals("手        机： 13900000007", text(card, R.id.tv_tel))
        // The name and the registration time share the card's first line, above the ID number.
        fun at(id: Int): IntArray = IntArray(2).also { card.findViewById<View>(id).getLocationInWindow(it) }
        assertTrue(at(R.id.tv_time)[1] < at(R.id.tv_id)[1])
        assertTrue(at(R.id.tv_time)[0] > at(R.id.tv_name)[0])
    }

    @Test
    fun myFileShowsThePersonsBusiness() {
        val (activity, page) = channel("13800000001")
        tap(page.findViewById(R.id.tv_da))
        val screen = next<MineDataInfoActivity>(activity)
        // findViewById may give null before the page's content is in, so the condition uses safe
        // calls.
        waitFor { screen.findViewById<TextView>(R.id.tv_company_name)?.text?.isNotEmpty() == true }
        assertEquals("张三服务部", text(screen.window.decorView, R.id.tv_company_name))
        assertEquals("Northwind Trading人力资本产业园", text(screen.window.decorView, R.id.tv_address))
    }

    @Test
    fun myCertificatesShowTheBusinessLicence() {
        val (activity, page) = channel("13800000001")
        tap(page.findViewById(R.id.tv_da))
        val screen = next<MineDataInfoActivity>(activity)
        // Selects the third tab, index 2.
        screen.findViewById<TabLayout>(R.id.sliding_tabs).getTabAt(2)!!.select()
        // This test asserts only through waitFor, which fails when tv_content never reads 营业执照.
        waitFor { screen.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "营业执照" }
    }

    @Test
    fun myContractsListTheSitesContractsAndOpenOne() {
        val (activity, page) = channel("13800000001")
        tap(page.findViewById(R.id.tv_ht))
        val screen = next<MineContactActivity>(activity)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == 2 }
        val first = row(list, 0)
        assertEquals("承托孵化", text(first, R.id.tv_type))
        // The contract code ends with HT-c1- and the person's store id.
        assertTrue(text(first, R.id.tv_code).endsWith("HT-c1-" + backend.store.users.getValue("13800000001").id))
        tap(first)
        val detail = next<MineContactDetailActivity>(screen)
        assertEquals("Northwind Trading", text(detail.window.decorView, R.id.tv_name))
        assertEquals("双方已签署", text(detail.window.decorView, R.id.tv_status))
    }

    @Test
    fun myInvoicesGroupBySubmittedDateAndOpenTheDetail() {
        // An invoice is submitted for the second seeded person before the page opens, so the
        // invoice list has it.
        val mine = MineViewModel(RuntimeEnvironment.getApplication())
        val person = mine.personInfoResponse.after { mine.getPersonInfo(backend.store.ticket(backend.store.users.getValue("13800000002"), 1)) }
            .getData(MineData::class.java)
        val invoices = InVoiceViewMode(RuntimeEnvironment.getApplication())
        invoices.voiceSubmit.after {
            invoices.ocrInvoiceInfo(Gson().toJson(InvoiceSubmit(idCard = person.idNum, invoiceCode = "044001900222", invoiceNum = "80054321",
                invoiceDate = "2026-12-01 00:00:00", priceTaxTotal = "212.00", purchaserName = "Harbor Services")))
        }

        val (activity, page) = channel("13800000002")
        tap(page.findViewById(R.id.tv_invoice))
        val screen = next<InvoiceActivity>(activity)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // One invoice gives two items: row 0 is its date heading and row 1 the invoice, which is
        // why the title is read from row 0 and the code from row 1.
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("2026-12-01", text(row(list, 0), R.id.tv_title))
        assertEquals("发票编号:80054321", text(row(list, 1), R.id.tv_code))
        // tv_count reads 1, the number of invoices, not the number of list items.
        assertEquals("1", text(screen.window.decorView, R.id.tv_count))
        // Tapping the invoice row starts InvoiceDetailActivity, built by next from that intent.
        tap(row(list, 1))
        val detail = next<InvoiceDetailActivity>(screen)
        assertEquals("¥212.00", text(detail.window.decorView, R.id.tv_amount))
        assertEquals("Harbor Services", text(detail.window.decorView, R.id.tv_taitou))
    }
}
