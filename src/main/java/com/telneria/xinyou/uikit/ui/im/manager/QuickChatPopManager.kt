/*
 * Builds the long-press popup for one message and carries out the chosen action. Copy puts the
 * message's digest on the clipboard, and collect goes through the screen's collect view model.
 * Reply stores the message in the shared message field before the chat screen shows its reply bar.
 * That field is shared by every caller and keeps the last message picked for a reply.
 */
package com.telneria.xinyou.uikit.ui.im.manager

import android.view.View
import android.widget.PopupMenu
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import androidx.lifecycle.ViewModelProvider
import com.telneria.xinyou.uikit.ui.ChatActivity
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYCollectViewModel
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.telneria.xinyoulib.msgCanBeCollect

/**
 * The actions on a long-pressed message (copy, reply, and collect for the kinds that can be
 * collected); [message] is the one being replied to.
 */
object QuickChatPopManager {

    @JvmStatic
    var message: XYIMMessage? = null

    fun show(activity: ChatActivity, anchor: View, picked: XYIMMessage) {
        val popup = PopupMenu(activity, anchor)
        popup.menu.add(0, 1, 0, "复制")
        popup.menu.add(0, 2, 1, "回复")
        // Collect is offered only when msgCanBeCollect allows the message, so item 3 exists only
        // then.
        if (msgCanBeCollect(picked)) popup.menu.add(0, 3, 2, "收藏")
        popup.setOnMenuItemClickListener {
            if (it.itemId == 1) {
                ClipboardUtils.copyText(XYIMMessageManager.digest(picked.message))
                ToastUtils.showShort("已复制")
            } else if (it.itemId == 3) {
                val collect = ViewModelProvider(activity).get(XYCollectViewModel::class.java)
                // Shared cards go to the business collect call and every other kind to the plain
                // one; both use the screen's conversation.
                if (picked.message.xyMessage is XYShareCardMessage) {
                    collect.businessMsgCollect(picked, activity.xyConversation)
                } else {
                    collect.msgCollect(picked, activity.xyConversation)
                }
            } else {
                // The field is set before showReply runs, so it already holds the picked message
                // while the reply bar is set up.
                message = picked
                activity.showReply(picked)
            }
            true
        }
        popup.show()
    }
}
