package com.telneria.module_home

import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.public_business.getChannelListShow
import com.telneria.common.public_business.getGroupListData
import com.telneria.module_home.model.ChannelData
import com.telneria.module_home.model.EditChannelRequestModel
import com.telneria.module_home.viewmodels.AddHomeViewModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.TabsTestApp
import com.telneria.module_mine.await
import com.telneria.module_mine.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Home tab: the page configuration the tab loads (channels, function groups) and adding a channel
 * from the channel editor, against the backend stand-in, signed in as Zhang.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TabsTestApp::class)
class HomeChannelsTest {

    @get:Rule
    val signedIn = SignedIn()

    private fun loadHomePage() {
        val home = KoinJavaComponent.get(HomeViewModel::class.java)
        home.getShowChannelList(false)
        settle { home.updateEvent.value != null }
    }

    private fun edit(vararg ids: String) = KoinJavaComponent.get(AddHomeViewModel::class.java).let { vm ->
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
        val (_, answer) = edit("201", "202", "203", "204", "205")
        assertEquals(200, answer!!.status)
        loadHomePage()
        assertEquals(listOf("推荐", "审批", "汇报", "热点", "关注"), getChannelListShow().map { it.name })
    }

    @Test
    fun theFixedChannelCannotBeMoved() {
        loadHomePage()
        val (vm, answer) = edit("202", "201")
        assertNull(answer)
        assertEquals("推荐不可移动", (vm.mStateLiveData.value as ErrorState).message)
        loadHomePage()
        assertEquals("推荐", getChannelListShow().first().name)
    }
}
