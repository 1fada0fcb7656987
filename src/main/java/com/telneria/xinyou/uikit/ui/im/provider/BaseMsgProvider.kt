/*
 * Base for chat message row providers in a multi-type list. Each subclass gives a layoutId, which
 * is inflated into the bubble container of a shared send or receive row, and convert fills in the
 * common parts around it. The msg field must be set before onCreateViewHolder and itemViewType. It
 * picks the row layout and the view type, and convert reads status and read state from it while
 * the other parts come from the bound item. isMergeDetail switches to a receive-style row with
 * nickname and detail time and hides the checkbox and status views. Errors in both steps are
 * printed and swallowed.
 */
package com.telneria.xinyou.uikit.ui.im.provider

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.dp
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil
import com.telneria.xinyou.uikit.ui.im.util.IMTimeUtils
import com.telneria.xinyou.uikit.ui.im.widget.SingleTextHeadPic
import com.telneria.xinyoulib.chat.bean.XYFileMessage
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage
import com.telneria.xinyoulib.common.utils.MmkvUtil
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.telneria.xinyoulib.msgCanBeChecked
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.kotlin.wrapContent
import com.qmuiteam.qmui.layout.QMUIFrameLayout

import java.util.ArrayList

abstract class BaseMsgProvider : BaseItemProvider<XYIMMessage>() {

    var msg: XYIMMessage? = null
    // 是否为合帧消息详情，详情中没有复选框和已读状态
    var isMergeDetail = false
    // 是否显示默认的消息背景
    var showDefaultChatContainerBg = false

    /**
     * Selection mode: the checkbox shows only when this is set and msgCanBeChecked accepts the
     * item.
     */
    var isShowCheckBox = false

    /**
     * Each read inflates a fresh row with no parent, so two reads give two different views.
     */
    private val sendView: View
        get() = LayoutInflater.from(context).inflate(R.layout.xy_base_message_send_chat_row, null, false)

    private val receiveView: View
        get() = LayoutInflater.from(context).inflate(R.layout.xy_base_message_receive_chat_row, null, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Fails early without msg, because the row layout depends on its direction.
        val currentMsg = msg ?: throw RuntimeException("msg: IMBaseMessage must not be null")
        return try {
            var v: View
            if (!isMergeDetail) {
                // 所有消息基本布局
                v = if (currentMsg.direct() == XYIMMessage.Direct.SEND) sendView else receiveView
            } else { // 合帧消息使用接收消息的布局，去除部分View
                v = receiveView
            }
            val bubbleLayout = v.findViewById<QMUIFrameLayout>(R.id.bubble_container)
            // 群聊接收消息layout下移动指定位置
            if (msg!!.getMessage().isC2GroupConversation() && msg!!.direct() == XYIMMessage.Direct.RECEIVE) {
                val container2 = v.findViewById<RelativeLayout>(R.id.container2)
                (container2.layoutParams as RelativeLayout.LayoutParams).topMargin = dp(4)
            }
            bubbleLayout.addView(parent.getItemView(layoutId))
            BaseViewHolder(v)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the holder wraps parent instead of a row, and the error is only
            // printed.
            BaseViewHolder(parent)
        }
    }

    override fun convert(helper: BaseViewHolder, item: XYIMMessage) {
        try {
            val bubbleLayout = helper.getView<ViewGroup>(R.id.bubble_container)
            val checkBox = helper.getView<CheckBox>(R.id.checkbox)
            val imageView = helper.getView<ImageView>(R.id.iv_userhead)
            val msgTimeView = helper.getView<TextView>(R.id.msg_time)
            val root = helper.getView<LinearLayoutCompat>(R.id.root)
            var tvAck = helper.getView<View>(R.id.tv_ack)
            convertVoiceRedState(tvAck, item)
            // Each row is as wide as the screen and wraps its height.
            val lp = LinearLayoutCompat.LayoutParams(ScreenUtils.getScreenWidth(), wrapContent)
            root.setLayoutParams(lp)
            // 对方消息更新昵称
            if (item.direct == XYIMMessage.Direct.RECEIVE || isMergeDetail) {
                var nicknameView = helper.getView<AppCompatTextView>(R.id.nickname)
                if (!item.getMessage().isC2GroupConversation() && !isMergeDetail) { // 单聊不显示昵称
                    nicknameView.visibility = View.GONE
                } else { // 群聊和合帧消息时显示昵称
                    nicknameView.text = item.getMessage().getFname()
                    nicknameView.visibility = View.VISIBLE
                }
            }
            convertHeadPic(imageView, helper.getView(R.id.iv_userhead_text), item)
            convertTime(msgTimeView, item)
            // Order matters: updateMsgStatus may show msg_read_state1 as "未读", then
            // convertMessageReadState hides it and shows it again only under its own rules, so the
            // later call wins for that view.
            updateMsgStatus(msg!!, helper)
            convertMessageReadState(msg, helper)
            run {
                if (!isShowCheckBox||!msgCanBeChecked(item)) { // 合并转发选择
                    checkBox.visibility = View.GONE
                } else {
                    checkBox.visibility = View.VISIBLE
                }
                checkBox.isSelected = item.isChecked
            }
            // Merge detail always uses the receive bubble, otherwise the bubble follows direction.
            // Without the default background the bubble is transparent with zero padding, so the
            // subclass layout does all styling.
            if(showDefaultChatContainerBg){
                if (!isMergeDetail) {
                    if (msg!!.direct != XYIMMessage.Direct.RECEIVE) {
                        bubbleLayout.setBackgroundResource(R.drawable.xy_qipao_send)
                    } else {
                        bubbleLayout.setBackgroundResource(R.drawable.xy_qipao_receive)
                    }
                } else {
                    bubbleLayout.setBackgroundResource(R.drawable.xy_qipao_receive)
                }
            } else {
                bubbleLayout.setBackgroundColor(Color.TRANSPARENT)
                bubbleLayout.background = null
                bubbleLayout.setPadding(0,0,0,0)
            }
            // 对于合帧消息UI单独处理
            run {
                // Runs last so it overrides the time, checkbox and status visibility set above.
                if (isMergeDetail) {
                    val msgTime = helper.getView<View>(R.id.msg_time)
                    val checkbox = helper.getView<View>(R.id.checkbox)
                    val msgFail = helper.getView<View>(R.id.msg_fail)
                    val tvStatusDetail = helper.getView<View>(R.id.tv_delivered)
                    val progressBar = helper.getView<View>(R.id.progress_bar)
                    val msgReadState = helper.getView<View>(R.id.msg_read_state)
                    val tvReadState1 = helper.getView<View>(R.id.msg_read_state1)
                    val tvDetailTime = helper.getView<TextView>(R.id.tv_detail_time)
                    tvDetailTime.text = IMTimeUtils.getChatTime(item.time)
                    tvDetailTime.visibility = View.VISIBLE
                    msgTime.visibility = View.GONE
                    checkbox.visibility = View.GONE
                    tvStatusDetail.visibility = View.GONE
                    msgFail.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    msgReadState.visibility = View.GONE
                    tvReadState1.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The marker starts hidden and shows only for received voice messages whose path, stored in
     * MMKV under the msid, names no existing file.
     */
    private fun convertVoiceRedState(tvAck: View, item: XYIMMessage) {
        tvAck.visibility = View.GONE
        val msgType = item.uiType
        if (item.direct == XYIMMessage.Direct.RECEIVE){
            if (msgType === XYIMMessage.Type.VOICE) {
                val msg = item.getMessage().xyMessage as XYVoiceMessage
                if (!FileUtils.isFileExists(MmkvUtil.getInstance().getString(item.getMessage().msid.toString(),""))) {
                    tvAck.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun convertTime(time: TextView, item: XYIMMessage) {
        if (item.isTimeShow) {
            time.text = IMTimeUtils.getChatTime(item.time)
            time.visibility = View.VISIBLE
        } else {
            time.visibility = View.GONE
        }
    }

    /**
     * 更新已读状态
     * @param msg
     * @param holder
     */
    private fun convertMessageReadState(msg: XYIMMessage?, holder: BaseViewHolder) {
        // Both read views start hidden, so a recycled holder shows nothing unless a branch below
        // turns one on.
        if (msg != null) {
            val readMessage = holder.getView<View>(R.id.msg_read_state)
            val readMessage1 = holder.getView<AppCompatTextView>(R.id.msg_read_state1)
            readMessage1.visibility = View.GONE
            readMessage.visibility = View.GONE
            // 所有类别消息处理已读消息
            if (msg.getUiType() !== XYIMMessage.Type.PHONE_STATE) {
                // 发送方发送的消息已读状态更新
                if (msg.direct() == XYIMMessage.Direct.SEND && msg.getMessage().isC2CConversation() && msg.status == XYIMMessage.Status.SUCCESS) {
                    if (msg.getMessage().isMessageRead()) {
                        readMessage.visibility = View.VISIBLE
                    } else {
                        readMessage.visibility = View.GONE
                        readMessage1.visibility = View.VISIBLE
                        readMessage1.text = "未读"
                    }
                } else if (msg.getMessage().isAtMessage()) { // 消息@更新
                    // The label shows only when the message has @ mentions and isSelf is true.
                    readMessage1.visibility = if (msg.getMessage().isAtMessage && msg.getMessage().isSelf) View.VISIBLE else View.GONE
                    if (msg.getMessage().atCount == 1) {
                        readMessage1.text = if (msg.getMessage().atUnreadCount == 0) "已读" else "未读"
                    } else {
                        // With several mentions the text counts the unread, e.g. atUnreadCount 3
                        // gives "3人未读", and 0 gives "全部已读".
                        readMessage1.text = if (msg.getMessage().atUnreadCount == 0) "全部已读" else msg.getMessage().atUnreadCount.toString() + "人未读"
                    }
                }
            }
        }
    }

    /**
     * 更新头像消息
     * @param userHead
     * @param vDefault
     * @param item
     */
    private fun convertHeadPic(userHead: ImageView, vDefault: SingleTextHeadPic, item: XYIMMessage) {
        AvatarUtil.loadChatAvatar(item.headPic,item.getMessage().fname,vDefault,userHead);
    }

    /**
     * 更新消息发送成功/失败
     * @param imMessage
     * @param holder
     */
    open fun updateMsgStatus(imMessage: XYIMMessage, holder: BaseViewHolder) {
        // These five views form one group, and onlyOneShow leaves at most one of them visible.
        val viewStates: MutableList<View> = ArrayList()
        viewStates.add(holder.getView(R.id.msg_fail))
        val tvReadState1 = holder.getView<AppCompatTextView>(R.id.msg_read_state1)
        tvReadState1.text = "未读"
        viewStates.add(tvReadState1)
        viewStates.add(holder.getView(R.id.tv_delivered))
        viewStates.add(holder.getView(R.id.progress_bar))
        viewStates.add(holder.getView(R.id.file_stop_upload))
        val msgStatus = imMessage.status
        if (msgStatus != null) {
            when (msgStatus) {
                XYIMMessage.Status.INPROGRESS -> {
                    // An in-progress file shows the stop-upload button while uploading, otherwise
                    // the progress bar.
                    if (imMessage.type === XYIMMessage.Type.FILE) {
                        val isUploading = (imMessage.getMessage().xyMessage as XYFileMessage).isUploading
                        if (isUploading) {
                            onlyOneShow(R.id.file_stop_upload, viewStates)
                        } else {
                            onlyOneShow(R.id.progress_bar, viewStates)
                        }
                    } else {
                        onlyOneShow(R.id.progress_bar, viewStates)
                    }
                }
                XYIMMessage.Status.SUCCESS -> onlyOneShow(R.id.msg_read_state1, viewStates)
                XYIMMessage.Status.FAIL -> {
                    // A failed received message calls nothing, so the five views keep whatever the
                    // recycled holder showed before.
                    if (imMessage.direct() == XYIMMessage.Direct.SEND) {
                        onlyOneShow(R.id.msg_fail, viewStates)
                    }
                }
                else -> onlyOneShow(R.id.msg_read_state1, viewStates)
            }
        } else {
            // A null status is handled like SUCCESS.
            onlyOneShow(R.id.msg_read_state1, viewStates)
        }
    }

    /**
     * 判断某种状态应该显示
     * @param viewId
     * @param viewStates
     */
    private fun onlyOneShow(viewId: Int, viewStates: List<View>) {
        // Matches by view id; an id not in the list hides every view.
        for (view in viewStates) {
            if (viewId == view.id) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    override val itemViewType: Int
        get() = if (msg == null) {
            // A null msg falls back to the text type. Otherwise direction is mixed in, e.g.
            // itemType 2 gives 62 plus the direction's hash, so sent and received rows of one type
            // can use different layouts.
            XYIMMessage.Type.TXT.hashCode()
        } else 31 * msg!!.itemType + msg!!.direct.hashCode()
}
