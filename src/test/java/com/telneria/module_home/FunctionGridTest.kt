package com.telneria.module_home

import android.os.Looper
import backend.Backend
import com.telneria.common.db.data.ComUsedAddListModel
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.utils.SPreference
import com.telneria.module_home.ui.home.activity.commonly.AllCommonlyUsedActivity
import com.telneria.module_mine.TabsTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The function grid's "all services" page (AllCommonlyUsedActivity; its route group waits on other screens), signed in as
 * Zhang against the backend stand-in: his common services first, then each function group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TabsTestApp::class)
class FunctionGridTest {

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

    @Test
    fun thePageListsTheCommonServicesAndEveryGroup() {
        val page = Robolectric.buildActivity(AllCommonlyUsedActivity::class.java).setup().get()
        settle { page.mListData.isNotEmpty() }
        val groups = page.mListData.map { it as ComUsedAddListModel }
        assertEquals(listOf("常用服务", "办公", "业务", "生活"), groups.map { it.name })
        assertEquals(listOf("考勤打卡", "审批列表", "发起审批", "视频会议"), groups[0].functionList.map { it.name })
        assertEquals(listOf("薪福利", "钱包"), groups[3].functionList.map { it.name })
    }
}
