/*
 * Follows a share from IMShareRoute.share2Im through the share sheet, the member picker and the
 * group list to the message the backend receives, and checks how the sheet shows text with and
 * without a link. Setup clears groups and messages and signs zhang in. started() pops the next
 * recorded start, checks its class, builds and idles the activity and returns the intent with it,
 * because the group list's intent is needed to hand its result back to the picker.
 */
package com.telneria.xinyou.uikit.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberGroupActivity
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.ChatHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sharing into chat as the app does it (IMShareRoute.share2Im opens the share sheet): the user
 * picks a group in the member picker and confirms, and the share reaches the group's conversation.
 */
class XYShareActivityTest : ChatHost() {

    @Before
    fun signIn() {
        // The single() calls on groups and messages below count on these stores being empty before
        // the test's own posts.
        backend.imContacts.groups.clear()
        backend.imChat.messages.clear()
        ChatBackend.signIn(zhang)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <A : Activity> started(type: Class<A>): Pair<A, android.content.Intent> {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() } to intent
    }

    private fun RecyclerView.row(i: Int) = also { measure(0, 0); layout(0, 0, 320, 2000) }.getChildAt(i)

    @Test
    fun aShareSentToAPickedGroupReachesItsConversation() {
        ChatBackend.post(li, "reim-im/group/create", mapOf("name" to "财务群", "memberIds" to listOf(zhang.id)))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A text share (msgType 1) whose content ends in a link; the sheet shows only the link in
        // tv_url.
        IMShareRoute.share2Im(host, ImShareInfo().apply { msgType = 1; msgContent = "季度报告 https://example.org/r" })
        val (sheet, _) = started(XYShareActivity::class.java)
        assertEquals("https://example.org/r", sheet.findViewById<TextView>(R.id.tv_url).text.toString())

        // Choosing a contact closes the sheet and starts the member picker.
        sheet.findViewById<android.view.View>(R.id.rl_contact).performClick()
        assertTrue(sheet.isFinishing)
        val (picker, _) = started(SelectMemberActivity::class.java)
        // Row 0's tv_group entry opens the list of groups.
        picker.findViewById<RecyclerView>(R.id.rv_list).row(0).findViewById<TextView>(R.id.tv_group).performClick()
        val (groups, groupsIntent) = started(SelectMemberGroupActivity::class.java)
        // Select all ticks the one group that zhang is in.
        groups.findViewById<TextView>(R.id.tv_select_all).performClick()
        groups.findViewById<TextView>(R.id.btn_confirm).performClick()
        // The group list's result is delivered to the picker by hand; the picker then asks for
        // confirmation in an AlertDialog.
        shadowOf(picker).receiveResult(groupsIntent, Activity.RESULT_OK, shadowOf(groups).resultIntent)
        idle()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the positive button the message goes from zhang with scene 2 to the group's id,
        // carrying the whole text with the link as body, and the picker finishes.
        idle()
        val sent = backend.imChat.messages.single()
        assertEquals(listOf(zhang.id, 2, backend.imContacts.groups.values.single().id, "季度报告 https://example.org/r"),
            listOf(sent["fid"], sent["scene"], sent["toId"], sent["body"]))
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aShareWithoutALinkOpensTheSheetWithTheWholeMessage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IMShareRoute.share2Im(host, ImShareInfo().apply { msgType = 1; msgContent = "季度报告已发布" })
        val (sheet, _) = started(XYShareActivity::class.java)
        // With no link in the text, tv_url shows the whole message.
        assertEquals("季度报告已发布", sheet.findViewById<TextView>(R.id.tv_url).text.toString())
    }
}
