package com.telneria.module_home.ui.home.activity.search

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Replies
import com.alibaba.android.arouter.launcher.ARouter
import com.github.nitrico.lastadapter.Holder
import com.telneria.common.constant.ARouterConstant
import com.telneria.common.utils.SPreference
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeLayoutSearchCardHistoryItemBinding
import com.telneria.module_home.databinding.ItemAssociationalApprovalBinding
import com.telneria.module_home.databinding.ItemAssociationalWordBinding
import com.telneria.module_home.databinding.ItemSearchContactBinding
import com.telneria.module_home.databinding.ItemSearchFragmentAllApprovalBinding
import com.telneria.module_home.databinding.ItemSearchFragmentAllBinding
import com.telneria.module_home.model.ComSearchModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.module_home.ui.home.activity.search.fragment.AllFragmentExt
import com.telneria.module_home.ui.home.activity.search.fragment.ContactFragment
import com.telneria.module_home.ui.home.activity.search.fragment.HotelFragment
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xxp.AppHost
import com.telneria.xxp.AppTestHost
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The global search screen as its route opens it, signed in as Zhang against the backend
 * stand-in: typing shows the words suggested for the text, searching shows the results by
 * category, and the history keeps the keyword until it is cleared; a keyword handed to the route is
 * searched at once.
 */
class SearchScreenTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    @Before
    fun signIn() {
        // The page subscribes to its search box on an IO thread; here that runs in place.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        SPreference.preference.edit().putString("home_search_history", "").commit()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private inline fun <reified B> RecyclerView.bindingAt(position: Int): B {
        shadowOf(Looper.getMainLooper()).idle()
        return (findViewHolderForAdapterPosition(position) as Holder<*>).binding as B
    }

    private fun open(keyword: String?): Pair<SearchMainActivityExt, AllFragmentExt> {
        ARouter.getInstance().build(ARouterConstant.HOME_SEARCH_ACTIVITY).withString("searchKeyword", keyword).navigation()
        val page = AppHost.next(SearchMainActivityExt::class.java)
        // The page builds its tabs 200 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return page to page.supportFragmentManager.fragments.filterIsInstance<AllFragmentExt>().single()
    }

    @Test
    fun aTypedWordIsSuggestedSearchedByCategoryAndKeptInTheHistory() {
        val (page, all) = open(null)
        val input = page.findViewById<EditText>(R.id.et_input)
        val words = page.findViewById<RecyclerView>(R.id.rv_associational_word)

        // While typing: the approval name that starts with the text, then the approvals module
        // (its title row, then the approval).
        input.setText("出")
        settle { words.isShown }
        assertEquals(3, words.adapter!!.itemCount)
        assertEquals("出差申请", words.bindingAt<ItemAssociationalWordBinding>(0).tvTitle.text.toString())
        assertEquals("出差申请", words.bindingAt<ItemAssociationalApprovalBinding>(2).tvTitle.text.toString())

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertFalse(words.isShown)
        settle { all.mListData.isNotEmpty() }
        assertEquals(1, all.mListData.size)
        val card = all.recyclerView.bindingAt<ItemSearchFragmentAllApprovalBinding>(0)
        assertEquals("审批", card.tvTitle.text.toString())
        assertEquals(listOf("出差申请"), card.item!!.data.map { it.processName })

        // An emptied box goes back to the default panel, whose history holds the keyword until it
        // is cleared.
        input.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        val history = page.findViewById<RecyclerView>(R.id.rv_history)
        assertEquals(listOf("出"), (0 until history.adapter!!.itemCount).map {
            history.bindingAt<HomeLayoutSearchCardHistoryItemBinding>(it).tvName.text.toString()
        })
        // The history's header holds its 清空 with a size to be tapped.
        val clear = page.findViewById<View>(R.id.tv_history_clear)
        assertTrue(clear.width > 0 && clear.height > 0)
        clear.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(history.isShown)
    }

    @Test
    fun aTabGivenToTheRouteWithAKeywordIsTheOneShown() {
        ARouter.getInstance().build(ARouterConstant.HOME_SEARCH_ACTIVITY).withString("searchKeyword", "出")
            .withInt("searchPosition", 3).navigation()
        val page = AppHost.next(SearchMainActivityExt::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(3, page.findViewById<ViewPager2>(R.id.vp_content).currentItem)
        assertEquals("搜索 审批", page.findViewById<EditText>(R.id.et_input).hint.toString())
    }

    @Test
    fun aKeywordGivenToTheRouteIsSearchedAtOnceWithoutSuggestions() {
        val (page, all) = open("李")
        settle { all.mListData.isNotEmpty() }
        assertEquals("李", page.findViewById<EditText>(R.id.et_input).text.toString())
        assertEquals(listOf("李四"), (all.mListData.single() as ComSearchModel).data.map { it.userName })
        // The contact card's 更多联系人 and the row's info and call buttons are there to be tapped.
        val card = all.recyclerView.bindingAt<ItemSearchFragmentAllBinding>(0)
        val row = card.rvData.bindingAt<ItemSearchContactBinding>(0)
        listOf(card.llMore, row.ivInfo, row.ivCall).forEach { assertTrue(it.width > 0 && it.height > 0) }
        assertFalse(page.findViewById<RecyclerView>(R.id.rv_associational_word).isShown)

        // The call button's dialog has a number row to tap, which calls the contact.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        row.ivCall.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val call = ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_phone_call)
        assertTrue(call.width > 0 && call.height > 0)
        call.performClick()
        assertEquals("tel:13800000002", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun aSortAsksForTheHotelsInTheOrderItsLabelNames() {
        val orders = mutableListOf<String>()
        signedIn.backend.on("POST", "workflow/v2/hotel/hotelSearch") { r ->
            orders.add(r.json.get("orders").toString())
            Replies.ok(mapOf("hotelList" to listOf<Any>()))
        }
        ARouter.getInstance().build(ARouterConstant.HOME_SEARCH_ACTIVITY).withString("searchKeyword", "酒店")
            .withInt("searchPosition", 5).navigation()
        val page = AppHost.next(SearchMainActivityExt::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val hotels = page.supportFragmentManager.fragments.filterIsInstance<HotelFragment>().single()
        page.findViewById<EditText>(R.id.et_input).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Each search asks for the keyword's hotels, then, as it finds none, for every hotel.
        settle { orders.size == 2 }
        fun sortBy(label: String): String {
            // The 排序 chip, then the option in its list.
            hotels.requireView().findViewById<RecyclerView>(R.id.rv_filter).bindingAt<ViewDataBinding>(2).root.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_select)
            options.measure(0, 0); options.layout(0, 0, 1000, 2000)
            (0 until options.adapter!!.itemCount).map { options.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
                .single { it.text.toString() == label }.performClick()
            val asked = orders.size
            settle { orders.size == asked + 2 }
            return orders[asked]
        }
        assertEquals("[\"asc\"]", sortBy("低价优先"))
        assertEquals("[\"desc\"]", sortBy("高价优先"))
        assertEquals("[\"desc\"]", sortBy("好评优先"))
    }

    @Test
    fun recentContactsArrivingAfterTheContactsPagesViewIsGoneAreNotShown() {
        val (page, _) = open("李")
        page.findViewById<ViewPager2>(R.id.vp_content).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val contacts = page.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
        val model = ContactFragment::class.java.getDeclaredMethod("getSearchViewModel").run {
            isAccessible = true; invoke(contacts) as SearchViewModel
        }
        // The page's view goes while the screen and the page stay, then its recent contacts arrive.
        page.supportFragmentManager.beginTransaction().detach(contacts).commitNow()
        model.contactsList.value = listOf(Contact().apply { name = "李四" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, contacts.contactsView)
    }

    @Test
    fun aSortBeforeAnyPlaceWasLocatedSearchesTheDefaultCity() {
        // Location is allowed, but no fix has come back, so no place is stored yet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val cities = mutableListOf<String>()
        signedIn.backend.on("POST", "workflow/v2/hotel/hotelSearch") { r ->
            cities.add(r.json.get("cityName").toString())
            Replies.ok(mapOf("hotelList" to listOf<Any>()))
        }
        ARouter.getInstance().build(ARouterConstant.HOME_SEARCH_ACTIVITY).withString("searchKeyword", "酒店")
            .withInt("searchPosition", 5).navigation()
        val page = AppHost.next(SearchMainActivityExt::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val hotels = page.supportFragmentManager.fragments.filterIsInstance<HotelFragment>().single()
        hotels.requireView().findViewById<RecyclerView>(R.id.rv_filter).bindingAt<ViewDataBinding>(2).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_select)
        options.measure(0, 0); options.layout(0, 0, 1000, 2000)
        (options.findViewHolderForAdapterPosition(2)!!.itemView as TextView).performClick()
        settle { cities.isNotEmpty() }
        assertEquals("\"广州\"", cities.first())
    }
}
