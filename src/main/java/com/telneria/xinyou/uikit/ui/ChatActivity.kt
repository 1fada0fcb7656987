package com.telneria.xinyou.uikit.ui

import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.manager.QuickChatPopManager
import com.telneria.xinyou.uikit.ui.im.util.TelephonyManager
import com.telneria.xinyou.uikit.ui.im.voice.VoiceRecorderView
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import java.io.File
import java.util.Collections

class ChatActivity {
    internal class LauncherCallback(private val activity: ChatActivity) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            val data = result.data ?: return
            val atMemberList = data.getParcelableArrayListExtra<Contact>("MEMBERS")
            // Overwritten on every result, even when no members were returned.
            activity.atAll = data.getBooleanExtra("atAll", false)
            if (atMemberList.size > 0) {
                activity.atUsers.addAll(atMemberList)
                if (!KeyboardUtils.isSoftInputVisible(activity)) {
                    activity.mHelper?.toKeyboardState(true)
                }
            }
            if (!activity.atAll && atMemberList.size > 0) {
                val selectUser = StringBuilder()
                for (atUser in atMemberList) {
                    selectUser.append("@" + atUser.name + " ")
                }
                var editable: Editable? = null
                activity.binding.editText.text?.insert(activity.currentSelectCursorPosition, selectUser.toString())
                    .also { editable = it }
                activity.binding.editText.setupTextWithEmoji(SpannableString(editable.toString()), activity.atUsers)
                try {
                    activity.binding.editText.postDelayed({
                        // Posted with a delay so it runs after the delete below. For example, with
                        // cursor 5 and inserted "@Amy " (5 chars), the selection goes to 9. That
                        // is the end of the insertion once the character at 4 is removed.
                        activity.binding.editText.setSelection(activity.currentSelectCursorPosition + selectUser.toString().length - 1)
                    }, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (activity.atAll) {
                activity.binding.editText.text?.insert(activity.currentSelectCursorPosition, "@所有人 ")
                try {
                    // In the all-members branch, the cursor moves to the end of the whole text,
                    // not just past the insertion.
                    activity.binding.editText.setSelection(activity.binding.editText.text!!.length)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs after the insert, so it removes the one character just before the saved cursor
            // position, which the inserted text does not shift.
            if (atMemberList != null && atMemberList.size > 0) activity.binding.editText.text?.delete(
                activity.currentSelectCursorPosition - 1,
                activity.currentSelectCursorPosition
            )
            activity.binding.editText.requestFocus()
            activity.mHelper?.toKeyboardState(true)
        }

    }

    internal class TouchListener(private val activity: ChatActivity) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // Recording is refused while a phone call is active.
            if (!TelephonyManager.isTelephonyCalling(activity)) {
                activity.binding.voiceRecordView.onPressToSpeakBtnTouch(v, event, object : VoiceRecorderView.VoiceRecorderCallback {
                    override fun onVoiceRecordComplete(voiceFilePath: String, voiceTimeLength: Int) {
                        LogUtils.e(voiceFilePath, voiceTimeLength)
                        activity.sendVoiceMsg(File(voiceFilePath), voiceTimeLength)
                    }
                })
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> activity.binding.voiceTalk.text = activity.resources.getString(R.string.xy_up_to_send)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activity.binding.voiceTalk.text =
                        activity.resources.getString(R.string.xy_press_to_talk)
                }
            } else {
                ToastUtils.showShort("正在拨打电话，请稍后再试")
            }
            // Always consumes the touch, even during a call, so the button never passes events on.
            return true
        }

    }

    internal class SendClickListener(private val activity: ChatActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val content = activity.binding.editText.text.toString()
            // Whitespace-only input is rejected, and the field is emptied.
            if (content.isBlank()) {
                ToastUtils.showShort("不能发送空白消息")
                activity.binding.editText.setText("")
                return
            }
            // A pending reply takes priority, and mentions are not sent with it. If no reply
            // message is held, nothing is sent, but the input is still cleared.
            if (activity.binding.replayTips.visibility == View.VISIBLE) {
                activity.binding.replayTips.visibility = View.GONE
                val replayMessage = QuickChatPopManager.message
                if (replayMessage != null) {
                    activity.sendReplyMessage(content, replayMessage)
                }
            } else if (activity.atUsers.size > 0) {
                // Recomputed from the text, because the mention may have been edited out since it
                // was picked.
                activity.atAll = content.contains("@所有人") && activity.atUsers.size > 0;
                if (!activity.atAll) {
                    // Keeps only the picked users whose "@name" is still in the text.
                    val atList = activity.atUsers.filter {
                        content.contains("@${it.name}")
                    }
                    activity.sendAtMsg(content, atList.toMutableList(), activity.atAll)
                } else {
                    activity.sendAtMsg(content, activity.atUsers, activity.atAll)
                }
            } else {
                activity.sendTextmsg(content)
            }
            activity.binding.editText.setText("")
            // Picked users are dropped after every send, so each message starts with no mentions.
            activity.atUsers.clear()
            activity.binding.editText.postDelayed(
                PostSendCleanupRunnable(this),
                200
            )
        }

    }

    internal class CheckAfficheSuccessListener(private val owner: AfficheCheck) : View.OnClickListener {
        override fun onClick(v: View) {
            val intent = Intent()
            intent.setClassName(
                owner.activity,
                "com.telneria.circle.group.RnNoticeListPreloadReactActivity"
            )
            intent.putExtra("env", XYGlobalVariables.share().obtainEnvironment())
            intent.putExtra("token", XYGlobalVariables.share().obtainAccessToken())
            intent.putExtra("groupId", owner.activity.xyConversation.toId)
            intent.putExtra("userName", XYGlobalVariables.share().obtainUserInfo().userName)
            intent.putExtra("userId", XYGlobalVariables.share().obtainUserInfo().userId)
            intent.putExtra("isOwner", owner.activity.xyConversation.isOwner)
            intent.putExtra("isAdmin", owner.activity.xyConversation.isAdmin)
            ActivityUtils.startActivity(intent)
        }

    }

    internal class PageDataCallback(private val activity: ChatActivity) : OnResponseCallback<List<XYIMMessage>> {
        override fun success(t: List<XYIMMessage>?) {
            try {
                if (t != null) {
                    if (t.isNotEmpty()) {
                        // Synchronized copy because the merge runs on a CPU pool thread.
                        val temp: MutableList<XYIMMessage> =
                            Collections.synchronizedList(ArrayList())
                        temp.addAll(activity.messageAdapter.data)
                        // Reverses the received page in place, so the caller's list is changed
                        // too.
                        Collections.reverse(t)
                        val lm = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                        // Switches to bottom stacking once more than 8 messages are held in total.
                        // Nothing here switches it back.
                        if (temp.size + t.size > 8 && !lm.stackFromEnd) {
                            lm.stackFromEnd = true
                        }
                        ThreadUtils.executeByCpu(MessageMergeTask(this, t, temp))
                        // Cleared as soon as the merge is queued, not when it finishes.
                        activity.messageAdapter.upFetchModule.isUpFetching = false
                    } else {
                        // An empty page ends up-fetching, and the oldest loaded message is made to
                        // show its time.
                        activity.messageAdapter.upFetchModule.isUpFetchEnable = false
                        if (activity.messageAdapter.data.size > 0) {
                            val message = activity.messageAdapter.data[0]
                            message!!.isTimeShow = true
                            activity.messageAdapter.notifyItemChanged(0)
                        }
                    }
                    if (activity.mPageIndex == 1) {
                        activity.scrollToBottom(true)
                    }
                }
                val conversation = activity.xyConversation
                if (conversation != null && activity.mPageIndex == 1 && conversation.unreadCount > 20) {
                    // Only on the first page: 45 unread gives 45 / 20 + 2 = 4 as the next index.
                    // Otherwise the index advances by one.
                    activity.mPageIndex = conversation.unreadCount / 20 + 2
                } else {
                    activity.mPageIndex = activity.mPageIndex + 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Errors are ignored, leaving the page index unchanged.
         */
        override fun error(errorCode: Int, errorMsg: String?) {}
    }

}
