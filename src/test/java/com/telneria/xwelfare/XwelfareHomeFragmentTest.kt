/*
 * Puts XwelfareHomeFragment in a bare FragmentActivity after a test login, idles so the server
 * replies are bound, then reads the tabs through the fragment's fields: the personal care tab's
 * module list and its weather and vote cards, then the fortunes and business circle tabs, which
 * load only once the view pager shows them. Two tests drive an adapter directly: the
 * guess-you-like shop row and the almanac's periods. The last test skips the login and expects the
 * empty view.
 */
package com.telneria.xwelfare

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.base.H5LinesTestLogin
import com.telneria.base.H5RegisterHelper
import com.telneria.xwelfare.adapyer.CalendarTimeAdapter
import com.telneria.xwelfare.adapyer.XweGlkAdapter
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Welfare job "welfare home": the page the welfare channel shows once the shop line is signed in
 * opens on the personal care tab, which lists the modules the server gives for the user, the
 * weather of the user's city first. Signed out, the tab shows its empty view.
 */
@RunWith(RobolectricTestRunner::class)
class XwelfareHomeFragmentTest {

    @After
    fun signOut() {
        // Runs after each test so whatever a login left in H5RegisterHelper's callback does not
        // carry into the next test.
        H5RegisterHelper.getInstance().setRegisterCallback(null)
    }

    @Test
    fun personalCareTabListsTheModules() {
        H5LinesTestLogin.login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = XwelfareHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        H5LinesTestLogin.idle()

        val list = home.xWelfareMainFragment!!.mRecyclerView
        // Eight modules, the weather card first.
        assertEquals(8, list.adapter!!.itemCount)
        // Idles again before reading the weather row, whose text can come from a later reply than
        // the module list's.
        H5LinesTestLogin.idle()
        assertEquals("26°", list.findViewById<TextView>(R.id.xwelfare_weather_tv_temperature).text.toString())
    }

    @Test
    fun theVoteCardShowsTheVoteBesideItsStateWholeAndOpensIt() {
        H5LinesTestLogin.login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = XwelfareHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        H5LinesTestLogin.idle()

        // The vote card is the list's last module.
        val list = home.xWelfareMainFragment!!.mRecyclerView
        // The list binds only the rows in view, so findViewById on it finds the vote card only
        // after scrolling to the last position.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        H5LinesTestLogin.idle()
        val title = list.findViewById<TextView>(R.id.xwe_vote_tv_title)
        val state = list.findViewById<TextView>(R.id.xwe_vote_tv_status)
        assertEquals("最美工位评选", title.text.toString())
        assertEquals("58", list.findViewById<TextView>(R.id.xwe_vote_tv_votecount).text.toString())
        assertEquals("2026-12-10", list.findViewById<TextView>(R.id.xwe_vote_tv_endtime).text.toString())
        // state.right <= title.left puts the state left of the title; equal tops put both on one
        // line.
        assertTrue("the state stands left of the title, on its line", state.text.isNotEmpty() && state.right <= title.left && state.top == title.top)
        // The list ends inside the home's frame, so the card's foot (已投票, 截止) is shown whole.
        val bottom = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height }
        assertTrue("the card ends above the home's foot", bottom(list.findViewById(R.id.xwelfare_vote_rootview)) <= bottom(home.requireView()))
        list.findViewById<View>(R.id.xwelfare_vote_rootview).performClick()
        // Any started activity is accepted; the target of the vote screen is not checked.
        assertTrue(shadowOf(activity).nextStartedActivity != null)
    }

    @Test
    fun theFortunesAndBusinessCircleTabsLoadWhenFirstShown() {
        H5LinesTestLogin.loginInApp()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = XwelfareHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        H5LinesTestLogin.idle()

        val fortunes = home.calendarFragment!!
        // Empty before the tab is shown, which proves the fortunes tab does not load on creation.
        assertEquals("", fortunes.binding.xwelfareLuckCalendarTvLunar.text.toString())
        // The pager index is looked up in home.fragments rather than fixed, so the check still
        // works if the tab order changes.
        home.viewPager.currentItem = home.fragments.indexOf(fortunes)
        H5LinesTestLogin.idle()
        // The day of the current city (佛山市) with its lunar date.
        assertEquals("多云  29° ~ 21°", fortunes.binding.xwelfareLuckCalendarTvTemperatureMax.text.toString())
        val lunar = fortunes.binding.xwelfareLuckCalendarTvLunar.text.toString()
        // Matches e.g. 农历冬月初九 or 农历闰四月廿三: optional 闰, a month name, then a two-character day such
        // as 初一, 十五, 二十 or 三十.
        assertTrue(lunar, Regex("农历闰?[正二三四五六七八九十冬腊]月[初十廿二三][一二三四五六七八九十]").matches(lunar))
        // The almanac card has a size and its tap opens the almanac.
        val almanac = fortunes.binding.constraintLayoutCalendar
        assertTrue(almanac.width > 0 && almanac.height > 0)
        almanac.performClick()
        assertEquals(XwelfareCalendarctivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val circle = home.xwelfareBusinessCircleFragment!!
        home.viewPager.currentItem = home.fragments.indexOf(circle)
        H5LinesTestLogin.idle()
        // The same four news that the business circle test gets from a refresh.
        assertEquals(4, circle.mRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun aGuessYouLikeShopWithFourOffersShowsTheFirstThree() {
        // No login: the adapter is built by hand with one shop and bound to its own holder.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val shop = XWefareHomeIndexDataBean.GuessYouLike.DataBean().apply {
            // Four reduction entries for a row with only three image slots, so every slot is used.
            shopName = "青禾小馆"; shopSubType = 1; reductionActive = listOf("1", "2", "3", "1")
        }
        val adapter = XweGlkAdapter(activity, listOf(shop))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        assertTrue(holder.imgArrys.all { it.visibility == View.VISIBLE })
    }

    @Test
    fun theAlmanacShowsTheTappedPeriodAfterAnEarlierOne() {
        H5LinesTestLogin.loginInApp()
        val activity = Robolectric.buildActivity(XwelfareCalendarctivity::class.java).setup().get()
        H5LinesTestLogin.idle()
        val periods = activity.findViewById<RecyclerView>(R.id.xwelfare_calendar_recyclerview_time)
        val adapter = periods.adapter as CalendarTimeAdapter
        // Each tap runs the row's click and then idles, so the adapter has taken the new period
        // before the next step.
        val tap = { position: Int ->
            periods.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            H5LinesTestLogin.idle()
        }
        // The third period's row opens at 4; the sixth period then stands at 6.
        tap(2)
        // Read after the first tap, because that tap changes which entry stands at position 6.
        val sixth = adapter.data[6]
        tap(6)
        assertEquals(sixth.hours, adapter.zisi.hours)
        // The row shows each 宜 word followed by a space, so the expected text is built the same
        // way.
        assertEquals(sixth.yi.joinToString("") { "$it " }, periods.findViewById<TextView>(R.id.tv_calender_textview_yi).text.toString())
    }

    @Test
    fun signedOutTheTabShowsItsEmptyView() {
        // start() sets up the test app without signing in, so the personal care tab gets no data.
        H5LinesTestLogin.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = XwelfareHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        H5LinesTestLogin.idle()

        assertEquals(View.VISIBLE, home.xWelfareMainFragment!!.mEmptyView.visibility)
        // The adapter is in place but holds nothing.
        assertEquals(0, home.xWelfareMainFragment!!.mRecyclerView.adapter!!.itemCount)
    }
}
