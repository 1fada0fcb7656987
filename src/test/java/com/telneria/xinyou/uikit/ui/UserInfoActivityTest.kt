/*
 * Drives the contact profile screen with Robolectric against the chat backend that ChatHost
 * supplies, reading the backend's friend and message stores to check what each action sent. Every
 * test opens the profile the way the app does: a plain host activity calls activityStart, and the
 * intent it records is used to build the real screen. Setup empties the friend list and signs
 * zhang in, so any friendship a test needs must be posted by that test. Rows inside lists are
 * reached by forcing a layout first, because an unattached RecyclerView creates no children.
 */
package com.telneria.xinyou.uikit.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberFriendActivity
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.ChatHost
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A chat contact's profile as the program opens it (UserInfoActivity.activityStart with the user's
 * id): the profile and business card from the user center, the friend request sent from it, and the
 * friend deleted from its more sheet. Calls run in place; idling the main looper delivers answers.
 */
class UserInfoActivityTest : ChatHost() {

    @Before
    fun signIn() {
        // Friends left over from an earlier test would change the add-friend button's text and
        // break the single() checks on this list.
        backend.imContacts.friends.clear()
        ChatBackend.dropKeptActivities()
        ChatBackend.signIn(zhang)
    }

    /**
     * Runs every task queued on the main looper so far; Robolectric's paused looper holds posted
     * callbacks back until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * activityStart gets a throwaway host so the test checks the intent it really builds, not a
     * hand-made one.
     */
    private fun open(userId: String): UserInfoActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UserInfoActivity.activityStart(host, userId)
        // nextStartedActivity pops the recorded intent, so each call consumes exactly one start; a
        // second call would return the next start or null.
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // Idling lets the user-center lookups answer before callers read any field of the profile.
        idle()
        return activity
    }

    private fun UserInfoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Measuring and laying the list out in a 320 by 2000 box creates the rows that fit, so
     * getChildAt(i) finds them; an index past those returns null.
     */
    private fun RecyclerView.row(i: Int) = also { measure(0, 0); layout(0, 0, 320, 2000) }.getChildAt(i)

    @Test
    fun theProfileShowsTheUserAndCompaniesAndSendsAFriendRequest() {
        val activity = open(li.id)
        // li is not a friend yet, so the button reads 加好友; the phone field shows the number
        // grouped 3-4-4.
        assertEquals(listOf("李四", "138 0000 0002", "加好友", "财务部", "会计"),
            listOf(R.id.whole_name, R.id.phone_number, R.id.add_friend, R.id.tv_branch, R.id.tv_post).map { activity.text(it) })
        // One business card row is expected in the company list.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_company_infos).adapter!!.itemCount)

        activity.findViewById<TextView>(R.id.add_friend).performClick()
        // The add-friend button starts the request page, passing li's id under the "id" extra.
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(li.id, request.getStringExtra("id"))
        val detail = Robolectric.buildActivity(XYAddFriendDetailActivity::class.java, request).setup().get()
        detail.findViewById<EditText>(R.id.verify_info).setText("我是张三")
        detail.findViewById<TextView>(R.id.btn_send).performClick()
        // Idling delivers the send; after it the backend holds one record from zhang to li with
        // the typed note and relation 1, and the page is finishing.
        idle()

        val sent = backend.imContacts.friends.single()
        assertEquals(listOf(zhang.id, li.id, "我是张三", 1), listOf(sent.uid, sent.friendUid, sent.verifyInfo, sent.relation))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aFriendIsDeletedFromTheMoreSheetAndThePageTurnsBackToAddFriend() {
        // zhang asks and li answers with relation 2, which the profile then shows as 好友.
        ChatBackend.post(zhang, "reim-im/friend/add", mapOf("friendUid" to li.id, "verifyInfo" to ""))
        ChatBackend.post(li, "reim-im/friend/relation", mapOf("id" to backend.imContacts.friends.single().id, "relation" to 2))
        val activity = open(li.id)
        assertEquals("好友", activity.text(R.id.add_friend))

        // The title bar's right image button opens the more sheet as a dialog, which ShadowDialog
        // reports as the latest one.
        activity.findViewById<CommonTitleBar>(R.id.top_bar).rightImageButton.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("删除好友", sheet.findViewById<TextView>(R.id.delete_friend).text.toString())
        sheet.findViewById<TextView>(R.id.delete_friend).performClick()
        // Once the delete is answered, the button falls back to 加好友 without reopening the page.
        idle()

        assertTrue(backend.imContacts.friends.isEmpty())
        assertEquals("加好友", activity.text(R.id.add_friend))
    }

    @Test
    fun aCardSentFromTheMoreSheetReachesAFriendTickedInThePicker() {
        ChatBackend.post(zhang, "reim-im/friend/add", mapOf("friendUid" to li.id, "verifyInfo" to ""))
        ChatBackend.post(li, "reim-im/friend/relation", mapOf("id" to backend.imContacts.friends.single().id, "relation" to 2))
        // Cleared after the friendship posts so that single() below sees only the card message.
        backend.imChat.messages.clear()
        val activity = open(li.id)
        activity.findViewById<CommonTitleBar>(R.id.top_bar).rightImageButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.send_card).performClick()
        // send_card starts the member picker; its row 0 holds the tv_friend entry that opens the
        // friend list.
        val picker = Robolectric.buildActivity(SelectMemberActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        picker.findViewById<RecyclerView>(R.id.rv_list).row(0).findViewById<View>(R.id.tv_friend).performClick()
        val friendsIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val friends = Robolectric.buildActivity(SelectMemberFriendActivity::class.java, friendsIntent).setup().get()
        idle()
        friends.findViewById<RecyclerView>(R.id.rv_list).row(0).performClick()
        friends.findViewById<TextView>(R.id.btn_confirm).performClick()
        // Robolectric does not route results between activities, so receiveResult hands the friend
        // list's result to the picker as the answer to friendsIntent, and that answer sends the
        // card.
        shadowOf(picker).receiveResult(friendsIntent, Activity.RESULT_OK, shadowOf(friends).resultIntent)
        idle()

        // The card goes to li, the friend ticked at row 0.
        assertEquals(li.id, backend.imChat.messages.single()["toId"])
    }

    @Test
    fun theProfilesContactButtonsShowAndOfferACallOrOpenTheChat() {
        val activity = open(li.id)
        // Each of the four views must have a nonzero size after layout.
        listOf(R.id.user_image, R.id.mail_address, R.id.send_call, R.id.send_msg)
            .forEach { with(activity.findViewById<View>(it)) { assertTrue(width > 0 && height > 0) } }

        activity.findViewById<View>(R.id.send_call).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        // The call sheet shows the number without spaces, unlike the profile's phone field.
        assertEquals("呼叫:13800000002", sheet.findViewById<TextView>(R.id.phone_number).text.toString())
        assertTrue(sheet.findViewById<View>(R.id.btn_cancel).width > 0)

        activity.findViewById<View>(R.id.send_msg).performClick()
        // The message button starts ChatActivity directly rather than opening a sheet.
        assertEquals(ChatActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun anUnknownUserClosesTheProfile() {
        // An id the user center does not know makes the profile finish during open's idle.
        assertTrue(open("no-such-user").isFinishing)
    }
}
