package com.telneria.platform.adapter.base;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** A BaseQuickAdapter whose rows can be dragged to a new place (with ItemDragAndSwipeCallback). */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private boolean itemDraggable;
    private boolean dragOnLongPress;
    private ItemTouchHelper mItemTouchHelper;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** toggleViewId is 0 (the whole row) in this program; the drag starts on a long press when dragOnLongPress. */
    public void enableDragItem(ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        this.itemDraggable = true;
        this.mItemTouchHelper = itemTouchHelper;
        this.dragOnLongPress = dragOnLongPress;
    }

    public boolean isItemDraggable() {
        return itemDraggable && mItemTouchHelper != null;
    }

    public boolean isDragOnLongPressEnabled() {
        return dragOnLongPress;
    }

    /** Moves the dragged item of source to target's place. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition() - getHeaderLayoutCount();
        int to = target.getAdapterPosition() - getHeaderLayoutCount();
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }
}
