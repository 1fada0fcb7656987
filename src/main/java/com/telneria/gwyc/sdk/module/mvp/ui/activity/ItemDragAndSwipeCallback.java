/*
 * ItemTouchHelper callback that lets only the data rows of a draggable adapter move vertically,
 * and only while dragging is enabled on that adapter. Each accepted move step is reported to the
 * adapter through onItemDragMoving, while swiping is never granted.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.base.adapter.BaseItemDraggableAdapter;

/** Lets the rows of a BaseItemDraggableAdapter be dragged up and down; nothing is swiped away. */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter<?, ?> adapter;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Adapter positions include header rows, so subtracting getHeaderLayoutCount gives the
        // index into getData(). For example, with 1 header the row at adapter position 3 is data
        // item 2.
        int position = viewHolder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        // Headers, footers and a holder with no position (-1, which goes negative after the
        // subtraction) get no flags and can't be picked up. When dragging is off, no row gets
        // flags at all.
        if (!adapter.isItemDraggable() || position < 0 || position >= adapter.getData().size()) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Only rows of the same view type may trade places. Returning false rejects the step, and
        // ItemTouchHelper then does not call onMoved.
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder fromHolder, int fromPos, RecyclerView.ViewHolder toHolder,
                        int toPos, int x, int y) {
        super.onMoved(recyclerView, fromHolder, fromPos, toHolder, toPos, x, y);
        // After super.onMoved keeps the moved row in view, the adapter is told of this step with
        // both holders.
        adapter.onItemDragMoving(fromHolder, toHolder);
    }

    /**
     * Left empty because getMovementFlags always passes 0 as the swipe flags, so no swipe can
     * reach this method.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
