/*
 * Drives the social insurance screens under Robolectric against the host's backend: records, place
 * choosers, search, login and calculator. setUp builds the insurance API from the app's OkHttp
 * builder and starts Koin with hrmSocialModule plus that API. tearDown stops Koin, so each test
 * gets a fresh container. Each step takes the intent a screen started from its shadow, builds the
 * next activity from it, then idles the main looper so queued work lands. Recycler rows are read
 * only after a forced measure and layout, and website() pulls the URL handed to the H5 screen.
 */
package com.telneria.social

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.base.inPlaceDispatcher
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.module_hrm.main.HrmHost
import com.telneria.social.api.SocialSecurityApi
import com.telneria.social.h5.SocialH5WebKtActivity
import com.telneria.social.init.hrmSocialModule
import com.telneria.social.net.rx.SCOkHttpClientHelper
import com.telneria.social.ui.ChooseInsuredLandActivity
import com.telneria.social.ui.HomeSocialSecurityActivity
import com.telneria.social.ui.RecordSocialSecurityActivity
import com.telneria.social.ui.SearchInsuredActivity
import com.telneria.social.login.LoginActivity
import com.telneria.social.ui.SocialSecurityCalculateActivity
import com.telneria.social.ui.SocialSecurityPlaceActivity
import com.telneria.xxp.AppHost
import android.app.Activity
import org.robolectric.shadows.ShadowToast
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration
import java.util.Calendar

/**
 * Social insurance from the HRM home's grid (code 3): the home's records card lists the months
 * paid, worked out from the base wage and the area's rates, and opens the area's official website;
 * its housing-fund card chooses the insured place by province and city. The insurance calls run in
 * place (the app's client with a dispatcher that runs them on the caller's thread).
 */
@RunWith(RobolectricTestRunner::class)
class SocialSecurityTest {

    /**
     * Supplies the backend and openModule that every test uses. As a rule, JUnit applies it around
     * each test.
     */
    @get:Rule
    val hrm = HrmHost()
    private val backend get() = hrm.backend

    @Before
    fun setUp() {
        val client = SCOkHttpClientHelper.obtainOkHttpClientBuilder()
            .dispatcher(inPlaceDispatcher()).build()
        // The base URL is read with !!, so SocialDomain.BASE_URL must already be set when setUp
        // runs, or the test fails with a NullPointerException.
        val api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).client(client)
            .baseUrl(SocialDomain.BASE_URL!!).build().create(SocialSecurityApi::class.java)
        // override = true lets this later module's single api replace a SocialSecurityApi that
        // hrmSocialModule may also declare, so the screens get the API built above.
        startKoin { modules(hrmSocialModule, module(override = true) { single { api } }) }
    }

    /**
     * Koin refuses a second startKoin while one is running, so every test must stop it for the
     * next setUp to succeed.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Advances the main looper's clock by one second, running posted tasks and any delayed ones
     * that come due within it. Work delayed longer stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Signs in to the HRM home as 张三 of Harbor Services and taps the social insurance module. */
    private fun openHome() = hrm.openModule("3", HomeSocialSecurityActivity::class.java)

    /**
     * Measures the list at exactly 1080 by 4000 px and lays it out, so view holders exist for
     * every position that fits. A position outside that height has no holder, and the !! throws.
     * Calling it again after a click gives the list a fresh layout pass.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Checks that the intent targets SocialH5WebKtActivity, then returns the url of the
     * DynamicsAppSample stored under the H5 extra key. Without that extra, the cast throws.
     */
    private fun website(intent: Intent): String {
        assertEquals(SocialH5WebKtActivity::class.java.name, intent.component!!.className)
        return (intent.getSerializableExtra("H5WebActivity.DYNAMICSAPPSAMPLE") as DynamicsAppSample).url
    }

    @Test
    fun recordsListTheMonthsPaidAndOpenTheAreasWebsite() {
        val home = openHome()
        assertEquals("Hi！张三", home.findViewById<TextView>(R.id.home_social_name).text.toString())
        home.findViewById<View>(R.id.ll_top).performClick()
        val records = Robolectric.buildActivity(RecordSocialSecurityActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()

        // Insured on 10000 in Shanghai from four months before the server's month to last month.
        val rows = records.findViewById<RecyclerView>(R.id.recyclerView_record)
        assertEquals(4, rows.adapter!!.itemCount)
        // Last month by the device clock; Calendar.add wraps the year, so in January this is
        // December of the year before.
        val last = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val first = rows.row(0)
        // Calendar.MONTH is zero-based, hence the + 1, and %02d pads it, so a March label ends in
        // 03月.
        assertEquals(String.format("%d年%02d月", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1), first.text(R.id.tv_record_text))
        // Company 16% + 9.5% + 0.5%, personal 8% + 2% + 0.5%.
        assertEquals("￥2600.00", first.text(R.id.tv_unit_amount))
        assertEquals("￥1050.00", first.text(R.id.tv_person_amount))
        // Worked: 10000 × 26% = 2600 for the company and 10000 × 10.5% = 1050 for the person, 3650
        // in all.
        assertEquals("总计￥3650.00", first.text(R.id.tv_record_time))
        // The month lays out each of its insurances.
        val insurances = first.findViewById<RecyclerView>(R.id.recyclerView_record_item)
        // Reads the nested list's attached children rather than its adapter, so all three rows
        // must have been laid out inside the month's row.
        assertEquals(listOf("养老保险", "医疗保险", "失业保险"), (0 until insurances.childCount).map { insurances.getChildAt(it).text(R.id.tv_type) })
        // A zero height would mean a nested row was attached but never sized within its parent.
        assertTrue((0 until insurances.childCount).all { insurances.getChildAt(it).height > 0 })

        records.findViewById<View>(R.id.tv_search).performClick()
        idle()
        // The search button hands the H5 screen a page under the backend's URL for the records'
        // area.
        assertEquals(backend.url() + "h5/social/310100", website(shadowOf(records).nextStartedActivity))
    }

    /**
     * Runs on a 400dp by 800dp screen. Together with visible() below, the dialog is attached and
     * laid out, so its buttons get real sizes.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun recordsLoadForTheMonthsChosenInTheDateDialog() {
        val home = openHome()
        home.findViewById<View>(R.id.ll_top).performClick()
        val records = Robolectric.buildActivity(RecordSocialSecurityActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        idle()
        records.findViewById<View>(R.id.tv_start_time).performClick()
        idle()
        // Gathers every view in the date dialog's window, depth-first, through descendants().
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView.descendants()
        // The first DatePicker found is taken as the start and the second as the end. Fewer than
        // two makes the destructuring throw.
        val (start, end) = dialog.filterIsInstance<DatePicker>().toList()
        // The three months before last month, of the four insured.
        val from = Calendar.getInstance().apply { add(Calendar.MONTH, -4) }
        // Worked: in June, from is February and to is April, so February to April gives three
        // months. Day 1 exists in every month, so neither update overflows.
        val to = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }
        start.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), 1)
        end.updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), 1)
        // single() fails unless exactly one button in the dialog reads 确定.
        val sure = dialog.filterIsInstance<Button>().single { it.text == "确定" }
        assertTrue(sure.height > 0)
        sure.performClick()
        idle()

        // The start field shows the chosen start as the year and the zero-padded month joined by a
        // dash.
        assertEquals(String.format("%d-%02d", from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1), records.findViewById<TextView>(R.id.tv_start_time).text.toString())
        val rows = records.findViewById<RecyclerView>(R.id.recyclerView_record)
        assertEquals(3, rows.adapter!!.itemCount)
        // Row 0 is the end month, so the newest chosen month is listed first.
        assertEquals(String.format("%d年%02d月", to.get(Calendar.YEAR), to.get(Calendar.MONTH) + 1), rows.row(0).text(R.id.tv_record_text))
    }

    /**
     * A lazy pre-order walk: the view itself, then each child's subtree in child order. A view
     * that is not a group yields only itself.
     */
    private fun View.descendants(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).descendants() } } ?: emptySequence())

    @Test
    fun theFundPlaceIsChosenByProvinceAndCity() {
        val home = openHome()
        // The bottom card opens the place chooser for the housing fund; ll_center, in the tests
        // below, opens it for social insurance.
        home.findViewById<View>(R.id.ll_bottom).performClick()
        val choose = Robolectric.buildActivity(ChooseInsuredLandActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()

        // The housing fund is taken in Shanghai, Nanjing and Hangzhou (Suzhou has social insurance only).
        val provinces = choose.findViewById<RecyclerView>(R.id.recyclerView_address)
        assertEquals(listOf("上海", "江苏", "浙江"), (0 until provinces.adapter!!.itemCount).map { provinces.row(it).text(R.id.tv_area_name) })
        // Row 1 is 江苏; tapping it fills the city list with that province's cities.
        provinces.row(1).performClick()
        val cities = choose.findViewById<RecyclerView>(R.id.recyclerView_city)
        assertEquals(1, cities.adapter!!.itemCount)
        assertEquals("南京市", cities.row(0).text(R.id.tv_area_name))
        cities.row(0).performClick()
        // The list marks the chosen city as it binds its rows again.
        cities.row(0)
        choose.findViewById<View>(R.id.tv_sure).performClick()
        idle()
        assertEquals(backend.url() + "h5/fund/320100", website(shadowOf(choose).nextStartedActivity))
    }

    @Test
    fun theSocialPlaceIsFoundBySearchAndKeptAsRecent() {
        val home = openHome()
        home.findViewById<View>(R.id.ll_center).performClick()
        val choose = Robolectric.buildActivity(ChooseInsuredLandActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        // Tapping the search field starts SearchInsuredActivity, which is taken from the chooser's
        // shadow next.
        choose.findViewById<View>(R.id.edt_search).performClick()
        val search = Robolectric.buildActivity(SearchInsuredActivity::class.java, shadowOf(choose).nextStartedActivity).setup().get()

        // Setting the text runs the search, and idle lets its result reach the list.
        search.findViewById<EditText>(R.id.edt_search).setText("苏州")
        idle()
        val found = search.findViewById<RecyclerView>(R.id.recyclerView_city)
        assertEquals(1, found.adapter!!.itemCount)
        assertEquals("苏州市", found.row(0).text(R.id.tv_area_name))
        found.row(0).performClick()
        search.findViewById<View>(R.id.tv_sure).performClick()
        idle()
        assertEquals(backend.url() + "h5/social/320500", website(shadowOf(search).nextStartedActivity))
        // The chooser now offers it among the recent places.
        assertEquals(View.VISIBLE, choose.findViewById<View>(R.id.tv_addredd_text).visibility)
    }

    @Test
    fun aSearchThatFindsNoPlaceLeavesNoRowsOfTheSearchBefore() {
        val home = openHome()
        home.findViewById<View>(R.id.ll_center).performClick()
        val choose = Robolectric.buildActivity(ChooseInsuredLandActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        choose.findViewById<View>(R.id.edt_search).performClick()
        val search = Robolectric.buildActivity(SearchInsuredActivity::class.java, shadowOf(choose).nextStartedActivity).setup().get()
        val edit = search.findViewById<EditText>(R.id.edt_search)
        // The first search fills the list, so the second can be seen to empty it.
        edit.setText("苏州")
        idle()
        val found = search.findViewById<RecyclerView>(R.id.recyclerView_city)
        assertEquals("苏州市", found.row(0).text(R.id.tv_area_name))
        // No social insurance is taken in Beijing: the list shows no row.
        edit.setText("北京")
        idle()
        // childCount counts attached row views, so 0 means no 苏州 row remains on screen.
        assertEquals(0, found.childCount)
    }

    @Test
    fun theSocialLoginSignsInWithThePasswordAndOpensTheHome() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.ed_phone_number).setText("13800000001")
        login.findViewById<EditText>(R.id.ed_pwd).setText("wrong")
        login.findViewById<View>(R.id.btn).performClick()
        idle()
        // A refusal comes back from Retrofit's Dispatchers.Default thread, posted to the main looper.
        assertEquals("用户名或密码错误", AppHost.await { ShadowToast.getTextOfLatestToast() })
        // A refused login starts no activity.
        assertNull(shadowOf(login).nextStartedActivity)

        login.findViewById<EditText>(R.id.ed_pwd).setText("Passw0rd!")
        login.findViewById<View>(R.id.btn).performClick()
        idle()
        val opened = shadowOf(login).nextStartedActivity
        assertEquals(HomeSocialSecurityActivity::class.java.name, opened.component!!.className)
        // The home greets the user, whose records are his main company's: Nanjing, since two months ago.
        val home = Robolectric.buildActivity(HomeSocialSecurityActivity::class.java, opened).setup().get()
        assertEquals("Hi！张三", home.findViewById<TextView>(R.id.home_social_name).text.toString())
        home.findViewById<View>(R.id.ll_top).performClick()
        val records = Robolectric.buildActivity(RecordSocialSecurityActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        val rows = records.findViewById<RecyclerView>(R.id.recyclerView_record)
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("总计￥2920.00", rows.row(0).text(R.id.tv_record_time))
    }

    @Test
    fun theCalculatorTakesThePlaceChosenFromTheAreas() {
        // The home is opened only for its sign-in; the calculator is then built on its own,
        // without an intent.
        openHome()
        val calculator = Robolectric.buildActivity(SocialSecurityCalculateActivity::class.java).setup().get()
        // The contribution place needs an insured place first.
        calculator.findViewById<View>(R.id.cb_fn_text).performClick()
        // Without an insured place, the contribution field shows this toast instead of a place
        // list.
        assertEquals("请先选着参保地", ShadowToast.getTextOfLatestToast())

        calculator.findViewById<View>(R.id.cb_name_text).performClick()
        // The started-for-result record carries the intent, and the place screen is built from it.
        val asked = shadowOf(calculator).nextStartedActivityForResult
        val places = Robolectric.buildActivity(SocialSecurityPlaceActivity::class.java, asked.intent).setup().get()
        idle()
        val list = places.findViewById<RecyclerView>(R.id.recycler_place)
        assertEquals(listOf("上海市", "南京市", "苏州市", "杭州市"), (0 until list.adapter!!.itemCount).map { list.row(it).text(R.id.tv_name) })
        // Row 2 is 苏州市. A tap sets the result and finishes the place screen, as the next assertion
        // checks.
        list.row(2).performClick()
        assertTrue(places.isFinishing)
        // Hands the place screen's result intent back to the calculator as RESULT_OK, in place of
        // the delivery the framework would make on finish.
        shadowOf(calculator).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(places).resultIntent)
        assertEquals("苏州市", calculator.findViewById<TextView>(R.id.cb_name_text).text.toString())

        calculator.findViewById<View>(R.id.cb_fn_text).performClick()
        // With a place chosen, the same field now asks SocialSecurityPlaceActivity for a result
        // instead of showing the toast.
        assertEquals(SocialSecurityPlaceActivity::class.java.name, shadowOf(calculator).nextStartedActivityForResult.intent.component!!.className)
    }
}
