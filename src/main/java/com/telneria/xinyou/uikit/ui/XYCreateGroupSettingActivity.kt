/*
 * Reads the chosen members from the MEMBERS extra, lists all their names and proposes a group
 * name, then creates the group on tap. activityStart is the way in: it packs the members as a
 * parcelable ArrayList under the key initView reads. On success the group's conversation opens in
 * ChatActivity and this screen finishes; on error only a toast is shown and the screen stays.
 */
package com.telneria.xinyou.uikit.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.bean.GroupInfo

/**
 * The last step of a new group: the members chosen (the creator first) and the group's name; the
 * group made, its chat opens.
 */
class XYCreateGroupSettingActivity : BaseActivity() {

    private lateinit var members: ArrayList<Contact>

    companion object {
        fun activityStart(context: Context, members: List<Contact>) {
            // putParcelableArrayListExtra needs an ArrayList, hence the copy of the given list.
            context.startActivity(Intent(context, XYCreateGroupSettingActivity::class.java)
                .putParcelableArrayListExtra("MEMBERS", ArrayList(members)))
        }
    }

    override fun getLayoutView(): View = layoutInflater.inflate(R.layout.xy_activity_create_group_setting, null)

    override fun initView() {
        // A missing extra gives an empty list, so members is set before any click can read it.
        members = intent.getParcelableArrayListExtra("MEMBERS") ?: ArrayList()
        findViewById<TextView>(R.id.member_names).text = members.joinToString("、") { it.name.orEmpty() }
        // The default name joins the first three names, e.g. members A, B, C, D give "A、B、C"; a
        // null name becomes an empty string.
        findViewById<EditText>(R.id.group_name).setText(members.take(3).joinToString("、") { it.name.orEmpty() })
    }

    override fun initEvents() {
        findViewById<View>(R.id.btn_create).setOnClickListener {
            val name = findViewById<EditText>(R.id.group_name).text.toString().trim()
            // A name of only spaces trims to empty, so no request is sent.
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入群名称")
                return@setOnClickListener
            }
            XYIMGroupManager.getInstance().createGroup(name, members, object : OnResponseCallback<GroupInfo> {
                override fun success(data: GroupInfo) {
                    ChatActivity.go2Activity(this@XYCreateGroupSettingActivity, XYIMConversationManager.getInstance().getGroupConversation(data))
                    finish()
                }

                override fun error(code: Int, msg: String?) {
                    ToastUtils.showShort(msg ?: "创建失败")
                }
            })
        }
    }

    override fun processLogic() {
    }

    override fun releaseOnDestroy() {
    }
}
