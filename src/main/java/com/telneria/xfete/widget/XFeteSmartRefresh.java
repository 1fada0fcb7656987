package com.telneria.xfete.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xfete.XFeteLogUtil;
import com.obrenex.slui.view.banner.BNDBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Decides once per gesture whether the parent may intercept touches, depending on the view under
 * the finger and the drag direction.
 */
public class XFeteSmartRefresh extends SmartRefreshLayout {

    public float lastX, lastY;
    public boolean isCurrentDrag = false;        //判断是否是屏幕上的拖动操作
    public boolean currentDisableParent = false; //当前点击是否要禁止父控件中断事件

    public XFeteSmartRefresh(Context context) {
        super(context);
    }

    public XFeteSmartRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 改变当前控件的属性，可以控制父控件能否中断事件
     *
     * @param disableParent 是否禁止父控件中断事件
     */
    public void changeTouchStatus(boolean disableParent) {
        // Marks the gesture as already decided, so ACTION_MOVE keeps this choice instead of
        // judging the direction itself.
        isCurrentDrag = true;
        currentDisableParent = disableParent;
        getParent().requestDisallowInterceptTouchEvent(disableParent);
    }

    /**
     * 重置
     */
    public void resetTouchStatus() {
        isCurrentDrag = false;
        currentDisableParent = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //禁止父控件中断事件
        getParent().requestDisallowInterceptTouchEvent(true);
        final int rawX = (int) ev.getRawX();
        final int rawY = (int) ev.getRawY();
        final View touchView = getViewByPosition(this, rawX, rawY);
        // Over one of these three view types, the parent is kept from intercepting for every event
        // and drag tracking is skipped, apart from clearing the decision when the gesture ends.
        if (touchView instanceof XFeteLinearLayout || touchView instanceof BNDBanner || touchView instanceof RecyclerView) {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                resetTouchStatus();
            }
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = rawX;
                lastY = rawY;
                break;
            // Lifting the finger or a cancelled gesture clears the per-gesture decision.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                XFeteLogUtil.d("手指抬起？");
                isCurrentDrag = false;
                currentDisableParent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float detaX = rawX - lastX;
                float detaY = rawY - lastY;
                // The direction is decided once per gesture, after more than 50 px of vertical
                // travel. A move of dx=20, dy=60 is vertical and blocks the parent. A move of
                // dx=80, dy=60 lets the parent intercept.
                if (!isCurrentDrag && Math.abs(detaY) > 50) {//记录当前拖动事件
                    isCurrentDrag = true;
                    //判断到底是垂直滚动还是水平滚动
                    currentDisableParent = Math.abs(detaX) < Math.abs(detaY);
                }
                XFeteLogUtil.d("isCurrentDrag = " + isCurrentDrag + "      currentDisableParent = " + currentDisableParent);
                getParent().requestDisallowInterceptTouchEvent(currentDisableParent);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据坐标遍历当前view中的所有子view
     *
     * @param root 起始view
     * @param x    屏幕x坐标
     * @param y    屏幕y坐标
     * @return 命中的view
     */
    private View getViewByPosition(View root, int x, int y) {
        // Searches depth-first from the last child, the one drawn on top, and returns the first
        // XFeteLinearLayout, BNDBanner or RecyclerView found. Otherwise it returns a ViewGroup
        // whose bounds strictly contain the point. A point on an edge misses, and a plain View
        // never matches itself.
        if (root == null) {
            return null;
        }
        int[] location = new int[2];
        root.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + root.getWidth();
        int bottom = top + root.getHeight();

        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            int childCount = group.getChildCount();
            if (childCount > 0) {
                for (int i = childCount - 1; i >= 0; i--) {
                    View childView = group.getChildAt(i);
                    View downView = getViewByPosition(childView, x, y);
                    if (downView instanceof XFeteLinearLayout || downView instanceof BNDBanner || downView instanceof RecyclerView) {
                        return downView;
                    }
                }
            }

            if (left < x && top < y && right > x && bottom > y) {
                return root;
            }
        }

        return null;
    }
}
