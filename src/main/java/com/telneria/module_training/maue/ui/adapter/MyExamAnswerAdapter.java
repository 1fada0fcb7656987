/*
 * Binds Integers to the exam-answer item layout without setting any view, so each row shows the
 * layout as inflated.
 */
package com.telneria.module_training.maue.ui.adapter;

import android.content.Context;

import com.telneria.module_training.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *
 * @Description: 我的答案库adapter
 *
 */
public class MyExamAnswerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public MyExamAnswerAdapter(Context context) {
        super(R.layout.item_exam_answer);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
    }
}
