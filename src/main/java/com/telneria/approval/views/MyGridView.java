/*
 * A grid view that measures tall enough for all its rows and swallows drag gestures, so it never
 * scrolls itself and leaves any scrolling to its parent.
 */
package com.telneria.approval.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView{

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyGridView(Context context) {
        super(context);
    }
    // 按全部内容高度测量
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mode takes the top two bits of a MeasureSpec, so shifting right by two keeps this
        // very large bound inside the bits left for size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events are dropped; down and up events still reach GridView, so item taps can
        // still register.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;// 禁止Gridview滚动
        }
        return super.dispatchTouchEvent(ev);
    }
}
