/*
 * Tests the Home tab's channel setup. loadHomePage asks HomeViewModel for the shown channels and
 * waits for its update event, after which getChannelListShow and getGroupListData return the saved
 * lists. edit sends a full, ordered channel list through a new AddHomeViewModel and returns both
 * the view model and the answer, so a refusal can be read from the view model's state. Tests that
 * change channels call loadHomePage again, because the saved lists are read back only through that
 * load. showChannel builds the page the home pager's adapter makes for a channel and attaches it
 * to a bare activity.
 */
package com.telneria.module_home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.public_business.getChannelListShow
import com.telneria.common.public_business.getGroupListData
import com.telneria.module_home.model.ChannelData
import com.telneria.module_home.model.EditChannelRequestModel
import com.telneria.module_home.ui.home.adapter.NavViewPagerAdapter
import com.telneria.module_home.viewmodels.AddHomeViewModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.await
import com.telneria.module_mine.settle
import com.telneria.todo.ui.fragment.TodoListFragment
import com.telneria.todo.viewmodel.TodoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import com.telneria.xxp.AppTestHost

/**
 * Home tab: the page configuration the tab loads (channels, function groups), adding a channel
 * from the channel editor and the to-do channel's page, against the backend stand-in, signed in
 * as Zhang.
 */
class HomeChannelsTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    /**
     * The load has finished and saved its lists once updateEvent holds a value; reading the lists
     * earlier could see old data.
     */
    private fun loadHomePage() {
        val home = KoinJavaComponent.get(HomeViewModel::class.java)
        home.getShowChannelList(false)
        settle { home.updateEvent.value != null }
    }

    /**
     * Each id gets its list index as its position. For example, edit("202", "201") sends
     * ChannelData(0, "202") and ChannelData(1, "201"). serviceType 5 is used by every call here,
     * and the answer is null when the request is refused.
     */
    private fun edit(vararg ids: String) = AddHomeViewModel().let { vm ->
        vm to vm.await { editChannelList(EditChannelRequestModel(data = ids.mapIndexed { i, id -> ChannelData(i, id) }, serviceType = 5)) }
    }

    @Test
    fun theTabShowsTheUsersChannelsAndFunctionGroups() {
        loadHomePage()
        assertEquals(listOf("推荐", "审批", "汇报", "热点"), getChannelListShow().map { it.name })
        assertEquals(listOf("办公", "业务", "生活"), getGroupListData().map { it.groupName })
    }

    @Test
    fun anAddedChannelIsShownAfterTheOthers() {
        loadHomePage()
        // The four current ids plus 205 add one channel at position 4, which is why it shows last
        // after the reload.
        val (_, answer) = edit("201", "202", "203", "204", "205")
        assertEquals(200, answer!!.status)
        loadHomePage()
        assertEquals(listOf("推荐", "审批", "汇报", "热点", "关注"), getChannelListShow().map { it.name })
    }

    @Test
    fun theFixedChannelCannotBeMoved() {
        loadHomePage()
        // Putting 201 second moves the fixed channel off the front. The request is refused, so the
        // answer is null and the message lands in the view model's ErrorState.
        val (vm, answer) = edit("202", "201")
        assertNull(answer)
        assertEquals("推荐不可移动", (vm.mStateLiveData.value as ErrorState).message)
        // Reloading shows that the refused order was not saved.
        loadHomePage()
        assertEquals("推荐", getChannelListShow().first().name)
    }

    /** The channel's page as the home pager makes it, shown in a plain host. */
    private fun showChannel(name: String): Fragment {
        // The index is looked up in the same list the pager adapter receives, so the name must be
        // one of the loaded channels.
        val channels = getChannelListShow()
        // The theme is set before setup so that it applies when the activity creates its views.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        val page = NavViewPagerAdapter(host.supportFragmentManager, 1, channels, host).getItem(channels.indexOfFirst { it.name == name })
        // commitNow attaches the page synchronously, so requireView works as soon as this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun theToDoChannelShowsTheToDoList() {
        loadHomePage()
        // The list sent is the whole channel set, which here is only 201 and 206.
        edit("201", "206")
        loadHomePage()
        val page = showChannel("待办")
        assertTrue(page is TodoListFragment)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_todo_list)
        // Five rows is the number of to-dos expected for this user.
        settle { list.adapter?.itemCount == 5 }
        // Each row lists its trip's details, a label and its value on each line.
        val details = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView_todo_item)
        // The nested details list binds after the outer row, so it is waited for separately.
        settle { details.childCount == 3 }
        val line = details.getChildAt(0) as ViewGroup
        assertEquals(listOf("出发地点:", "安徽"), (0 until line.childCount).map { (line.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun selectingOneToDoLeavesAllSelectOffSoItSelectsAll() {
        loadHomePage()
        edit("201", "206")
        loadHomePage()
        val page = showChannel("待办")
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_todo_list)
        settle { list.adapter?.itemCount == 5 }
        // tv_batch switches the list into batch selection before any row can be picked.
        page.requireView().findViewById<View>(R.id.tv_batch).performClick()
        settle { list.findViewHolderForAdapterPosition(0) != null }
        // Picking one row leaves all-select off, so the following tap on ll_all_select selects
        // every row instead of clearing them.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.requireView().findViewById<View>(R.id.ll_all_select).performClick()
        // 全选 after one picked row picks every row.
        assertTrue(((page as TodoListFragment).getViewModel() as TodoViewModel).mListData.all { it.isSelect })
    }

    @Test
    fun theBusinessLineChannelsPutTheirLinesPageInTheirContainer() {
        loadHomePage()
        // The list adds 203, 207, 212 and 220, which are the channels whose containers the loop
        // below checks.
        edit("201", "203", "207", "212", "220")
        loadHomePage()
        // 汇报 at once; 公务车, 薪收支 and 钱包 once the ticket of their inner link is in.
        for ((name, container) in listOf("汇报" to R.id.report_fragment, "公务车" to R.id.frag_gwyc, "薪收支" to R.id.frag_gwyc, "钱包" to R.id.frag_gwyc)) {
            val page = showChannel(name)
            // A child fragment appearing in the container shows the channel placed its line's page
            // there.
            settle { page.childFragmentManager.findFragmentById(container) != null }
        }
    }
}
