/*
 * ItemTouchHelper callback that reorders a list by long-press drag and tells the adapter about
 * each move. The list and the adapter must describe the same items in the same order, because
 * onMove swaps list entries at adapter positions and then calls notifyItemMoved. Swiping is off
 * because the swipe flags are zero, drag directions depend on the layout manager, and the phone
 * vibrates when a drag starts.
 */
package com.telneria.xxf.mainTab.superHome.help;

import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draredex.baselibrary.UIUtils;

import java.util.Collections;
import java.util.List;

public class ItemMoveHelper extends ItemTouchHelper.Callback {

    public List mMoveDatas;
    public RecyclerView.Adapter mCommonMultiItemAdapterm;


    public ItemMoveHelper(RecyclerView.Adapter adapter, List datas) {
        mCommonMultiItemAdapterm = adapter;
        mMoveDatas = datas;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags = 0;
        // GridLayoutManager extends LinearLayoutManager, so the grid test must come first, or
        // grids would only be able to move items up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {// 若是网格布局，则RecyclerView能够朝4个方向移动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {// 若是线性布局，则只能上下移动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        } else {
            // Any other layout manager gets no drag flags, so its items cannot be dragged at all.
            dragFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = viewHolder1.getAdapterPosition();
        // Moves the item one step at a time so the items in between shift by one: dragging from 1
        // to 3 swaps (1,2) then (2,3), leaving the dragged item at 3.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mMoveDatas, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mMoveDatas, i, i - 1);
            }
        }
        mCommonMultiItemAdapterm.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // With swipe flags at zero only a drag leaves the idle state, so the phone vibrates for 80
        // ms as a drag begins.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            Vibrator vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(80);
        }
    }

}
