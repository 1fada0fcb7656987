/*
 * Base for marquee adapters: the subclass creates a view with onCreateView and fills it for a
 * position with onBindView, while the item count comes from the held list.
 */
package com.telneria.xxf.views.marquee;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Data and views for a CRMMarqueeView: one view per item, created and bound by the subclass.
 */
public abstract class CRMMarqueeViewAdapter<T> {

    public interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Held by reference, so the list passed in stays shared with the caller.
     */
    protected List<T> mDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public CRMMarqueeViewAdapter() {
        this(new ArrayList<>());
    }

    public CRMMarqueeViewAdapter(List<T> datas) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract View onCreateView(CRMMarqueeView marqueeView);

    public abstract void onBindView(CRMMarqueeView marqueeView, View root, int position);

    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }
}
