/*
 * Binds one row of the presenter's message list to its views, taking all selection state from the
 * presenter rather than from the entry. In delete mode the checkbox is ticked when the presenter
 * marks everything chosen or when this row's position is among its chosen positions; the row's
 * click handler also comes from the presenter.
 */
package com.telneria.gwyc.sdk.ui.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.base.recycleview.BindRecyclerHolder;
import com.telneria.gwyc.sdk.entity.bean.MessageBean;

public class MessageHolder extends BindRecyclerHolder<MessageRecyclePresenter> {
    @BindView(7953)
    TextView tvTime;
    @BindView(5388)
    CheckBox checkbox;
    @BindView(7966)
    TextView tvTitle;
    @BindView(7615)
    TextView tvContent;
    @BindView(6382)
    LinearLayout llItem;
    @BindView(8181)
    View viewRead;


    public MessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final int position, MessageRecyclePresenter presenter) {
        super.bindView(position, presenter);
        final MessageBean.MessageData messageData = presenter.mList.get(position);
        tvTime.setText(messageData.getCreateTime());
        tvTitle.setText(messageData.getMsgTitle());
        tvContent.setText(messageData.getMsgText());
        //判断是否是展示的删除页面
        if (presenter.isShowDelete) {
            checkbox.setVisibility(View.VISIBLE);
            // Select-all overrides the per-position list, so a row absent from choseInteger still
            // shows ticked while mIsAllChose is true.
            if (presenter.mIsAllChose) {
                checkbox.setChecked(true);
            } else {
                if (presenter.choseInteger.contains(position)) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }
            }
        } else {
            checkbox.setVisibility(View.GONE);
        }
        // The unread dot is visible only when getBoolRead() equals 0.
        viewRead.setVisibility(messageData.getBoolRead() == 0 ? View.VISIBLE : View.GONE);
        llItem.setOnClickListener(presenter.setOnChoseItemClickListener(checkbox, position, messageData));
    }

}
