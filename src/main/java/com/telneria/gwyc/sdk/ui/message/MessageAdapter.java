/*
 * Binds message entries to list rows and keeps a delete mode in which each row shows a checkbox
 * tied to its entry's own checked flag. The selection methods change that flag on every entry in
 * the adapter's data, then hand the same list back to setList so the rows redraw with the new
 * state.
 */
package com.telneria.gwyc.sdk.ui.message;

import android.view.View;
import android.widget.CheckBox;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.MessageData, BaseViewHolder> {

    private boolean isShowDelete = false;
    public List<Integer> choseInteger = new ArrayList<>();
    public List<MessageBean.MessageData> choseList = new ArrayList<>();
    private MessageRecyclePresenter.OnChoseClickListener mOnChoseClickListener;


    public MessageAdapter(List<MessageBean.MessageData> data) {
        super(R.layout.gwycsdk_item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.MessageData item) {
        // The unread marker shows only when getBoolRead() is 0; any other value hides it, so 1 and
        // 2 both count as read.
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_title, item.getMsgTitle())
                .setText(R.id.tv_content, item.getMsgText())
                .setGone(R.id.view_read, item.getBoolRead() != 0);
        CheckBox mCheckbox = helper.getView(R.id.checkbox);
        // The checkbox state is set on every bind in delete mode, so a row reflects its entry's
        // checked flag rather than whatever a reused view last held.
        if (isShowDelete) {
            mCheckbox.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(item.checked);
        } else {
            mCheckbox.setVisibility(View.GONE);
        }
    }


    /**
     * Switching mode in either direction clears every selection; with no data it returns before
     * redrawing, though the new mode flag is already stored.
     */
    public void setIsDelete(boolean isDelete) {
        this.isShowDelete = isDelete;
        List<MessageBean.MessageData> messageData = getData();
        if (messageData.isEmpty()) return;
        for (MessageBean.MessageData data : messageData) {
            data.checked = false;
        }
        setList(messageData);
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void selectAll() {
        List<MessageBean.MessageData> messageData = getData();
        for (MessageBean.MessageData data : messageData) {
            data.checked = true;
        }
        setList(messageData);
    }

    public void cancelSelectAll() {
        List<MessageBean.MessageData> messageData = getData();
        for (MessageBean.MessageData data : messageData) {
            data.checked = false;
        }
        setList(messageData);
    }

    public void setOnChoseClickListener(MessageRecyclePresenter.OnChoseClickListener mOnChoseClickListener) {
        this.mOnChoseClickListener = mOnChoseClickListener;
    }


    public interface OnChoseClickListener {
        /**
         * @param isAll  是否全部选中
         * @param choseList 选中的集合
         */
        void isAllChose(boolean isAll, List<MessageBean.MessageData> choseList);
    }
}
