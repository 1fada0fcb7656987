/*
 * Binds a question's answer options. Each Option's value and name fill two text views, and its
 * check flag switches the name badge between a selected and an unselected background and text
 * colour.
 */
package com.telneria.module_training.maue.ui.adapter;

import android.content.Context;

import com.telneria.module_training.R;
import com.telneria.module_training.entity.exam.Option;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 *
 * @Description: 试题答案选项adapter
 *
 */
public class ExamChildAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {
    public ExamChildAdapter(Context context, List<Option> list) {
        super(R.layout.item_exam_child_answer_txt, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Option option) {
        holder.setText(R.id.content_tv, option.getOptionValue()).setText(R.id.status_tv, option.getOptionName());
        // Both background and colour are set in each branch because recycled holders keep the
        // previous row's look.
        holder.setBackgroundResource(R.id.status_tv, option.isCheck() ? R.drawable.train_shape_green_exam_bg_5 : R.drawable.train_shape_green_exam_bg_4);
        holder.setTextColor(R.id.status_tv, option.isCheck() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.color_FF7F848B));
    }
}
