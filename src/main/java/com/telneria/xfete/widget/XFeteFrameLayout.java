/*
 * A frame layout that watches each touch passing through it without consuming any, and tells a
 * listener when a vertical drag starts and when it ends. dispatchTouchEvent keeps the DOWN
 * position and a drag flag across the events of one gesture, then always hands the event to the
 * normal dispatch, so children still receive it. Only vertical movement is measured; horizontal
 * motion never triggers a report.
 */
package com.telneria.xfete.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.telneria.xfete.XFeteLogUtil;

public class XFeteFrameLayout extends FrameLayout {

    /**
     * Raw screen y of the last ACTION_DOWN; MOVE does not update it, so offsets are measured from
     * the start of the gesture.
     */
    public int lastY = 0;
    /**
     * Becomes true once the current gesture moves more than 10 px vertically, and is reset at each
     * DOWN.
     */
    public boolean isDrag = false;
    /**
     * While null, drags are still tracked but not reported.
     */
    public CheckOnScrollListener listener = null;

    public XFeteFrameLayout(Context context) {
        super(context);
    }

    public XFeteFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFeteFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XFeteFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(CheckOnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int rawX = (int)ev.getRawX();
        // Screen coordinates keep the offset steady even if this layout moves during the gesture.
        int rawY = (int)ev.getRawY();
        // Masking strips the pointer index, so the cases compare plain action codes; extra fingers
        // going down or up match no case.
        switch (ev.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                XFeteLogUtil.d("ACTION_DOWN");
                isDrag = false;
                lastY = rawY;
                break;

            case MotionEvent.ACTION_MOVE:
                // For example, DOWN at 500 then MOVE at 512 gives 12 and starts a drag, while MOVE
                // at 492 gives -8 and is ignored.
                int offsetY = rawY - lastY;
                XFeteLogUtil.d("ACTION_MOVE dy = " + offsetY);
                // Moves within 10 px of the start count as no drag. Once the threshold is crossed,
                // the drag lasts until UP or CANCEL, so isOnScroll(true) fires once per gesture.
                if (!isDrag && Math.abs(offsetY) <= 10){
                    isDrag = false;
                }else {
                    if (listener != null && !isDrag){
                        listener.isOnScroll(true);
                    }
                    isDrag = true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // false is reported only if a MOVE went past the threshold. ACTION_CANCEL is
                // handled the same as ACTION_UP.
                if (listener != null && isDrag){
                    listener.isOnScroll(false);
                }
                XFeteLogUtil.d("ACTION_UP");
                break;
        }

        // The return value comes from FrameLayout alone; drag tracking never changes whether the
        // event is consumed.
        return super.dispatchTouchEvent(ev);
    }

    public interface CheckOnScrollListener{
        /**
         * Called with true when a drag starts and false when that drag ends.
         */
        void isOnScroll(boolean state);
    }
}
