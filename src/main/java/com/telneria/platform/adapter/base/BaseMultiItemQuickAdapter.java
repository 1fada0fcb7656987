/*
 * Lets each item pick its own row layout. getDefItemViewType reads the item's type, and
 * onCreateDefViewHolder inflates the layout registered for that type through addItemType.
 * Subclasses must call addItemType before the first holder is created.
 */
package com.telneria.platform.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.telneria.platform.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** A BaseQuickAdapter whose items pick their layout by type (addItemType). */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : 0;
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // layouts is null until addItemType runs, and a type that was never registered gives
        // layout id 0 here.
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
