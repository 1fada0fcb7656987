/*
 * Supplies ItemTouchUIUtil implementations that render a dragged RecyclerView item by translating
 * its view by the drag offset rather than drawing on the canvas. The base variant only sets and
 * resets translation. The API 21 variant also lifts the dragged view above all sibling children
 * while the drag is active. It stores the view's earlier elevation in a view tag, which clearView
 * restores and then clears. onDraw must run during a drag before clearView has anything to
 * restore.
 */
package com.telneria.xshop.view.dragview.pagegrid;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xshop.R;

public class PagerItemTouchUIUtilImpl {

    /**
     * Moves the item purely through view translation, so the canvas and overlay hooks are left
     * empty and onSelected needs no work.
     */
    static class BaseImpl implements ItemTouchUIUtil {
        BaseImpl() {
        }

        @Override
        public void clearView(View view) {
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // dX and dY are offsets from the view's laid-out position, so setting them directly
            // makes the view follow the finger; clearView zeroes them to snap back.
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }

        @Override
        public void onSelected(View view) {
        }
    }

    static class Api21Impl extends BaseImpl {
        Api21Impl() {
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Lift the dragged item above all siblings, remembering its original elevation
            if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                // The tag doubles as a once-per-drag flag: after it is set, later frames skip this
                // block, so the raised elevation is computed once rather than on every frame.
                Float originalElevation = Float.valueOf(ViewCompat.getElevation(view));
                ViewCompat.setElevation(view, findMaxElevation(recyclerView, view) + 1.0f);
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
            super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * Returns the highest elevation among all children except the dragged one, never below 0;
         * for example, siblings at 2 and 4 give 4, so the dragged view is raised to 5.
         */
        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            int childCount = recyclerView.getChildCount();
            float max = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != itemView) {
                    float elevation = ViewCompat.getElevation(child);
                    if (elevation > max) {
                        max = elevation;
                    }
                }
            }
            return max;
        }

        @Override
        public void clearView(View view) {
            // Restores only if a Float was stored by onDraw; the tag is cleared unconditionally so
            // the next drag captures the elevation afresh.
            Object elevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (elevation != null && (elevation instanceof Float)) {
                ViewCompat.setElevation(view, ((Float) elevation).floatValue());
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }
    }
}
