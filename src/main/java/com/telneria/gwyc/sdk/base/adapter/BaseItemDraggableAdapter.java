package com.telneria.gwyc.sdk.base.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.List;

/** A quick adapter whose rows can be dragged into a new order (headers stay where they are). */
public abstract class BaseItemDraggableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private ItemTouchHelper itemTouchHelper;

    public BaseItemDraggableAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public boolean isItemDraggable() {
        return itemTouchHelper != null;
    }

    /** Moves the row under the finger one step, in the data and on screen. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition() - getHeaderLayoutCount();
        int to = target.getAdapterPosition() - getHeaderLayoutCount();
        if (from < 0 || to < 0 || from >= getData().size() || to >= getData().size()) {
            return;
        }
        Collections.swap(getData(), from, to);
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }
}
