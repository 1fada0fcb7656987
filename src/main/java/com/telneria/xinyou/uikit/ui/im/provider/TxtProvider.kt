package com.telneria.xinyou.uikit.ui.im.provider

import android.text.SpannableString
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A text message, with its @mentions; a kind this version can't show says so instead. */
class TxtProvider : BaseMsgProvider() {

    /** Set (as setDefaultNotSupportMsg) for a kind that has no row of its own. */
    var isDefaultNotSupportMsg = false

    override val layoutId: Int
        get() = R.layout.xy_reference_common_text

    override fun convert(helper: BaseViewHolder, item: XYIMMessage) {
        showDefaultChatContainerBg = true
        val text = helper.getView<EmojSupportTextView>(R.id.support_emoji_text)
        val content = SpannableString(if (isDefaultNotSupportMsg) "[暂不支持此消息，请升级到最新版本查看]" else item.message.body ?: "")
        text.setupTextWithAtMsg(content, item.message.atsContactList, item.message.isSelf, item.message.isAtAllMessage)
        text.setupTextWithEmoji(content, EmojSupportTextView.EMOJI_USE_AREA.CHAT_ACTIVITY)
        super.convert(helper, item)
    }
}
