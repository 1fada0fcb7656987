/*
 * Binds each message item into a list row: time, title and content text, an unread dot on the
 * status view, and a tap target on the row container.
 */
package com.telneria.xxf.mainTab.notice.adapter

import android.widget.TextView

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.notice.entry.MsgContentItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class MsgContentAdapter : BaseQuickAdapter<MsgContentItem, MultiBaseViewHolder>(R.layout.crm_adapter_msg_content_item) {

    override fun convert(baseViewHolder: MultiBaseViewHolder, mineCollectItem: MsgContentItem) {
        baseViewHolder.setText(R.id.tv_time, mineCollectItem.createdTime)
        // Status 0 puts the unread-dot drawable on the left. Any other status passes 0, which
        // clears the drawable, so a reused row never keeps a dot from an earlier unread item.
        baseViewHolder.getView<TextView>(R.id.tv_status).setCompoundDrawablesWithIntrinsicBounds(if (mineCollectItem.status == 0) R.drawable.crm_msg_unread_dot else 0, 0, 0, 0)
        baseViewHolder.setText(R.id.tv_title, mineCollectItem.title)
        baseViewHolder.setText(R.id.tv_content, mineCollectItem.content)
        baseViewHolder.addOnClickListener(R.id.lly_item_contener)
    }

}
