/*
 * Binds short-answer input rows, giving each Option a numbered label and an EditText. When editing
 * is disabled, the field is read-only and filled with the stored content. Typed text is reported
 * through OnInputListener along with the row's position. Each bind swaps out the watcher kept in
 * the EditText's tag, so a recycled view reports only for its current row.
 */
package com.telneria.module_training.maue.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.telneria.module_training.R;
import com.telneria.module_training.entity.exam.Option;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 *
 * @Description: 试卷简答题型adapter
 *
 */
public class ExamChildQaAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {

    boolean isEnableEdit = true;

    private OnInputListener onInputListener;

    public ExamChildQaAdapter(Context context, List<Option> list, boolean isEnableEdit) {
        super(R.layout.item_exam_child_answer_qa, list);
        this.isEnableEdit = isEnableEdit;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Option s) {
        TextView noTv = baseViewHolder.getView(R.id.no_tv);
        EditText contentEt = baseViewHolder.getView(R.id.answer_et);
        // Captured at bind time for the watcher below. Labels are 1-based, so position 0 shows
        // "(1)".
        final int position = baseViewHolder.getAdapterPosition();
        noTv.setText("(" + (position + 1) + ")");
        // Only the read-only path fills the field from the Option; in edit mode the view's current
        // text is left as it is.
        if (!isEnableEdit) {
            contentEt.setEnabled(false);
            if (TextUtils.isEmpty(s.getContent())) {
                contentEt.setText("");
            } else {
                contentEt.setText(s.getContent());
            }

        } else {
            contentEt.setEnabled(true);
        }
        // 监听EditText文字变化
        Object oldWatcher = contentEt.getTag(R.id.answer_et);
        // Without this removal, a recycled EditText would keep firing the watchers of every row it
        // was bound to before.
        if (oldWatcher instanceof TextWatcher) {
            contentEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onInputListener != null) {
                    // Sends the trimmed text on every keystroke.
                    onInputListener.setContent(s.toString().trim(), position);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        contentEt.addTextChangedListener(watcher);
        // Stores the watcher under the answer_et id so the next bind of this view can find and
        // remove it.
        contentEt.setTag(R.id.answer_et, watcher);


    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnInputListener {
        void setContent(String contnet, int position);
    }

}
