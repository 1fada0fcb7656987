/*
 * Caps a RecyclerView's measured height at maxCount rows, keeping linear layout otherwise. The
 * override of setMeasuredDimension applies the cap when it is positive and smaller than the
 * computed height.
 */
package com.telneria.xreimbursement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaxCountLayoutManager extends LinearLayoutManager {

    /**
     * Values up to 0, including this default, turn the cap off.
     */
    private int maxCount = -1;

    public MaxCountLayoutManager(Context context) {
        super(context);
    }

    public MaxCountLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MaxCountLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        // 获得最大高度
        int maxHeight = getMaxHeight();
        // 第二个条件：假若最大高度比计算出来的小，那么采用最大高度
        if (maxHeight > 0 && maxHeight < heightSize) {
            super.setMeasuredDimension(widthSize, maxHeight);
        } else {
            super.setMeasuredDimension(widthSize, heightSize);
        }
    }

    private int getMaxHeight() {
        int itemCount = getChildCount();
        // 第一个条件：开关
        if (itemCount == 0 || maxCount <= 0) {
            return 0;
        }
        View childView = getChildAt(0);
        int childHeight = childView.getHeight();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();

        // A child 100 high with margins 8 and 8, maxCount 3 and padding 10 top and bottom gives
        // 116 * 3 + 20 = 368, so 500 becomes 368 while 300 stays.
        return (childHeight + layoutParams.topMargin + layoutParams.bottomMargin) * maxCount + getPaddingBottom() + getPaddingTop();
    }
}
