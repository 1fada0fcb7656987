package com.telneria.xxf.mainTab.mine.decoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header row of the group (e.g. the initial letter) that the first visible row belongs
 * to drawn at the top of the list, pushed up by the next group's header.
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
    private int mHeaderId = Integer.MIN_VALUE;

    public CRMStickHeaderDecoration(StickHeaderCallback callback) {
        mCallback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (mCallback == null || adapter == null || parent.getChildCount() == 0 || !mCallback.isHasHeaderData()) return;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) return;
        int headerPos = first;
        while (headerPos > 0 && !mCallback.isAddHeaderView(headerPos)) headerPos--;
        int id = mCallback.getSaveHeadViewId(first);
        int type = mCallback.getHeadViewType(headerPos);
        if (mHeader == null || mHeader.getItemViewType() != type) {
            mHeader = adapter.createViewHolder(parent, type);
            mHeaderId = Integer.MIN_VALUE;
        }
        View header = mHeader.itemView;
        if (id != mHeaderId) {
            adapter.onBindViewHolder(mHeader, headerPos);
            mHeaderId = id;
            int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int height = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(width, height);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && mCallback.isAddHeaderView(pos) && mCallback.getSaveHeadViewId(pos) != id) {
                offset = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(0, offset);
        header.draw(canvas);
        canvas.restore();
    }
}
