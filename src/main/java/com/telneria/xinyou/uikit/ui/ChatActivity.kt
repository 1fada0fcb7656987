/*
 * Shows one chat conversation and sends messages from its input bar. The conversation comes from
 * the conversation manager, not from the intent; only the target travels as an extra. Stored
 * messages arrive page by page from the repository and are merged off the main thread, which also
 * sets their time flags. Incoming messages arrive over BusUtils and replace or append rows by
 * msid. The input bar builds text, @mention, reply or voice messages; each is shown at once as in
 * progress and updated in place when the send call answers. The picked mention contacts and the
 * reply message held by QuickChatPopManager are cleared after a send, and the reply is cleared
 * again when the screen is destroyed.
 */
package com.telneria.xinyou.uikit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.effective.android.panel.PanelSwitchHelper
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyChatComponent2Binding
import com.telneria.xinyou.uikit.ui.im.adapter.MessageAdapter
import com.telneria.xinyou.uikit.ui.im.interfaces.MessageListItemClickListener
import com.telneria.xinyou.uikit.ui.im.manager.QuickChatPopManager
import com.telneria.xinyou.uikit.ui.im.util.TelephonyManager
import com.telneria.xinyou.uikit.ui.im.voice.VoiceRecorderView
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.db.entity.XYChatMessage
import com.telneria.xinyoulib.db.entity.XYConversation
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.telneria.xinyoulib.repository.XYMessageRepository
import java.io.File
import java.util.Collections

/**
 * One conversation (one-to-one or group): its messages, paged from the stored ones upwards, the
 * messages arriving for it, and the input bar (text with @mentions and replies, voice). Opened by
 * [go2Activity], which makes the conversation the open one.
 */
class ChatActivity : BaseActivity() {

    lateinit var binding: XyChatComponent2Binding
    lateinit var messageAdapter: MessageAdapter
    lateinit var xyConversation: XYConversation
    var mHelper: PanelSwitchHelper? = null
    /**
     * Set from the member picker's result, and recomputed from the typed text when a mention
     * message is sent.
     */
    var atAll = false
    /**
     * Contacts picked through "@" while writing one message; they pile up over several picks and
     * are emptied only after a send.
     */
    val atUsers: MutableList<Contact> = ArrayList()
    /**
     * Index just after the typed "@", where the picked names are inserted; the "@" itself sits at
     * this index minus one.
     */
    var currentSelectCursorPosition = 0
    /**
     * The next page to ask the repository for. It starts at 1 and moves on after every successful
     * answer, either by one or past the unread messages.
     */
    var mPageIndex = 1

    /** The message (msid) or time the screen was opened at, 0 for the newest. */
    private var target = 0L
    /**
     * Registered as a field, so it exists before the activity starts, as the result API requires;
     * LauncherCallback handles whatever the picker returns.
     */
    private val selectMembers = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherCallback(this))

    companion object {
        const val EXTRA_TARGET = "target"
        // The member picker is started by class name, so this code needs no compile-time reference
        // to it.
        const val SELECT_MEMBERS = "com.telneria.xinyou.uikit.ui.im.select.SelectMemberGroupActivity"

        @JvmStatic
        fun go2Activity(context: Context, conversation: XYConversation) = go2Activity(context, conversation, 0L)

        @JvmStatic
        fun go2Activity(context: Context, conversation: XYConversation, target: Long) {
            // Runs before the start so that onCreate finds this conversation in the manager; the
            // intent itself carries only the target.
            XYIMConversationManager.getInstance().sendOpenConversationSignal(conversation)
            context.startActivity(Intent(context, ChatActivity::class.java).putExtra(EXTRA_TARGET, target))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val open = XYIMConversationManager.getInstance().curConversation
        // With no open conversation the screen closes at once; super.onCreate still runs first,
        // because Android requires every onCreate override to call through to it.
        if (open == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        xyConversation = open
        target = intent.getLongExtra(EXTRA_TARGET, 0L)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutView(): View {
        binding = XyChatComponent2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.topBar.centerTextView.text = xyConversation.conversationName
        messageAdapter = MessageAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = messageAdapter
        mHelper = PanelSwitchHelper(binding.panelSwitchLayout, binding.editText)
        // Only group conversations have notices to confirm, so one-to-one chats skip the check.
        if (!xyConversation.isC2CConversation) AfficheCheck(this).check()
    }

    override fun initEvents() {
        binding.send.setOnClickListener(SendClickListener(this))
        binding.voiceTalk.setOnTouchListener(TouchListener(this))
        binding.btnModeVoice.setOnClickListener {
            // Each press flips between the hold-to-talk button and the text field; afterwards
            // exactly one of them is visible.
            val voice = binding.voiceTalk.visibility != View.VISIBLE
            binding.voiceTalk.visibility = if (voice) View.VISIBLE else View.GONE
            binding.editText.visibility = if (voice) View.GONE else View.VISIBLE
        }
        binding.replyIndicatorClose.setOnClickListener {
            binding.replayTips.visibility = View.GONE
            QuickChatPopManager.message = null
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // "@" typed in a group: pick whom to mention; the picked names replace the "@".
                if (count == 1 && s[start] == '@' && !xyConversation.isC2CConversation) {
                    // Only a single typed character opens the picker, so a paste that contains "@"
                    // does not. Typing "@" at index 3 of "hi " stores 4.
                    currentSelectCursorPosition = start + 1
                    selectMembers.launch(Intent().setClassName(this@ChatActivity, SELECT_MEMBERS).putExtra("groupId", xyConversation.toId))
                }
            }
        })
        messageAdapter.chatItemClickListener = ItemClickListener(this)
        // Pulling down at the top of the list calls loadPage for older messages; an empty page
        // turns this off again.
        messageAdapter.upFetchModule.isUpFetchEnable = true
        messageAdapter.upFetchModule.setOnUpFetchListener { loadPage() }
        // Paired with the unregister in releaseOnDestroy; it routes the incoming-message tag to
        // onIncrementalMessages on the main thread.
        BusUtils.register(this)
    }

    override fun processLogic() {
        loadPage()
    }

    override fun releaseOnDestroy() {
        // If onCreate finished early, the conversation was never set and nothing was registered,
        // so there is nothing to undo.
        if (!this::xyConversation.isInitialized) return
        BusUtils.unregister(this)
        // The reply message lives in a shared manager, so it is dropped here along with the open
        // conversation.
        QuickChatPopManager.message = null
        XYIMConversationManager.getInstance().resetCurConversationEmpty()
    }

    /** Loads the next page of stored messages, older than those shown. */
    fun loadPage() {
        // Marks the up-fetch as running; PageDataCallback clears the mark once a non-empty page
        // has been queued for merging.
        messageAdapter.upFetchModule.isUpFetching = true
        XYMessageRepository.getInstance().obtainMessagePage(xyConversation, mPageIndex, PageDataCallback(this))
    }

    /** The messages the socket delivered for this conversation. */
    @BusUtils.Bus(tag = "获取会话增量消息内容", threadMode = BusUtils.ThreadMode.MAIN)
    fun onIncrementalMessages(messages: List<XYIMMessage>) {
        for (message in messages) {
            // A message already listed with the same msid is replaced in place, and any other is
            // appended. If a batch holds msid 7 twice, the first is appended and the second
            // replaces it.
            val index = messageAdapter.data.indexOfFirst { it.message.msid == message.message.msid }
            if (index >= 0) messageAdapter.setData(index, message) else messageAdapter.addData(message)
        }
        scrollToBottom(true)
    }

    fun scrollToBottom(smooth: Boolean) {
        val last = messageAdapter.itemCount - 1
        // An empty list has no position to scroll to.
        if (last < 0) return
        if (smooth) binding.recyclerView.smoothScrollToPosition(last) else binding.recyclerView.scrollToPosition(last)
    }

    fun resetPanel() {
        mHelper?.resetState()
    }

    /** Calls need the RTC engine, which this build has not. */
    fun openVoiceCall() {
        ToastUtils.showShort("暂不支持语音通话")
    }

    fun openVideoCall() {
        ToastUtils.showShort("暂不支持视频通话")
    }

    fun showActionPopWindow(v: View, message: XYIMMessage) {
        QuickChatPopManager.show(this, v, message)
    }

    /** Shows the reply bar for a message picked to reply to. */
    fun showReply(message: XYIMMessage) {
        binding.replyIndicatorName.text = message.message.fname
        binding.replyIndicatorContent.text = XYIMMessageManager.digest(message.message)
        binding.replayTips.visibility = View.VISIBLE
    }

    fun sendTextmsg(content: String) = send(XYIMMessageManager.getInstance().createTextMessage(xyConversation, content))

    fun sendAtMsg(content: String, atList: MutableList<Contact>, atAll: Boolean) =
        send(XYIMMessageManager.getInstance().createTextMessage(xyConversation, content).apply { setAts(atList, atAll) })

    fun sendReplyMessage(content: String, replayMessage: XYIMMessage) =
        send(XYIMMessageManager.getInstance().createReplyMessage(xyConversation, content, replayMessage.message))

    fun sendVoiceMsg(file: File, voiceTimeLength: Int) =
        send(XYIMMessageManager.getInstance().createVoiceMessage(xyConversation, file, voiceTimeLength))

    /** Shows the message as sending, then as sent or failed once the server has answered. */
    private fun send(message: XYChatMessage) {
        val row = XYIMMessage(message).apply { status = XYIMMessage.Status.INPROGRESS }
        messageAdapter.addData(row)
        scrollToBottom(true)
        XYIMMessageManager.getInstance().sendMessage(message, object : OnResponseCallback<XYChatMessage> {
            override fun success(t: XYChatMessage?) {
                row.status = XYIMMessage.Status.SUCCESS
                // Both callbacks update the same row object and look its position up again,
                // because pages loaded in the meantime move it down the list.
                messageAdapter.notifyItemChanged(messageAdapter.getItemPosition(row))
            }

            override fun error(errorCode: Int, errorMsg: String?) {
                row.status = XYIMMessage.Status.FAIL
                messageAdapter.notifyItemChanged(messageAdapter.getItemPosition(row))
            }
        })
    }

    /** A long press on a message opens its actions (as the quoted-text row does), a tap on an avatar the sender's profile. */
    internal class ItemClickListener(private val activity: ChatActivity) : MessageListItemClickListener {
        /**
         * Plain taps on a row or on a bubble do nothing.
         */
        override fun onItemClick(message: XYIMMessage, view: View) {}
        override fun onBubbleClick(message: XYIMMessage, view: View) {}
        override fun onBubbleLongClick(message: XYIMMessage, view: View) = activity.showActionPopWindow(view, message)
        override fun onUserAvatarClick(userId: String) = UserInfoActivity.activityStart(activity, userId)
        override fun onUserAvatarLongClick(message: XYIMMessage) {}
        override fun onFileUploadCancel(message: XYIMMessage, view: View, position: Int) {}
    }

    /** A group's notice that the user has yet to confirm: shown above the messages until signed. */
    internal class AfficheCheck(val activity: ChatActivity) {
        fun check() {
            XYIMMessageManager.getInstance().obtainUnsignedAffiche(activity.xyConversation.toId, object : OnResponseCallback<Boolean> {
                override fun success(t: Boolean?) {
                    // A true answer shows the banner, while false or null hides it, as does an
                    // error.
                    activity.binding.llAfficheRemind.visibility = if (t == true) View.VISIBLE else View.GONE
                    // The sign button is wired on every successful answer, even when the banner
                    // stays hidden.
                    activity.binding.btnSign.setOnClickListener(CheckAfficheSuccessListener(this@AfficheCheck))
                }

                override fun error(errorCode: Int, errorMsg: String?) {
                    activity.binding.llAfficheRemind.visibility = View.GONE
                }
            })
        }
    }
    /**
     * Takes the member picker's answer, the picked contacts under "MEMBERS" and the "atAll" flag,
     * turns it into mention text in the field and raises the keyboard.
     */
    internal class LauncherCallback(private val activity: ChatActivity) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            // If the picker closes without a result intent, the field is left as it is, typed "@"
            // included.
            val data = result.data ?: return
            val atMemberList = data.getParcelableArrayListExtra<Contact>("MEMBERS")
            activity.atAll = data.getBooleanExtra("atAll", false)
            // Picked contacts are added to atUsers, not swapped in, so mentions from earlier picks
            // for the same message stay.
            if (atMemberList.size > 0) {
                activity.atUsers.addAll(atMemberList)
                if (!KeyboardUtils.isSoftInputVisible(activity)) {
                    activity.mHelper?.toKeyboardState(true)
                }
            }
            // For example, after "hi @" the cursor index is 4, and picking Ann and Bo inserts
            // "@Ann @Bo " there, giving "hi @@Ann @Bo ".
            if (!activity.atAll && atMemberList.size > 0) {
                val selectUser = StringBuilder()
                for (atUser in atMemberList) {
                    selectUser.append("@" + atUser.name + " ")
                }
                var editable: Editable? = null
                activity.binding.editText.text?.insert(activity.currentSelectCursorPosition, selectUser.toString())
                    .also { editable = it }
                // The field is rebuilt from its whole text together with every contact picked so
                // far.
                activity.binding.editText.setupTextWithEmoji(SpannableString(editable.toString()), activity.atUsers)
                try {
                    activity.binding.editText.postDelayed({
                        // This runs 100 ms later, after the typed "@" has been deleted below,
                        // hence the minus one: 4 + 9 - 1 = 12, the end of "hi @Ann @Bo ".
                        activity.binding.editText.setSelection(activity.currentSelectCursorPosition + selectUser.toString().length - 1)
                    }, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (activity.atAll) {
                // Everyone is mentioned with a fixed label, and the cursor goes to the end of the
                // text.
                activity.binding.editText.text?.insert(activity.currentSelectCursorPosition, "@所有人 ")
                try {
                    activity.binding.editText.setSelection(activity.binding.editText.text!!.length)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Removes the "@" the user typed, which sits just before the inserted names, so only
            // the picked names remain.
            if (atMemberList != null && atMemberList.size > 0) activity.binding.editText.text?.delete(
                activity.currentSelectCursorPosition - 1,
                activity.currentSelectCursorPosition
            )
            activity.binding.editText.requestFocus()
            // The keyboard is raised in every case, so the user can go on typing after the
            // mention.
            activity.mHelper?.toKeyboardState(true)
        }

    }

    /**
     * Passes the hold-to-talk button's touches to the recorder view, which hands back the finished
     * file and its length to be sent as a voice message.
     */
    internal class TouchListener(private val activity: ChatActivity) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (!TelephonyManager.isTelephonyCalling(activity)) {
                activity.binding.voiceRecordView.onPressToSpeakBtnTouch(v, event, object : VoiceRecorderView.VoiceRecorderCallback {
                    override fun onVoiceRecordComplete(voiceFilePath: String, voiceTimeLength: Int) {
                        LogUtils.e(voiceFilePath, voiceTimeLength)
                        activity.sendVoiceMsg(File(voiceFilePath), voiceTimeLength)
                    }
                })
                when (event.action) {
                    // The label follows the finger: pressing shows the release-to-send text, and
                    // lifting or a cancel brings back the hold-to-talk text.
                    MotionEvent.ACTION_DOWN -> activity.binding.voiceTalk.text = activity.resources.getString(R.string.xy_up_to_send)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activity.binding.voiceTalk.text =
                        activity.resources.getString(R.string.xy_press_to_talk)
                }
            } else {
                ToastUtils.showShort("正在拨打电话，请稍后再试")
            }
            // Every touch is consumed, so the button receives the whole gesture up to the lift.
            return true
        }

    }

    /**
     * Picks the kind of message from the bar's state: a visible reply bar means a reply, picked
     * contacts mean a mention message, and otherwise plain text.
     */
    internal class SendClickListener(private val activity: ChatActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val content = activity.binding.editText.text.toString()
            // Input made only of whitespace is cleared instead of sent.
            if (content.isBlank()) {
                ToastUtils.showShort("不能发送空白消息")
                activity.binding.editText.setText("")
                return
            }
            // A reply takes precedence over mentions: text typed while the reply bar shows goes
            // out as a reply even if contacts were picked.
            if (activity.binding.replayTips.visibility == View.VISIBLE) {
                activity.binding.replayTips.visibility = View.GONE
                val replayMessage = QuickChatPopManager.message
                if (replayMessage != null) {
                    activity.sendReplyMessage(content, replayMessage)
                }
            } else if (activity.atUsers.size > 0) {
                // Example: pick Ann and Bo, then delete "@Bo" from the text, and only Ann is
                // mentioned. A text holding the everyone label sends all picked contacts with the
                // flag set.
                activity.atAll = content.contains("@所有人") && activity.atUsers.size > 0;
                if (!activity.atAll) {
                    val atList = activity.atUsers.filter {
                        content.contains("@${it.name}")
                    }
                    activity.sendAtMsg(content, atList.toMutableList(), activity.atAll)
                } else {
                    activity.sendAtMsg(content, activity.atUsers, activity.atAll)
                }
            } else {
                // Text with no picked contacts goes out plain, even if "@" names were typed by
                // hand.
                activity.sendTextmsg(content)
            }
            activity.binding.editText.setText("")
            // The mention state for this message ends with the send; atAll is left as it is and
            // recomputed on the next mention send.
            activity.atUsers.clear()
            activity.binding.editText.postDelayed(
                PostSendCleanupRunnable(this),
                200
            )
        }

        /** After a send: the reply is done with, and the list shows the newest message. */
        internal class PostSendCleanupRunnable(private val listener: SendClickListener) : Runnable {
            override fun run() {
                QuickChatPopManager.message = null
                listener.activity.scrollToBottom(true)
            }
        }

    }

    /**
     * Opens the group's notice list by class name. It hands over the environment, access token and
     * user identity from the globals, and the group id and the user's owner and admin flags from
     * the conversation.
     */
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

    /**
     * Handles one page from the repository: a non-empty page is merged above the shown rows, an
     * empty one ends paging, and then mPageIndex moves on.
     */
    internal class PageDataCallback(private val activity: ChatActivity) : OnResponseCallback<List<XYIMMessage>> {
        override fun success(t: List<XYIMMessage>?) {
            try {
                if (t != null) {
                    if (t.isNotEmpty()) {
                        val temp: MutableList<XYIMMessage> =
                            Collections.synchronizedList(ArrayList())
                        temp.addAll(activity.messageAdapter.data)
                        // Reverses the page in place so it runs in the order the list shows, top
                        // to bottom, which is the order the merge's time check reads.
                        Collections.reverse(t)
                        val lm = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                        // Once more than eight rows would be shown, the list stacks from its
                        // bottom; for example, 5 held plus 4 loaded gives 9.
                        if (temp.size + t.size > 8 && !lm.stackFromEnd) {
                            lm.stackFromEnd = true
                        }
                        // The merge and time marking run on a CPU pool thread, and the adapter is
                        // updated in the task's onSuccess.
                        ThreadUtils.executeByCpu(MessageMergeTask(this, t, temp))
                        // Cleared as soon as the merge is queued, not when its rows appear.
                        activity.messageAdapter.upFetchModule.isUpFetching = false
                    } else {
                        // No older page is left, so the oldest row now shown gets its time, which
                        // the merge never sets on the first row.
                        activity.messageAdapter.upFetchModule.isUpFetchEnable = false
                        if (activity.messageAdapter.data.size > 0) {
                            val message = activity.messageAdapter.data[0]
                            message!!.isTimeShow = true
                            activity.messageAdapter.notifyItemChanged(0)
                        }
                    }
                    // Only the first load jumps to the newest message.
                    if (activity.mPageIndex == 1) {
                        activity.scrollToBottom(true)
                    }
                }
                val conversation = activity.xyConversation
                // A null page still moves the index on. Example: 45 unread sets the next page to
                // 45 / 20 + 2 = 4, skipping pages 2 and 3, while 20 unread or fewer moves on to
                // page 2.
                if (conversation != null && activity.mPageIndex == 1 && conversation.unreadCount > 20) {
                    activity.mPageIndex = conversation.unreadCount / 20 + 2
                } else {
                    activity.mPageIndex = activity.mPageIndex + 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun error(errorCode: Int, errorMsg: String?) {}

        /**
         * Puts the older page before the messages held, marks where a time is shown (more than five
         * minutes after the message before; the oldest loaded waits for the page before it) and
         * shows the page before the messages held now (those added during the merge stay).
         */
        internal class MessageMergeTask(
            private val callback: PageDataCallback,
            private val page: List<XYIMMessage>,
            private val held: MutableList<XYIMMessage>
        ) : ThreadUtils.SimpleTask<List<XYIMMessage>>() {
            override fun doInBackground(): List<XYIMMessage> {
                val merged = ArrayList<XYIMMessage>(page)
                merged.addAll(held)
                for (i in merged.indices) {
                    // The first row never shows a time; a later row shows one when it comes more
                    // than 300,000 ms after the row above. Rows at 0, 3 and 9 minutes get false,
                    // false, true. The flags are set on the row objects the adapter itself shows.
                    merged[i].isTimeShow = i > 0 && merged[i].time - merged[i - 1].time > 5 * 60 * 1000
                }
                return merged
            }

            override fun onSuccess(result: List<XYIMMessage>) {
                callback.activity.messageAdapter.setList(page + callback.activity.messageAdapter.data)
                // A page index of 2 marks the first page when no unread jump was made; the list
                // then jumps to the newest row without animation.
                if (callback.activity.mPageIndex == 2) callback.activity.scrollToBottom(false)
            }
        }
    }

}
