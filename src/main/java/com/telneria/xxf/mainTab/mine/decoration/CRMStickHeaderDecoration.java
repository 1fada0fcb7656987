package com.telneria.xxf.mainTab.mine.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws each group's header row (e.g. the initial letter) above the group's first row, and keeps
 * the header of the group that the first visible row belongs to at the top of the list, pushed up
 * by the next group's header.
 */
public class CRMStickHeaderDecoration extends RecyclerView.ItemDecoration {

    /** What the adapter tells of its groups. */
    public interface StickHeaderCallback {
        boolean isHasHeaderData();

        /** Whether the row at position is a group header. */
        boolean isAddHeaderView(int position);

        /** The same id for every row of one group. */
        int getSaveHeadViewId(int adapterPos);

        /** The view type of the group's header row. */
        int getHeadViewType(int adapterPos);
    }

    private final StickHeaderCallback mCallback;
    private RecyclerView.ViewHolder mHeader;

    public CRMStickHeaderDecoration(StickHeaderCallback callback) {
        mCallback = callback;
    }

    /** The first row of a group keeps its header's height free above it. */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (mCallback == null || parent.getAdapter() == null || pos == RecyclerView.NO_POSITION || !mCallback.isHasHeaderData()) return;
        if (mCallback.isAddHeaderView(pos)) outRect.top = header(parent, pos).getHeight();
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mCallback == null || parent.getAdapter() == null || parent.getChildCount() == 0 || !mCallback.isHasHeaderData()) return;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) return;
        int headerPos = first;
        while (headerPos > 0 && !mCallback.isAddHeaderView(headerPos)) headerPos--;
        int id = mCallback.getSaveHeadViewId(first);
        // Each group's header in the space kept above its first row; the next group's pushes the top one up.
        Integer nextTop = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || !mCallback.isAddHeaderView(pos)) continue;
            View header = header(parent, pos);
            int top = child.getTop() - header.getHeight();
            draw(canvas, header, top);
            if (nextTop == null && mCallback.getSaveHeadViewId(pos) != id) nextTop = top;
        }
        View header = header(parent, headerPos);
        draw(canvas, header, nextTop == null ? 0 : Math.min(0, nextTop - header.getHeight()));
    }

    /** The header view bound to the group of the row at position, measured to the list's width. */
    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int type = mCallback.getHeadViewType(position);
        if (mHeader == null || mHeader.getItemViewType() != type) {
            mHeader = adapter.createViewHolder(parent, type);
        }
        View header = mHeader.itemView;
        adapter.onBindViewHolder(mHeader, position);
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int height = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(width, height);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    private static void draw(Canvas canvas, View header, int top) {
        canvas.save();
        canvas.translate(0, top);
        header.draw(canvas);
        canvas.restore();
    }
}
