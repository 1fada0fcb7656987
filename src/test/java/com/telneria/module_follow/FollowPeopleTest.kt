/*
 * Robolectric tests of following and profile editing that drive the real screens. Routes are
 * opened through the launchers or ARouter, and AppHost.next picks up the activity that started.
 * AppHost.await waits for its block's value, which the takeIf calls keep null until the expected
 * text shows. State is checked in two ways: by reopening a page, which reads it from the server
 * again, or by asking FollowRepository directly. texts and withText walk the view tree for
 * assertions and lookups, and openFollowChannel hosts the home tab's follow fragment.
 */
package com.telneria.module_follow

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.router.FollowARouterLauncher
import com.telneria.common.videoplayer.activity.PreviewVideoActivity
import com.telneria.module_follow.activity.FollowSearchActivity
import com.telneria.module_follow.databinding.FollowItemSearchBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.telneria.module_follow.activity.ModifyInformationActivity
import com.telneria.module_follow.activity.ProfilePictureActivity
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Following a colleague from their shelf page (route /module_follow/MyShelfPageActivity, as a
 * feed's avatar opens it), signed in as Zhang against the backend stand-in, with the app's own
 * Koin (followModule): the page shows Li as the server has him, and the follow button follows and
 * unfollows him there; on his own page Zhang edits his signature (ModifyInformationActivity).
 */
class FollowPeopleTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()
    /**
     * These are getters, so the ids are read from the rule's backend only when a test runs. Li is
     * found by his phone number in the backend's user store.
     */
    private val li get() = signedIn.backend.store.users["13800000002"]!!.id
    private val zhang get() = signedIn.zhang

    private fun openPage(userId: String, name: String): MyShelfPageActivity {
        ARouterLauncher.launcherFollowActivity(userId)
        val page = AppHost.next(MyShelfPageActivity::class.java)
        // The name showing is taken as the sign that the profile has loaded.
        AppHost.await { page.findViewById<TextView>(R.id.follow_name_tv).text.takeIf { it == name } }
        return page
    }

    private fun openLisPage() = openPage(li, "李四")

    private fun MyShelfPageActivity.followButton() = findViewById<TextView>(R.id.follow_concern_tv)

    @Test
    fun followingAColleagueFromTheirPageIsKeptByTheServer() {
        val page = openLisPage()
        // Before the tap, the button shows the not-yet-followed label.
        assertEquals(page.getString(R.string.follow_concern), page.followButton().text)

        page.followButton().performClick()
        // Waits for the label to flip; the reopen below then shows that the server kept the
        // follow.
        AppHost.await { page.followButton().text.takeIf { it == page.getString(R.string.follow_yes_item) } }

        // Opened again, the page reads the follow back from the server.
        assertEquals(page.getString(R.string.follow_yes_item), openLisPage().followButton().text)
    }

    @Test
    fun unfollowingTakesTheFollowBack() {
        // Called with 0, the repository call leaves Li followed before the page opens, as the next
        // assertion shows; first() waits for its answer.
        runBlocking { KoinJavaComponent.get(FollowRepository::class.java).sendAddAndCancelFollow(0, li).first() }
        val page = openLisPage()
        assertEquals(page.getString(R.string.follow_yes_item), page.followButton().text)

        page.followButton().performClick()
        AppHost.await { page.followButton().text.takeIf { it == page.getString(R.string.follow_concern) } }

        assertEquals(page.getString(R.string.follow_concern), openLisPage().followButton().text)
    }

    @Test
    fun aSignatureEditedFromOnesOwnPageShowsThere() {
        // On Zhang's own page this button opens ModifyInformationActivity.
        openPage(zhang, "张三").findViewById<TextView>(R.id.follow_edit_or_chat_tv).performClick()
        val edit = AppHost.next(ModifyInformationActivity::class.java)
        edit.findViewById<EditText>(R.id.et_introduction).setText("专注季度汇报")
        edit.findViewById<TextView>(R.id.tv_save).performClick()
        // Saving finishes the edit screen; waiting for that keeps the reopen below from racing the
        // save.
        AppHost.await { edit.isFinishing.takeIf { it } }

        assertEquals("专注季度汇报", openPage(zhang, "张三").findViewById<TextView>(R.id.follow_hobby_tv).text.toString())
    }

    /**
     * Walks depth-first in child order. Each TextView adds its text and other leaves add nothing,
     * so a row's texts can be compared as one list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The home tab's follow channel (route /module_follow/FollowFragment) in a plain host. */
    private fun openFollowChannel(): Fragment {
        val channel = ARouter.getInstance().build("/module_follow/FollowFragment").navigation() as Fragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, channel).commitNow()
        return channel
    }

    @Test
    fun followingSomeoneFoundFromTheFollowChannelBringsThemAndTheirPostsIntoIt() {
        val channel = openFollowChannel().requireView()
        val head = channel.findViewById<RecyclerView>(R.id.rv_follow_head)
        // Waits until the first head row holds only the "关注更多" entry, which is the row that opens
        // the search.
        AppHost.await { head.getChildAt(0)?.takeIf { texts(it) == listOf("关注更多") } }.performClick()

        val search = AppHost.next(FollowSearchActivity::class.java)
        val rows = search.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Returns the item bound to the first row, or null while no row or binding exists.
        fun shown() = rows.getChildAt(0)?.let { DataBindingUtil.getBinding<FollowItemSearchBinding>(it)?.item }
        // The page opens on its recommendations; the search's rows replace them.
        val recommended = AppHost.await { shown() }
        search.findViewById<EditText>(R.id.edt_search).setText("李")
        search.findViewById<TextView>(R.id.tv_home_search).performClick()
        // Identity with the recommended item is also checked, so a recommendation that already
        // shows Li does not pass for a search result.
        AppHost.await { shown()?.takeIf { it !== recommended && it.userName == "李四" } }
        val row = rows.getChildAt(0)
        row.findViewById<TextView>(R.id.tv_attention).performClick()
        // The row is read again because the list may rebind it once the follow succeeds.
        AppHost.await { rows.getChildAt(0).findViewById<TextView>(R.id.tv_attention).text.takeIf { it == search.getString(R.string.follow_yes_item) } }

        // The channel that stayed open under the search shows him now.
        AppHost.await { head.takeIf { texts(it) == listOf("李四", "关注更多") } }
        // Li's post text shows that his posts were added to the channel's feed without reopening
        // it.
        AppHost.await { channel.findViewById<RecyclerView>(R.id.rv_follow_dynamic).takeIf { "周五下午三点团建，记得准时到" in texts(it) } }
    }

    @Test
    fun theKeyboardsSearchKeySearches() {
        FollowARouterLauncher.launcherFollowSearchActivity()
        val search = AppHost.next(FollowSearchActivity::class.java)
        val rows = search.findViewById<RecyclerView>(R.id.mRecyclerView)
        fun shown() = rows.getChildAt(0)?.let { DataBindingUtil.getBinding<FollowItemSearchBinding>(it)?.item }
        val recommended = AppHost.await { shown() }
        val field = search.findViewById<EditText>(R.id.edt_search)
        field.setText("李")
        // as the on-screen keyboard's search key delivers it: an editor action without a key event
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Getting the same result as the search button proves that the editor action is handled.
        AppHost.await { shown()?.takeIf { it !== recommended && it.userName == "李四" } }
    }

    @Test
    fun aFollowedColleaguesVideoOpensInThePreviewFromTheFollowChannel() {
        // Following Li first puts his posts, including the video, into the channel.
        runBlocking { KoinJavaComponent.get(FollowRepository::class.java).sendAddAndCancelFollow(0, li).first() }
        val list = openFollowChannel().requireView().findViewById<RecyclerView>(R.id.rv_follow_dynamic)
        // The first row whose player view is on screen is taken as the video post.
        val player = AppHost.await {
            (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.home_dynamic_player) }.firstOrNull { it.isShown }
        }
        player.performClick()

        val preview = AppHost.next(PreviewVideoActivity::class.java)
        val url = preview.intent.getStringExtra(PreviewVideoActivity.PREVIEW_VIDEO_URL)!!
        // The address is the backend's base URL followed by crm-files/gx/, Li's id and the file
        // name.
        assertEquals("${signedIn.backend.url()}crm-files/gx/$li/team.mp4", url)
        // The address is a file the server keeps.
        assertEquals("ftyp", String(java.net.URL(url).readBytes(), 4, 4))
    }

    @Test
    fun aColleaguesPageListsTheirPostsUnderItsTabs() {
        val page = openLisPage()
        // The pager holds the tab pages, so any post text under it counts.
        AppHost.await { page.findViewById<ViewPager>(R.id.follow_viewpager).takeIf { "周五下午三点团建，记得准时到" in texts(it) } }
    }

    /** The view that shows [text] in [root], or null. */
    private fun withText(root: View, text: String): View? = when {
        // Searches depth-first, and the first match in child order wins.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun anAvatarPickedOnOnesOwnPageIsUploadedAndKeptAsTheirs() {
        // Done before any upload starts; the last assertion reads the picture back from the
        // signed-in backend.
        AppHost.repointUploads()
        openPage(zhang, "张三").findViewById<View>(R.id.iv_avatar).performClick()
        val avatar = AppHost.next(ProfilePictureActivity::class.java)
        avatar.findViewById<View>(R.id.iv_edit).performClick()
        // The album choice is found by its text in the newest dialog's window.
        var entry = AppHost.await { ShadowDialog.getLatestDialog()?.window?.decorView?.let { withText(it, "从手机相册选择") } }
        // The text view itself may not take clicks, so the nearest clickable ancestor is clicked
        // instead.
        while (!entry.isClickable) entry = entry.parent as View
        entry.performClick()
        // The album answers with the cropped picture.
        val file = java.io.File(avatar.cacheDir, "me.jpg").apply { writeBytes("my face".toByteArray()) }
        val picked = LocalMedia().apply { path = file.path; cutPath = file.path; mimeType = "image/jpeg" }
        // Answers the picker request that the screen started, with a result intent built by
        // PictureSelector that carries the picked file as both path and crop path.
        shadowOf(avatar).receiveResult(shadowOf(avatar).nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))

        val repository = KoinJavaComponent.get(FollowRepository::class.java)
        // Polls the server's copy of Zhang until the avatar is set, since the upload and the
        // profile update may finish after the result is handed over.
        val url = AppHost.await { runBlocking { repository.getUserByUserId(zhang).first() }.data.avatar.takeIf { !it.isNullOrEmpty() } }
        // The server keeps the picture under the key the address names.
        assertEquals("my face", String(java.net.URL(signedIn.backend.url() + java.net.URI(url).path.removePrefix("/")).readBytes()))
    }
}
