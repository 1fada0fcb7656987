/*
 * Lists search history entries, each with a delete icon. Tapping the icon passes the entry's id to
 * the listener, removes that entry from the adapter's own list and rebinds all rows.
 */
package com.telneria.module_home.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.common.model.SearchHistoryItemModel;
import com.telneria.module_home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryItemModel, BaseViewHolder> {


    public interface OnHistoryItemClickListener {
        void onDeleteHistoryItemClick( int id);
    }

    private OnHistoryItemClickListener listener;
    private boolean isEdit = false;

    public SearchHistoryAdapter(OnHistoryItemClickListener listener, List<SearchHistoryItemModel> data) {
        super(R.layout.item_search_history, data);
        this.listener = listener;

    }

    @Override
    protected void convert(BaseViewHolder holder, SearchHistoryItemModel item) {
        ImageView imgDelete = holder.getView(R.id.imv_delete);
        // A fresh listener is attached on every bind and captures this row's current item, so a
        // recycled row deletes the entry it now shows. The click needs a non-null listener.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteHistoryItemClick(item.getId());
                // List.remove(Object) removes only the first element equal to item.
                getData().remove(item);
                notifyDataSetChanged();
            }
        });

        TextView tvText = holder.getView(R.id.tv_text);
        tvText.setText(item.getContent());
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        // Rows are rebound only when the value actually changes.
        if (edit != isEdit) {
            isEdit = edit;
            notifyDataSetChanged();
        }
    }
}
