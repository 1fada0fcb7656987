/*
 * Binds a forwarded-records row: the title, then one line per record, with the default container
 * flag on.
 */
package com.telneria.xinyou.uikit.ui.im.provider

import com.telneria.xinyou.uikit.R
import com.telneria.xinyoulib.chat.bean.XYMergeMessage
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Forwarded chat records: the title and the records, "sender:text" a line. */
class MergeMessageProvider : BaseMsgProvider() {

    override val layoutId: Int
        get() = R.layout.xy_merge_message_item

    override fun convert(helper: BaseViewHolder, item: XYIMMessage) {
        showDefaultChatContainerBg = true
        val merge = item.message.xyMessage as? XYMergeMessage
        if (merge != null) {
            helper.setText(R.id.merge_title, merge.title)
            // Each pair gives "sender:text", so the pair (A, hi) gives "A:hi". A null record list
            // gives an empty text.
            helper.setText(R.id.chat_record_content, merge.chatContent.orEmpty().joinToString("\n") { "${it.first}:${it.second}" })
        }
        super.convert(helper, item)
    }
}
