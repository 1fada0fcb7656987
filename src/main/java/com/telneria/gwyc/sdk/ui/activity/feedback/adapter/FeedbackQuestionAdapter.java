/*
 * Binds FeedbackConfigData.Info entries to question rows, showing each entry's typeDesc text and a
 * checkbox icon chosen by its select flag.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.FeedbackConfigData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FeedbackQuestionAdapter extends BaseQuickAdapter<FeedbackConfigData.Info, BaseViewHolder> {
    public FeedbackQuestionAdapter(List<FeedbackConfigData.Info> data) {
        super(R.layout.gwycsdk_item_feedback_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackConfigData.Info item) {
        // Only the background icon follows select, so after changing an item's select field the
        // row must be rebound (for example through notifyItemChanged) before the new icon appears.
        helper.setText(R.id.tv_content, item.typeDesc)
                .setBackgroundResource(R.id.iv_check, item.select
                        ? R.mipmap.gwycsdk_icon_checkbox_feedback_selected
                        : R.mipmap.gwycsdk_icon_checkbox_feedback_nor);
    }
}
