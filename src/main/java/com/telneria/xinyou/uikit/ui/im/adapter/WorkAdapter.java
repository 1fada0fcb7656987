/*
 * Shows each conversation of the work list in an xy_item_work row with its name, its last content
 * and its unread count.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.db.entity.XYConversation;

/** Rows of the work list: each channel's name, its last notice and its unread count. */
public class WorkAdapter extends BaseQuickAdapter<XYConversation, BaseViewHolder> {

    public WorkAdapter() {
        super(R.layout.xy_item_work);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, XYConversation item) {
        holder.setText(R.id.work_name, item.getConversationName());
        holder.setText(R.id.work_content, item.getContent());
        holder.setText(R.id.work_unread, String.valueOf(item.getUnreadCount()));
        // The count text is set on every bind and hidden when it is zero or below, so a reused row
        // shows the badge only when this conversation has unread messages.
        holder.setGone(R.id.work_unread, item.getUnreadCount() <= 0);
    }
}
