package com.telneria.xinyou.uikit.ui.im.manager

import android.view.View
import android.widget.PopupMenu
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.ui.ChatActivity
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage

/** The actions on a long-pressed message (copy, reply); [message] is the one being replied to. */
object QuickChatPopManager {

    @JvmStatic
    var message: XYIMMessage? = null

    fun show(activity: ChatActivity, anchor: View, picked: XYIMMessage) {
        val popup = PopupMenu(activity, anchor)
        popup.menu.add(0, 1, 0, "复制")
        popup.menu.add(0, 2, 1, "回复")
        popup.setOnMenuItemClickListener {
            if (it.itemId == 1) {
                ClipboardUtils.copyText(XYIMMessageManager.digest(picked.message))
                ToastUtils.showShort("已复制")
            } else {
                message = picked
                activity.showReply(picked)
            }
            true
        }
        popup.show()
    }
}
