/*
 * Draws a vertical dashed timeline, with a dot for each row, in a left gutter beside a
 * RecyclerView list. getItemOffsets reserves the gutter on every item. onDraw runs before the
 * items are drawn and places each visible child's dot and dash segment according to its view type.
 * Each segment reaches past the child's bottom so it meets the next row's dot. Nothing is drawn
 * when the first visible row is of type 1 or 2.
 */
package com.telneria.xxf.mainTab.mine.decoration;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draredex.baselibrary.UIUtils;

public class TeamScheduleDecoration extends RecyclerView.ItemDecoration {

    //画笔
    private Paint mIconPaint;
    /**
     * Stroke paint for the 1dp dashes; the interval array gives 9px drawn, then 9px skipped,
     * repeating.
     */
    private Paint mDottedPaint;

    /**
     * Gutter width in px; the line is centred at half this width to the left of each child.
     */
    private int mTimeLineWith;//宽
    private int mIconRadiusWidth;
    private int mIconOffSetTop;

    public TeamScheduleDecoration() {

        mIconPaint = new Paint();
        mIconPaint.setAntiAlias(true);//抗锯齿
        mIconPaint.setDither(true);
        mIconPaint.setStyle(Paint.Style.FILL);
        mIconPaint.setColor(UIUtils.getColor("#FFFA944A"));

        mDottedPaint = new Paint();
        mDottedPaint.setAntiAlias(true);//抗锯齿
        mDottedPaint.setDither(true);
        mDottedPaint.setStyle(Paint.Style.STROKE);
        mDottedPaint.setStrokeWidth(UIUtils.dp2px(1));
        mDottedPaint.setColor(UIUtils.getColor("#FFC3C6C7"));
        DashPathEffect effect = new DashPathEffect(new float[]{9, 9, 9, 9}, 0);
        mDottedPaint.setPathEffect(effect);

        mTimeLineWith = UIUtils.dp2px(25);
        mIconRadiusWidth = UIUtils.dp2px(3);
        mIconOffSetTop = UIUtils.dp2px(11);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default implementation zeroes outRect, so the set call alone decides the inset: only
        // a left inset equal to the gutter width.
        super.getItemOffsets(outRect, view, parent, state);
        //设置左边
        outRect.set(mTimeLineWith, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // An absent layout manager or an empty list skips all drawing; the view-type check then
        // reads only the first laid-out child.
        if (layoutManager != null && layoutManager.getChildCount() > 0) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            //第一个view的ViewAdapterPosition
            View first = layoutManager.getChildAt(0);
            //Adapter中的position以ViewHolder的形式和view绑定
            int type = adapter.getItemViewType(((RecyclerView.LayoutParams) first.getLayoutParams()).getViewAdapterPosition());
            //第一个元素是Header(1)或空布局(2)时不需要画虚线
            if (1 == type || 2 == type)
                return;
            // Segments are computed for each on-screen child only, while size is the adapter's
            // full count, used to recognise the very last row.
            int count = parent.getChildCount();
            int size = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                View childAt = parent.getChildAt(i);
                //画虚线，画线头结束点location（centerX  centerY top  bottom）
                float centerX = childAt.getLeft() - (mTimeLineWith) / 2f;
                float cHeight = childAt.getHeight() / 2f;
                float top = childAt.getTop();
                float bottom = childAt.getBottom();
                int position = parent.getChildAdapterPosition(childAt);
                int itemType = adapter.getItemViewType(position);
                // Type 4 places its dot so the dot's bottom touches the row's vertical middle, and
                // starts the dash there. Types 4 and 5 are tested before the last-row check, so
                // they keep a downward segment even when they are the final row.
                if (4 == itemType) {
                    //画圆
                    mIconPaint.setColor(UIUtils.getColor("#FF4DBB88"));
                    canvas.drawCircle(centerX, top + cHeight - mIconRadiusWidth, mIconRadiusWidth, mIconPaint);
                    Path path = new Path();
                    path.moveTo(centerX, top + cHeight);
                    // Ending at bottom plus 11dp reaches the dot height that every branch except
                    // type 4 uses in the next row.
                    path.lineTo(centerX, bottom + mIconOffSetTop);
                    canvas.drawPath(path, mDottedPaint);
                } else if (5 == itemType) {
                    mIconPaint.setColor(UIUtils.getColor("#FFE0AC"));
                    canvas.drawCircle(centerX, top + mIconOffSetTop, mIconRadiusWidth, mIconPaint);
                    Path path = new Path();
                    path.moveTo(centerX, top + mIconOffSetTop + mIconRadiusWidth);
                    path.lineTo(centerX, bottom + mIconOffSetTop);
                    canvas.drawPath(path, mDottedPaint);
                } else if ((position + 1) == size) {
                    Path path = new Path();
                    path.moveTo(centerX, top);
                    path.lineTo(centerX, top + mIconOffSetTop);
                    canvas.drawPath(path, mDottedPaint);
                    mIconPaint.setColor(UIUtils.getColor("#FFC3C6C7"));
                    canvas.drawCircle(centerX, top + mIconOffSetTop, mIconRadiusWidth, mIconPaint);
                } else if (3 == itemType) {
                    mIconPaint.setColor(UIUtils.getColor("#FFC3C6C7"));
                    canvas.drawCircle(centerX, top + mIconOffSetTop, mIconRadiusWidth, mIconPaint);
                    Path path = new Path();
                    path.moveTo(centerX, top + mIconOffSetTop + mIconRadiusWidth);
                    //下一项的类型决定虚线终点
                    if ((i + 1) < count && 4 == adapter.getItemViewType(position + 1)) {
                        View nextChildAt = parent.getChildAt(i + 1);
                        float nHeight = nextChildAt.getHeight() / 2f;
                        path.lineTo(centerX, bottom + nHeight);
                    } else path.lineTo(centerX, bottom + mIconOffSetTop);
                    canvas.drawPath(path, mDottedPaint);
                } else {
                    // mIconPaint is shared and recoloured by the typed branches, so this dot takes
                    // whichever colour was set last. The constructor's colour applies only until
                    // some branch first recolours it, and the change persists across later draws.
                    canvas.drawCircle(centerX, top + mIconOffSetTop, mIconRadiusWidth, mIconPaint);
                    Path path = new Path();
                    path.moveTo(centerX, top + mIconOffSetTop + mIconRadiusWidth);
                    path.lineTo(centerX, bottom + mIconOffSetTop);
                    canvas.drawPath(path, mDottedPaint);
                }
            }
        }
    }


}
