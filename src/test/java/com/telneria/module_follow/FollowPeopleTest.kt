package com.telneria.module_follow

import android.widget.EditText
import android.widget.TextView
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_follow.activity.ModifyInformationActivity
import com.telneria.module_follow.activity.MyShelfPageActivity
import com.telneria.module_follow.repository.FollowRepository
import com.telneria.module_mine.SignedIn
import com.telneria.xxp.AppHost
import com.telneria.xxp.AppTestHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent

/**
 * Following a colleague from their shelf page (route /module_follow/MyShelfPageActivity, as a
 * feed's avatar opens it), signed in as Zhang against the backend stand-in, with the app's own
 * Koin (followModule): the page shows Li as the server has him, and the follow button follows and
 * unfollows him there; on his own page Zhang edits his signature (ModifyInformationActivity).
 */
class FollowPeopleTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()
    private val li get() = signedIn.backend.store.users["13800000002"]!!.id
    private val zhang get() = signedIn.zhang

    private fun openPage(userId: String, name: String): MyShelfPageActivity {
        ARouterLauncher.launcherFollowActivity(userId)
        val page = AppHost.next(MyShelfPageActivity::class.java)
        AppHost.await { page.findViewById<TextView>(R.id.follow_name_tv).text.takeIf { it == name } }
        return page
    }

    private fun openLisPage() = openPage(li, "李四")

    private fun MyShelfPageActivity.followButton() = findViewById<TextView>(R.id.follow_concern_tv)

    @Test
    fun followingAColleagueFromTheirPageIsKeptByTheServer() {
        val page = openLisPage()
        assertEquals(page.getString(R.string.follow_concern), page.followButton().text)

        page.followButton().performClick()
        AppHost.await { page.followButton().text.takeIf { it == page.getString(R.string.follow_yes_item) } }

        // Opened again, the page reads the follow back from the server.
        assertEquals(page.getString(R.string.follow_yes_item), openLisPage().followButton().text)
    }

    @Test
    fun unfollowingTakesTheFollowBack() {
        runBlocking { KoinJavaComponent.get(FollowRepository::class.java).sendAddAndCancelFollow(0, li).first() }
        val page = openLisPage()
        assertEquals(page.getString(R.string.follow_yes_item), page.followButton().text)

        page.followButton().performClick()
        AppHost.await { page.followButton().text.takeIf { it == page.getString(R.string.follow_concern) } }

        assertEquals(page.getString(R.string.follow_concern), openLisPage().followButton().text)
    }

    @Test
    fun aSignatureEditedFromOnesOwnPageShowsThere() {
        openPage(zhang, "张三").findViewById<TextView>(R.id.follow_edit_or_chat_tv).performClick()
        val edit = AppHost.next(ModifyInformationActivity::class.java)
        edit.findViewById<EditText>(R.id.et_introduction).setText("专注季度汇报")
        edit.findViewById<TextView>(R.id.tv_save).performClick()
        AppHost.await { edit.isFinishing.takeIf { it } }

        assertEquals("专注季度汇报", openPage(zhang, "张三").findViewById<TextView>(R.id.follow_hobby_tv).text.toString())
    }
}
