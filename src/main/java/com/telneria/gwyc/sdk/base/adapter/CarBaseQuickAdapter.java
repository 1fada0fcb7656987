/*
 * Abstract single-layout adapter for the BaseRecyclerViewAdapterHelper library. It keeps an empty
 * view and installs it on the library only after setList receives a null or empty collection.
 */
package com.telneria.gwyc.sdk.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public abstract class CarBaseQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CarBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public CarBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    private View mEmptyView;

    public void setEmptyView2(View emptyView) {
        // The stored view is used only by later setList calls, not at the moment it is set.
        this.mEmptyView = emptyView;
    }

    @Override
    public void setList(Collection<? extends T> list) {
        // The list is replaced before the empty view is set, and a null or empty list triggers it.
        // A non-empty list leaves the library's current empty view unchanged.
        super.setList(list);
        if (mEmptyView != null && (list == null || list.isEmpty())) {
            super.setEmptyView(mEmptyView);
        }
    }
}
