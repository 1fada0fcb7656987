/*
 * Binds each work-channel message to a row as a share card's title and description. convert
 * prefers the message's already parsed XYShareCardMessage and otherwise parses the body as JSON;
 * if neither gives a card, the push text and raw body are shown. The conversation id is only
 * stored for callers.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;

/** A work channel's notices, page by page: each card's title and description. */
public class BusinessListAdapter extends BaseQuickAdapter<XYChatMessage, BaseViewHolder> implements LoadMoreModule {

    private String conversationId;

    public BusinessListAdapter() {
        super(R.layout.xy_item_business);
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, XYChatMessage item) {
        // A message whose parsed form is another type still gets a card if its body holds card
        // JSON.
        XYShareCardMessage card = item.getXyMessage() instanceof XYShareCardMessage
                ? (XYShareCardMessage) item.getXyMessage() : GsonUtils.fromJson(item.getBody(), XYShareCardMessage.class);
        holder.setText(R.id.business_title, card == null ? item.getPush() : card.getTitle());
        holder.setText(R.id.business_desc, card == null ? item.getBody() : card.getDesc());
    }
}
