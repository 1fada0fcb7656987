/*
 * A RelativeLayout container that the user drags within its parent, so its children move with it.
 * Touch down saves the raw position and the parent's size, each move adds the raw finger delta
 * kept within the parent, and lifting the finger slides the layout to the nearer side edge. The
 * return value sends taps on a resting, edge-aligned layout on to RelativeLayout's own handling.
 */
package com.telneria.gwyc.sdk.utils.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * 控件拖动
 */

public class MoveScaleView extends RelativeLayout {
    /**
     * The last raw screen position; using raw values keeps deltas correct while the layout itself
     * is moving.
     */
    private int lastX;
    private int lastY;
    private boolean isDrag;
    /**
     * Parent size read on each touch down and used as the drag bounds; it stays 0 when there is no
     * parent or it has not been laid out.
     */
    private int parentWidth;
    private int parentHeight;

    public MoveScaleView(Context context) {
        super(context);
    }

    public MoveScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // Keeps the parent from taking over the gesture once the finger starts moving.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    parentHeight = viewGroup.getHeight();
                    parentWidth = viewGroup.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // A parent of zero size gives no bounds, so moves are ignored.
                if (parentHeight <= 0 || parentWidth == 0) {
                    isDrag = false;
                    break;
                }
                isDrag = true;
                // For example rawY 400 after lastY 450 gives dy -50, which moves the layout up 50
                // pixels.
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                // 计算偏移量，刷新视图
                //给View在水平方向设置偏移量
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // Zero only when both deltas are zero, because integer deltas make any real motion
                // at least 1.
                if (distance == 0) {
                    isDrag = false;
                } else {
                    float mx = getX() + dx;
                    float my = getY() + dy;
                    // With parentHeight 1920 and height 200, my stays between 0 and 1720; mx is
                    // limited to the parent's width the same way.
                    if (mx < 0) {
                        mx = 0;
                    } else if (mx > parentWidth - getWidth()) {
                        mx = parentWidth - getWidth();
                    }

                    if (my < 0) {
                        my = 0;
                    } else if ((my + getHeight()) > parentHeight) {
                        my = parentHeight - getHeight();
                    }

                    setX(mx);
                    setY(my);
                    // Updated only after the layout moves, so the next delta starts from the
                    // position just applied.
                    lastX = rawX;
                    lastY = rawY;
                    Log.i("aa", "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
                }


                break;

            case MotionEvent.ACTION_UP:
                // 恢复按钮状态
                if (!isNotDrag()) {
                    setPressed(false);// 恢复按钮状态
                    int right = parentWidth;
                    // rawX is a screen coordinate compared with half the parent width to choose
                    // the right or left edge.
                    if (rawX >= (right / 2)) {
                        // 靠右吸附
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(parentWidth - getWidth() - getX())
                                .start();
                    } else {
                        // The left edge is x 0, so the layout animates from where it is to 0.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(500);
                        animator.start();
                    }
                }
                break;
        }


        // 如果是拖拽则消耗事件，否则正常传递即可。
        return (!isNotDrag() || super.onTouchEvent(event));
    }


    private boolean isNotDrag() {
        // True only when the gesture did not move and the layout rests exactly at x 0 or at the
        // parent's right edge.
        return (!isDrag && (getX() == 0 || getX() == (parentWidth - getWidth())));
    }
}
