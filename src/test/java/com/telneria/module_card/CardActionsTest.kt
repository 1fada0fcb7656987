package com.telneria.module_card

import android.app.Activity
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.common.utils.floatwin.FloatWebViewActivity
import com.telneria.circle.approval.ApprovalDetailsActivity
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean
import com.telneria.lib.common.module_base.approval.response.XszQueryProcessInfoResponse
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.module_card.model.ButtonList
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ContentInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.repository.RecommendRepo
import com.telneria.module_mine.settle
import com.telneria.module_mine.signInZhang
import com.telneria.xxp.AppHost
import com.telneria.xxp.BackendTestHost
import com.telneria.xxp.GalaxyApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A recommend card's actions through CardJumpUtil, as its card views and their menus call it, with
 * the app's own Koin (GalaxyApplication, cardModule's CardRepository) against the backend
 * stand-in, signed in as Zhang. The feed drops the card at the posted position.
 */
// CardJumpUtil keeps the repository of its first use, so one backend serves the class.
class CardActionsTest : BackendTestHost() {

    private var posted: Any? = null
    private val observer = Observer<Any> { posted = it }
    private lateinit var zhang: String

    @Before
    fun signIn() {
        zhang = backend.signInZhang().id
        LiveEventBus.get<Any>("item_position").observeForever(observer)
    }

    @After
    fun tearDown() {
        LiveEventBus.get<Any>("item_position").removeObserver(observer)
        AppHost.stop()
    }

    private fun groups() = runBlocking {
        KoinJavaComponent.get(RecommendRepo::class.java).getCardIds().first().data.map { it.groupId }
    }

    /** The cards of one group of the feed. */
    private fun cards(group: Int) = runBlocking {
        KoinJavaComponent.get(RecommendRepo::class.java)
            .getCardDataById(RequestBody.create(MediaType.parse("application/json"), "{\"groupId\":$group}")).data.cards
    }

    /** The types (moduleId) of the cards of one group of the feed. */
    private fun types(group: Int) = cards(group).map { it.moduleId }

    @Test
    fun ignoringACardPostsItsPositionAndTheFeedLosesIt() {
        assertTrue(2 in groups())
        CardJumpUtil.cardIgnore("21", "c-$zhang-3", 4)
        settle { posted != null }
        assertEquals(4, posted)
        assertFalse(2 in groups())
    }

    @Test
    fun theTakeOutCardOpensThePartnersPage() {
        // as the take-out card's tap calls it, with its button's name
        CardJumpUtil.eLeMe("订外卖")
        val page = AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(FloatWebViewActivity::class.java.name, page.component!!.className)
    }

    @Test
    fun theContractCardsSigningKeepsTheUsersHrmProfile() {
        // 合同签约's 去签署, tapped on a screen (the Home tab's)
        val card = groups().flatMap { cards(it) }.first { it.moduleId == "24" }
        Robolectric.buildActivity(Activity::class.java).setup()
        CardJumpUtil.jumpButtonClick(card, "sdk:52")
        // The HRM sign-in keeps his profile, which the archive's contract asks with.
        settle { ApplicationCache.getUserCenterInfo().employeeCode != null }
        assertTrue(ApplicationCache.getUserCenterInfo().employeeCode.endsWith("-$zhang"))
    }

    @Test
    fun viewingTheDetailsOfACardWithNoEntriesOpensTheDetailScreen() {
        // 查看详情 on an approve card whose moduleInfo list is empty
        val card = CardListModel(moduleInfo = mutableListOf(),
            buttonList = listOf(ButtonList(buttonUrl = "sdk:32", buttonName = "查看详情", isTicket = false, requestType = "1")))
        Robolectric.buildActivity(Activity::class.java).setup()
        CardJumpUtil.jumpButtonClick(card, "sdk:32")
        val page = AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(ApprovalDetailsActivity::class.java.name, page.component!!.className)
    }

    @Test
    fun unsubscribingDropsEveryCardOfItsTypeAndAGoneCardPostsNothing() {
        assertTrue("3" in types(1))
        CardJumpUtil.cardIgnore("3", "c-$zhang-1", 0, 1)
        settle { posted != null }
        // The group keeps its other cards, but none of type 3.
        assertEquals(listOf("13"), types(1))

        posted = null
        // No request without both ids and a position of at least 0.
        CardJumpUtil.cardIgnore("3", null, 2)
        CardJumpUtil.cardIgnore("3", "c-$zhang-2", -1)
        CardJumpUtil.cardIgnore("3", "c-$zhang-1", 0)
        settle { ShadowToast.getTextOfLatestToast() == "卡片不存在" }
        assertNull(posted)
    }

    @Test
    fun aCompanyCarPassCardOpensTheGoOutApplicationWithNoApprovers() {
        // the go-out approval process the xsz home keeps: one approval node, one copied employee
        RunMemoryCache.getInstance().queryProcessInfoResponse = XszQueryProcessInfoResponse().apply {
            approvalNodes = listOf(XszApprovalNodesBean())
            copytoUser = listOf(XszEmpListBean())
        }
        // the company-car pass card's (2019) apply button
        CardJumpUtil.jumpShouZhiPage("d1", "2019", "2024-05-01 10:00:00",
            ContentInfo(null, null, listOf(), "0", "T1", "", "", ""))
        val page = AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val bean = page.getSerializableExtra("DATA_GOOUT_APPLY_JUME_BEAN") as XszGoOutApplyRequestBean
        assertNull(bean.approvalNodes)
        assertNull(bean.copytoUser)
    }
}
