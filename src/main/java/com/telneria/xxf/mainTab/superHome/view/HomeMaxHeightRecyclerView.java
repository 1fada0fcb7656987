/*
 * A RecyclerView that can cap its measured height. Once it holds more items than a configured
 * count, it keeps vertical drags for itself and lets its parent take mostly horizontal ones. Both
 * limits are read once from XML attributes at construction and stay fixed afterwards.
 */
package com.telneria.xxf.mainTab.superHome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xxf.R;

public class HomeMaxHeightRecyclerView extends RecyclerView {

    /**
     * Zero, the default when the attribute is absent, means no height cap; so does a negative
     * layout value such as match_parent or wrap_content.
     */
    private int mMaxHeight;
    private int mMaxShowCount = 3;
    private float mLastX = 0;
    private float mLastY = 0;

    public HomeMaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public HomeMaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeMaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CRMMaxHeightRecyclerView);
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.CRMMaxHeightRecyclerView_crmMaxHeight, mMaxHeight);
        mMaxShowCount = typedArray.getInt(R.styleable.CRMMaxHeightRecyclerView_crmMaxShowCount, mMaxShowCount);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST lets content shorter than the cap wrap, and the incoming heightSpec is discarded
        // whenever a cap is set.
        int heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightMeasureSpec);
    }

    private void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent == null) {
            return;
        }
        parent.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getAdapter().getItemCount() <= mMaxShowCount) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Nested scrolling is switched off the first time the item count exceeds the limit,
            // and it stays off even if the count later drops back.
            if (isNestedScrollingEnabled()) {
                setNestedScrollingEnabled(false);
            }
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mLastX = event.getX();
                    mLastY = event.getY();
                    requestParentDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // mLastX and mLastY are set only on ACTION_DOWN, so each move is measured from
                    // the touch-down point. A move of 30px down and 10px sideways keeps the parent
                    // out, while 10px down and 30px sideways lets it intercept; an exact tie
                    // favors the list.
                    if (Math.abs(mLastY - event.getY()) >= Math.abs(mLastX - event.getX())) {
                        requestParentDisallowInterceptTouchEvent(true);
                    } else {
                        requestParentDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
