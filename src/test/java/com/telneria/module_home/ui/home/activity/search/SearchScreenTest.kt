package com.telneria.module_home.ui.home.activity.search

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.github.nitrico.lastadapter.Holder
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.utils.SPreference
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchFragmentAllBinding
import com.telneria.module_home.databinding.ItemSearchFragmentAllHotelBinding
import com.telneria.module_home.databinding.ItemSearchHotelBinding
import com.telneria.module_home.databinding.HomeLayoutSearchCardHistoryItemBinding
import com.telneria.module_home.ui.home.activity.search.fragment.AllFragmentExt
import com.telneria.module_mine.settle
import com.telneria.xxp.AppHost
import com.telneria.xxp.GalaxyApplication
import com.telneria.xxp.ShadowMMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The global search page as the search route opens it (SearchMainActivityExt with its "all" tab),
 * signed in as Zhang against the backend stand-in: a keyword gives the merged result cards, each
 * result type its own card, and the searches fill the page's history until it is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalaxyApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class SearchScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun stopOthers() = AppHost.stop()

        @AfterClass @JvmStatic
        fun dropProviders() = AppHost.dropProviders()
    }

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        // The page reads its search box on an IO thread; here that work runs in place.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        AppHost.reinitARouter()
        backend = Backend.start()
        HttpConfig.initBaseUrl(RuntimeEnvironment.getApplication().packageName)
        val zhang = backend.store.users["13800000001"]!!
        SPreference.preference.edit()
            .putString("info_user_token", backend.store.login(zhang).token)
            .putString("user_id", zhang.id)
            .putString("home_search_history", "")
            .commit()
    }

    @After
    fun tearDown() {
        backend.stop()
        AppHost.stop()
        RxJavaPlugins.reset()
    }

    private fun open(keyword: String): Pair<SearchMainActivityExt, AllFragmentExt> {
        ARouter.getInstance().build("/module_home/SearchActivity").withString("searchKeyword", keyword).navigation()
        val page = AppHost.next(SearchMainActivityExt::class.java)
        // The page builds its tabs 200 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val all = page.supportFragmentManager.fragments.filterIsInstance<AllFragmentExt>().single()
        settle { all.mListData.isNotEmpty() }
        return page to all
    }

    private fun search(page: SearchMainActivityExt, all: AllFragmentExt, keyword: String) {
        all.mListData.clear()
        page.findViewById<EditText>(R.id.et_input).apply {
            setText(keyword)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        settle { all.mListData.isNotEmpty() }
    }

    private inline fun <reified B> RecyclerView.bindingAt(position: Int): B {
        shadowOf(Looper.getMainLooper()).idle()
        return (findViewHolderForAdapterPosition(position) as Holder<*>).binding as B
    }

    @Test
    fun aKeywordFromTheSearchRouteShowsTheMatchingColleague() {
        val (_, all) = open("李")
        val card = all.recyclerView.bindingAt<ItemSearchFragmentAllBinding>(0)
        assertEquals("联系人", card.tvTitle.text.toString())
        assertEquals(listOf("李四"), card.item!!.data.map { it.userName })
    }

    @Test
    fun eachResultTypeHasItsCardAndTheSearchesFillTheHistory() {
        val (page, all) = open("李")
        fun cards() = all.mListData.indices.map { all.recyclerView.adapter!!.getItemViewType(it) }

        search(page, all, "申请")
        assertEquals(listOf(R.layout.item_search_fragment_all_approval), cards())

        // The city's hotels: the hotel card with its "more" line, a row a hotel with its lowest rate
        // and its labels.
        search(page, all, "深圳")
        assertEquals(listOf(R.layout.item_search_fragment_all_hotel), cards())
        val hotels = all.recyclerView.bindingAt<ItemSearchFragmentAllHotelBinding>(0)
        assertEquals("更多酒店推荐", hotels.tvMore.text.toString())
        val first = hotels.rvData.bindingAt<ItemSearchHotelBinding>(0)
        assertEquals("海景酒店", first.tvTitle.text.toString())
        assertEquals("¥688起", first.tvAmount.text.toString())
        assertEquals(2, first.recycler.adapter!!.itemCount)

        // An emptied box goes back to the default panel, whose history holds the keywords searched,
        // newest first, until it is cleared.
        page.findViewById<EditText>(R.id.et_input).setText("")
        shadowOf(Looper.getMainLooper()).idle()
        val history = page.findViewById<RecyclerView>(R.id.rv_history)
        assertEquals(View.VISIBLE, history.visibility)
        assertEquals(listOf("深圳", "申请"), (0 until history.adapter!!.itemCount).map {
            history.bindingAt<HomeLayoutSearchCardHistoryItemBinding>(it).tvName.text.toString()
        })
        page.findViewById<View>(R.id.tv_history_clear).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(history.isShown)
    }
}
