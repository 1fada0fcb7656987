/*
 * Exercises the contacts page and the groups screen reached from it, starting from the chat tab's
 * home fragment, and the new-group flow through the member picker, the group settings page and the
 * chat it opens. Setup clears friends, groups and messages, releases the local database, runs
 * RxJava computation work on the calling thread and signs zhang in; the conversation manager is
 * released after every test. started() pops the next recorded start, checks its target class, then
 * builds and idles that activity, so a test walks screen by screen in the order the app starts
 * them.
 */
package com.telneria.xinyou.uikit.ui

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.xinyou.uikit.R
import androidx.viewpager.widget.ViewPager
import com.telneria.xinyou.uikit.ui.im.fragment.XYContactsFragment
import com.telneria.xinyou.uikit.ui.im.fragment.XYHomeFragment
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberActivity
import com.telneria.xinyou.uikit.ui.im.select.SelectMemberFriendActivity
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.ChatHost
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.db.XinYouDatabase
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat tab's contacts page and its "my groups" (XYGroupActivity): the user's groups from the chat server, and a
 * new group made through the member picker (friends ticked, the group named), whose chat then
 * carries a message to the group. Calls run in place; idling the main looper delivers answers.
 */
class XYGroupActivityTest : ChatHost() {

    @Before
    fun signIn() {
        // Trampoline runs computation-scheduled work on the test thread instead of a background
        // pool, so it completes before the looper is idled.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        backend.imContacts.friends.clear()
        backend.imContacts.groups.clear()
        backend.imChat.messages.clear()
        ChatBackend.dropKeptActivities()
        // Releasing the database drops conversations that an earlier test stored locally.
        XinYouDatabase.releaseDatabase()
        ChatBackend.signIn(zhang)
    }

    @After
    fun resetSchedulers() {
        // Releases the conversation manager so its singleton state does not carry into the next
        // test.
        XYIMConversationManager.release()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <A : Activity> started(type: Class<A>): A {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Fails at once with the class name if the screen started some other activity.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun openMyGroups(): XYGroupActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The chat tab's home, as the bottom bar makes it; its second page is the contacts.
        val home = Class.forName("com.telneria.xinyou.uikit.ui.im.fragment.XYHomeFragment").newInstance() as XYHomeFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // Page 1 of the home pager is the contacts; idling lets that page be created and load.
        host.findViewById<ViewPager>(R.id.contentViewPager).currentItem = 1
        idle()
        // The contacts fragment is a child of the home fragment; single fails if it is absent or
        // present twice.
        val contacts = home.childFragmentManager.fragments.single { it is XYContactsFragment }.requireView()
        // Row 0 of the contacts list carries the my-groups entry that starts XYGroupActivity.
        contacts.findViewById<RecyclerView>(R.id.rv_contact_list).row(0).findViewById<android.view.View>(R.id.item_my_group).performClick()
        return started(XYGroupActivity::class.java)
    }

    private fun RecyclerView.row(i: Int) = also { measure(0, 0); layout(0, 0, 320, 2000) }.getChildAt(i)

    @Test
    fun myGroupsListTheUsersGroupsNewestFirst() {
        ChatBackend.post(li, "reim-im/group/create", mapOf("name" to "财务群", "memberIds" to listOf(li.id, zhang.id)))
        ChatBackend.post(zhang, "reim-im/group/create", mapOf("name" to "项目组", "memberIds" to listOf(li.id)))
        // Reuses the user under key 13800000003 if an earlier test already made it, otherwise
        // creates it.
        val wang = backend.store.users["13800000003"] ?: backend.store.user("13800000003", "王五", "Wang12345")
        // This group, made by li with only wang as a member, leaves zhang out and must not be
        // listed.
        ChatBackend.post(li, "reim-im/group/create", mapOf("name" to "没有张三的群", "memberIds" to listOf(wang.id)))
        val groups = openMyGroups().findViewById<RecyclerView>(R.id.rv_group_name)

        val names = (0 until groups.adapter!!.itemCount).map { (groups.adapter as com.telneria.xinyou.uikit.ui.im.adapter.GroupAdapter).getItem(it).name }
        // Two of the three groups include zhang; 项目组 was created after 财务群, so newest first puts
        // it ahead.
        assertEquals(listOf("项目组", "财务群"), names)
    }

    @Test
    fun aGroupMadeFromTickedFriendsOpensItsChatWhichReachesTheGroup() {
        ChatBackend.post(zhang, "reim-im/friend/add", mapOf("friendUid" to li.id, "verifyInfo" to ""))
        ChatBackend.post(li, "reim-im/friend/relation", mapOf("id" to backend.imContacts.friends.single().id, "relation" to 2))
        val groups = openMyGroups()
        // The title bar's right button starts a new group through the member picker.
        groups.findViewById<CommonTitleBar>(R.id.title_bar).rightImageButton.performClick()
        val picker = started(SelectMemberActivity::class.java)
        picker.findViewById<RecyclerView>(R.id.rv_list).row(0).findViewById<TextView>(R.id.tv_friend).performClick()
        val friendsIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val friends = Robolectric.buildActivity(SelectMemberFriendActivity::class.java, friendsIntent).setup().get().also { idle() }
        friends.findViewById<RecyclerView>(R.id.rv_list).row(0).performClick()
        friends.findViewById<TextView>(R.id.btn_confirm).performClick()
        // The friend list's result is handed to the picker by hand, after which the picker starts
        // the group settings page.
        shadowOf(picker).receiveResult(friendsIntent, Activity.RESULT_OK, shadowOf(friends).resultIntent)
        idle()

        val setting = started(XYCreateGroupSettingActivity::class.java)
        setting.findViewById<EditText>(R.id.group_name).setText("周会")
        setting.findViewById<TextView>(R.id.btn_create).performClick()
        idle()
        val group = backend.imContacts.groups.values.single()
        // The members list holds the creator first, then the ticked friend li.
        assertEquals(listOf("周会", listOf(zhang.id, li.id)), listOf(group.name, group.members))

        // Creating the group starts its chat, which this helper builds and idles.
        val chat = started(ChatActivity::class.java)
        chat.binding.editText.setText("大家好")
        chat.binding.send.performClick()
        idle()
        val sent = backend.imChat.messages.single()
        // The group message carries scene 2, the group's id as toId and the typed text as body.
        assertEquals(listOf(2, group.id, "大家好"), listOf(sent["scene"], sent["toId"], sent["body"]))
    }
}
