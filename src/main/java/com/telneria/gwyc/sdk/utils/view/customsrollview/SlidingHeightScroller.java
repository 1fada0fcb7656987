/*
 * Tracks one touch gesture: setStartEv resets it, and each setMoveEv moves the last point into
 * preX/preY and stores the new one. Direction and offsets come from the gap between those two most
 * recent move points. Zero means unset, so nothing is reported until two moves have been recorded,
 * and a coordinate of exactly 0 also reads as unset.
 */
package com.telneria.gwyc.sdk.utils.view.customsrollview;

import com.telneria.gwyc.sdk.utils.LogUtil;

public class SlidingHeightScroller {
    public static final int DIRECTION_DOWN = 0;
    public static final int DIRECTION_TOP = 1;
    public static final int DIRECTION_LEFT = 2;
    public static final int DIRECTION_RIGHT = 3;
    public static final int DIRECTION_NONE = -1;
    private float preX;
    private float preY;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float y;
    private float x;

    public void setStartEv(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
        x = 0;
        y = 0;
        preX = 0;
        preY = 0;
    }

    public void setEndEv(float endx, float endy) {
        this.endX = endx;
        this.endY = endy;
    }

    public void setMoveEv(float x, float y) {
        // Only the previous point is kept, so getDirection, getDiffX and getDiffY describe the
        // latest step and not the whole gesture since setStartEv.
        preX = this.x;
        preY = this.y;
        this.x = x;
        this.y = y;
    }

    public boolean isVertical() {
        final int direction = getDirection();
        return direction == DIRECTION_TOP || direction == DIRECTION_DOWN;
    }

    public boolean isHorizontal() {
        final int direction = getDirection();
        return direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT;
    }

    public boolean isClick(){
        return true;
    }

    /**
     * 获取滑动方向
     *
     * @return
     */
    public int getDirection() {

        if (x == 0 || y == 0 || preY == 0 || preX == 0) {
            return DIRECTION_NONE;
        }
        LogUtil.i("xjm", toString());
        float difX = x - preX;
        float difY = y - preY;
        // The larger axis wins and a tie counts as horizontal; e.g. moving from (10,10) to (12,20)
        // gives difX 2 and difY 10, so the result is DIRECTION_DOWN.
        if (Math.abs(difY) > Math.abs(difX)) {
            if (difY > 0) {
                LogUtil.i("xjm", "getDirection:DIRECTION_DOWN");
                return DIRECTION_DOWN;
            } else {
                LogUtil.i("xjm", "getDirection:DIRECTION_TOP");
                return DIRECTION_TOP;
            }
        } else {
            if (difX > 0) {
                LogUtil.i("xjm", "getDirection:DIRECTION_RIGHT");
                return DIRECTION_RIGHT;
            } else {
                LogUtil.i("xjm", "getDirection:DIRECTION_LEFT");
                return DIRECTION_LEFT;
            }
        }
    }

    /**
     * 获取x轴滑动偏移
     *
     * @return
     */
    public float getDiffX() {
        // Returns 0 until a previous x exists, so the first move after setStartEv yields no
        // offset.
        if (x == 0 || preX == 0) {
            return 0;
        }
        return x - preX;
    }

    /**
     * 获取y轴滑动偏移
     *
     * @return
     */
    public float getDiffY() {
        if (y == 0 || preY == 0) {
            return 0;
        }
        return y - preY;
    }

    /**
     * 滑动结束，恢复状态
     */
    public void finish() {
        // Clears the start and move points; the end point from setEndEv is kept.
        clear();
    }

    /**
     * 状态清除
     */
    private void clear() {
        preX = 0;
        preY = 0;
        startX = 0;
        startY = 0;
        x = 0;
        y = 0;
    }

    @Override
    public String toString() {
        return "CustomScroller{" +
                "preX=" + preX +
                ", preY=" + preY +
                ", startX=" + startX +
                ", startY=" + startY +
                ", y=" + y +
                ", x=" + x +
                '}';
    }
}
