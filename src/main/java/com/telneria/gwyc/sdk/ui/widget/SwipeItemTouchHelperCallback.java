/*
 * Drives swipe-to-reveal rows in a RecyclerView. ItemTouchHelper reports drag offsets to
 * onChildDraw, which moves the row through SwipeItemViewHolder.translate instead of letting the
 * helper move it, and records in opened the one row left open. getMovementFlags lets a row with a
 * positive action width swipe left, and also right when it is the open row, so it can be dragged
 * shut. onMove refuses drag reordering.
 */
package com.telneria.gwyc.sdk.ui.widget;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a row left slides its content over its action (as wide as getActionWidth); let go past
 * half of it and the row stays open, else it closes. Rows are never swiped away.
 */
public class SwipeItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public abstract static class SwipeItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Last offset applied by translate, from minus the action width (open) to 0 (closed); read
         * on release to decide whether the row stays open.
         */
        float translationX;

        public SwipeItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Distance the row slides to show its action; 0 or less makes the row unswipeable.
         */
        public abstract float getActionWidth();

        /**
         * Must move the row's content to x; this class never moves the view itself.
         */
        public abstract void onTranslateXChanged(float translationX);

        void translate(float x) {
            translationX = x;
            onTranslateXChanged(x);
        }
    }

    /**
     * The single open row, or null; starting a drag on another row closes it first.
     */
    private SwipeItemViewHolder opened;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        boolean swipeable = viewHolder instanceof SwipeItemViewHolder && ((SwipeItemViewHolder) viewHolder).getActionWidth() > 0;
        // Right is allowed only for the open row, where dragging right closes it; a closed row can
        // only be pulled left.
        int openDirs = viewHolder == opened ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT;
        return makeMovementFlags(0, swipeable ? openDirs : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // Maximum threshold and escape velocity keep ItemTouchHelper from ever completing a swipe,
        // so rows are never swiped out of the list and onChildDraw alone decides where they rest.
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        SwipeItemViewHolder holder = (SwipeItemViewHolder) viewHolder;
        float width = holder.getActionWidth();
        if (isCurrentlyActive) {
            // Keeps at most one row open at a time.
            if (opened != null && opened != holder) {
                closeOpened();
            }
            // The offset counts from where the drag began, and an open row begins at minus width.
            // With width 200, dragging an open row right by 80 gives -200 + 80 = -120, and the
            // clamp keeps the result within -200 to 0.
            float start = holder == opened ? -width : 0;
            holder.translate(Math.max(-width, Math.min(0, start + dX)));
        } else {
            // On release, or while the helper animates back, the row snaps to the nearer end. With
            // width 200, -120 is at most -100, so the row stays open at -200. At -60 it closes to
            // 0, and opened is cleared if it was this row.
            boolean open = holder.translationX <= -width / 2;
            opened = open ? holder : (opened == holder ? null : opened);
            holder.translate(open ? -width : 0);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    }

    /** Slides the open row, if any, back over its action. */
    public void closeOpened() {
        // Does nothing when no row is open.
        if (opened != null) {
            opened.translate(0);
            opened = null;
        }
    }
}
