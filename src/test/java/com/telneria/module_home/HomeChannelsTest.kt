package com.telneria.module_home

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.public_business.getChannelListShow
import com.telneria.common.public_business.getGroupListData
import com.telneria.common.utils.SPreference
import com.telneria.module_home.model.ChannelData
import com.telneria.module_home.model.EditChannelRequestModel
import com.telneria.module_home.viewmodels.AddHomeViewModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_mine.TabsTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home tab: the page configuration the tab loads (channels, function groups) and adding a channel
 * from the channel editor, against the backend stand-in, signed in as Zhang.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TabsTestApp::class)
class HomeChannelsTest {

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = Backend.start()
        HttpConfig.initBaseUrl(RuntimeEnvironment.getApplication().packageName)
        val zhang = backend.store.users["13800000001"]!!
        SPreference.preference.edit().putString("info_user_token", backend.store.login(zhang).token).commit()
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        var seen = false
        observeForever { value = it; seen = true }
        settle { seen }
        return value
    }

    private fun loadHomePage() {
        val home = KoinJavaComponent.get(HomeViewModel::class.java)
        home.getShowChannelList(false)
        settle { home.updateEvent.value != null }
    }

    private fun edit(vararg ids: String) = KoinJavaComponent.get(AddHomeViewModel::class.java).let { vm ->
        vm to vm.editChannelList(EditChannelRequestModel(data = ids.mapIndexed { i, id -> ChannelData(i, id) }, serviceType = 5)).await()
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
